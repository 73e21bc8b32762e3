/*
 * Binds the nine views of the video-selection screen onto the activity's fields after the base
 * binder's own, and nulls them on unbind. Every lookup is required, so a missing id fails at bind
 * time. Seven views are cast to their field types. The empty view and the mask are stored as plain
 * views without a cast, because their fields are declared as View.
 */
package com.brabenor.youjiang.module.album.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJSelectVideoActivity$$ViewBinder<T extends YJSelectVideoActivity> extends BaseActivityOld$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeToLoadLayout'");

    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");

    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");

    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");

    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");

    view = finder.findRequiredView(source, R.id.tv_video_num_detail, "field 'tvVideoNumDetail'");
    target.tvVideoNumDetail = finder.castView(view, R.id.tv_video_num_detail, "field 'tvVideoNumDetail'");

    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");


    // No castView here: the target fields are plain View, so the found view is assigned as it is.
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    target.llEmptyView = view;

    view = finder.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.viewMask = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing every bound field lets the views be released after unbind.
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.tvVideoNum = null;
    target.tvVideoNumDetail = null;
    target.tvAdd = null;
    target.llEmptyView = null;
    target.viewMask = null;
  }
}
