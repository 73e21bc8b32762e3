/*
 * Binds the three view fields of VideoChooseAdapter's video row holder to views found by id in the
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

public class VideoChooseAdapter$VideoViewHolder$$ViewBinder<T extends VideoChooseAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field is found by id and then cast to its declared type; the quoted text names the
    // field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.ivCover = null;
    target.tvNum = null;
    target.rlVideo = null;
  }
}
