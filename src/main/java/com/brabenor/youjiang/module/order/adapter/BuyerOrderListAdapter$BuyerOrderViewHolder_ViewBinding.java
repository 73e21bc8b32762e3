/*
 * Wires a buyer order row holder to its layout and releases it again. The constructor fills all
 * fifteen view fields of the holder through Utils.findRequiredViewAsType, one id each, before the
 * adapter first binds a row. unbind nulls the same fifteen fields and drops the stored holder. A
 * second unbind call therefore finds no holder and throws.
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

public class BuyerOrderListAdapter$BuyerOrderViewHolder_ViewBinding implements Unbinder {

    /**
     * Static hook read by PatchProxy.proxy in unbind. When a registered patch reports the call as
     * supported, that patch handles it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private BuyerOrderListAdapter.BuyerOrderViewHolder target;

    public BuyerOrderListAdapter$BuyerOrderViewHolder_ViewBinding(BuyerOrderListAdapter.BuyerOrderViewHolder target, View source) {
        this.target = target;

        // The string names the field in the error raised when the id is missing from the row
        // layout or the view has a different type. The same pattern applies to each line below.
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tvSellerName, "field 'tvSellerName'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivOrderCustom = Utils.findRequiredViewAsType(source, R.id.ivOrderCustom, "field 'ivOrderCustom'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
    // Returns early when the patch hook takes over the call, so the fields stay bound in that
    // case.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7196, new Class[0], Void.TYPE).isSupported) return;
        BuyerOrderListAdapter.BuyerOrderViewHolder target = this.target;
        // unbind is one-shot: after the first call the holder reference is gone and any further
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled.
        this.target = null;

        target.tvSellerName = null;
        target.ivState = null;
        target.tvState = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvInfo = null;
        target.tvMoney = null;
        target.ivOrderCustom = null;
        target.llBottom = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.tvTip = null;
    }
}
