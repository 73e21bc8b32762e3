/*
 * Gives typed access to the views of the activity_video_detail layout: a back button, a
 * VideoDetailRecyclerView and a plain overlay view. The factory methods without a component
 * argument first let PatchProxy answer through changeQuickRedirect. When the proxy does not report
 * the call as supported, they call deprecated overloads with DataBindingUtil's default component,
 * and those overloads inflate or bind R.layout.activity_video_detail through ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.video_detail.VideoDetailRecyclerView;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  /** static fields */
  public static ChangeQuickRedirect changeQuickRedirect;

  /** non-static fields */
  @NonNull
  public final ImageButton ibBack;

  /**
   * Typed as VideoDetailRecyclerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final VideoDetailRecyclerView rvVideo;

  /**
   * A plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View viewObscuration;

  /**
   * Stores the three views in parameter order after passing the binding component, root view and
   * local field count to ViewDataBinding.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, VideoDetailRecyclerView rvVideo, View viewObscuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvVideo = rvVideo;
    this.viewObscuration = viewObscuration;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For the argument array, attachToRoot is boxed as a Byte: true gives 1 and false gives 0.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root,
                                                             new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                                                         null, changeQuickRedirect, true, 5125,
                                                         new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                                                         ActivityVideoDetailBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityVideoDetailBinding) patchProxyResult.result;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_video_detail under root; when attachToRoot is false, root only
    // supplies layout parameters.
    return (ActivityVideoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                                                         changeQuickRedirect, true, 5126,
                                                         new Class[]{LayoutInflater.class},
                                                         ActivityVideoDetailBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityVideoDetailBinding) patchProxyResult.result;
    } else {
      // This path uses no parent and does not attach, so the caller must add the binding's root
      // view to a hierarchy itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument already makes inflateInternal return this type, so the cast after
    // it does not change the result.
    return (ActivityVideoDetailBinding) ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null,
                                                         changeQuickRedirect, true, 5127,
                                                         new Class[]{View.class},
                                                         ActivityVideoDetailBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityVideoDetailBinding) patchProxyResult.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_video_detail rather than creating new views.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
