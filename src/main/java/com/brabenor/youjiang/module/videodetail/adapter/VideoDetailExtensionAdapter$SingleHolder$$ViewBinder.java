/*
 * Connects the seven view fields of a SingleHolder to views in the item view, and releases them
 * again. It follows the multiple-item binder but adds the segment label, bound through the id
 * textView7, and the goReserve button, and has no ll container. bind finds each required view and
 * casts it to the field's type; unbind nulls the same seven fields.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class VideoDetailExtensionAdapter$SingleHolder$$ViewBinder<T extends VideoDetailExtensionAdapter.SingleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_video_extension, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title_video_extension, "field 'title'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'segment'");
    target.segment = finder.castView(view, R.id.textView7, "field 'segment'");
    view = finder.findRequiredView(source, R.id.txt_price_video_extension, "field 'price'");
    target.price = finder.castView(view, R.id.txt_price_video_extension, "field 'price'");
    view = finder.findRequiredView(source, R.id.txt_commission_video_extension, "field 'commission'");
    target.commission = finder.castView(view, R.id.txt_commission_video_extension, "field 'commission'");
    view = finder.findRequiredView(source, R.id.txt_lootall_video_extension, "field 'lootall'");
    target.lootall = finder.castView(view, R.id.txt_lootall_video_extension, "field 'lootall'");
    view = finder.findRequiredView(source, R.id.iv_video_extension, "field 'img'");
    target.img = finder.castView(view, R.id.iv_video_extension, "field 'img'");
    // castView converts to the field's Button type, so the view with this id has to be a Button or
    // a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_goreserve_video_extension, "field 'goReserve'");
    target.goReserve = finder.castView(view, R.id.btn_goreserve_video_extension, "field 'goReserve'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bind assigned, in the same order, so the holder keeps no view after
    // unbinding.
    target.title = null;
    target.segment = null;
    target.price = null;
    target.commission = null;
    target.lootall = null;
    target.img = null;
    target.goReserve = null;
  }
}
