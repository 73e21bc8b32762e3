/*
 * Binds WPTAboutActivity's views by id, wires click listeners for the hotline and the logo, and
 * undoes both in unbind. Each listener and unbind first ask PatchProxy.proxy whether a redirect
 * handles the call; when isSupported is true the normal body is skipped. Otherwise clicks reach
 * target.onViewClicked through DebouncingOnClickListener.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTAboutActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  private WPTAboutActivity target;

  private View hotlineView;

  private View logoView;

  public WPTAboutActivity_ViewBinding(WPTAboutActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public WPTAboutActivity_ViewBinding(final WPTAboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // tv_hotline is both a bound field and a click source, so the same view is cast into the field
    // and kept in hotlineView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hotline, "field 'tv_hotline' and method 'onViewClicked'");
    target.tv_hotline = Utils.castView(view, R.id.tv_hotline, "field 'tv_hotline'", TextView.class);
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7311, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    // ivLogo is only a click source; no field receives it.
    view = Utils.findRequiredView(source, R.id.ivLogo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7312, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7310, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTAboutActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tv_hotline = null;

    // Listeners are cleared before the references are dropped so the views stop calling into the
    // activity.
    hotlineView.setOnClickListener(null);
    hotlineView = null;
    logoView.setOnClickListener(null);
    logoView = null;

    super.unbind();
  }
}
