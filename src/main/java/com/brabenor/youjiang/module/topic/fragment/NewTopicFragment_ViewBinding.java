/*
 * Binds NewTopicFragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.brabenor.youjiang.module.topic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class NewTopicFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private NewTopicFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, naming the
   * field in the message.
   */
  public NewTopicFragment_ViewBinding(NewTopicFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.rlTopicVideoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_topic_video_empty, "field 'rlTopicVideoEmpty'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    // When PatchProxy reports the call as supported, unbind returns before clearing anything.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7627, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    NewTopicFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.rlTopicVideoEmpty = null;
    target.ivRefresh = null;
  }
}
