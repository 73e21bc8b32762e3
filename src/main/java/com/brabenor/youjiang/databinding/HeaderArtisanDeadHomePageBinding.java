/*
 * Holds typed references to the eighteen views of the header_artisan_dead_home_page layout and to
 * the ArtisanDeadHomePageViewModel bound to them, with setViewModel left to a concrete subclass.
 * The inflate and bind factories form pairs: the public entry point offers the call to PatchProxy
 * under the shared changeQuickRedirect and returns the patched result when isSupported is true.
 * Otherwise it hands DataBindingUtil's default component to a deprecated overload, which does the
 * actual inflation or binding against R.layout.header_artisan_dead_home_page through
 * ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel;

public abstract class HeaderArtisanDeadHomePageBinding extends ViewDataBinding {
  /**
   * Consulted by every non-deprecated factory here through PatchProxy.proxy; when the returned
   * result does not report isSupported, the factory continues with its normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivArtisanTag;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llHonorContainer;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final LinearLayout llWorksContainer;

  @NonNull
  public final RelativeLayout rlHonor;

  @NonNull
  public final Space spHonor;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTag;

  @NonNull
  public final TextView tvArtisanName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvHonorListMore;

  @NonNull
  public final TextView tvHonorMore;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWorks;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until that happens.
   */
  @Bindable
  protected ArtisanDeadHomePageViewModel mViewModel;

  /**
   * The eighteen view parameters are positional and the subclass fills them from fixed slots of
   * its mapped view array, so any reordering here must be mirrored in those casts or views would
   * be stored under the wrong fields.
   */
  public HeaderArtisanDeadHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFollow, ImageView ivArtisanTag, View line1,
      LinearLayout llHonorContainer, LinearLayout llWorks, LinearLayout llWorksContainer,
      RelativeLayout rlHonor, Space spHonor, Space space, Space spaceTag, TextView tvArtisanName,
      TextView tvEmpty, TextView tvFansNum, TextView tvHonor, TextView tvHonorListMore,
      TextView tvHonorMore, TextView tvReport, TextView tvWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivArtisanTag = ivArtisanTag;
    this.line1 = line1;
    this.llHonorContainer = llHonorContainer;
    this.llWorks = llWorks;
    this.llWorksContainer = llWorksContainer;
    this.rlHonor = rlHonor;
    this.spHonor = spHonor;
    this.space = space;
    this.spaceTag = spaceTag;
    this.tvArtisanName = tvArtisanName;
    this.tvEmpty = tvEmpty;
    this.tvFansNum = tvFansNum;
    this.tvHonor = tvHonor;
    this.tvHonorListMore = tvHonorListMore;
    this.tvHonorMore = tvHonorMore;
    this.tvReport = tvReport;
    this.tvWorks = tvWorks;
  }

  public abstract void setViewModel(@Nullable ArtisanDeadHomePageViewModel viewModel);

  @Nullable
  public ArtisanDeadHomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderArtisanDeadHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    
    // attachToRoot is boxed as a Byte, 1 for true and 0 for false, since the proxy receives
    // arguments in an Object array described by the parallel Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5295, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderArtisanDeadHomePageBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderArtisanDeadHomePageBinding)proxyResult.result;
    }
    // Delegates with the default component, which is null unless one has been installed on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderArtisanDeadHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated header is added to root; when false, root only
    // provides layout parameters and the caller adds the view itself.
    return ViewDataBinding.<HeaderArtisanDeadHomePageBinding>inflateInternal(inflater, R.layout.header_artisan_dead_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderArtisanDeadHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5296, new Class[]{LayoutInflater.class}, HeaderArtisanDeadHomePageBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderArtisanDeadHomePageBinding)proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderArtisanDeadHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the header root has no parent layout
    // parameters until the caller places it.
    return ViewDataBinding.<HeaderArtisanDeadHomePageBinding>inflateInternal(inflater, R.layout.header_artisan_dead_home_page, null, false, component);
  }

  public static HeaderArtisanDeadHomePageBinding bind(@NonNull View view) {
    
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5297, new Class[]{View.class}, HeaderArtisanDeadHomePageBinding.class);
    if(proxyResult.isSupported) {
      return (HeaderArtisanDeadHomePageBinding)proxyResult.result;
    }
    // The bind path wraps a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderArtisanDeadHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from header_artisan_dead_home_page, because the
    // binding is looked up by that layout id.
    return (HeaderArtisanDeadHomePageBinding)bind(component, view, R.layout.header_artisan_dead_home_page);
  }
}
