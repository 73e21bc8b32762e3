/*
 * Links GossipActivity's three view fields to views in a layout. The constructors look up iv_left,
 * swipe_target and swipe_layout_follow and assign them to the activity; findRequiredViewAsType
 * fails when a view is missing or has another type. unbind clears the fields again and may succeed
 * only once per binding.
 */
package com.brabenor.youjiang.module.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class GossipActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GossipActivity target;

    public GossipActivity_ViewBinding(GossipActivity target) {
        // With no source view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GossipActivity_ViewBinding(GossipActivity target, View source) {
        this.target = target;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeLayoutFollow = Utils.findRequiredViewAsType(source, R.id.swipe_layout_follow, "field 'swipeLayoutFollow'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GossipActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the activity.
        this.target = null;

        target.ivLeft = null;
        target.swipeTarget = null;
        target.swipeLayoutFollow = null;
    }
}
