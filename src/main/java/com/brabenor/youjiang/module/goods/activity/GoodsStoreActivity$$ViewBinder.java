/*
 * Connects each of seven GoodsStoreActivity view fields to the view with the matching resource id
 * under source, and clears them again on unbind.
 */
package com.brabenor.youjiang.module.goods.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class GoodsStoreActivity$$ViewBinder<T extends GoodsStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted field name
        // goes into that failure message; castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_num_remain, "field 'tvNumRemain'");
        target.tvNumRemain = finder.castView(view, R.id.tv_num_remain, "field 'tvNumRemain'");
        view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
        target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.rl_create_goods, "field 'rlCreateGoods'");
        target.rlCreateGoods = finder.castView(view, R.id.rl_create_goods, "field 'rlCreateGoods'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(final T target) {
        // Undoes bind field by field, so each field bound above needs a matching null here, or the
        // target keeps holding that view.
        target.llLeft = null;
        target.tvNumRemain = null;
        target.llTip = null;
        target.rvGoods = null;
        target.swipeLayout = null;
        target.rlCreateGoods = null;
        target.llNoData = null;
    }
}
