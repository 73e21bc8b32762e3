/*
 * Binds WPTComplaintsActivity's btn_complaints view both as its btnComplaints Button field and as
 * the trigger for onViewClicked, using a debouncing click listener. The one-argument constructor
 * searches the activity's window decor view. unbind clears the field and the listener, and throws
 * if it is called a second time.
 */
package com.brabenor.youjiang.module.common.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTComplaintsActivity_ViewBinding extends BaseActivityOld_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTComplaintsActivity target;
    private View btnComplaintsView;

    @UiThread
    public WPTComplaintsActivity_ViewBinding(WPTComplaintsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WPTComplaintsActivity_ViewBinding(final WPTComplaintsActivity target, View source) {
        super(target, source);

        this.target = target;
        View  view;
        view = Utils.findRequiredView(source, R.id.btn_complaints, "field 'btnComplaints' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so the layout must use a Button for
        // this id.
        target.btnComplaints = Utils.castView(view, R.id.btn_complaints, "field 'btnComplaints'", Button.class);
        btnComplaintsView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy marks the click as supported, onViewClicked is not reached.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6369, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTComplaintsActivity target = this.target;
        // A null target shows the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's button field is nulled so the activity no longer holds the view after
        // unbinding.
        target.btnComplaints = null;

        btnComplaintsView.setOnClickListener(null);
        btnComplaintsView = null;

        super.unbind();
    }
}
