/*
 * Holds typed references to nine id-bearing views of activity_publish_video, among them a
 * VideoDescriptionEditText and a RoundedImageView, and offers static factories that inflate that
 * layout or bind an existing view. Each non-deprecated factory first offers the call to PatchProxy
 * through changeQuickRedirect. Otherwise it delegates to its deprecated overload with
 * DataBindingUtil's default component, which reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_publish_video. No bindable variable is declared here, so an instance only
 * carries views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;

public abstract class ActivityPublishVideoBinding extends ViewDataBinding {
    /**
     * Redirect handed to each PatchProxy.proxy call below; when the result reports isSupported as
     * false, the method continues with its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoDescriptionEditText etContent;
    public final ImageView ivState;
    public final RoundedImageView ivVideo;
    public final LinearLayout llTopic;
    public final TextView tvAtFriend;
    public final AppCompatTextView tvChooseCover;
    public final TextView tvNum;
    public final TextView tvTip;
    public final TextView tvTopic;
    /**
     * Views arrive in field declaration order; any caller must pass them in that order, since each
     * argument is stored straight into the field of the same position.
     */
    public ActivityPublishVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoDescriptionEditText etContent
        , ImageView ivState
        , RoundedImageView ivVideo
        , LinearLayout llTopic
        , TextView tvAtFriend
        , AppCompatTextView tvChooseCover
        , TextView tvNum
        , TextView tvTip
        , TextView tvTopic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivState = ivState;
        this.ivVideo = ivVideo;
        this.llTopic = llTopic;
        this.tvAtFriend = tvAtFriend;
        this.tvChooseCover = tvChooseCover;
        this.tvNum = tvNum;
        this.tvTip = tvTip;
        this.tvTopic = tvTopic;
    }

    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as a Byte of 1 or 0 in the Object array, while the Class array
        // keeps boolean.class; a replacement's result is cast and returned without inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5086, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPublishVideoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishVideoBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root just supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_video, root, attachToRoot, component);
    }


    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5087, new Class[]{LayoutInflater.class}, ActivityPublishVideoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishVideoBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns the root view detached, so the caller must add getRoot()
        // to a container.
        return ViewDataBinding.<ActivityPublishVideoBinding>inflateInternal(inflater, R.layout.activity_publish_video, null, false, component);
    }


    public static ActivityPublishVideoBinding bind(@NonNull View view) {
        // Same redirect check as the inflate factories, for a view inflated elsewhere.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5088, new Class[]{View.class}, ActivityPublishVideoBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPublishVideoBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityPublishVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_publish_video inflation.
        return (ActivityPublishVideoBinding)bind(component, view, R.layout.activity_publish_video);
    }
}
