/*
 * Binds the top bar, progress bar and web view of the web page screen to fields of its activity,
 * and clears those fields again on unbind. The one-argument constructor looks up views in the
 * window's decor view. Every lookup is required, so a missing id or wrong type throws. No click
 * listeners are set, so unbind only nulls fields and then delegates to the base binding.
 */
package com.brabenor.youjiang.module.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.smtt.sdk.WebView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTWebviewActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTWebviewActivity target;

    public WPTWebviewActivity_ViewBinding(WPTWebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WPTWebviewActivity_ViewBinding(WPTWebviewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        target.tvTopClose = Utils.findRequiredViewAsType(source, R.id.tv_top_close, "field 'tvTopClose'", TextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_image_right, "field 'ivRight'", ImageView.class);
        target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
        // The field type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the
        // layout's webview element must be that class for the cast to succeed.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTWebviewActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTopBack = null;
        target.tvTopClose = null;
        target.tvTopTitle = null;
        target.ivRight = null;
        target.pbWebview = null;
        target.mWebview = null;

        super.unbind();
    }
}
