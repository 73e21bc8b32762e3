/*
 * Runs a fixed setup sequence for subclass activities: onCreate hands the saved-state bundle to
 * initVariables, then calls initViews, styles the status bar with setStatusBar, and finally calls
 * initData. Each setContentView overload binds ButterKnife views to this activity and keeps the
 * returned Unbinder, which onDestroy releases. Every method first offers the call to PatchProxy
 * through changeQuickRedirect and skips its own body when the proxy reports the call as supported.
 */
package com.brabenor.youjiang.basenew;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.youjiang.b_statistics.BaseStatisticsActivity;

/**
 * Activity基类，定义初始化方法
 */
public abstract  class BaseActivity extends BaseStatisticsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context mContext;

    /**
     * Holds the Unbinder from the latest setContentView call only, since each overload overwrites
     * it. onDestroy unbinds it, so a subclass must set its content view before it is destroyed.
     */
    private Unbinder unbinder;

    public abstract void initVariables(Bundle arguments);

    public abstract void initViews();

    public abstract void initData();

    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4925, new Class[0], void.class).isSupported) {
            return;
        }
        // The background is white only when dark status-bar text was applied; otherwise the bar is
        // black.
        if (StatusBarTextUtil.setDarkText(this)) {
            StatusBarColorUtil.setColor(this, Color.parseColor("#ffffff"));
        } else {
            StatusBarColorUtil.setColor(this, Color.parseColor("#000000"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4924, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(bundle);
        LogUtil.d("currentActivity------",getLocalClassName());
        mContext = this;
        // The bundle is the saved instance state, which Android passes as null on a first launch,
        // not the intent extras. initViews runs before setStatusBar and initData, so loading data
        // can rely on views already being bound.
        initVariables(bundle);
        initViews();
        setStatusBar();
        initData();

    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4926, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 4927,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void setContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4928, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{view, params}, this, changeQuickRedirect, false, 4929,
                new Class[]{View.class, ViewGroup.LayoutParams.class}, void.class).isSupported) {
            return;
        }
        super.setContentView(view, params);
        unbinder = ButterKnife.bind(this);
    }

}
