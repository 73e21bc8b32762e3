/*
 * Holds references to a Banner and its FrameLayout container from the header_competition_banner
 * layout. Static factories either inflate that layout or bind a view that is already inflated. The
 * non-deprecated inflate and bind overloads first ask PatchProxy whether another implementation
 * handles the call, and return its result if so. Otherwise they forward to the deprecated
 * overloads with DataBindingUtil.getDefaultComponent(). Those deprecated overloads use
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.youth.banner.Banner;

public abstract class HeaderCompetitionBannerBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The views are stored in final fields,
   * so a subclass must resolve them before calling this constructor.
   */
  public HeaderCompetitionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBanner = flBanner;
  }

  @NonNull
  public static HeaderCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 in the argument array given to PatchProxy, while
    // boolean.class stays in the parameter types.
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5319, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderCompetitionBannerBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionBannerBinding)result.result;
    }
    // With the default component, the inflated binding is built exactly as by the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCompetitionBannerBinding>inflateInternal(inflater, R.layout.header_competition_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5320, new Class[]{LayoutInflater.class}, HeaderCompetitionBannerBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionBannerBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<HeaderCompetitionBannerBinding>inflateInternal(inflater, R.layout.header_competition_banner, null, false, component);
  }

  public static HeaderCompetitionBannerBinding bind(@NonNull View view) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5321, new Class[]{View.class}, HeaderCompetitionBannerBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionBannerBinding)result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCompetitionBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a header_competition_banner layout. The library's result is
    // cast to this type.
    return (HeaderCompetitionBannerBinding)bind(component, view, R.layout.header_competition_banner);
  }
}
