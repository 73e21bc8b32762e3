/*
 * Connects WPTDeliveryActivity's view fields to views looked up by ID under a root view, and
 * releases them again in unbind. The one-argument constructor uses the activity's window decor
 * view as that root. unbind can be cut short by PatchProxy; otherwise it drops the target, nulls
 * every field it set, and then hands off to the base class.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTDeliveryActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  /**
   * Static hook passed to PatchProxy.proxy in unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private WPTDeliveryActivity target;

  public WPTDeliveryActivity_ViewBinding(WPTDeliveryActivity target) {
    // Searches the whole window decor view for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  public WPTDeliveryActivity_ViewBinding(WPTDeliveryActivity target, View source) {
    // The base class binds its own fields first, before this class assigns the activity's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or has the wrong view type, and the
    // quoted field name appears in that error.
    target.imgMerchandise = Utils.findRequiredViewAsType(source, R.id.img_merchandise, "field 'imgMerchandise'", ImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tv_merchandise_name, "field 'tvMerchandiseName'", TextView.class);
    target.tvMerchandisePrice = Utils.findRequiredViewAsType(source, R.id.tv_merchandise_price, "field 'tvMerchandisePrice'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.txtCourier = Utils.findRequiredViewAsType(source, R.id.txt_courier, "field 'txtCourier'", TextView.class);
    target.edtAwb = Utils.findRequiredViewAsType(source, R.id.edt_awb, "field 'edtAwb'", EditText.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    // Bound as a plain View, so no type check is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.relCourierCompany = Utils.findRequiredViewAsType(source, R.id.rel_courier_company, "field 'relCourierCompany'", RelativeLayout.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // When the proxy result reports isSupported, unbind returns at once, so the target and all
    // fields stay set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7036, new Class[0], Void.TYPE).isSupported) return;

    WPTDeliveryActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeat call is rejected even if a
    // later step fails.
    this.target = null;

    target.imgMerchandise = null;
    target.tvMerchandiseName = null;
    target.tvMerchandisePrice = null;
    target.tvPayAmount = null;
    target.tvConsignee = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.textView = null;
    target.txtCourier = null;
    target.edtAwb = null;
    target.imgScan = null;
    target.view = null;
    target.btnSubmit = null;
    target.relCourierCompany = null;
    target.rlInput = null;
    target.llContent = null;

    // The base-class fields are released last, after this class's fields.
    super.unbind();
  }
}
