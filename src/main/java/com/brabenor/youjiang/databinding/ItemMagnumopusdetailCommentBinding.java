/*
 * Gives typed access to the nine views of the comment item on the detail screen: a divider, an
 * error image, a head image, a level image, a user mark image, a nickname row and three text
 * views. It builds instances either by inflating R.layout.item_magnumopusdetail_comment or by
 * binding a view already inflated from that layout. Each public factory first hands its arguments
 * to PatchProxy and returns the patch's result when a loaded Robust patch handles the call.
 * Otherwise it forwards to a deprecated overload that supplies DataBindingUtil's default
 * component, and that overload calls ViewDataBinding with the layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ItemMagnumopusdetailCommentBinding extends ViewDataBinding {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivUserMark;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views found by the concrete subclass. divider is typed as a plain View, so only
   * generic View operations are available on it without a cast.
   */
  public ItemMagnumopusdetailCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivError, RoundImageView ivHead,
      ImageView ivLevel, ImageView ivUserMark, LinearLayout llNickname, TextView tvContent,
      TextView tvNickname, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivError = ivError;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivUserMark = ivUserMark;
    this.llNickname = llNickname;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMagnumopusdetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is boxed as a Byte, 1 for true and 0 for false, because the array
    // holds objects. boolean.class stays in the class array so a patch can match this exact
    // overload, and the null receiver reflects a static method.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5476, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMagnumopusdetailCommentBinding.class);
    if (result.isSupported) {
      return (ItemMagnumopusdetailCommentBinding)result.result;
    } else {
      // Without a patch this yields the same binding as the four-argument overload called with the
      // default DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemMagnumopusdetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated comment row is added to root; with a null root no parent
    // layout params are applied.
    return ViewDataBinding.<ItemMagnumopusdetailCommentBinding>inflateInternal(inflater, R.layout.item_magnumopusdetail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMagnumopusdetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5477, new Class[]{LayoutInflater.class}, ItemMagnumopusdetailCommentBinding.class);
    if (result.isSupported) {
      return (ItemMagnumopusdetailCommentBinding)result.result;
    } else {
      // Hands off to the overload that inflates without a parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemMagnumopusdetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller, for example a list adapter,
    // must place the returned root itself.
    return ViewDataBinding.<ItemMagnumopusdetailCommentBinding>inflateInternal(inflater, R.layout.item_magnumopusdetail_comment, null, false, component);
  }

  @NonNull
  public static ItemMagnumopusdetailCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the comment layout; nothing new is inflated.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5478, new Class[]{View.class}, ItemMagnumopusdetailCommentBinding.class);
    if (result.isSupported) {
      return (ItemMagnumopusdetailCommentBinding)result.result;
    } else {
      // The default component is the only extra argument supplied here.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemMagnumopusdetailCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which binding class to create for this view, and
    // the result is cast to this type.
    return (ItemMagnumopusdetailCommentBinding)bind(component, view, R.layout.item_magnumopusdetail_comment);
  }
}
