/*
 * Binds WPTVideoPlayActivity's cover image, loading spinner and VideoView fields to views found by
 * id, and clears them again in unbind. The constructor must run before the activity uses those
 * fields, and unbind succeeds only once.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTVideoPlayActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    /**
     * Hook that PatchProxy consults so a loaded patch can take over unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTVideoPlayActivity target;

    public WPTVideoPlayActivity_ViewBinding(WPTVideoPlayActivity target) {
        // Without an explicit source, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WPTVideoPlayActivity_ViewBinding(WPTVideoPlayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type; the
        // string names the field in that error.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, com.xyl.wpt_hotfix.R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", VideoView.class);
    }

    @Override
    public void unbind() {
        // If a patch handled unbind, the original clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTVideoPlayActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.pbLoading = null;
        target.videoPlay = null;

        super.unbind();
    }
}
