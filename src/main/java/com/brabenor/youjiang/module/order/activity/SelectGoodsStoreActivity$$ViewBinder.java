/*
 * Wires the views of SelectGoodsStoreActivity to its fields through ButterKnife: bind looks up
 * each of six required views by resource id in the given source and casts it to the field's type,
 * and unbind nulls the same six fields so the activity no longer holds references to the views.
 */
package com.brabenor.youjiang.module.order.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;

public class SelectGoodsStoreActivity$$ViewBinder<T extends SelectGoodsStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.ll_to_user_center, "field 'llToUserCenter'");
        target.llToUserCenter = finder.castView(view, R.id.ll_to_user_center, "field 'llToUserCenter'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
        target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields that bind sets.
        target.llLeft = null;
        target.rvGoods = null;
        target.swipeLayout = null;
        target.llToUserCenter = null;
        target.llNoData = null;
        target.sure = null;
    }
}
