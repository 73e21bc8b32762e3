/*
 * Connects the six view fields of a MultipleHolder to views found by id in the item view, and
 * releases them again. bind looks up each view with findRequiredView and then castView converts it
 * to the field's declared type; unbind sets the same fields back to null.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class VideoDetailExtensionAdapter$MultipleHolder$$ViewBinder<T extends VideoDetailExtensionAdapter.MultipleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description when the id is absent, so every id
    // here must exist in the multiple-item layout.
    view = finder.findRequiredView(source, R.id.txt_title_video_extension, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title_video_extension, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_price_video_extension, "field 'price'");
    target.price = finder.castView(view, R.id.txt_price_video_extension, "field 'price'");
    view = finder.findRequiredView(source, R.id.txt_commission_video_extension, "field 'commission'");
    target.commission = finder.castView(view, R.id.txt_commission_video_extension, "field 'commission'");
    view = finder.findRequiredView(source, R.id.txt_lootall_video_extension, "field 'lootall'");
    target.lootall = finder.castView(view, R.id.txt_lootall_video_extension, "field 'lootall'");
    view = finder.findRequiredView(source, R.id.iv_video_extension, "field 'img'");
    target.img = finder.castView(view, R.id.iv_video_extension, "field 'img'");
    view = finder.findRequiredView(source, R.id.ll_layout_video_extension, "field 'll'");
    target.ll = finder.castView(view, R.id.ll_layout_video_extension, "field 'll'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; a field added to bind needs a matching line here.
    target.title = null;
    target.price = null;
    target.commission = null;
    target.lootall = null;
    target.img = null;
    target.ll = null;
  }
}
