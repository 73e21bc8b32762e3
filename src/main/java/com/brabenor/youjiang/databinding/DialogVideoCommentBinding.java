/*
 * Declares the typed view references for the video comment dialog: a comment list, an overlay
 * view, the input row with its edit field, an at button and a send button, an emoji list and a
 * no-permission notice. Each public inflate or bind overload first lets the Robust patch proxy
 * answer the call. Otherwise it forwards to the deprecated overload of the same shape with
 * DataBindingUtil's default component, and that overload inflates or binds
 * R.layout.dialog_video_comment through ViewDataBinding. The nine final fields are filled once by
 * the constructor, which DialogVideoCommentBindingImpl calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public abstract class DialogVideoCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final CommentEmojiListView emojiView;
    @NonNull
    public final VideoDescriptionEditText etComment;
    @NonNull
    public final ImageView ivAt;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout rlInput;
    @NonNull
    public final XRecyclerView rvComment;
    @NonNull
    public final TextView tvNoPermission;
    @NonNull
    public final View viewObscuration;
    /**
     * PatchProxy.proxy consults this field on each factory call to decide whether a patch handles
     * it instead of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The subclass must pass views in this exact order. btnSend and tvNoPermission are both
     * TextViews, and llInput and rlInput are both LinearLayouts, so a swapped pair would compile
     * and bind the wrong views.
     */
    public DialogVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSend, CommentEmojiListView emojiView, VideoDescriptionEditText etComment
            , ImageView ivAt, LinearLayout llInput, LinearLayout rlInput
            , XRecyclerView rvComment, TextView tvNoPermission, View viewObscuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.emojiView = emojiView;
        this.etComment = etComment;
        this.ivAt = ivAt;
        this.llInput = llInput;
        this.rlInput = rlInput;
        this.rvComment = rvComment;
        this.tvNoPermission = tvNoPermission;
        this.viewObscuration = viewObscuration;
    }

    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte, 1 for true and 0 for false, because the proxy takes
        // boxed Object arguments. Boolean.TYPE in the Class array keeps the declared parameter
        // type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5184, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogVideoCommentBinding.class);
        // A supported result means the patch produced the binding, which is cast and returned as
        // is; otherwise inflation falls through to the default component.
        if (result.isSupported)
            return (DialogVideoCommentBinding) result.result;
        else
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return (DialogVideoCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_comment, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same patch check as the three-argument overload, keyed by a single LayoutInflater
        // argument.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5185, new Class[]{LayoutInflater.class}, DialogVideoCommentBinding.class);
        if (result.isSupported)
            return (DialogVideoCommentBinding) result.result;
        else
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, giving a detached tree the caller must place
        // itself.
        return (DialogVideoCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_comment, null, false, component);
    }

    @NonNull
    public static DialogVideoCommentBinding bind(@NonNull View view) {
        // Binding an existing view goes through the same patch check before using the default
        // component.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5186, new Class[]{View.class}, DialogVideoCommentBinding.class);
        if (result.isSupported)
            return (DialogVideoCommentBinding) result.result;
        else
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding match the view to the binding class for
        // dialog_video_comment.
        return (DialogVideoCommentBinding) bind(component, view, R.layout.dialog_video_comment);
    }
}
