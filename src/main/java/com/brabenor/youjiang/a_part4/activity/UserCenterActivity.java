/*
 * Shows a user's center page. On create it draws eight animated grey placeholder bars, then asks
 * the server what kind of account the "uri" extra belongs to, and swaps in the matching home page
 * fragment. getUserType and changeType are linked through a shared callback. changeType disposes
 * looperDisposable to stop the placeholder animation, so initEmptyView must have run before any
 * response arrives. A new intent repeats the lookup for the new uri.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.fragment.ArtisanDeadHomePageFragment;
import com.brabenor.youjiang.a_part4.fragment.ArtisanHomePageFragment;
import com.brabenor.youjiang.a_part4.fragment.OrgHomePageFragment;
import com.brabenor.youjiang.a_part4.fragment.UserHomePageFragment;
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface;
import com.brabenor.youjiang.b_util.LoginUtil;
import com.brabenor.youjiang.databinding.ActivityUserCenterBinding;
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface;
import com.brabenor.youjiang.model.MineInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserCenterActivity extends BaseActivity implements UserTypeChangeInterface {
    private ActivityUserCenterBinding bind;
    private FragmentManager fm;
    private Fragment currentFragment;
    private Disposable looperDisposable;
    /**
     * Index of the highlighted placeholder bar, kept in 0..childCount-1; it starts at 0, matching
     * bar 0 being drawn darker first.
     */
    private int current;

    public static void startActivity(Context context, String uri) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void startActivityOpenGoodsTab(Context context, String uri) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("uri", uri);
        // Same launch as startActivity, plus an openGoodsTab flag set to true.
        intent.putExtra("openGoodsTab", true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityUserCenterBinding) bindView(R.layout.activity_user_center);

        // Runs before getUserType so that looperDisposable exists by the time changeType disposes
        // it.
        initEmptyView();

        getUserType();
    }

    @Override
    public JsonObject getStatisticsData() {
        JsonObject jsonObject = new JsonObject();
        // The statistics payload carries the uri of the profile being viewed, under the key
        // userUri.
        jsonObject.addProperty("userUri", getIntent().getStringExtra("uri"));
        return jsonObject;
    }

    /**
     * Maps the account to a type code: 1 plain user, 2 living artisan, 3 artisan not alive, 4
     * organisation. The artisan flag is checked first, so an account with both flags gets 2 or 3.
     * A nonzero response code or a failure falls back to 1.
     */
    private void getUserType() {
        String uri = getIntent().getStringExtra("uri");
        OnRetrofitCallback callback = new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // model.data is turned back into a JSON string and parsed as MineInfoBean.
                    MineInfoBean mineInfoBean = new Gson().fromJson(model.data.toString(), MineInfoBean.class);
                    int type;
                    if (mineInfoBean.basicInfo.isArtisan == 1) {
                        if (mineInfoBean.artisanInfo.isAlive) {
                            type = 2;
                        } else {
                            type = 3;
                        }
                    } else if (mineInfoBean.basicInfo.isOrg == 1) {
                        type = 4;
                    } else {
                        type = 1;
                    }
                    changeType(type);
                } else {
                    changeType(1);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Throwable t) {
                changeType(1);
            }
        };

        // When viewing one's own profile, the info comes through LoginUtil.loadUserInfo. Any other
        // uri is posted to user-center/index through the cached request.
        if (SettingsUtil.getUserUri().equals(uri)) {
            LoginUtil.loadUserInfo(this, callback);
        } else {

            HashMap<String, String> params = new HashMap<>();
            params.put("uri", uri);
            RetrofitUtil.postCache(mContext, "user-center/index", params,
                    3, false, callback);
        }
    }

    private void initEmptyView() {
        bind.llEmptyView.removeAllViews();

        // Builds eight full-width bars, each 8dp tall. Bar 0 starts in the darker e0e0e0 shade as
        // the first highlight.
        for (int i = 0; i < 8; i++) {
            View view = new View(this);

            if (i == 0) {
                view.setBackgroundResource(R.drawable.round_e0e0e0_bg_3dp_corner);
            } else {
                view.setBackgroundResource(R.drawable.round_e8e8e8_bg_3dp_corner);
            }
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DpUtil.dp2px(8));
            // Bar 3 gets a 47dp gap instead of 32dp, which splits the bars into two groups of
            // four. Bars 2, 3, 6 and 7 are inset 55dp on the right, so each group ends with two
            // shorter lines.
            if (i == 3) {
                layoutParams.bottomMargin = DpUtil.dp2px(47);
            } else {
                layoutParams.bottomMargin = DpUtil.dp2px(32);
            }
            if (i == 2 || i == 3 || i == 6 || i == 7) {
                layoutParams.rightMargin = DpUtil.dp2px(55);
            }
            bind.llEmptyView.addView(view, layoutParams);
        }

        // Every 100ms on the main thread, the highlight moves one bar forward. From current 7 it
        // wraps to 0, so one sweep takes 800ms.
        looperDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        bind.llEmptyView.getChildAt(current).setBackgroundResource(R.drawable.round_e8e8e8_bg_3dp_corner);
                        current++;
                        if (current >= bind.llEmptyView.getChildCount()) {
                            current = 0;
                        }
                        bind.llEmptyView.getChildAt(current).setBackgroundResource(R.drawable.round_e0e0e0_bg_3dp_corner);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();

                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getUserType and getStatisticsData read the new uri.
        setIntent(intent);
        ((MinePageInterface) currentFragment).initUri();
        // The current fragment refreshes its uri first; the lookup then replaces it via
        // changeType.
        getUserType();
    }

    @Override
    public void changeType(int type) {
        // Type 1 keeps the base status bar style; the other types use dark status text over a
        // translucent bar.
        if (type == 1) {
            super.setStatusBar();
        } else {
            StatusBarTextUtil.setDarkText(this);
            StatusBarColorUtil.setTranslucentForImageView(this, 0xFFFFFF, null);
        }

        fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // getUserType only passes values 1 to 4, so one of these branches always picks the new
        // fragment.
        if (type == 1) {
            currentFragment = new UserHomePageFragment();
        } else if (type == 2) {
            currentFragment = new ArtisanHomePageFragment();
        } else if (type == 3) {
            currentFragment = new ArtisanDeadHomePageFragment();
        } else if (type == 4) {
            currentFragment = new OrgHomePageFragment();
        }

        fragmentTransaction.replace(R.id.flContainer, currentFragment);
        fragmentTransaction.commit();
        // Stops the placeholder animation once real content is placed. Disposing again on later
        // calls or in onDestroy has no further effect.
        looperDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the interval so it stops changing bar backgrounds after the activity is destroyed.
        looperDisposable.dispose();
    }
}
