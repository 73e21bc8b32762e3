/*
 * Binds the fragment's RecyclerView and SwipeToLoadLayout from the inflated view in the
 * constructor, and clears both in unbind. unbind first asks PatchProxy whether a replacement is
 * supported and returns early if it is; otherwise a second call throws because target is already
 * null.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class BuyersOrderListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private BuyersOrderListFragment target;

  public BuyersOrderListFragment_ViewBinding(BuyersOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.swipeTarget       = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6990, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BuyersOrderListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment checks swipeToLoadLayout for null in its network callback because the field is
    // nulled here once the view is gone.
    target.swipeTarget       = null;
    target.swipeToLoadLayout = null;
  }
}
