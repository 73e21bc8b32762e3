/*
 * Gives typed access to the seven TextViews of the header_video_comment layout. Instances come
 * from inflating the layout or from binding a view that already holds it. The public factories
 * each ask PatchProxy first, using the static changeQuickRedirect, and return the patched result
 * if the call is supported. Otherwise they pass DataBindingUtil's default component to a
 * deprecated overload, which supplies R.layout.header_video_comment to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class HeaderVideoCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvPlayNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopic;

    /**
     * All seven parameters share the TextView type, so the compiler cannot catch a swapped
     * argument. The subclass must pass each slot in exactly this order.
     */
    public HeaderVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvComment, TextView tvCreateTime, TextView tvEmpty, TextView tvLike
        , TextView tvPlayNum, TextView tvTitle, TextView tvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComment = tvComment;
        this.tvCreateTime = tvCreateTime;
        this.tvEmpty = tvEmpty;
        this.tvLike = tvLike;
        this.tvPlayNum = tvPlayNum;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
    }

    /**
     * Patch hook consulted before each public factory runs. With nothing installed, the proxy
     * reports unsupported and the normal body executes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public static HeaderVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot) {
            // The primitive boolean is packed as a Byte of 1 or 0 because the argument array holds
            // objects; the Class array keeps Boolean.TYPE for the signature.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, 
            null, changeQuickRedirect, true, 5400, new Class[]{LayoutInflater.class, ViewGroup.class,
            Boolean.TYPE}, HeaderVideoCommentBinding.class);
    // A supported proxy result ends the call early with the patch's binding.
    if (proxyResult.isSupported) {
        return (HeaderVideoCommentBinding) proxyResult.result;
    }
// Without a patch, the default component is supplied and the four-argument overload performs the
// inflation.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static HeaderVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.header_video_comment into root, attaching only when attachToRoot is true,
    // and returns the binding for the new view.
    return (HeaderVideoCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_video_comment, root, attachToRoot, component);
  }

    @NonNull
    public static HeaderVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
        null, changeQuickRedirect, true, 5401, new Class[]{LayoutInflater.class}, 
        HeaderVideoCommentBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderVideoCommentBinding) proxyResult.result;
        }
        // Delegates to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent-derived layout params.
    return (HeaderVideoCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_video_comment, null, false, component);
  }

    @NonNull
    public static HeaderVideoCommentBinding bind(@androidx.annotation.NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
        null, changeQuickRedirect, true, 5402, new Class[]{View.class}, HeaderVideoCommentBinding.class
        );
        if (proxyResult.isSupported) {
            return (HeaderVideoCommentBinding) proxyResult.result;
        }
        // Reached only when no patch handles the call; the existing view is then bound with the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderVideoCommentBinding bind(@androidx.annotation.NonNull View view,
        @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over view. The result
    // is cast to this type on the assumption that the view holds header_video_comment.
    return (HeaderVideoCommentBinding)bind(component, view, R.layout.header_video_comment);
  }
}
