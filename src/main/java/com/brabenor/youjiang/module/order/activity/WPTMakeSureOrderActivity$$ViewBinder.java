/*
 * Connects WPTMakeSureOrderActivity's view fields to the views in its layout and sends clicks to
 * its onViewClicked handler. bind first lets the parent binder run. It then looks up one required
 * view per id through the Finder, casts it to the field's type and stores it on the target. Four
 * of those views also get a debouncing click listener that passes the clicked view on: the
 * agreement text, the pay button, the address row and the hint icon. unbind runs the parent first
 * and then nulls every field that bind set, so the activity may use these fields only between the
 * two calls.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

/**
 * T lets the same binder serve WPTMakeSureOrderActivity and any subclass of it, and the super
 * calls hand the base class its own bindings.
 */
public class WPTMakeSureOrderActivity$$ViewBinder<T extends WPTMakeSureOrderActivity> extends BaseActivityOld$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent bindings run before the ones below, so anything the base binder sets is in place
    // before these fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each castView reads the value that was assigned
    // just before it.
    View view;
    // findRequiredView fails with the given description if the id is not found in source, so a
    // layout without one of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tv_context, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.txt_hint_paid, "field 'tvHintPaid'");
    target.tvHintPaid = finder.castView(view, R.id.txt_hint_paid, "field 'tvHintPaid'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    // The description names both the field and the method because this view also gets a click
    // handler right after its cast.
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = finder.castView(view, R.id.txt_agreement, "field 'txtAgreement'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. The handler forwards the clicked
    // view, so one onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_combined, "field 'tvCombined'");
    target.tvCombined = finder.castView(view, R.id.tv_combined, "field 'tvCombined'");
    view = finder.findRequiredView(source, R.id.tv_immediate_payment, "field 'tvImmediatePayment' and method 'onViewClicked'");
    target.tvImmediatePayment = finder.castView(view, R.id.tv_immediate_payment, "field 'tvImmediatePayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.ll_editor_address, "field 'llEditorAddress' and method 'onViewClicked'");
    target.llEditorAddress = finder.castView(view, R.id.ll_editor_address, "field 'llEditorAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.ll_as_currency, "field 'llAsCurrency'");
    target.llAsCurrency = finder.castView(view, R.id.ll_as_currency, "field 'llAsCurrency'");
    view = finder.findRequiredView(source, R.id.tv_as_currency, "field 'tvAsCurrency'");
    target.tvAsCurrency = finder.castView(view, R.id.tv_as_currency, "field 'tvAsCurrency'");
    view = finder.findRequiredView(source, R.id.switch_comment, "field 'switchComment'");
    target.switchComment = finder.castView(view, R.id.switch_comment, "field 'switchComment'");
    view = finder.findRequiredView(source, R.id.img_hint, "field 'imgHint' and method 'onViewClicked'");
    target.imgHint = finder.castView(view, R.id.img_hint, "field 'imgHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_leave_words, "field 'etLeaveWords'");
    target.etLeaveWords = finder.castView(view, R.id.et_leave_words, "field 'etLeaveWords'");
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    // This field is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.txt_hint, "field 'txtHint'");
    target.txtHint = finder.castView(view, R.id.txt_hint, "field 'txtHint'");
    view = finder.findRequiredView(source, R.id.ll_currency, "field 'llCurrency'");
    target.llCurrency = finder.castView(view, R.id.ll_currency, "field 'llCurrency'");
  }

  @Override
  public void unbind(T target) {
    // The parent unbinds first, mirroring the order in bind. Click listeners set on the views are
    // left in place; only the field references are cleared.
    super.unbind(target);

    target.tvAddress = null;
    target.tvContext = null;
    target.tvMoney = null;
    target.tvHintPaid = null;
    target.tvDeliveryTime = null;
    target.txtAgreement = null;
    target.tvCombined = null;
    target.tvImmediatePayment = null;
    target.tvShopName = null;
    target.llEditorAddress = null;
    target.imgLogo = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.llAsCurrency = null;
    target.tvAsCurrency = null;
    target.switchComment = null;
    target.imgHint = null;
    target.etLeaveWords = null;
    target.rlClear = null;
    target.view = null;
    target.txtHint = null;
    target.llCurrency = null;
  }
}
