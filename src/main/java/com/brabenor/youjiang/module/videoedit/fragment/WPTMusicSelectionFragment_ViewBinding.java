/*
 * Connects the fragment's three annotated view fields to views in its inflated layout and clears
 * them again on unbind.
 */
package com.brabenor.youjiang.module.videoedit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.youjiang.R;

public class WPTMusicSelectionFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private WPTMusicSelectionFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type throws, so the layout must
   * contain all three views.
   */
  public WPTMusicSelectionFragment_ViewBinding(WPTMusicSelectionFragment target, View source) {
    this.target = target;

    target.layoutLoad = Utils.findRequiredViewAsType(source, R.id.music_layout_load, "field 'layoutLoad'", LoadLayout.class);
    target.musicSearchRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'musicSearchRecycleView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeToLoadLayout.class);
  }

  /**
   * Nulls the fields and its own target, so a second call throws IllegalStateException. The
   * fragment calls it once, from onDestroyView.
   */
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7961, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTMusicSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoad = null;
    target.musicSearchRecycleView = null;
    target.swipeLayout = null;
  }
}
