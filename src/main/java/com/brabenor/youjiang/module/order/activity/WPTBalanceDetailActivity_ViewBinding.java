/*
 * Binds the eight view fields of WPTBalanceDetailActivity on top of the base activity binding. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one lets the
 * base class bind first, then looks up each id and assigns the typed view, and a missing or
 * mistyped view throws. unbind clears these fields and then lets the base class release its own.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTBalanceDetailActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private WPTBalanceDetailActivity target;

  public WPTBalanceDetailActivity_ViewBinding(WPTBalanceDetailActivity target) {
    // The decor view holds the whole window, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public WPTBalanceDetailActivity_ViewBinding(WPTBalanceDetailActivity target, View source) {
    // The base binding runs first, so base-class fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    target.tvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tvAmountName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvYjCoin = Utils.findRequiredViewAsType(source, R.id.tv_yj_coin, "field 'tvYjCoin'", TextView.class);
    target.llToDetail = Utils.findRequiredViewAsType(source, R.id.ll_to_detail, "field 'llToDetail'", LinearLayout.class);
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tvToDetail'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is bound through the swipe_target id, inside the SwipeToLoadLayout bound just
    // above.
    target.rvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvBalanceDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7012, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTBalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws.
    this.target = null;

    target.tvAmountName = null;
    target.tvAmount = null;
    target.tvCoupon = null;
    target.tvYjCoin = null;
    target.llToDetail = null;
    target.tvToDetail = null;
    target.swipeToLoadLayout = null;
    target.rvBalanceDetail = null;

    // The base fields are released after this class's own fields.
    super.unbind();
  }
}
