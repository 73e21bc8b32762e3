/*
 * Holds typed references to the views of the header_alessandro layout and to the
 * ArtisanHomePageViewModel they are bound to, and leaves setViewModel to a concrete subclass. Each
 * non-deprecated static inflate and bind factory first offers the call to PatchProxy under the
 * shared changeQuickRedirect and returns its result when isSupported is true. Otherwise it passes
 * DataBindingUtil's default component to the matching component-taking overload, which inflates or
 * binds against R.layout.header_alessandro through ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.FlowLayout;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;

public abstract class HeaderAlessandroBinding extends ViewDataBinding {
  /**
   * Shared by the static factories below as the redirect handed to PatchProxy.proxy; a factory
   * runs its own body whenever the proxy result does not report isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ConstraintLayout clNewArtisan;

  @NonNull
  public final FlowLayout flTitleTags;

  @NonNull
  public final RoundImageView ivTitlePic;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final AppCompatTextView tvTitleJob;

  @NonNull
  public final AppCompatTextView tvTitleName;

  @NonNull
  public final View viewMask;

  /**
   * Written by the subclass's setViewModel and otherwise left null, so getViewModel can return
   * null before a model is set.
   */
  @Bindable
  protected ArtisanHomePageViewModel mViewModel;

  /**
   * Parameter order is positional: the subclass passes cast slots of its mapped view array in
   * exactly this order, so reordering parameters here means reordering those casts too, or a view
   * would land in the wrong field.
   */
  public HeaderAlessandroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNewArtisan, FlowLayout flTitleTags, RoundImageView ivTitlePic,
      LinearLayout llTitle, TextView tvTitleInfo, AppCompatTextView tvTitleJob,
      AppCompatTextView tvTitleName, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNewArtisan = clNewArtisan;
    this.flTitleTags = flTitleTags;
    this.ivTitlePic = ivTitlePic;
    this.llTitle = llTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleJob = tvTitleJob;
    this.tvTitleName = tvTitleName;
    this.viewMask = viewMask;
  }

  public abstract void setViewModel(@Nullable ArtisanHomePageViewModel viewModel);

  @Nullable
  public ArtisanHomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderAlessandroBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot) {
    
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
    // arguments as an Object array next to a matching Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5287, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderAlessandroBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderAlessandroBinding)proxyResult.result;
    }
    // Falls through with the default component, which stays null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAlessandroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned binding's root view itself.
    return ViewDataBinding.<HeaderAlessandroBinding>inflateInternal(inflater, R.layout.header_alessandro, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderAlessandroBinding inflate(@NonNull LayoutInflater inflater) {
    
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5288, new Class[]{LayoutInflater.class}, HeaderAlessandroBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderAlessandroBinding)proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAlessandroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<HeaderAlessandroBinding>inflateInternal(inflater, R.layout.header_alessandro, null, false, component);
  }

  public static HeaderAlessandroBinding bind(@NonNull View view) {
    
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5289, new Class[]{View.class}, HeaderAlessandroBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderAlessandroBinding)proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAlessandroBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from header_alessandro, since
    // the lookup is keyed by that layout id.
    return (HeaderAlessandroBinding)bind(component, view, R.layout.header_alessandro);
  }
}
