/*
 * Binds each view field of BookingManager.DialogViewHolder to its view in the booking dialog
 * layout, and clears those fields again. The holder's constructor calls ButterKnife.bind, and
 * ButterKnife finds this binder by its class name. bind looks up each id through findRequiredView
 * and then casts it with castView. If the layout has no view for an id, or the view has the wrong
 * type, binding stops with an error naming the quoted field, so no field is left silently null.
 * unbind nulls the same twenty-four fields so the holder stops keeping the dialog's views
 * reachable.
 */
package com.brabenor.youjiang.module.videodetail.booking;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

/**
 * The type bound T must be DialogViewHolder or a subclass, so every field assigned below must
 * exist on that holder with a matching view type.
 */
public class BookingManager$DialogViewHolder$$ViewBinder<T extends BookingManager.DialogViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is bound in two steps, a lookup that must succeed followed by a cast. The quoted
     * strings appear only in error messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local View variable is reused for every lookup, since each found view is stored
        // straight into its field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_num_reduce, "field 'ivReduce'");
        target.ivReduce = (ImageView) finder.castView(view, R.id.iv_num_reduce, "field 'ivReduce'");
        view = (View) finder.findRequiredView(source, R.id.iv_num_add, "field 'ivPlus'");
        target.ivPlus = (ImageView) finder.castView(view, R.id.iv_num_add, "field 'ivPlus'");
        view = (View) finder.findRequiredView(source, R.id.tv_booking_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_booking_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_stock_buyer, "field 'tvStockBuyer'");
        target.tvStockBuyer = (TextView) finder.castView(view, R.id.tv_stock_buyer, "field 'tvStockBuyer'");
        view = (View) finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
        target.btnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
        view = (View) finder.findRequiredView(source, R.id.tv_stock_seller, "field 'tvSellerStock'");
        target.tvSellerStock = (TextView) finder.castView(view, R.id.tv_stock_seller,"field 'tvSellerStock'");
        view = (View) finder.findRequiredView(source, R.id.tv_commission ,"field 'tvCommission'");
        target.tvCommission = (TextView) finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
        // reserveBtn is the button that BookingManager later passes back into setBookingView as
        // the Button trigger.
        view = (View)finder.findRequiredView(source, R.id.btn_reserve, "field 'reserveBtn'");
        target.reserveBtn = (Button) finder.castView(view, R.id.btn_reserve,"field 'reserveBtn'");
        view = (View)finder.findRequiredView(source, R.id.ll_booking_seller, "field 'llbookingSeller'");
        target.llbookingSeller = (LinearLayout) finder.castView(view, R.id.ll_booking_seller,"field 'llbookingSeller'");
        view = (View)finder.findRequiredView(source, R.id.ll_booking_buyer, "field 'llbookingBuyer'");
        target.llbookingBuyer = (LinearLayout) finder.castView(view, R.id.ll_booking_buyer,"field 'llbookingBuyer'");
        view = (View)finder.findRequiredView(source, R.id.ll_next, "field 'llNext'");
        target.llNext =  (LinearLayout) finder.castView(view, R.id.ll_next ,"field 'llNext'");
        // llCountdown is only a container. refreshCountDown finds the day, hour, minute and second
        // labels inside it by id.
        view = (View)finder.findRequiredView(source, R.id.ll_count_down, "field 'llCountdown'");
        target.llCountdown =  (LinearLayout) finder.castView(view, R.id.ll_count_down ,"field 'llCountdown'");
        view = (View)finder.findRequiredView(source, R.id.tv_yuan_symbol, "field 'tvYuanSymbol'");
        target.tvYuanSymbol =  (TextView) finder.castView(view, R.id.tv_yuan_symbol ,"field 'tvYuanSymbol'");
        view = (View)finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvTitle'");
        target.tvTitle =  (TextView) finder.castView(view, R.id.tv_goods_title ,"field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.tv_goods_detail, "field 'tvDetail'");
        target.tvDetail =  (TextView) finder.castView(view, R.id.tv_goods_detail ,"field 'tvDetail'");
        view = (View)finder.findRequiredView(source, R.id.tv_no_goods_detail, "field 'tvNoDetail'");
        target.tvNoDetail =  (TextView) finder.castView(view, R.id.tv_no_goods_detail ,"field 'tvNoDetail'");
        view = (View)finder.findRequiredView(source, R.id.rl_no_more_detail, "field 'rlNoMoreDetail'");
        target.rlNoMoreDetail =  (RelativeLayout) finder.castView(view, R.id.rl_no_more_detail ,"field 'rlNoMoreDetail'");
        view = (View)finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop =  (RelativeLayout) finder.castView(view, R.id.rl_top ,"field 'rlTop'");
        // tvPrice and tvPrices come from different ids but are always given the same price text by
        // openDetailDialog.
        view = (View)finder.findRequiredView(source, R.id.tv_reserve_money, "field 'tvPrice'");
        target.tvPrice =  (TextView) finder.castView(view, R.id.tv_reserve_money,"field 'tvPrice'");
        view = (View)finder.findRequiredView(source, R.id.tv_reserve_moneys, "field 'tvPrices'");
        target.tvPrices =  (TextView) finder.castView(view, R.id.tv_reserve_moneys,"field 'tvPrices'");
        view = (View)finder.findRequiredView(source, R.id.txt_commission, "field 'txtCommission'");
        target.txtCommission =  (TextView) finder.castView(view, R.id.txt_commission,"field 'txtCommission'");
        view = (View)finder.findRequiredView(source, R.id.ll_commission, "field 'llCommission'");
        target.llCommission =  (LinearLayout) finder.castView(view, R.id.ll_commission,"field 'llCommission'");
        view = (View)finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice =  (LinearLayout) finder.castView(view, R.id.ll_price,"field 'llPrice'");
        // This is the RecyclerView that lists the goods images, and the field keeps its underscore
        // name as declared on the holder.
        view = (View)finder.findRequiredView(source, R.id.rlv_goods_detail, "field 'rlv_goods_detail'");
        target.rlv_goods_detail =  (RecyclerView) finder.castView(view, R.id.rlv_goods_detail,"field 'rlv_goods_detail'");
    }

    /**
     * unbind clears exactly the fields that bind sets, so after this call the holder must not be
     * used until it is bound again.
     */
    @Override
    public void unbind(T target) {
        // Nulling the fields lets the dialog's view tree be collected even while the holder object
        // stays referenced, for example as a view tag.
        target.ivReduce = null;
        target.ivPlus = null;
        target.tvNum = null;
        target.tvStockBuyer = null;
        target.btnNextStep = null;
        target.tvSellerStock = null;
        target.tvCommission = null;
        target.reserveBtn =null;
        target.llbookingSeller = null;
        target.llbookingBuyer = null;
        target.llNext = null;
        target.llCountdown = null;
        target.tvYuanSymbol = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.tvNoDetail = null;
        target.rlNoMoreDetail = null;
        target.rlTop = null;
        target.tvPrice = null;
        target.tvPrices = null;
        target.txtCommission = null;
        target.llCommission = null;
        target.llPrice = null;
        target.rlv_goods_detail = null;
    }
}
