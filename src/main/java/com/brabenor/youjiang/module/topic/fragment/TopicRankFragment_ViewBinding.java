/*
 * Finds the fragment's RecyclerView and empty-state layout in the given root view by id and writes
 * them into its fields, each lookup carrying a field description for its error message. unbind
 * clears both fields and drops the target, so a second unbind throws IllegalStateException. The
 * header text view is not handled here.
 */
package com.brabenor.youjiang.module.topic.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabenor.youjiang.R;

public class TopicRankFragment_ViewBinding implements Unbinder {
  private TopicRankFragment target;

  public TopicRankFragment_ViewBinding(TopicRankFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.empView = Utils.findRequiredViewAsType(source, R.id.rl_topic_video_empty, "field 'empView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopicRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.empView = null;
  }
}
