/*
 * Binds the agreement screen's single text view by id and clears it again in unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one accepts any root
 * that contains tv_html_content, and the lookup throws if that id is not found. unbind may run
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

public class WPTServiceAgreementActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WPTServiceAgreementActivity target;

    public WPTServiceAgreementActivity_ViewBinding(WPTServiceAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WPTServiceAgreementActivity_ViewBinding(WPTServiceAgreementActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvHtmlContent = Utils.findRequiredViewAsType(source, R.id.tv_html_content, "field 'tvHtmlContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supporting patch replaces the whole unbind and leaves the binding in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTServiceAgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHtmlContent = null;
        super.unbind();
    }
}
