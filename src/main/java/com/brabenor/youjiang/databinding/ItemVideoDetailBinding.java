/*
 * Gives typed access to the thirty-six views of the item_video_detail layout through public final
 * fields. The views include a Banner from the youth banner library, app-specific views
 * (RelationGoodsCardView, VideoLoadingProgressbar, VideoSeekBar, RoundImageView) and standard
 * Android layouts, images and text views. The constructor assigns every field once after the base
 * constructor has run. The inflate and bind methods form pairs. The plain form asks PatchProxy
 * whether changeQuickRedirect claims the call, and returns its result if so. Otherwise it passes
 * DataBindingUtil's default component to the deprecated form, which hands
 * R.layout.item_video_detail to a ViewDataBinding helper. This class only stores references; it
 * sets no text, image or listener on any view.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.RelationGoodsCardView;
import com.brabenor.youjiang.b_view.VideoLoadingProgressbar;
import com.brabenor.youjiang.view.VideoSeekBar;
import com.youth.banner.Banner;

public abstract class ItemVideoDetailBinding extends ViewDataBinding {
  /**
   * Each short entry point checks this shared static redirect first. While it is null, every call
   * takes the normal inflate or bind path.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Typed as the banner library's Banner, so callers configure it through that library rather than
   * through this binding.
   */
  public final Banner activityBanner;

  public final FrameLayout flVideo;

  public final ImageView ivCover;

  public final ImageView ivFollow;

  public final ImageView ivFollowed;

  public final ImageView ivJiang;

  public final ImageView ivLikeBig;

  public final ImageView ivLiveTag;

  public final ImageView ivMore;

  public final ImageView ivOrg;

  public final ImageView ivPlay;

  public final ImageView ivRedpackage;

  public final ImageView ivStatus;

  public final RoundImageView ivUserHead;

  /**
   * A RelationGoodsCardView stored as given; any goods data must be supplied by the caller through
   * that view's own methods.
   */
  public final RelationGoodsCardView layoutGoods;

  public final LinearLayout llRight;

  public final LinearLayout llRightBottom;

  public final LinearLayout llVideoProgress;

  /**
   * Both progress views are app-specific subclasses, typed as such so callers can use their own
   * methods without casting.
   */
  public final VideoLoadingProgressbar pbLoading;

  public final VideoSeekBar pbSeekBar;

  public final RelativeLayout rlHead;

  public final RelativeLayout rlLine;

  public final RelativeLayout rlPlayArea;

  public final TextView tvComment;

  public final TextView tvContent;

  public final TextView tvCourseTag;

  public final TextView tvCurrentTime;

  public final TextView tvInput;

  public final TextView tvLike;

  public final TextView tvNickname;

  public final TextView tvShare;

  public final TextView tvTopic;

  public final TextView tvTotalTime;

  /**
   * These three are held as plain View, so only base View methods are available on them without a
   * cast.
   */
  public final View viewHeadCircle;

  public final View viewHeadCircleAnim;

  public final View viewLine;

  /**
   * Parameters run alphabetically by field name, and many share a type: there are ten ImageViews,
   * thirteen TextViews and three each of LinearLayout and RelativeLayout. Two swapped arguments
   * would compile and store the wrong view, so callers must match this order exactly.
   */
  public ItemVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner activityBanner, FrameLayout flVideo, ImageView ivCover, ImageView ivFollow,
      ImageView ivFollowed, ImageView ivJiang, ImageView ivLikeBig, ImageView ivLiveTag,
      ImageView ivMore, ImageView ivOrg, ImageView ivPlay, ImageView ivRedpackage,
      ImageView ivStatus, RoundImageView ivUserHead, RelationGoodsCardView layoutGoods,
      LinearLayout llRight, LinearLayout llRightBottom, LinearLayout llVideoProgress,
      VideoLoadingProgressbar pbLoading, VideoSeekBar pbSeekBar, RelativeLayout rlHead,
      RelativeLayout rlLine, RelativeLayout rlPlayArea, TextView tvComment, TextView tvContent,
      TextView tvCourseTag, TextView tvCurrentTime, TextView tvInput, TextView tvLike,
      TextView tvNickname, TextView tvShare, TextView tvTopic, TextView tvTotalTime,
      View viewHeadCircle, View viewHeadCircleAnim, View viewLine) {
    // The super call must come first; _localFieldCount sets how many observed fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBanner = activityBanner;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivJiang = ivJiang;
    this.ivLikeBig = ivLikeBig;
    this.ivLiveTag = ivLiveTag;
    this.ivMore = ivMore;
    this.ivOrg = ivOrg;
    this.ivPlay = ivPlay;
    this.ivRedpackage = ivRedpackage;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.layoutGoods = layoutGoods;
    this.llRight = llRight;
    this.llRightBottom = llRightBottom;
    this.llVideoProgress = llVideoProgress;
    this.pbLoading = pbLoading;
    this.pbSeekBar = pbSeekBar;
    this.rlHead = rlHead;
    this.rlLine = rlLine;
    this.rlPlayArea = rlPlayArea;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCourseTag = tvCourseTag;
    this.tvCurrentTime = tvCurrentTime;
    this.tvInput = tvInput;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvShare = tvShare;
    this.tvTopic = tvTopic;
    this.tvTotalTime = tvTotalTime;
    this.viewHeadCircle = viewHeadCircle;
    this.viewHeadCircleAnim = viewHeadCircleAnim;
    this.viewLine = viewLine;
  }

  public static ItemVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is boxed as a Byte of 1 or 0 so that all three arguments fit the Object array.
    // The Class array with Boolean.TYPE describes the primitive signature to the redirect.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5576, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},  ItemVideoDetailBinding.class);
          if(proxyResult.isSupported) return (ItemVideoDetailBinding)proxyResult.result;
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates item_video_detail under root. With attachToRoot true the view is added to root, and
    // with false it is returned unattached, though layout parameters can still be taken from a
    // non-null root.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, root, attachToRoot, bindingComponent);
  }

  public static ItemVideoDetailBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5577, new Class[]{LayoutInflater.class},  ItemVideoDetailBinding.class);
          if(proxyResult.isSupported) return (ItemVideoDetailBinding)proxyResult.result;
    // Delegates to the two-argument form, so the tree comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and false mean the root view is detached, and its layout parameters are not
    // generated against any parent.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, null, false, bindingComponent);
  }

  public static ItemVideoDetailBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5578, new Class[]{View.class},  ItemVideoDetailBinding.class);
          if(proxyResult.isSupported) return (ItemVideoDetailBinding)proxyResult.result;
    // Consults the redirect with the view alone before binding through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding bind(View view, Object bindingComponent) {
    // The view should be the root of a tree inflated from item_video_detail; the helper's result
    // is cast to this type.
    return (ItemVideoDetailBinding)bind(bindingComponent, view, R.layout.item_video_detail);
  }
}
