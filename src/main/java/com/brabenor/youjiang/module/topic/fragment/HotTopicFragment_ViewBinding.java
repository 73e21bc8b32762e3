/*
 * Connects HotTopicFragment's three @BindView fields to views found under a given root, and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * when a view is absent or of another type, so the layout must contain swipe_target,
 * rl_topic_video_empty and ivRefresh. unbind nulls the stored target first, so a second call
 * throws IllegalStateException.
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

public class HotTopicFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HotTopicFragment target;

    public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
        this.target = target;

        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.rlTopicVideoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_topic_video_empty, "field 'rlTopicVideoEmpty'", RelativeLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Kept in a local before the field is nulled so the views can still be cleared through it.
        HotTopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.rlTopicVideoEmpty = null;
        target.ivRefresh = null;
    }
}
