/*
 * Holds typed references to seven views of the dialog_update_check layout: two Buttons, an
 * ImageView, two LinearLayouts and two TextViews. Its static factories inflate the layout or bind
 * an existing view. Each non-deprecated factory gives PatchProxy.proxy the first chance to supply
 * the result. Otherwise it adds DataBindingUtil's default component and calls a deprecated
 * overload that passes the layout id to ViewDataBinding and casts what comes back.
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

public abstract class DialogUpdateCheckBinding extends ViewDataBinding {
  /**
   * Every field is final and NonNull and is assigned only in the constructor.
   */
  @NonNull
  public final android.widget.Button btnCancel;
  @NonNull
  public final android.widget.Button btnUpdate;
  @NonNull
  public final android.widget.ImageView ivChecking;
  @NonNull
  public final android.widget.LinearLayout llCheck;
  @NonNull
  public final android.widget.LinearLayout llResult;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters are sorted by field name; DialogUpdateCheckBindingImpl must pass views in exactly
   * this order.
   */
  public DialogUpdateCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCancel
      , android.widget.Button btnUpdate
      , android.widget.ImageView ivChecking
      , android.widget.LinearLayout llCheck
      , android.widget.LinearLayout llResult
      , android.widget.TextView tvContent
      , android.widget.TextView tvTitle
  ) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.ivChecking = ivChecking;
    this.llCheck = llCheck;
    this.llResult = llResult;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
  /**
   * The three non-deprecated factories check this hook before doing any work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  @NonNull
  public static DialogUpdateCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte of 1 or 0 in the argument array, while the declared Class
    // stays boolean.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5172, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogUpdateCheckBinding.class);
    if(proxyResult.isSupported){
      return (DialogUpdateCheckBinding) proxyResult.result;
    }
    // Falls through to the deprecated overload with the default component when the hook does not
    // take the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for dialog_update_check being a
    // DialogUpdateCheckBinding.
    return (DialogUpdateCheckBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_update_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Hook check for the parentless inflate.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5173, new Class[]{LayoutInflater.class}, DialogUpdateCheckBinding.class);
    if(proxyResult.isSupported){
      return (DialogUpdateCheckBinding) proxyResult.result;
    }
    // The default component is passed on to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root element's layout parameters are
    // dropped.
    return (DialogUpdateCheckBinding)ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.dialog_update_check, null, false, component);
  }

  public static DialogUpdateCheckBinding bind(@NonNull View view) {
    // Hook check before binding an already inflated view.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5174, new Class[]{View.class}, DialogUpdateCheckBinding.class);
    if(proxyResult.isSupported){
      return (DialogUpdateCheckBinding) proxyResult.result;
    }
    // Supplies the default component when the hook result is not supported.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the dialog_update_check layout id; a view from another
    // layout fails the cast.
    return (DialogUpdateCheckBinding)bind(component, view, com.brabenor.youjiang.R.layout.dialog_update_check);
  }
}
