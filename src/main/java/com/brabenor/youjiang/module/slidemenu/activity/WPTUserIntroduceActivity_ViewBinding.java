/*
 * Binds the introduction screen's detail text view by id and clears it again in unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one accepts any root
 * that contains tv_introduce_detail, and the lookup throws if that id is not found. unbind may run
 * once, because a second call finds target null and throws.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTUserIntroduceActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTUserIntroduceActivity target;

    public WPTUserIntroduceActivity_ViewBinding(WPTUserIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WPTUserIntroduceActivity_ViewBinding(WPTUserIntroduceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvIntroduceDetail = Utils.findRequiredViewAsType(source, R.id.tv_introduce_detail, "field 'tvIntroduceDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supporting patch replaces the whole unbind and leaves the binding in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTUserIntroduceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The field is nulled before the base binding clears its own, so the activity drops its
        // reference to the view.
        target.tvIntroduceDetail = null;

        super.unbind();
    }
}
