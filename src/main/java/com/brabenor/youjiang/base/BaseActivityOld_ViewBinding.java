/*
 * Binds BaseActivityOld's title bar fields to views and clears them again. The one-argument
 * constructor searches the window's decor view. Each field is looked up by id as an optional view,
 * so an id missing from the layout leaves that field null instead of failing. unbind nulls them
 * all and drops the target.
 */
package com.brabenor.youjiang.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class BaseActivityOld_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;// patch热修复静态变量
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private BaseActivityOld target;

    @UiThread
    public BaseActivityOld_ViewBinding(BaseActivityOld target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivityOld_ViewBinding(BaseActivityOld target, View source) {
        this.target = target;

        target.rlTop = Utils.findOptionalViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivLeft = Utils.findOptionalViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImageRight = Utils.findOptionalViewAsType(source, R.id.iv_image_right, "field 'ivImageRight'", ImageView.class);
        target.tvTextRight = Utils.findOptionalViewAsType(source, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseActivityOld target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivImageRight = null;
        target.tvTextRight = null;
    }
}
