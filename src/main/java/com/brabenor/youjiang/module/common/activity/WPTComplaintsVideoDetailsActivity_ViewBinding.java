/*
 * Binds the complaint video details screen's views to fields of its activity, and routes taps on
 * three image slots, three delete icons and the submit button to the activity's one onViewClicked
 * method. The constructor looks up each view by id in the source view, casts it, and stores it on
 * the target. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later. unbind and every click handler first ask PatchProxy whether a patch handles the
 * call, and return at once if so.
 */
package com.brabenor.youjiang.module.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

/**
 * The base binding handles the views of the base activity, through super(target, source) at bind
 * time and super.unbind() at the end of unbind.
 */
public class WPTComplaintsVideoDetailsActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    /**
     * Redirect slot that PatchProxy.proxy reads for this class's unbind method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private WPTComplaintsVideoDetailsActivity target;
    /**
     * Each of these seven fields holds one clickable view, so unbind can remove the listener that
     * the constructor set on it.
     */
    private View view7f090235;
    private View view7f090236;
    private View view7f090237;
    private View view7f09023d;
    private View view7f09023e;
    private View view7f09023f;
    private View view7f0900f5;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set, or the
     * required lookups below will fail.
     */
    public WPTComplaintsVideoDetailsActivity_ViewBinding(WPTComplaintsVideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a view of the wrong type makes the ButterKnife
     * Utils call throw, and the quoted string names the field in the error.
     */
    public WPTComplaintsVideoDetailsActivity_ViewBinding(final WPTComplaintsVideoDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
        target.txtVideoDescribe = Utils.findRequiredViewAsType(source, R.id.txt_video_describe, "field 'txtVideoDescribe'", TextView.class);
        target.edtContextDescribe = Utils.findRequiredViewAsType(source, R.id.edt_context_describe, "field 'edtContextDescribe'", EditText.class);
        target.txtHintLength = Utils.findRequiredViewAsType(source, R.id.txt_hint_length, "field 'txtHintLength'", TextView.class);
        View view;
        // The view is found untyped to attach the listener, then cast to fill the typed field, so
        // both refer to the same view.
        view = Utils.findRequiredView(source, R.id.img_0, "field 'img0' and method 'onViewClicked'");
        target.img0 = Utils.castView(view, R.id.img_0, "field 'img0'", ImageView.class);
        view7f090235 = view;
        // DebouncingOnClickListener ignores further clicks until the click in progress has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a patch has handled the click, return so the activity handler does not run
                // as well.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6386, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All seven clickable views share this one handler, and the activity tells them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
        target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6387, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
        view7f090237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6388, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_detele_0, "field 'imgDetele0' and method 'onViewClicked'");
        target.imgDetele0 = Utils.castView(view, R.id.img_detele_0, "field 'imgDetele0'", ImageView.class);
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6389, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The hint layouts get no listener, so unbind only clears their fields.
        target.rlImageviewHint0 = Utils.findRequiredViewAsType(source, R.id.rl_imageview_hint_0, "field 'rlImageviewHint0'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_detele_1, "field 'imgDetele1' and method 'onViewClicked'");
        target.imgDetele1 = Utils.castView(view, R.id.img_detele_1, "field 'imgDetele1'", ImageView.class);
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6390, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.rlImageviewHint1 = Utils.findRequiredViewAsType(source, R.id.rl_imageview_hint_1, "field 'rlImageviewHint1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_detele_2, "field 'imgDetele2' and method 'onViewClicked'");
        target.imgDetele2 = Utils.castView(view, R.id.img_detele_2, "field 'imgDetele2'", ImageView.class);
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6391, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.rlImageviewHint2 = Utils.findRequiredViewAsType(source, R.id.rl_imageview_hint_2, "field 'rlImageviewHint2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6392, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A patched unbind replaces the whole body below, including the super call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTComplaintsVideoDetailsActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding counts as cleared even while the
        // steps below are still running.
        this.target = null;

        // Nulling the fields drops the activity's references to views that are no longer shown.
        target.imgVideoCover = null;
        target.txtVideoDescribe = null;
        target.edtContextDescribe = null;
        target.txtHintLength = null;
        target.img0 = null;
        target.img1 = null;
        target.img2 = null;
        target.imgDetele0 = null;
        target.rlImageviewHint0 = null;
        target.imgDetele1 = null;
        target.rlImageviewHint1 = null;
        target.imgDetele2 = null;
        target.rlImageviewHint2 = null;
        target.btn_submit = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f090237.setOnClickListener(null);
        view7f090237 = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;

        // The base class clears its own bindings last, after this class's fields are gone.
        super.unbind();
    }
}
