/*
 * Binds the five view fields of VideoSelectAdapter's video row holder to views found by id in the
 * row, and clears them on unbind; binding runs when the holder's constructor calls
 * ButterKnife.bind.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class VideoSelectAdapter$VideoViewHolder$$ViewBinder<T extends VideoSelectAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    // The mask field is a plain View, so the found view is assigned without a cast.
    target.viewMask = view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
    target.rlCheck = finder.castView(view, R.id.rl_check, "field 'rlCheck'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the row's views from the holder.
    target.ivCover = null;
    target.viewMask = null;
    target.ivCheck = null;
    target.rlCheck = null;
    target.tvNum = null;
  }
}
