/*
 * Holds typed references to the nine views of the item_video_comment layout: a plain View, three
 * ImageViews, a RoundImageView, a LinearLayout and three TextViews. The constructor stores them
 * once and they are never reassigned. The inflate and bind methods come in pairs. The short form
 * consults PatchProxy with the static changeQuickRedirect and returns the redirect's result when
 * it claims the call. Otherwise it forwards to the deprecated form with DataBindingUtil's default
 * component, and that form calls a ViewDataBinding helper with R.layout.item_video_comment.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemVideoCommentBinding extends ViewDataBinding {
  /**
   * Each short entry point checks this redirect first, and a null value leaves every call on the
   * normal path.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Typed only as View, so callers can use just the base View API on it.
   */
  public final View divider;

  public final ImageView ivError;

  public final RoundImageView ivHead;

  public final ImageView ivLevel;

  public final ImageView ivUserMark;

  public final LinearLayout llNickname;

  public final TextView tvContent;

  public final TextView tvNickname;

  public final TextView tvTime;

  /**
   * Several parameters share a type, such as four ImageViews and three TextViews. Swapping two of
   * them still compiles but stores the wrong view in a field, so callers must keep this exact
   * order.
   */
  public ItemVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivError, RoundImageView ivHead, ImageView ivLevel,
      ImageView ivUserMark, LinearLayout llNickname, TextView tvContent, TextView tvNickname,
      TextView tvTime) {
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

  public static ItemVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The Byte form of attachToRoot, 1 or 0, and the Class array with Boolean.TYPE together
    // describe the call's arguments and signature to the redirect.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5572, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},  ItemVideoCommentBinding.class);
          if(proxyResult.isSupported) return (ItemVideoCommentBinding)proxyResult.result;
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root may be null only if attachToRoot is false; a true value adds the inflated view to root.
    return ViewDataBinding.<ItemVideoCommentBinding>inflateInternal(inflater, R.layout.item_video_comment, root, attachToRoot, bindingComponent);
  }

  public static ItemVideoCommentBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5573, new Class[]{LayoutInflater.class},  ItemVideoCommentBinding.class);
          if(proxyResult.isSupported) return (ItemVideoCommentBinding)proxyResult.result;
    // Falls back to the two-argument inflate below, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCommentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With null and false, the root view is returned detached, and layout parameters needing a
    // parent are not generated.
    return ViewDataBinding.<ItemVideoCommentBinding>inflateInternal(inflater, R.layout.item_video_comment, null, false, bindingComponent);
  }

  public static ItemVideoCommentBinding bind(View view) {
    // The redirect is asked first with the view as its only argument.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5574, new Class[]{View.class},  ItemVideoCommentBinding.class);
          if(proxyResult.isSupported) return (ItemVideoCommentBinding)proxyResult.result;
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCommentBinding bind(View view, Object bindingComponent) {
    // Expects the root of a tree inflated from item_video_comment; the base helper's result is
    // cast to this type.
    return (ItemVideoCommentBinding)bind(bindingComponent, view, R.layout.item_video_comment);
  }
}
