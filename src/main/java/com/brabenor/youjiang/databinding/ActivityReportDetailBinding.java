/*
 * Declares the views of the report-detail layout as public final fields and adds a nullable,
 * bindable view model. It also provides the static factories that inflate or bind
 * R.layout.activity_report_detail. A subclass hands every view to the constructor by position, and
 * that subclass implements setViewModel. Each non-deprecated factory first offers the call to
 * PatchProxy. If no patch takes it, the factory forwards to its deprecated overload with
 * DataBindingUtil's default component, which calls into ViewDataBinding with this layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ReportDetailViewModel;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public abstract class ActivityReportDetailBinding extends ViewDataBinding {
	/**
	 * Static hook checked by each non-deprecated factory through PatchProxy.proxy; a supported
	 * result replaces the factory's own work.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The parameter order is the contract with the subclass. Callers pass array slots in exactly
	 * this sequence, so reordering parameters without changing the caller puts views into the
	 * wrong fields. Casts catch some mismatches, but not a swap between two views of the same
	 * type, such as the four ImageViews.
	 */
	public ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, CommentEmojiListView emojiView, VideoDescriptionEditText etComment, ImageView ivAt, ImageView ivCommentFollowListitem, ImageView ivIsLike, ImageView ivShareTwo, View layoutUserInfo, LinearLayout llComments, LinearLayout llCommentsLike, LinearLayout llInput, LinearLayout llLike, LinearLayout llRoot, RelativeLayout llTop, XRecyclerView rvComments, TextView tvComments, TextView tvLikeCount, TextView tvSendComment, View viewObscuration) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.emojiView = emojiView;
		this.etComment = etComment;
		this.ivAt = ivAt;
		this.ivCommentFollowListitem = ivCommentFollowListitem;
		this.ivIsLike = ivIsLike;
		this.ivShareTwo = ivShareTwo;
		this.layoutUserInfo = layoutUserInfo;
		this.llComments = llComments;
		this.llCommentsLike = llCommentsLike;
		this.llInput = llInput;
		this.llLike = llLike;
		this.llRoot = llRoot;
		this.llTop = llTop;
		this.rvComments = rvComments;
		this.tvComments = tvComments;
		this.tvLikeCount = tvLikeCount;
		this.tvSendComment = tvSendComment;
		this.viewObscuration = viewObscuration;
	}

	/**
	 * Each view field is assigned once, in the constructor; the NonNull marks rely on the caller
	 * passing a view for every argument.
	 */
	@NonNull
	public final View divider;
	@NonNull
	public final CommentEmojiListView emojiView;
	@NonNull
	public final VideoDescriptionEditText etComment;
	@NonNull
	public final ImageView ivAt;
	@NonNull
	public final ImageView ivCommentFollowListitem;
	@NonNull
	public final ImageView ivIsLike;
	@NonNull
	public final ImageView ivShareTwo;
	@NonNull
	public final View layoutUserInfo;
	@NonNull
	public final LinearLayout llComments;
	@NonNull
	public final LinearLayout llCommentsLike;
	@NonNull
	public final LinearLayout llInput;
	@NonNull
	public final LinearLayout llLike;
	@NonNull
	public final LinearLayout llRoot;
	@NonNull
	public final RelativeLayout llTop;
	@NonNull
	public final XRecyclerView rvComments;
	@NonNull
	public final TextView tvComments;
	@NonNull
	public final TextView tvLikeCount;
	@NonNull
	public final TextView tvSendComment;
	@NonNull
	public final View viewObscuration;
	/**
	 * Protected so the subclass setter can write it directly; it stays null until a view model is
	 * set.
	 */
	@Nullable
	@Bindable
	protected ReportDetailViewModel mViewModel;
	/**
	 * Implemented by the subclass; its setVariable routes the matching variable id here.
	 */
	public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

	@Nullable
	public ReportDetailViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The boolean attachToRoot travels as a Byte, so true becomes 1 and false becomes 0, with
		// boolean.class in the type array; a supported result is cast and returned.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5090, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityReportDetailBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportDetailBinding)patchProxyResult.result;
		}
		// Without a patch, it forwards with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The deprecated overloads call inflateInternal directly with no proxy check, so no patch
		// can intercept them.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5091, new Class[]{LayoutInflater.class}, ActivityReportDetailBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportDetailBinding)patchProxyResult.result;
		}
		// Forwards to the two-argument overload, which inflates with no parent and attachToRoot
		// false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
	}

	public static ActivityReportDetailBinding bind(@NonNull View view) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5092, new Class[]{View.class}, ActivityReportDetailBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportDetailBinding)patchProxyResult.result;
		}
		// Falls through to the deprecated overload with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// Hands the view and this layout id to ViewDataBinding.bind; the cast assumes the result
		// is a binding of this layout.
		return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
	}

}
