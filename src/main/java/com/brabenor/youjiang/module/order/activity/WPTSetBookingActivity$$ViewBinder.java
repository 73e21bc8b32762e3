/*
 * Binds the views of the activity's layout to the activity's fields when the screen is built, and
 * releases them again on teardown. bind first lets the parent binder fill the base fields. It then
 * looks up each required view by ID, casts it to the field's declared type and stores it. Four of
 * the views also get click listeners, all of which forward to the activity's single onViewClicked
 * method, which switches on the view ID. unbind undoes bind by nulling the same fields after the
 * parent has done its own.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

/**
 * Typed on the activity, so every field this writes and the onViewClicked call it makes are
 * checked against that class, and subclasses of the activity can reuse it.
 */
public class WPTSetBookingActivity$$ViewBinder<T extends WPTSetBookingActivity> extends BaseActivityOld$$ViewBinder<T> {
  /**
   * Finder abstracts where views are looked up, and source is the root searched. Every lookup here
   * is required, so a layout lacking one of these IDs fails at bind time instead of leaving a null
   * field for later code to trip on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before this screen's fields are bound, the same order unbind uses, so the base
    // activity's views are in place first.
    super.bind(finder, target, source);

    View view;
    // The description string only feeds the error message when the ID is absent; castView then
    // turns the found view into the field's type, such as EditText here.
    view = finder.findRequiredView(source, R.id.edt_prices, "field 'edtPrices'");
    target.edtPrices = finder.castView(view, R.id.edt_prices, "field 'edtPrices'");
    view = finder.findRequiredView(source, R.id.edt_inventory, "field 'edtInventory'");
    target.edtInventory = finder.castView(view, R.id.edt_inventory, "field 'edtInventory'");
    view = finder.findRequiredView(source, R.id.tv_inventory_unit, "field 'txtInventoryUnit'");
    target.txtInventoryUnit = finder.castView(view, R.id.tv_inventory_unit, "field 'txtInventoryUnit'");
    view = finder.findRequiredView(source, R.id.tv_prices_unit, "field 'txtPricesUnit'");
    target.txtPricesUnit = finder.castView(view, R.id.tv_prices_unit, "field 'txtPricesUnit'");
    view = finder.findRequiredView(source, R.id.tv_percentage_prices, "field 'txtPricesUnitPrices'");
    target.txtPricesUnitPrices = finder.castView(view, R.id.tv_percentage_prices, "field 'txtPricesUnitPrices'");
    view = finder.findRequiredView(source, R.id.edt_agent_price, "field 'edtAgentPrice'");
    target.edtAgentPrice = finder.castView(view, R.id.edt_agent_price, "field 'edtAgentPrice'");
    // This view both fills a field and receives a click handler, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.img_price_hint, "field 'imgPriceHint' and method 'onViewClicked'");
    target.imgPriceHint = finder.castView(view, R.id.img_price_hint, "field 'imgPriceHint'");
    // The debouncing listener drops taps that arrive right after one it has just accepted, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_percentage, "field 'llPercentage'");
    target.llPercentage = finder.castView(view, R.id.ll_percentage, "field 'llPercentage'");
    view = finder.findRequiredView(source, R.id.ll_inventory, "field 'llInventory'");
    target.llInventory = finder.castView(view, R.id.ll_inventory, "field 'llInventory'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_prices, "field 'txtTimePrices'");
    target.txtTimePrices = finder.castView(view, R.id.txt_time_prices, "field 'txtTimePrices'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.txt_time_inventory, "field 'txtTimeInventory'");
    target.txtTimeInventory = finder.castView(view, R.id.txt_time_inventory, "field 'txtTimeInventory'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = finder.castView(view, R.id.txt_agreement, "field 'txtAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sale_price, "field 'txtSalePrice'");
    target.txtSalePrice = finder.castView(view, R.id.txt_sale_price, "field 'txtSalePrice'");
    view = finder.findRequiredView(source, R.id.ll_show_agreement, "field 'llShowAgreement'");
    target.llShowAgreement = finder.castView(view, R.id.ll_show_agreement, "field 'llShowAgreement'");
    view = finder.findRequiredView(source, R.id.img_choose, "field 'imgChoose'");
    target.imgChoose = finder.castView(view, R.id.img_choose, "field 'imgChoose'");
    // These two fields are declared as plain View, so the found view is assigned with no cast
    // step.
    target.viewLine = finder.<android.view.View>findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = finder.findRequiredView(source, R.id.ll_goodsStore, "field 'll_goodsStore'");
    target.ll_goodsStore = finder.castView(view, R.id.ll_goodsStore, "field 'll_goodsStore'");
    view = finder.findRequiredView(source, R.id.tv_goodsStoreName, "field 'tv_goodsStoreName'");
    target.tv_goodsStoreName = finder.castView(view, R.id.tv_goodsStoreName, "field 'tv_goodsStoreName'");
    view = finder.findRequiredView(source, R.id.tv_goodsStore_add_change, "field 'tv_goodsStore_add_change'");
    target.tv_goodsStore_add_change = finder.castView(view, R.id.tv_goodsStore_add_change, "field 'tv_goodsStore_add_change'");
    target.view_bottom_bg_goodsStore = finder.<android.view.View>findRequiredView(source, R.id.view_bottom_bg_goodsStore, "field 'view_bottom_bg_goodsStore'");
  }

  /**
   * Nulls each field that bind assigned, so the activity keeps no view references after unbinding;
   * the click listeners are not removed from the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.edtPrices = null;
    target.edtInventory = null;
    target.txtInventoryUnit = null;
    target.txtPricesUnit = null;
    target.txtPricesUnitPrices = null;
    target.edtAgentPrice = null;
    target.imgPriceHint = null;
    target.llPercentage = null;
    target.llInventory = null;
    target.llPrice = null;
    target.btnNext = null;
    target.txtTimePrices = null;
    target.tvIntroduce = null;
    target.txtTimeInventory = null;
    target.llChoose = null;
    target.txtAgreement = null;
    target.txtSalePrice = null;
    target.llShowAgreement = null;
    target.imgChoose = null;
    target.viewLine = null;
    target.ll_goodsStore = null;
    target.tv_goodsStoreName = null;
    target.tv_goodsStore_add_change = null;
    target.view_bottom_bg_goodsStore = null;
  }
}
