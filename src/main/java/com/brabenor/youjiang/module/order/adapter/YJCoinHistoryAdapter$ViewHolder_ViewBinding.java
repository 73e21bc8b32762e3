/*
 * Links a YJCoinHistoryAdapter.ViewHolder to the three TextViews in its row. The constructor looks
 * up tv_type, tv_pay_methood_n_time and tv_money in source and assigns them to the holder's
 * fields. unbind drops the holder reference and clears those fields.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class YJCoinHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private YJCoinHistoryAdapter.ViewHolder target;

  public YJCoinHistoryAdapter$ViewHolder_ViewBinding(YJCoinHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source, so binding fails at once when the
    // row layout lacks a view.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayMethoodNTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_methood_n_time, "field 'tvPayMethoodNTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7253, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    YJCoinHistoryAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvPayMethoodNTime = null;
    target.tvMoney = null;
  }
}
