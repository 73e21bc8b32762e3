/*
 * Fills the three view fields of a GoodsViewHolder by looking up each id in the given source and
 * casting the view to the field's type. unbind later drops the references again. The quoted field
 * names only appear in the error raised when an id is missing.
 */
package com.brabenor.youjiang.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class GoodsStoreAdapter$GoodsViewHolder$$ViewBinder<T extends GoodsStoreAdapter.GoodsViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tvModelName'");
    target.tvModelName = finder.castView(view, R.id.tv_model_name, "field 'tvModelName'");
  }

  /**
   * Nulling the fields stops the holder from keeping its views reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvModelName = null;
  }
}
