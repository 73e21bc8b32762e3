/*
 * Abstract binding for the header_magnum_opus_manager layout, exposing its warning icon, add
 * background and add text views as final fields set by the constructor. The static inflate and
 * bind overloads are its entry points. The non-deprecated ones first let the patch proxy supply a
 * binding. Otherwise they pass DataBindingUtil's default component to the deprecated overloads,
 * which call the library's inflateInternal or bind with this layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class HeaderMagnumOpusManagerBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView ivWarn;
  @NonNull
  public final View tvAddBg;
  @NonNull
  public final TextView tvAddMagnum;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views come from
   * the subclass's bindings array in this order.
   */
  public HeaderMagnumOpusManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWarn, View tvAddBg, TextView tvAddMagnum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarn = ivWarn;
    this.tvAddBg = tvAddBg;
    this.tvAddMagnum = tvAddMagnum;
  }

  @NonNull
  public static HeaderMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // The boolean is boxed as a Byte of 1 or 0 so it fits the proxy's Object argument array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5351, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderMagnumOpusManagerBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderMagnumOpusManagerBinding) proxyResult.result;
      }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<HeaderMagnumOpusManagerBinding>inflateInternal(inflater, R.layout.header_magnum_opus_manager, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5352, new Class[]{LayoutInflater.class}, HeaderMagnumOpusManagerBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderMagnumOpusManagerBinding) proxyResult.result;
      }
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderMagnumOpusManagerBinding>inflateInternal(inflater, R.layout.header_magnum_opus_manager, null, false, component);
  }

  @NonNull
  public static HeaderMagnumOpusManagerBinding bind(@NonNull View view) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5353, new Class[]{View.class}, HeaderMagnumOpusManagerBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderMagnumOpusManagerBinding) proxyResult.result;
      }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMagnumOpusManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header_magnum_opus_manager layout, and the library's result
    // is cast to this type.
    return (HeaderMagnumOpusManagerBinding)bind(component, view, R.layout.header_magnum_opus_manager);
  }
}
