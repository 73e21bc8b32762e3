/*
 * Butter Knife binding for VideoRangeCrop. The constructor looks up nine child views in the source
 * view by id and assigns them to the target's fields. unbind clears the same fields, so the target
 * stops holding those views. A binding can be unbound only once.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.listscrool.ObservableScrollView;

public class VideoRangeCrop_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; the check in unbind relies on this to reject a second call.
     */
    private VideoRangeCrop target;

    public VideoRangeCrop_ViewBinding(VideoRangeCrop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.mRangeTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_range_time, "field 'mRangeTimeTV'", TextView.class);
        target.mFrameSlideSV = Utils.findRequiredViewAsType(source, R.id.sv_frame_slide, "field 'mFrameSlideSV'", ObservableScrollView.class);
        target.mVideoFrameListLL = Utils.findRequiredViewAsType(source, R.id.ll_video_frame_list, "field 'mVideoFrameListLL'", LinearLayout.class);
        target.mLeftAreaFL = Utils.findRequiredViewAsType(source, R.id.fl_left_area, "field 'mLeftAreaFL'", FrameLayout.class);
        target.mLeftPositionIV = Utils.findRequiredViewAsType(source, R.id.iv_left_position, "field 'mLeftPositionIV'", ImageView.class);
        target.mPointAreaFL = Utils.findRequiredViewAsType(source, R.id.fl_point_area, "field 'mPointAreaFL'", FrameLayout.class);
        // Bound as a plain View, so only the view's presence is checked, not its type.
        target.mPointV = Utils.findRequiredView(source, R.id.v_point, "field 'mPointV'");
        target.mRightAreaFL = Utils.findRequiredViewAsType(source, R.id.fl_right_area, "field 'mRightAreaFL'", FrameLayout.class);
        target.mRightPositionIV = Utils.findRequiredViewAsType(source, R.id.iv_right_position, "field 'mRightPositionIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        // If a Robust patch takes over this method, the fields below are left to the patch.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoRangeCrop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRangeTimeTV = null;
        target.mFrameSlideSV = null;
        target.mVideoFrameListLL = null;
        target.mLeftAreaFL = null;
        target.mLeftPositionIV = null;
        target.mPointAreaFL = null;
        target.mPointV = null;
        target.mRightAreaFL = null;
        target.mRightPositionIV = null;
    }
}
