/*
 * Gives typed access to the views of the activity_main layout. It holds 41 final non-null view
 * references, including a navigation bar, a drawer, bottom tabs, share buttons and menu entries,
 * all set once by the constructor. The static inflate and bind methods without a component
 * argument consult PatchProxy through changeQuickRedirect first, and return its result when the
 * call is reported as supported. Otherwise they fall through to deprecated overloads that supply
 * DataBindingUtil's default component and pass R.layout.activity_main to ViewDataBinding. Being
 * abstract, the class is obtained through these factories, not constructed directly.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.DragTopAlwayLayout;
import com.brabenor.youjiang.view.DragScaleView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /** static fields */
  public static ChangeQuickRedirect changeQuickRedirect;

  /** non-static fields */
  @NonNull
  public final ConstraintLayout clNavBar;

  /**
   * The three Guideline fields are ConstraintLayout helpers with nothing drawn; they only serve as
   * anchors for positioning other children.
   */
  @NonNull
  public final Guideline guideFollow;

  @NonNull
  public final Guideline guideMessage;

  @NonNull
  public final Guideline guideMine;

  /**
   * The four ImageButtons are held here only; this class attaches no listeners to them.
   */
  @NonNull
  public final ImageButton ibMoment;

  @NonNull
  public final ImageButton ibQQ;

  @NonNull
  public final ImageButton ibQzone;

  @NonNull
  public final ImageButton ibWechat;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCourseTip;

  /**
   * Typed as RoundImageView rather than ImageView, so callers can use that subclass's methods
   * without a cast.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivOrderTip;

  @NonNull
  public final ImageView ivSettingsTip;

  @NonNull
  public final ImageView ivtvHelpCenter;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Held as a DrawerLayout, so callers can open or close drawers directly on this reference.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ScrollView llMenu;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as DragTopAlwayLayout even though the name keeps the rl prefix.
   */
  @NonNull
  public final DragTopAlwayLayout rlShare;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvOrder;

  /**
   * Typed as DragScaleView despite the tv prefix.
   */
  @NonNull
  public final DragScaleView tvServer;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWallet;

  /**
   * Plain View fields: without a cast, only View methods such as setVisibility are available on
   * them.
   */
  @NonNull
  public final View viewMineTip;

  @NonNull
  public final View viewTab2Tip;

  /**
   * Arguments are taken by position, so their order must match this parameter list. Swapping two
   * views of the same type, for example two TextViews, would still compile but would store each
   * reference in the other's field. All 41 references are stored without null checks.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNavBar, Guideline guideFollow, Guideline guideMessage, Guideline guideMine,
      ImageButton ibMoment, ImageButton ibQQ, ImageButton ibQzone, ImageButton ibWechat,
      ImageView ivCategory, ImageView ivCourseTip, RoundImageView ivCover, ImageView ivHome,
      ImageView ivMessage, ImageView ivMine, ImageView ivOrderTip, ImageView ivSettingsTip,
      ImageView ivtvHelpCenter, FrameLayout layoutContent, DrawerLayout layoutDrawer,
      LinearLayout llBottom, LinearLayout llCategory, LinearLayout llHome, ScrollView llMenu,
      LinearLayout llMessage, LinearLayout llMine, RelativeLayout rlCourse, RelativeLayout rlMain,
      DragTopAlwayLayout rlShare, TextView tvCategory, TextView tvHelpCenter, TextView tvHome,
      TextView tvMessage, TextView tvMessageTip, TextView tvMine, TextView tvOrder,
      DragScaleView tvServer, TextView tvSettings, TextView tvShare, TextView tvWallet,
      View viewMineTip, View viewTab2Tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.guideFollow = guideFollow;
    this.guideMessage = guideMessage;
    this.guideMine = guideMine;
    this.ibMoment = ibMoment;
    this.ibQQ = ibQQ;
    this.ibQzone = ibQzone;
    this.ibWechat = ibWechat;
    this.ivCategory = ivCategory;
    this.ivCourseTip = ivCourseTip;
    this.ivCover = ivCover;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivOrderTip = ivOrderTip;
    this.ivSettingsTip = ivSettingsTip;
    this.ivtvHelpCenter = ivtvHelpCenter;
    this.layoutContent = layoutContent;
    this.layoutDrawer = layoutDrawer;
    this.llBottom = llBottom;
    this.llCategory = llCategory;
    this.llHome = llHome;
    this.llMenu = llMenu;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.rlCourse = rlCourse;
    this.rlMain = rlMain;
    this.rlShare = rlShare;
    this.tvCategory = tvCategory;
    this.tvHelpCenter = tvHelpCenter;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvMessageTip = tvMessageTip;
    this.tvMine = tvMine;
    this.tvOrder = tvOrder;
    this.tvServer = tvServer;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.tvWallet = tvWallet;
    this.viewMineTip = viewMineTip;
    this.viewTab2Tip = viewTab2Tip;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is boxed as a Byte, 1 for true and 0 for false, to fit the Object array passed
    // to PatchProxy.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root,
                                                             new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
                                                         changeQuickRedirect, true, 5051,
                                                         new Class[]{LayoutInflater.class,
                                                           ViewGroup.class , boolean.class },
                                                         ActivityMainBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityMainBinding) patchProxyResult.result;
    } else {
      // Forwards to the deprecated overload with DataBindingUtil's default component.
      return inflate(inflater, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component
      ) {return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater,
                                                     R.layout.activity_main, root, attachToRoot,
                                                     component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                                                         changeQuickRedirect, true, 5052,
                                                         new Class[]{LayoutInflater.class},
                                                         ActivityMainBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityMainBinding) patchProxyResult.result;
    } else {
      // With no parent given, the returned binding's root is unattached, and its layout parameters
      // come from the layout alone.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main,
                                                                 null,
                    false,
                                                                 component);
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new one. As with
   * inflate, the proxy is asked first.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null,
                                                         changeQuickRedirect, true, 5053,
                                                         new Class[]{View.class},
                                                         ActivityMainBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityMainBinding) patchProxyResult.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
