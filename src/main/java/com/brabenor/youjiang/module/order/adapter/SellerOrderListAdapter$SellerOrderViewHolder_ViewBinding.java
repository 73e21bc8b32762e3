/*
 * Wires a SellerOrderViewHolder to the views of one row: the constructor finds each of the
 * fourteen child views by resource id inside the given row view and stores it on the matching
 * holder field, and unbind sets them back to null. It implements ButterKnife's Unbinder, so the
 * holder's ButterKnife.bind call leads here, and unbind can succeed only once per binding.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class SellerOrderListAdapter$SellerOrderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. It also serves as the bound-or-cleared flag that unbind
     * checks, since it is null after the first successful unbind.
     */
    private SellerOrderListAdapter.SellerOrderViewHolder target;

    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception carrying
     * the quoted field description when the id is absent from the row or the view has another
     * class. A layout change that drops or retypes one of these ids therefore breaks construction
     * instead of leaving a null field.
     */
    public SellerOrderListAdapter$SellerOrderViewHolder_ViewBinding(SellerOrderListAdapter.SellerOrderViewHolder sellerOrderViewHolder, View view) {
        this.target = sellerOrderViewHolder;
        sellerOrderViewHolder.tvBuyerName = Utils.findRequiredViewAsType(view, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
        sellerOrderViewHolder.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        sellerOrderViewHolder.ivState = Utils.findRequiredViewAsType(view, R.id.iv_order_state, "field 'ivState'", ImageView.class);
        sellerOrderViewHolder.ivOrderCustom = Utils.findRequiredViewAsType(view, R.id.ivOrderCustom, "field 'ivOrderCustom'", ImageView.class);
        sellerOrderViewHolder.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        sellerOrderViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        sellerOrderViewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        sellerOrderViewHolder.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        sellerOrderViewHolder.tvInfo = Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        sellerOrderViewHolder.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        sellerOrderViewHolder.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        sellerOrderViewHolder.btn1 = Utils.findRequiredViewAsType(view, R.id.btn1, "field 'btn1'", Button.class);
        sellerOrderViewHolder.btn2 = Utils.findRequiredViewAsType(view, R.id.btn2, "field 'btn2'", Button.class);
        sellerOrderViewHolder.tvTip = Utils.findRequiredViewAsType(view, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy.proxy, given the static changeQuickRedirect field, reports the call as
        // supported, unbind returns at once and none of the fields below are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SellerOrderListAdapter.SellerOrderViewHolder sellerOrderViewHolder = this.target;
        if (sellerOrderViewHolder != null) {
            // Target is cleared before the fields, so a second unbind finds null and reaches the
            // exception below.
            this.target = null;
            sellerOrderViewHolder.tvBuyerName = null;
            sellerOrderViewHolder.tvState = null;
            sellerOrderViewHolder.ivState = null;
            sellerOrderViewHolder.ivOrderCustom = null;
            sellerOrderViewHolder.ivPic = null;
            sellerOrderViewHolder.tvTitle = null;
            sellerOrderViewHolder.tvPrice = null;
            sellerOrderViewHolder.tvNum = null;
            sellerOrderViewHolder.tvInfo = null;
            sellerOrderViewHolder.tvMoney = null;
            sellerOrderViewHolder.llBottom = null;
            sellerOrderViewHolder.btn1 = null;
            sellerOrderViewHolder.btn2 = null;
            sellerOrderViewHolder.tvTip = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
