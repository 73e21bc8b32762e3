/*
 * Binds WPTAgreementListActivity's three TextView fields and sends clicks on four views to the
 * activity's onViewClicked: the three text views plus the auction row. Each clicked view is also
 * kept in its own field so unbind can remove its listener. unbind nulls the activity's fields,
 * detaches all four listeners and then lets the base binding clean up. Every handler is a
 * DebouncingOnClickListener, so a rapid repeat click is ignored rather than opening a second
 * screen.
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

public class WPTAgreementListActivity_ViewBinding extends BaseActivityOld_ViewBinding {
public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private WPTAgreementListActivity target;

  /**
   * These four hold the click targets only so unbind can detach their listeners, one field per
   * bound id.
   */
  private View view2131298397;
  private View view2131298436;
  private View view2131298481;
  private View view2131298482;

  public WPTAgreementListActivity_ViewBinding(WPTAgreementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPTAgreementListActivity_ViewBinding(WPTAgreementListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each lookup. findRequiredView returns the plain view, so the same object can be
    // stored for unbind and given a listener, while castView checks its class before it is
    // assigned to the field.
    View view;
    target.tvPrivacyPolicy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'"), R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131298397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // A supporting Robust patch takes the click; otherwise it reaches the activity with the
          // clicked view, whose id onViewClicked switches on.
          if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7330, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7330, new Class[]{View.class}, Void.TYPE);
          }
          else {
          target.onViewClicked(p0);
          }
        }
      });
    target.tvServiceAgreement = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'"), R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    view2131298436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7331, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7331, new Class[]{View.class}, Void.TYPE);
          }
          else {
          target.onViewClicked(p0);
          }
        }
      });
    target.tvUserAgreement = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'"), R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7332, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7332, new Class[]{View.class}, Void.TYPE);
          }
          else {
          target.onViewClicked(p0);
          }
        }
      });
    // This row has no field, so it is only found and given a listener, with no cast.
    view = Utils.findRequiredView(source, R.id.tv_user_auction, "method 'onViewClicked'");
    view2131298482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7333, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7333, new Class[]{View.class}, Void.TYPE);
          }
          else {
          target.onViewClicked(p0);
          }
        }
      });
  }

  @Override
  public void unbind() {
    // When a Robust patch is installed and supports this method, the call goes to it and nothing
    // below is cleared.
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
        changeQuickRedirect, false, 7329,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
          false, 7329,
          new Class[0], Void.TYPE);

    } else {

    WPTAgreementListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPrivacyPolicy = null;
    target.tvServiceAgreement = null;
    target.tvUserAgreement = null;

    // Each listener is removed before its view reference is dropped, so those views stop calling
    // into the released activity.
    view2131298397.setOnClickListener(null);
    view2131298397 = null;
    view2131298436.setOnClickListener(null);
    view2131298436 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;

    super.unbind();
    }
  }
}
