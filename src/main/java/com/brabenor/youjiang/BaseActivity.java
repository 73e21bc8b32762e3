/*
 * Base screen for the app's activities. On create it keeps itself as the context, looks up the
 * input-method service and registers a connectivity receiver, which onDestroy unregisters. Every
 * layout set through bindView or the layout-id setContentView also applies the status-bar colours.
 * Back presses and taps on the back view both go through callFinish, and the receiver calls three
 * empty network hooks that subclasses override. On each start, a floating window that has been
 * requested is shown if permission is granted, and otherwise the request is cancelled.
 */
package com.brabenor.youjiang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.youjiang.a_live.window.FloatWindowManager;
import com.brabenor.youjiang.b_statistics.BaseStatisticsActivity;

public class BaseActivity extends BaseStatisticsActivity implements View.OnClickListener {
    public Context mContext;
    private InputMethodManager keyboardmanager;
    /**
     * Created and registered in onCreate. It stays null before that, which unRegNetwork checks
     * for.
     */
    private MyNetworkReceiver myNetworkReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        keyboardmanager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        regNetwork();
        LogUtil.d("current------>",getLocalClassName());
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Inflates with no parent and passes the root to setContentView(View). The caller must ask for
     * the binding type that matches layoutId, or the unchecked cast fails with ClassCastException
     * where the result is assigned.
     */
    public <T extends ViewDataBinding> T bindView(int layoutId){
        ViewDataBinding binding=DataBindingUtil.inflate(LayoutInflater.from(this),layoutId,null,false);
        setContentView(binding.getRoot());
        // setContentView(View) is not the overridden layout-id overload, so the status bar has to
        // be set here explicitly.
        setStatusBar();
        return (T) binding;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    public void setStatusBar() {
        // When dark status-bar text can be applied the bar is painted white; otherwise it is
        // painted black.
        if (StatusBarTextUtil.setDarkText(this)) {
            StatusBarColorUtil.setColor(this,  Color.parseColor("#ffffff"));
        } else {
            StatusBarColorUtil.setColor(this, Color.parseColor("#000000"));
        }
    }

    public void setTitle(String type){
        // The current layout must contain a view with id tvTitle, or findViewById returns null and
        // setText throws.
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(type);
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if(getCurrentFocus()!=null){
            keyboardmanager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so every back press takes the same keyboard-hiding finish path as
        // the back view.
        callFinish();
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled here. Subclasses that register this listener on other
        // views must override onClick to handle them.
        if (v.getId() == R.id.ivBack) {
            callFinish();
        }
    }

    public void callFinish(){
        hideKeyboard();
        // Plays any shared-element return transition before finishing. Without one it finishes
        // normally.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with regNetwork in onCreate, so the receiver does not outlive the activity.
        unRegNetwork();
    }
    public void setLandscape(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    public void setPortrait(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public boolean isPortrait(){
        int orientation = getResources().getConfiguration().orientation;
        // True only for portrait. Landscape and undefined orientations return false.
        return orientation==Configuration.ORIENTATION_PORTRAIT?true:false;
    }

    public class MyNetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The generic hook runs first on every broadcast, then exactly one of the connected or
            // broken hooks runs, depending on the current state.
            onNetworkStatusChanged();
            if(NetworkUtils.isConnected()) {
                connectedNetwork();
            } else {
                brokenNetwork();
            }
        }
    }

    private void regNetwork(){
        myNetworkReceiver = new MyNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myNetworkReceiver, intentFilter);
    }

    private void unRegNetwork(){
        if(myNetworkReceiver!=null){
            unregisterReceiver(myNetworkReceiver);
        }
    }

    public void brokenNetwork(){}
    public void connectedNetwork(){}
    public void onNetworkStatusChanged(){}

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a pending floating window appears on whichever screen becomes
        // visible.
        checkShowFloatWindow();
    }

    private void checkShowFloatWindow(){
        if(FloatWindowManager.getInstance().needShow){
            if(FloatWindowManager.getInstance().checkPermission()){
                FloatWindowManager.getInstance().showFloatWindow();
            }else{
                // Without permission the request is dropped, so later starts do not keep retrying
                // it.
                FloatWindowManager.getInstance().needShow = false;
            }
        }
    }
}
