/*
 * Gives typed access to the 45 views of the item_follow_list layout, drawn from the platform,
 * AndroidX CardView, the rounded image library, the project's view library and the app's own view
 * classes. An instance is obtained only through the static inflate and bind overloads. Each public
 * overload first lets PatchProxy return a patched result, then calls a deprecated overload with
 * DataBindingUtil's default component. That overload passes R.layout.item_follow_list to
 * inflateInternal or ViewDataBinding.bind and casts the result to this type. The constructor
 * simply stores each view it receives in the matching final field.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.FlowLayout;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.NineGridlayout;
import com.brabenor.youjiang.view.layout.ExpandableTextView;

public abstract class ItemFollowListBinding extends ViewDataBinding {
    /**
     * Hook that PatchProxy.proxy reads in every public static overload; a supported call returns
     * the patched result instead of inflating.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlowLayout  flLikes;

    /**
     * Declared as a CardView, so code that sets container properties here works against the
     * CardView API.
     */
    @NonNull
    public final CardView  flVideoContainer;

    @NonNull
    public final ImageButton  ibFollow;

    /**
     * The type is RoundImageView from the project's view library, unlike ivFollowUserHead and
     * ivVideoCover, which use RoundedImageView from the external rounded image library; the two
     * classes are not interchangeable.
     */
    @NonNull
    public final RoundImageView  ivCommentAvator;

    @NonNull
    public final ImageView  ivCommentFollowListitem;

    @NonNull
    public final ImageView  ivCourseCover;

    @NonNull
    public final ImageView  ivFollowShare;

    @NonNull
    public final RoundedImageView  ivFollowUserHead;

    @NonNull
    public final ImageView  ivLikeFollowListitem;

    /**
     * Typed as the app's NineGridlayout, even though the name reads like an image view.
     */
    @NonNull
    public final NineGridlayout  ivMagnumOpsImages;

    @NonNull
    public final ImageView  ivReportImg;

    @NonNull
    public final RoundedImageView  ivVideoCover;

    @NonNull
    public final LinearLayout  llComment;

    @NonNull
    public final LinearLayout  llComments;

    @NonNull
    public final LinearLayout  llCommentsLikes;

    @NonNull
    public final LinearLayout  llCourse;

    @NonNull
    public final LinearLayout  llCourseTag;

    @NonNull
    public final LinearLayout  llFollowMagnumOps;

    @NonNull
    public final LinearLayout  llFollowReport;

    @NonNull
    public final LinearLayout  llFollowVideo;

    @NonNull
    public final LinearLayout  llLike;

    @NonNull
    public final LinearLayout  llLikesCommentsShare;

    @NonNull
    public final LinearLayout  llLiveState;

    @NonNull
    public final LinearLayout  llQuickComment;

    @NonNull
    public final LinearLayout  llTopic;

    @NonNull
    public final ProgressBar  pbVideoLoading;

    /**
     * Typed as LinearLayout despite its rl prefix, so callers must treat it as a LinearLayout.
     */
    @NonNull
    public final LinearLayout  rlFollowContent;

    @NonNull
    public final RelativeLayout  rlVideo;

    @NonNull
    public final TextView  tvCommentCountFollowListitem;

    @NonNull
    public final TextView  tvCourseDesc;

    @NonNull
    public final TextView  tvCourseDuration;

    @NonNull
    public final TextView  tvCourseName;

    @NonNull
    public final TextView  tvCourseTag;

    @NonNull
    public final TextView  tvFollowUserName;

    /**
     * Typed as the app's ExpandableTextView and not a plain TextView, so it offers that class's
     * API.
     */
    @NonNull
    public final ExpandableTextView  tvFollowVideoIntroduce;

    @NonNull
    public final TextView  tvFreeCourseTag;

    @NonNull
    public final TextView  tvLikeCountFollowListitem;

    @NonNull
    public final TextView  tvMagnumOpsContent;

    @NonNull
    public final TextView  tvMagnumOpsName;

    @NonNull
    public final TextView  tvReadDetail;

    @NonNull
    public final TextView  tvReportContent;

    @NonNull
    public final TextView  tvReportName;

    @NonNull
    public final TextView  tvTimeFollowListitem;

    @NonNull
    public final TextView  tvTopic;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View  viewDivider;

    /**
     * All 45 view parameters follow the alphabetical order of their field names, from flLikes to
     * viewDivider. A subclass must pass its views in exactly this order, because a view in the
     * wrong position is assigned to the wrong field, or fails the call if its type does not match.
     */
    public ItemFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout _flLikes
        , CardView _flVideoContainer
        , ImageButton _ibFollow
        , RoundImageView _ivCommentAvator
        , ImageView _ivCommentFollowListitem
        , ImageView _ivCourseCover
        , ImageView _ivFollowShare
        , RoundedImageView _ivFollowUserHead
        , ImageView _ivLikeFollowListitem
        , NineGridlayout _ivMagnumOpsImages
        , ImageView _ivReportImg
        , RoundedImageView _ivVideoCover
        , LinearLayout _llComment
        , LinearLayout _llComments
        , LinearLayout _llCommentsLikes
        , LinearLayout _llCourse
        , LinearLayout _llCourseTag
        , LinearLayout _llFollowMagnumOps
        , LinearLayout _llFollowReport
        , LinearLayout _llFollowVideo
        , LinearLayout _llLike
        , LinearLayout _llLikesCommentsShare
        , LinearLayout _llLiveState
        , LinearLayout _llQuickComment
        , LinearLayout _llTopic
        , ProgressBar _pbVideoLoading
        , LinearLayout _rlFollowContent
        , RelativeLayout _rlVideo
        , TextView _tvCommentCountFollowListitem
        , TextView _tvCourseDesc
        , TextView _tvCourseDuration
        , TextView _tvCourseName
        , TextView _tvCourseTag
        , TextView _tvFollowUserName
        , ExpandableTextView _tvFollowVideoIntroduce
        , TextView _tvFreeCourseTag
        , TextView _tvLikeCountFollowListitem
        , TextView _tvMagnumOpsContent
        , TextView _tvMagnumOpsName
        , TextView _tvReadDetail
        , TextView _tvReportContent
        , TextView _tvReportName
        , TextView _tvTimeFollowListitem
        , TextView _tvTopic
        , View _viewDivider
        ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLikes = _flLikes;
        this.flVideoContainer = _flVideoContainer;
        this.ibFollow = _ibFollow;
        this.ivCommentAvator = _ivCommentAvator;
        this.ivCommentFollowListitem = _ivCommentFollowListitem;
        this.ivCourseCover = _ivCourseCover;
        this.ivFollowShare = _ivFollowShare;
        this.ivFollowUserHead = _ivFollowUserHead;
        this.ivLikeFollowListitem = _ivLikeFollowListitem;
        this.ivMagnumOpsImages = _ivMagnumOpsImages;
        this.ivReportImg = _ivReportImg;
        this.ivVideoCover = _ivVideoCover;
        this.llComment = _llComment;
        this.llComments = _llComments;
        this.llCommentsLikes = _llCommentsLikes;
        this.llCourse = _llCourse;
        this.llCourseTag = _llCourseTag;
        this.llFollowMagnumOps = _llFollowMagnumOps;
        this.llFollowReport = _llFollowReport;
        this.llFollowVideo = _llFollowVideo;
        this.llLike = _llLike;
        this.llLikesCommentsShare = _llLikesCommentsShare;
        this.llLiveState = _llLiveState;
        this.llQuickComment = _llQuickComment;
        this.llTopic = _llTopic;
        this.pbVideoLoading = _pbVideoLoading;
        this.rlFollowContent = _rlFollowContent;
        this.rlVideo = _rlVideo;
        this.tvCommentCountFollowListitem = _tvCommentCountFollowListitem;
        this.tvCourseDesc = _tvCourseDesc;
        this.tvCourseDuration = _tvCourseDuration;
        this.tvCourseName = _tvCourseName;
        this.tvCourseTag = _tvCourseTag;
        this.tvFollowUserName = _tvFollowUserName;
        this.tvFollowVideoIntroduce = _tvFollowVideoIntroduce;
        this.tvFreeCourseTag = _tvFreeCourseTag;
        this.tvLikeCountFollowListitem = _tvLikeCountFollowListitem;
        this.tvMagnumOpsContent = _tvMagnumOpsContent;
        this.tvMagnumOpsName = _tvMagnumOpsName;
        this.tvReadDetail = _tvReadDetail;
        this.tvReportContent = _tvReportContent;
        this.tvReportName = _tvReportName;
        this.tvTimeFollowListitem = _tvTimeFollowListitem;
        this.tvTopic = _tvTopic;
        this.viewDivider = _viewDivider;
    }

    //bind methods
    @NonNull
    public static ItemFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) for the Object[] argument list;
        // the Class[] still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5432, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFollowListBinding.class);
        if (result.isSupported) {
            return (ItemFollowListBinding) result.result;
        }
        // With no patch, inflation continues with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        // With attachToRoot true, the inflated item is added to root; with false, root only
        // supplies layout parameters.
        return (ItemFollowListBinding)inflateInternal(inflater, R.layout.item_follow_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same patch check as the three-argument overload, keyed to the single LayoutInflater
        // parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5433, new Class[]{LayoutInflater.class}, ItemFollowListBinding.class);
        if (result.isSupported) {
            return (ItemFollowListBinding) result.result;
        }
        // Goes to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
        // Null parent and false attachToRoot return a detached item with no layout parameters from
        // a parent.
        return (ItemFollowListBinding)inflateInternal(inflater, R.layout.item_follow_list, null, false, component);
    }

    @NonNull
    public static ItemFollowListBinding bind(@NonNull View view) {
        // Patch check for binding an existing view, keyed to the View parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5434, new Class[]{View.class}, ItemFollowListBinding.class);
        if (result.isSupported) {
            return (ItemFollowListBinding) result.result;
        }
        // Continues with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFollowListBinding bind(@NonNull View view, @Nullable
        Object component) {
        // Wraps a view already inflated from item_follow_list; the layout id lets the library
        // choose the matching binding class.
        return (ItemFollowListBinding)bind(component, view, R.layout.item_follow_list);
    }
}
