/*
 * Gives typed access to the views of the header_artisan_home_page_parallax layout, such as the
 * cover, the upload button and the name and title texts, and holds a bindable
 * ArtisanHomePageViewModel. Its static inflate and bind factories mirror the other header binding:
 * each public one consults PatchProxy through changeQuickRedirect and returns that result when
 * isSupported is true. Otherwise it delegates with DataBindingUtil's default component to a
 * deprecated overload that works on header_artisan_home_page_parallax. A concrete subclass
 * supplies the views and implements setViewModel.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;

/**
 * changeQuickRedirect is read by each PatchProxy.proxy call in the factories below.
 */
public abstract class HeaderArtisanHomePageParallaxBinding extends ViewDataBinding {public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  public final Button btnUpload;
  
  @NonNull
  public final ImageView ivArtisanCover;
  
  @NonNull
  public final LinearLayout llAddCover;
  
  @NonNull
  public final RelativeLayout rlArtisanTitle;
  
  @NonNull
  public final RelativeLayout rlCover;
  
  @NonNull
  public final AppCompatTextView tvArtisanName;
  
  @NonNull
  public final AppCompatTextView tvArtisanTitle;
  
  @NonNull
  public final TextView tvIntroduce;
  
  @NonNull
  public final TextView tvNoCover;
  
  @NonNull
  public final TextView tvUnderReviewTag;
  
  /**
   * The field stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected ArtisanHomePageViewModel mViewModel;

  /**
   * Copies each view into its final field. Arguments of the same type, the two RelativeLayouts,
   * the two AppCompatTextViews and the three TextViews, must arrive in declared order or they
   * would land in the wrong fields without any compile error.
   */
  public HeaderArtisanHomePageParallaxBinding(Object _bindingComponent, View _root, int _localFieldCount
, Button btnUpload, ImageView ivArtisanCover, LinearLayout llAddCover, RelativeLayout rlArtisanTitle
, RelativeLayout rlCover, AppCompatTextView tvArtisanName, AppCompatTextView tvArtisanTitle
, TextView tvIntroduce, TextView tvNoCover, TextView tvUnderReviewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.ivArtisanCover = ivArtisanCover;
    this.llAddCover = llAddCover;
    this.rlArtisanTitle = rlArtisanTitle;
    this.rlCover = rlCover;
    this.tvArtisanName = tvArtisanName;
    this.tvArtisanTitle = tvArtisanTitle;
    this.tvIntroduce = tvIntroduce;
    this.tvNoCover = tvNoCover;
    this.tvUnderReviewTag = tvUnderReviewTag;
  }

  public abstract void setViewModel(@Nullable ArtisanHomePageViewModel viewModel);

  @Nullable
  public ArtisanHomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderArtisanHomePageParallaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels to the proxy as a Byte, 1 or 0, while the Class array records
    // Boolean.TYPE.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5311, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, HeaderArtisanHomePageParallaxBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageParallaxBinding)proxy.result;
  }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtisanHomePageParallaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_artisan_home_page_parallax, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_artisan_home_page_parallax, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderArtisanHomePageParallaxBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5312, new Class[]{LayoutInflater.class}, HeaderArtisanHomePageParallaxBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageParallaxBinding)proxy.result;
  }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderArtisanHomePageParallaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_artisan_home_page_parallax, null, false, component);
  }

  public static HeaderArtisanHomePageParallaxBinding bind(@NonNull View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5313, new Class[]{View.class}, HeaderArtisanHomePageParallaxBinding.class);
   if (proxy.isSupported) {
    return (HeaderArtisanHomePageParallaxBinding)proxy.result;
  }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderArtisanHomePageParallaxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view was inflated from header_artisan_home_page_parallax, so that
    // the binding returned for it is of this class.
    return (HeaderArtisanHomePageParallaxBinding)bind(component, view, R.layout.header_artisan_home_page_parallax);
  }

  
}
