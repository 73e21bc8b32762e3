/*
 * Wires WPTVideoRecordActivity's views into its fields and routes clicks on five views (next step,
 * delete, camera switch, back, add video) to its one onViewClicked(View) handler. The constructor
 * looks up each view under source, which defaults to the window's decor view. It keeps the five
 * clickable views in its own fields so unbind can detach their listeners. unbind nulls the
 * activity's fields, removes those listeners and then calls the base unbind; it succeeds only
 * once.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.RecordButton;
import com.brabenor.youjiang.b_view.RecordSwitch;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;
import com.brabenor.youjiang.module.videoedit.view.FocusIndicator;
import com.dalmeza.recoder.YJCameraView;

public class WPTVideoRecordActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    /**
     * Hook that PatchProxy consults so a patch can replace unbind; each click listener below
     * carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTVideoRecordActivity target;
    /**
     * Raw clickable views kept so that unbind can clear their listeners; the matching activity
     * fields are nulled before that happens.
     */
    private View llNextStepView;
    private View tvDeleteView;
    private View switchCameraView;
    private View titleGoBackView;
    private View imgAddVideoView;

    public WPTVideoRecordActivity_ViewBinding(WPTVideoRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WPTVideoRecordActivity_ViewBinding(WPTVideoRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mYJCameraView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mYJCameraView'", YJCameraView.class);
        View view;
        // Uses findRequiredView and then castView instead of one typed lookup, so the plain View
        // can be stored for unbinding while the field still gets a checked LinearLayout. The
        // description names both the field and the method for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.ll_next_step, "field 'llNextStep' and method 'onViewClicked'");
        target.llNextStep = Utils.castView(view, R.id.ll_next_step, "field 'llNextStep'", LinearLayout.class);
        llNextStepView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // reset on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override

            public void doClick(View p0) {

                     // If a patch handles this click, the activity's handler is not called. The
                     // listener captures the constructor's target parameter, not the field, so it
                     // keeps reaching the activity after unbind nulls this.target until the
                     // listener itself is removed.
                     if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7903, new Class[]{View.class}, Void.TYPE).isSupported) return;
                     target.onViewClicked(p0);
                                    }
        });
        // These views are bound only as fields, with no click handling here.
        target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RecordButton.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view1;
        // tv_delete follows the same split lookup and debounced handler as ll_next_step, with its
        // own patch hook.
        view1 = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view1, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override

            public void doClick(View p0) {

                     if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7904, new Class[]{View.class}, Void.TYPE).isSupported) return;
                     target.onViewClicked(p0);
                                    }
        });
        target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
        target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        target.imgSelectorVideo = Utils.findRequiredViewAsType(source, R.id.img_selector_video, "field 'imgSelectorVideo'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recordSwitch = Utils.findRequiredViewAsType(source, R.id.recordSwitch, "field 'recordSwitch'", RecordSwitch.class);
        View view2;
        // switch_camera, title_go_back and img_add_video get no activity field; they are looked up
        // only for their click handler, so the stored View is this class's only reference to each.
        view2 = Utils.findRequiredView(source, R.id.switch_camera, "method 'onViewClicked'");
        switchCameraView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override

            public void doClick(View p0) {

                     if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7905, new Class[]{View.class}, Void.TYPE).isSupported) return;
                     target.onViewClicked(p0);
                                    }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.title_go_back, "method 'onViewClicked'");
        titleGoBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override

            public void doClick(View p0) {

                     if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7906, new Class[]{View.class}, Void.TYPE).isSupported) return;
                     target.onViewClicked(p0);
                                    }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.img_add_video, "method 'onViewClicked'");
        imgAddVideoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override

            public void doClick(View p0) {

                     if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7907, new Class[]{View.class}, Void.TYPE).isSupported) return;
                     target.onViewClicked(p0);
                                    }
        });
    }

    @Override
    public void unbind() {
        // A patch that handles unbind skips all the clearing below, including listener removal.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTVideoRecordActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYJCameraView = null;
        target.llNextStep = null;
        target.recordButton = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.mFocusIndicator = null;
        target.llAddVideo = null;
        target.imgSelectorVideo = null;
        target.rlTitle = null;
        target.recordSwitch = null;

        // Listeners are detached before the view references are dropped; a repeated unbind never
        // reaches this point because of the check above.
        llNextStepView.setOnClickListener(null);
        llNextStepView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        titleGoBackView.setOnClickListener(null);
        titleGoBackView = null;
        imgAddVideoView.setOnClickListener(null);
        imgAddVideoView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
