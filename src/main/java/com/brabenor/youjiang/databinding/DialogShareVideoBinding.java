/*
 * Holds typed references to the views of the dialog_share_video layout and offers static factories
 * that inflate it or bind an existing view. Each non-deprecated factory first lets
 * PatchProxy.proxy return a replacement result. If none is supported, it supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id and casts the result. The fields are
 * set once by the constructor, which DialogShareVideoBindingImpl calls with views taken from its
 * binding array.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Abstract because the view lookup lives in DialogShareVideoBindingImpl, which passes each view
 * through the constructor below.
 */
public abstract class DialogShareVideoBinding extends ViewDataBinding {
  /**
   * All eighteen view fields are final and marked NonNull, and they get their values only from the
   * constructor.
   */
  @NonNull
  public final android.widget.LinearLayout llOperation;
  @NonNull
  public final android.widget.LinearLayout llShareWay;
  @NonNull
  public final android.widget.TextView tvAddAlbum;
  @NonNull
  public final android.widget.TextView tvBlack;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvCopyLink;
  @NonNull
  public final android.widget.TextView tvDelete;
  @NonNull
  public final android.widget.TextView tvDownload;
  @NonNull
  public final android.widget.TextView tvFollowCancel;
  @NonNull
  public final android.widget.TextView tvHide;
  @NonNull
  public final android.widget.TextView tvQQ;
  @NonNull
  public final android.widget.TextView tvQrCode;
  @NonNull
  public final android.widget.TextView tvQzone;
  @NonNull
  public final android.widget.TextView tvRelateGood;
  @NonNull
  public final android.widget.TextView tvReport;
  @NonNull
  public final android.widget.TextView tvTop;
  @NonNull
  public final android.widget.TextView tvWxCircle;
  @NonNull
  public final android.widget.TextView tvWxFriend;

  /**
   * Parameters are sorted by field name. Most share the TextView type, so a caller that swaps two
   * of them still compiles but binds the wrong view.
   */
  public DialogShareVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llOperation
      , android.widget.LinearLayout llShareWay
      , android.widget.TextView tvAddAlbum
      , android.widget.TextView tvBlack
      , android.widget.TextView tvCancel
      , android.widget.TextView tvCopyLink
      , android.widget.TextView tvDelete
      , android.widget.TextView tvDownload
      , android.widget.TextView tvFollowCancel
      , android.widget.TextView tvHide
      , android.widget.TextView tvQQ
      , android.widget.TextView tvQrCode
      , android.widget.TextView tvQzone
      , android.widget.TextView tvRelateGood
      , android.widget.TextView tvReport
      , android.widget.TextView tvTop
      , android.widget.TextView tvWxCircle
      , android.widget.TextView tvWxFriend
  ) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // DialogShareVideoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperation = llOperation;
    this.llShareWay = llShareWay;
    this.tvAddAlbum = tvAddAlbum;
    this.tvBlack = tvBlack;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvFollowCancel = tvFollowCancel;
    this.tvHide = tvHide;
    this.tvQQ = tvQQ;
    this.tvQrCode = tvQrCode;
    this.tvQzone = tvQzone;
    this.tvRelateGood = tvRelateGood;
    this.tvReport = tvReport;
    this.tvTop = tvTop;
    this.tvWxCircle = tvWxCircle;
    this.tvWxFriend = tvWxFriend;
  }
  /**
   * All three non-deprecated factories read this hook; when PatchProxy reports isSupported, they
   * return the proxy's result cast to this type.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] arguments, while the Class[]
    // still declares boolean.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5168, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogShareVideoBinding.class);
    if(proxyResult.isSupported){
      return (DialogShareVideoBinding) proxyResult.result;
    }
    // Without a hook result, the default component is filled in and the deprecated overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_share_video under root and attaches it only if attachToRoot is true. The
    // cast holds only if the binding produced for that layout is a DialogShareVideoBinding.
    return (DialogShareVideoBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_share_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same hook check as the three-argument inflate, keyed with a different number.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5169, new Class[]{LayoutInflater.class}, DialogShareVideoBinding.class);
    if(proxyResult.isSupported){
      return (DialogShareVideoBinding) proxyResult.result;
    }
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the inflated view is not attached, and the LayoutInflater
    // ignores the root element's layout parameters.
    return (DialogShareVideoBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_share_video, null, false, component);
  }

  public static DialogShareVideoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, after the same hook check.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5170, new Class[]{View.class}, DialogShareVideoBinding.class);
    if(proxyResult.isSupported){
      return (DialogShareVideoBinding) proxyResult.result;
    }
    // Supplies the default component when no hook result is supported.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this view with the dialog_share_video layout id;
    // the cast succeeds only for a view inflated from that layout.
    return (DialogShareVideoBinding)bind(component, view, com.brabenor.youjiang.R.layout.dialog_share_video);
  }
}
