/*
 * Gives typed access to the title, colon and content views of the item_my_honor_detail layout, and
 * creates bindings from that layout. Each non-deprecated inflate and bind first asks PatchProxy
 * whether a replacement handles the call. If none does, it fetches DataBindingUtil's default
 * component and hands off to the deprecated overload with the same shape. That overload does the
 * real work through ViewDataBinding.inflateInternal or bind. The three view fields are set once,
 * in the constructor.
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
import com.brabenor.yjlibrary.view.AlignTextView;
import com.brabenor.youjiang.R;

public abstract class ItemMyHonorDetailBinding extends ViewDataBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call below, so one value covers all instances of
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AlignTextView tvTitle;

  /**
   * The subclass supplies the views in the order colon, content, title to match this parameter
   * list; that order differs from their index order in the bindings array.
   */
  public ItemMyHonorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvColon, TextView tvContent, AlignTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvColon = tvColon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMyHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The boolean goes into the Object array boxed as a Byte holding 1 or 0, while the Class array
    // lists it as primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)((attachToRoot) ? 1 : 0))}, null, changeQuickRedirect, true, 5508, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyHonorDetailBinding.class);
    // When the proxy reports the call handled, its result is returned and the normal inflation
    // below never runs.
    if (result.isSupported) {
      return (ItemMyHonorDetailBinding)result.result;
    }
    // The default component is looked up on every call, so a component installed later is picked
    // up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null or attachToRoot is false, the inflated view is not added to a parent.
    return (ItemMyHonorDetailBinding)ViewDataBinding.<ItemMyHonorDetailBinding>inflateInternal(inflater, R.layout.item_my_honor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyHonorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Only the inflater goes into the proxy arguments, since no parent or attach flag exists in
    // this overload.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5509, new Class[]{LayoutInflater.class}, ItemMyHonorDetailBinding.class);
    if (result.isSupported) {
      return (ItemMyHonorDetailBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a hierarchy.
    return (ItemMyHonorDetailBinding)ViewDataBinding.<ItemMyHonorDetailBinding>inflateInternal(inflater, R.layout.item_my_honor_detail, null, false, component);
  }

  public static ItemMyHonorDetailBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5510, new Class[]{View.class}, ItemMyHonorDetailBinding.class);
    if (result.isSupported) {
      return (ItemMyHonorDetailBinding)result.result;
    }
    // Falls through to the two-argument bind with the default component, the same way the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyHonorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike bind(View), this path reaches the base bind without consulting PatchProxy.
    return (ItemMyHonorDetailBinding)bind(component, view, R.layout.item_my_honor_detail);
  }
}
