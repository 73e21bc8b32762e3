/*
 * Base screen for the app's activities: on creation it stores itself as mContext, caches the input
 * method service and logs its own class name. Subclasses get a data-binding setContentView, a
 * title setter, keyboard hiding and a click handler. In that handler the back button hides the
 * keyboard and then finishes, letting any exit transition play.
 */
package com.brabenor.yjlibrary;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brabenor.yjlibrary.util.LogUtil;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    public Context mContext;
    private InputMethodManager keyboardmanager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // Fetched once here, so hideKeyboard and callFinish work only after super.onCreate has
        // run.
        keyboardmanager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        LogUtil.d("current------>",getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public <T extends ViewDataBinding> T bindView(@LayoutRes int layoutResID) {
        return DataBindingUtil.setContentView(this, layoutResID);
    }

    public void setTitle(String title){
        ((TextView)findViewById(R.id.tvTitle)).setText(title);
    }

    public void hideKeyboard(){
        // With no focused view there is no window token to pass, so nothing is done.
        if(getCurrentFocus()!=null){
            keyboardmanager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ibBack){
            callFinish();
        }
    }

    public void  callFinish(){
        hideKeyboard();
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
