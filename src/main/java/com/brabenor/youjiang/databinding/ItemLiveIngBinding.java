/*
 * Holds typed references to the eight views of the live-stream list item layout and builds
 * instances either by inflating R.layout.item_live_ing or by wrapping a view already inflated from
 * it. Each public factory first asks PatchProxy whether a loaded Robust patch replaces it. When no
 * patch handles the call, the factory forwards to a deprecated overload with DataBindingUtil's
 * default component, and that overload hands the layout id to ViewDataBinding. The view fields are
 * final and assigned once in the constructor, so they cannot be swapped after the binding exists.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemLiveIngBinding extends ViewDataBinding {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final FrameLayout flLivingVideo;

  @NonNull
  public final ImageView ivLiveing;

  @NonNull
  public final RoundImageView ivLivingHead;

  @NonNull
  public final RoundImageView ivLivingPic;

  @NonNull
  public final TextView tvLivingLocation;

  @NonNull
  public final TextView tvLivingNickname;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final TextView tvLivingViewNum;

  /**
   * Stores the views that the concrete subclass has already located. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field listener array from it.
   */
  public ItemLiveIngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLivingVideo, ImageView ivLiveing, RoundImageView ivLivingHead,
      RoundImageView ivLivingPic, TextView tvLivingLocation, TextView tvLivingNickname,
      TextView tvLivingTitle, TextView tvLivingViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLivingVideo = flLivingVideo;
    this.ivLiveing = ivLiveing;
    this.ivLivingHead = ivLivingHead;
    this.ivLivingPic = ivLivingPic;
    this.tvLivingLocation = tvLivingLocation;
    this.tvLivingNickname = tvLivingNickname;
    this.tvLivingTitle = tvLivingTitle;
    this.tvLivingViewNum = tvLivingViewNum;
  }

  @NonNull
  public static ItemLiveIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The boolean is boxed as a Byte (1 for true, 0 for false) because the argument array holds
    // objects, while the class array keeps boolean.class so a patch can match the exact signature.
    // The receiver is null because the method is static.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5464, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLiveIngBinding.class);
    if (result.isSupported) {
      return (ItemLiveIngBinding)result.result;
    } else {
      // Without a patch the result is exactly what the four-argument overload returns with the
      // default DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root it gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemLiveIngBinding>inflateInternal(inflater, R.layout.item_live_ing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveIngBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5465, new Class[]{LayoutInflater.class}, ItemLiveIngBinding.class);
    if (result.isSupported) {
      return (ItemLiveIngBinding)result.result;
    } else {
      // Falls through to the two-argument overload, which inflates with no parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemLiveIngBinding>inflateInternal(inflater, R.layout.item_live_ing, null, false, component);
  }

  @NonNull
  public static ItemLiveIngBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5466, new Class[]{View.class}, ItemLiveIngBinding.class);
    if (result.isSupported) {
      return (ItemLiveIngBinding)result.result;
    } else {
      // bind never inflates; it wraps a view that already came from item_live_ing.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveIngBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which layout the view belongs to, so it can pick
    // the matching binding class.
    return (ItemLiveIngBinding)bind(component, view, R.layout.item_live_ing);
  }
}
