/*
 * Holds typed references to six views of the dialog_user_center layout: a plain View, a
 * RelativeLayout and four TextViews. Static factories inflate the layout or bind an existing view.
 * Each non-deprecated factory first asks PatchProxy.proxy whether to return its result. If not, it
 * adds DataBindingUtil's default component and calls a deprecated overload that hands the layout
 * id to ViewDataBinding and casts the binding it returns.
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

public abstract class DialogUserCenterBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final android.view.View line;
  /**
   * All six fields are final and NonNull and are assigned only by the constructor.
   */
  @NonNull
  public final android.widget.RelativeLayout rlId;
  @NonNull
  public final android.widget.TextView tvBlack;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvId;
  @NonNull
  public final android.widget.TextView tvScan;

  /**
   * Parameters are sorted by field name. Four are TextViews, so a swapped argument still compiles
   * and binds the wrong view.
   */
  public DialogUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View line
      , android.widget.RelativeLayout rlId
      , android.widget.TextView tvBlack
      , android.widget.TextView tvCancel
      , android.widget.TextView tvId
      , android.widget.TextView tvScan
  ) {
    // _localFieldCount tells the ViewDataBinding base how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rlId = rlId;
    this.tvBlack = tvBlack;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvScan = tvScan;
  }
  /**
   * The three non-deprecated factories consult this hook and return the proxy's result when it is
   * supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  @NonNull
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is wrapped as a Byte of 1 or 0 for the argument array, while the Class[] keeps
    // boolean.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5176, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogUserCenterBinding.class);
    if(proxyResult.isSupported){
      return (DialogUserCenterBinding) proxyResult.result;
    }
    // Without a supported hook result, inflation goes through the deprecated overload with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_user_center under root and attaches only when attachToRoot is true; the
    // result is cast to this type.
    return (DialogUserCenterBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Hook check for inflating without a parent.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5177, new Class[]{LayoutInflater.class}, DialogUserCenterBinding.class);
    if(proxyResult.isSupported){
      return (DialogUserCenterBinding) proxyResult.result;
    }
    // Passes the default component on to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view unattached, and its root layout parameters are
    // ignored.
    return (DialogUserCenterBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_user_center, null, false, component);
  }

  public static DialogUserCenterBinding bind(@NonNull View view) {
    // Hook check before binding a view that already exists.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5178, new Class[]{View.class}, DialogUserCenterBinding.class);
    if(proxyResult.isSupported){
      return (DialogUserCenterBinding) proxyResult.result;
    }
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view under the dialog_user_center layout id; the cast fails for a
    // view from a different layout.
    return (DialogUserCenterBinding)bind(component, view, com.brabenor.youjiang.R.layout.dialog_user_center);
  }
}
