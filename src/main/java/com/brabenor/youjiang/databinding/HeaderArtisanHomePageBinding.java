/*
 * Gives typed access to the views of the header_artisan_home_page layout and holds the
 * ArtisanHomePageViewModel bound to it. The static factories either inflate that layout or bind a
 * view that is already inflated. Each public factory first asks PatchProxy, through
 * changeQuickRedirect, whether it should answer in the method's place, and returns that result
 * when isSupported is true. Otherwise it passes DataBindingUtil's default component to a
 * deprecated overload, which calls into ViewDataBinding with the layout id. A concrete subclass
 * supplies the views to the constructor and implements setViewModel.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

/**
 * changeQuickRedirect is the static hook that every PatchProxy.proxy call in this class reads.
 * Each factory returns early only when the proxy result reports isSupported.
 */
public abstract class HeaderArtisanHomePageBinding extends ViewDataBinding {public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  public final Banner banner;
  
  @NonNull
  public final Button btnLeft;
  
  @NonNull
  public final Button btnRight;
  
  @NonNull
  public final ConstraintLayout clContent;
  
  @NonNull
  public final Group groupAdvert;
  
  @NonNull
  public final CardView ivAdvert;
  
  @NonNull
  public final RoundImageView ivArtisanHead;
  
  @NonNull
  public final ImageView ivArtisanTag;
  
  @NonNull
  public final ImageView ivCustomization;
  
  @NonNull
  public final GifImageView ivLiveStatus;
  
  @NonNull
  public final CommonTabLayout layoutTab;
  
  @NonNull
  public final View line0;
  
  @NonNull
  public final View line1;
  
  @NonNull
  public final View line2;
  
  @NonNull
  public final View lineDivider;
  
  @NonNull
  public final LinearLayout llLive;
  
  @NonNull
  public final LinearLayout llLiveIcon;
  
  @NonNull
  public final Space space1;
  
  @NonNull
  public final Space spaceAdvert;
  
  @NonNull
  public final Space spaceNoTabbar;
  
  @NonNull
  public final TextView tvArtisanName;
  
  @NonNull
  public final TextView tvCity;
  
  @NonNull
  public final TextView tvFans;
  
  @NonNull
  public final TextView tvFansNum;
  
  @NonNull
  public final TextView tvFollow;
  
  @NonNull
  public final TextView tvFollowNum;
  
  @NonNull
  public final TextView tvLike;
  
  @NonNull
  public final TextView tvLikeNum;
  
  @NonNull
  public final TextView tvLiveDetail;
  
  @NonNull
  public final TextView tvLiveName;
  
  @Bindable
  protected ArtisanHomePageViewModel mViewModel;

  /**
   * Stores each view argument in the final field of the same name. A subclass must pass the views
   * in exactly this parameter order, because neighbouring arguments share types (several TextView,
   * View and Space) and a swap would still compile. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public HeaderArtisanHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
, Banner banner, Button btnLeft, Button btnRight, ConstraintLayout clContent, Group groupAdvert
, CardView ivAdvert, RoundImageView ivArtisanHead, ImageView ivArtisanTag, ImageView ivCustomization
, GifImageView ivLiveStatus, CommonTabLayout layoutTab, View line0, View line1, View line2
, View lineDivider, LinearLayout llLive, LinearLayout llLiveIcon, Space space1, Space spaceAdvert
, Space spaceNoTabbar, TextView tvArtisanName, TextView tvCity, TextView tvFans, TextView tvFansNum
, TextView tvFollow, TextView tvFollowNum, TextView tvLike, TextView tvLikeNum, TextView tvLiveDetail
, TextView tvLiveName
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clContent = clContent;
    this.groupAdvert = groupAdvert;
    this.ivAdvert = ivAdvert;
    this.ivArtisanHead = ivArtisanHead;
    this.ivArtisanTag = ivArtisanTag;
    this.ivCustomization = ivCustomization;
    this.ivLiveStatus = ivLiveStatus;
    this.layoutTab = layoutTab;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.lineDivider = lineDivider;
    this.llLive = llLive;
    this.llLiveIcon = llLiveIcon;
    this.space1 = space1;
    this.spaceAdvert = spaceAdvert;
    this.spaceNoTabbar = spaceNoTabbar;
    this.tvArtisanName = tvArtisanName;
    this.tvCity = tvCity;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvLiveDetail = tvLiveDetail;
    this.tvLiveName = tvLiveName;
  }

  /**
   * The implementation must store the value in mViewModel so that getViewModel sees it.
   */
  public abstract void setViewModel(@Nullable ArtisanHomePageViewModel viewModel);

  @Nullable
  public ArtisanHomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean attachToRoot is boxed as a Byte, 1 for true and 0 for false, inside the argument
    // array. The Class array declares Boolean.TYPE so that the proxy sees the method's real
    // signature.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5303, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, HeaderArtisanHomePageBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageBinding)proxy.result;
  }
    // Without a proxy result, the call reuses the four-argument overload with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on as LayoutInflater uses them: with attachToRoot true, the
    // inflated header is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_artisan_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5304, new Class[]{LayoutInflater.class}, HeaderArtisanHomePageBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageBinding)proxy.result;
  }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params are taken from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_artisan_home_page, null, false, component);
  }

  public static HeaderArtisanHomePageBinding bind(@NonNull View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5305, new Class[]{View.class}, HeaderArtisanHomePageBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageBinding)proxy.result;
  }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderArtisanHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (HeaderArtisanHomePageBinding)bind(component, view, R.layout.header_artisan_home_page);
  }

  
}
