/*
 * Looks up the three views that CommunityFragment binds by id in the inflated layout, casts each
 * one to its field type and stores it in the fragment. Unbinding clears those fields again.
 */
package com.brabenor.youjiang.module.mainpage.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails here. The quoted field name is used in that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (RelativeLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'rvMessage'");
    target.rvMessage = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'rvMessage'");
    view = (View) finder.findRequiredView(source, R.id.swipe_layout_message, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_layout_message, "field 'swipeToLoadLayout'");
  }

  /**
   * Drops the view references so the fragment no longer holds views from the old layout.
   */
  @Override public void unbind(T target) {
    target.llRight = null;
    target.rvMessage = null;
    target.swipeToLoadLayout = null;
  }
}
