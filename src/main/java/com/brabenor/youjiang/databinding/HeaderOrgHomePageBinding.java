/*
 * Abstract binding for the header_org_home_page layout. It holds final references to its views,
 * such as the banner, buttons, avatar, tab layout, counters and labels, plus a bindable
 * OrgHomePageViewModel. The constructor only stores the views a subclass passes in, and
 * setViewModel is left to that subclass, while getViewModel reads mViewModel back. The static
 * inflate and bind overloads first let the patch proxy return a binding. Otherwise they fall
 * through to the deprecated overloads with DataBindingUtil's default component, and those call the
 * library with this layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel;
import com.brabenor.youjiang.b_view.MyCardView;
import com.youth.banner.Banner;

public abstract class HeaderOrgHomePageBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final Banner banner;
  @NonNull
  public final Button btnLeft;
  @NonNull
  public final Button btnRight;
  @NonNull
  public final MyCardView cvCard;
  @NonNull
  public final FrameLayout flBanner;
  @NonNull
  public final ImageView imgArc;
  @NonNull
  public final RoundImageView ivHeadPic;
  @NonNull
  public final CommonTabLayout layoutTab;
  @NonNull
  public final View lineDivider;
  @NonNull
  public final LinearLayout llFollowNum;
  @NonNull
  public final LinearLayout llNums;
  @NonNull
  public final Space spaceNoTab;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvFans;
  @NonNull
  public final TextView tvFansNum;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final TextView tvFollowNum;
  @NonNull
  public final TextView tvMember;
  @NonNull
  public final TextView tvMemberNum;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final View viewCoverClick;
  @Bindable
  protected OrgHomePageViewModel mViewModel;

  /**
   * The views must arrive in the declared field order. Because many arguments share a type, such
   * as the TextViews, a wrong order would compile and silently put views into the wrong fields.
   */
  public HeaderOrgHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button btnLeft, Button btnRight, MyCardView cvCard, FrameLayout flBanner,
      ImageView imgArc, RoundImageView ivHeadPic, CommonTabLayout layoutTab, View lineDivider,
      LinearLayout llFollowNum, LinearLayout llNums, Space spaceNoTab, TextView tvAddress,
      TextView tvFans, TextView tvFansNum, TextView tvFollow, TextView tvFollowNum,
      TextView tvMember, TextView tvMemberNum, TextView tvNickname, View viewCoverClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cvCard = cvCard;
    this.flBanner = flBanner;
    this.imgArc = imgArc;
    this.ivHeadPic = ivHeadPic;
    this.layoutTab = layoutTab;
    this.lineDivider = lineDivider;
    this.llFollowNum = llFollowNum;
    this.llNums = llNums;
    this.spaceNoTab = spaceNoTab;
    this.tvAddress = tvAddress;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvMember = tvMember;
    this.tvMemberNum = tvMemberNum;
    this.tvNickname = tvNickname;
    this.viewCoverClick = viewCoverClick;
  }

  /**
   * Implemented by the concrete binding, and getViewModel returns whatever that implementation
   * stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable OrgHomePageViewModel viewModel);

  @Nullable
  public OrgHomePageViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static HeaderOrgHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot is passed to the proxy boxed as a Byte of 1 or 0, matching the boolean.class
      // entry in the type array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5355, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderOrgHomePageBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderOrgHomePageBinding) proxyResult.result;
      }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrgHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_org_home_page through the library, which creates the binding for that layout
    // and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<HeaderOrgHomePageBinding>inflateInternal(inflater, R.layout.header_org_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderOrgHomePageBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5356, new Class[]{LayoutInflater.class}, HeaderOrgHomePageBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderOrgHomePageBinding) proxyResult.result;
      }
    // No parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrgHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderOrgHomePageBinding>inflateInternal(inflater, R.layout.header_org_home_page, null, false, component);
  }

  @NonNull
  public static HeaderOrgHomePageBinding bind(@NonNull View view) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5357, new Class[]{View.class}, HeaderOrgHomePageBinding.class);
      if (proxyResult.isSupported) {
          return (HeaderOrgHomePageBinding) proxyResult.result;
      }
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrgHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header_org_home_page layout, and the library's result is cast
    // to this type.
    return (HeaderOrgHomePageBinding)bind(component, view, R.layout.header_org_home_page);
  }
}
