/*
 * Gives typed access to seven views of the header_upload_video layout: two ImageButtons, a
 * RoundImageView, a LinearLayout, a ProgressBar and two TextViews. Instances are made either by
 * inflating that layout or by binding a view that already holds it. Each public non-deprecated
 * factory first offers the call to PatchProxy, so a patch installed in changeQuickRedirect can
 * return its own binding. Otherwise the factory falls through to a deprecated overload that passes
 * the default binding component and the layout id to ViewDataBinding. The view fields are final
 * and set once in the constructor, so they can be read as soon as any factory returns.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class HeaderUploadVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final ImageButton ibRetry;
    @NonNull
    public final RoundImageView ivCover;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ProgressBar pbUpload;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views already located in the inflated tree, in this class's field order.
     * _localFieldCount is the number of observed local fields the superclass must track; the
     * concrete subclass passes 0.
     */
    public HeaderUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibDelete, ImageButton ibRetry, RoundImageView ivCover, LinearLayout llContent
        , ProgressBar pbUpload, TextView tvInfo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDelete = ibDelete;
        this.ibRetry = ibRetry;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.pbUpload = pbUpload;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    /**
     * Patch hook read by every PatchProxy.proxy call in this class. While it holds no patch, the
     * proxy result is unsupported and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public static HeaderUploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot) {
            // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class
            // array still names the primitive boolean type as the parameter signature.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, 
            null, changeQuickRedirect, true, 5392, new Class[]{LayoutInflater.class, ViewGroup.class,
            Boolean.TYPE}, HeaderUploadVideoBinding.class);
    // A supported result means a patch handled the call, and its result is returned as the binding
    // without inflating anything.
    if (proxyResult.isSupported) {
        return (HeaderUploadVideoBinding) proxyResult.result;
    }
// Falls back to the four-argument overload with DataBindingUtil's default component, which is null
// unless one has been set.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static HeaderUploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.header_upload_video into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout cast to this type. A
    // null root leaves the new view detached.
    return (HeaderUploadVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_upload_video, root, attachToRoot, component);
  }

    @NonNull
    public static HeaderUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
        null, changeQuickRedirect, true, 5393, new Class[]{LayoutInflater.class}, 
        HeaderUploadVideoBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderUploadVideoBinding) proxyResult.result;
        }
        // Routes to the two-argument overload, which inflates with no parent and no attachment, so
        // the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderUploadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        Object component) {
    return (HeaderUploadVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_upload_video, null, false, component);
  }

    @NonNull
    public static HeaderUploadVideoBinding bind(@androidx.annotation.NonNull
    View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
        null, changeQuickRedirect, true, 5394, new Class[]{View.class}, HeaderUploadVideoBinding.class
        );
        if (proxyResult.isSupported) {
            return (HeaderUploadVideoBinding) proxyResult.result;
        }
        // For a view that already holds this layout, the default component is passed on to the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderUploadVideoBinding bind(@androidx.annotation.NonNull
    View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for R.layout.header_upload_video and
    // builds it over view. The cast assumes the mapper returns this type for that layout id.
    return (HeaderUploadVideoBinding)bind(component, view, R.layout.header_upload_video);
  }
}
