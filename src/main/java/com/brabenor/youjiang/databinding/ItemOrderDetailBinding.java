/*
 * Gives typed access to the title and content views of the item_order_detail layout, and creates
 * bindings from it. The public inflate and bind methods each ask PatchProxy first and return its
 * result when it handles the call. Otherwise they supply DataBindingUtil's default component to
 * the deprecated overloads. Those overloads reach ViewDataBinding.inflateInternal or bind with the
 * item_order_detail layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
  /**
   * Shared static hook given to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive content first, then title, which is the reverse of their slots in the bindings
   * array.
   */
  public ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot is carried as a Byte of 1 or 0 inside the Object array; the Class array still
    // names the primitive boolean type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)((attachToRoot) ? 1 : 0))}, null, changeQuickRedirect, true, 5512, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOrderDetailBinding.class);
    // A handled proxy call short-circuits the method and its result is returned as is.
    if (result.isSupported) {
      return (ItemOrderDetailBinding)result.result;
    }
    // Falls back to the default component fetched at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view joins root depends on root being non-null and attachToRoot being true.
    return (ItemOrderDetailBinding)ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Proxy check for the parentless overload, with the inflater as its only argument.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5513, new Class[]{LayoutInflater.class}, ItemOrderDetailBinding.class);
    if (result.isSupported) {
      return (ItemOrderDetailBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so layout params from a container are not applied here.
    return (ItemOrderDetailBinding)ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
  }

  public static ItemOrderDetailBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5514, new Class[]{View.class}, ItemOrderDetailBinding.class);
    if (result.isSupported) {
      return (ItemOrderDetailBinding)result.result;
    }
    // Same fallback as the inflate methods: default component, then the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload skips the PatchProxy check and binds straight through the base class.
    return (ItemOrderDetailBinding)bind(component, view, R.layout.item_order_detail);
  }
}
