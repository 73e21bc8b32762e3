/*
 * Connects WPTVideoMakeActivity's view fields to the views in its layout, and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor sets up the base bindings first, then resolves each id with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type. unbind works
 * once per binding: it clears its target reference first, nulls every bound field, then unbinds
 * the base.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTVideoMakeActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    /**
     * Static redirect that unbind passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTVideoMakeActivity target;

    @UiThread
    public WPTVideoMakeActivity_ViewBinding(WPTVideoMakeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WPTVideoMakeActivity_ViewBinding(WPTVideoMakeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.rlVideoMake = Utils.findRequiredViewAsType(source, R.id.rl_video_make, "field 'rlVideoMake'", RelativeLayout.class);
        target.ivTabUp = Utils.findRequiredViewAsType(source, R.id.iv_tab_up, "field 'ivTabUp'", ImageView.class);
        target.rlTabUp = Utils.findRequiredViewAsType(source, R.id.rl_tab_up, "field 'rlTabUp'", RelativeLayout.class);
        target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        target.svPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'svPreview'", VideoView.class);
    }

    @Override
    public void unbind() {
        // When the proxy reports the call as supported, unbind returns at once and no fields are
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTVideoMakeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a second unbind fails the null check
        // above.
        this.target = null;

        target.ivLeft = null;
        target.tvNext = null;
        target.rlVideoMake = null;
        target.ivTabUp = null;
        target.rlTabUp = null;
        target.llPreview = null;
        target.svPreview = null;

        super.unbind();
    }
}
