/*
 * Declares typed handles to the views of the magnum-opus detail layout and the static ways to
 * obtain a binding for it. inflate builds the view tree from the layout, and bind wraps a tree
 * that was already inflated from it. Each public factory first offers the call to a PatchProxy
 * patch. Without one, it passes the default binding component to a deprecated overload, which does
 * the work through ViewDataBinding. A subclass supplies the views through the constructor and
 * stores the view model through setViewModel, and getViewModel reads it back.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusDetailViewModel;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public abstract class ActivityMagnumOpusDetailBinding extends ViewDataBinding {
    /**
     * When a patch supports one of the static factories, the object it returns is handed back as
     * the binding without any further checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each view field is assigned exactly once, in the constructor, from whatever the subclass
     * passes in.
     */
    @NonNull
    public final ConstraintLayout clRoot;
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
    /**
     * Typed as a plain View, so callers must cast it before using anything beyond View methods.
     */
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
    public final XRecyclerView rvMagnumOpus;
    @NonNull
    public final TextView tvComments;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvSendComment;
    @NonNull
    public final View viewObscuration;
    /**
     * Stays null until a subclass's setViewModel stores a value, so readers must handle null.
     */
    @Bindable
    protected MagnumOpusDetailViewModel mViewModel;

    /**
     * Each argument is assigned to the field with the same name, so the parameter order is the
     * contract with the subclass. If two arguments of the same type are swapped, such as two
     * ImageViews, the code still compiles but each field holds the other's view.
     */
    public ActivityMagnumOpusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , View divider
        , CommentEmojiListView emojiView
        , VideoDescriptionEditText etComment
        , ImageView ivAt
        , ImageView ivCommentFollowListitem
        , ImageView ivIsLike
        , ImageView ivShareTwo
        , View layoutUserInfo
        , LinearLayout llComments
        , LinearLayout llCommentsLike
        , LinearLayout llInput
        , LinearLayout llLike
        , XRecyclerView rvMagnumOpus
        , TextView tvComments
        , TextView tvLikeCount
        , TextView tvSendComment
        , View viewObscuration
    ) {
        // _localFieldCount sizes the runtime's table of observed fields. A count of 0 means no
        // field is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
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
        this.rvMagnumOpus = rvMagnumOpus;
        this.tvComments = tvComments;
        this.tvLikeCount = tvLikeCount;
        this.tvSendComment = tvSendComment;
        this.viewObscuration = viewObscuration;
    }

    /**
     * Implementations decide whether storing the model also triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MagnumOpusDetailViewModel viewModel);

    @Nullable
    public MagnumOpusDetailViewModel getViewModel() {
        // Returns the last stored model, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityMagnumOpusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte (1 or 0) to fit the Object array given to the patch,
        // while the Class array still declares boolean.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5041, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMagnumOpusDetailBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusDetailBinding) _patchProxyResult.result;
        }
        // Without a patch, uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMagnumOpusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_magnum_opus_detail under root, attaching it only when
        // attachToRoot is true. The cast fails if that layout yields a different binding class.
        return (ActivityMagnumOpusDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnum_opus_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMagnumOpusDetailBinding inflate(LayoutInflater inflater) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5042, new Class[]{LayoutInflater.class}, ActivityMagnumOpusDetailBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusDetailBinding) _patchProxyResult.result;
        }
        // The single-argument form has no parent to attach to. It forwards with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMagnumOpusDetailBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the new tree detached. Its root layout params are
        // not resolved against any parent.
        return (ActivityMagnumOpusDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnum_opus_detail, null, false, component);
    }
    @NonNull
    public static ActivityMagnumOpusDetailBinding bind(@NonNull View view) {
        // Same patch check as the other entry points, keyed to the View argument.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5043, new Class[]{View.class}, ActivityMagnumOpusDetailBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusDetailBinding) _patchProxyResult.result;
        }
        // Without a patch, binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMagnumOpusDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which generated binding to build for this view tree.
        return (ActivityMagnumOpusDetailBinding)bind(component, view, R.layout.activity_magnum_opus_detail);
    }
}
