/*
 * Connects WPTComplaintSucActivity's btn_complaints view to its onViewClicked handler through a
 * debouncing click listener, and undoes that in unbind. The one-argument constructor searches the
 * activity's window decor view; the two-argument one searches under the given root. unbind may run
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.brabenor.youjiang.module.common.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTComplaintSucActivity_ViewBinding extends BaseActivityOld_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTComplaintSucActivity target;
    private View btnComplaintsView;

    @UiThread
    public WPTComplaintSucActivity_ViewBinding(WPTComplaintSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WPTComplaintSucActivity_ViewBinding(final WPTComplaintSucActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string only goes into that error message.
        view = Utils.findRequiredView(source, R.id.btn_complaints, "method 'onViewClicked'");
        btnComplaintsView = view;
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field in unbind does not detach it; removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6359, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTComplaintSucActivity target = this.target;
        // A null target means unbind already ran, so the double call is rejected instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnComplaintsView.setOnClickListener(null);
        btnComplaintsView = null;

        super.unbind();
    }
}
