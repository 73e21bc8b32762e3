/*
 * Declares the binding for item_guide_topic, with public handles to an avatar image and follow,
 * nickname and user-description text views. The same four view names appear in the
 * item_guide_friend binding. The plain inflate and bind factories check the Robust PatchProxy hook
 * first and return its result when supported. Otherwise they fall through to deprecated overloads
 * that take DataBindingUtil's default component and inflate or bind R.layout.item_guide_topic.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

/**
 * 推荐话题
 *
 */

public abstract class ItemGuideTopicBinding extends ViewDataBinding {

    /**
     * Hook handed to PatchProxy by each non-deprecated factory below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RoundImageView ivAvatar;
    public final TextView tvFollow;
    public final TextView tvNickname;
    public final TextView tvUserDes;
    /**
     * Subclasses pass the views already located in the inflated tree. _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public ItemGuideTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivAvatar
        , android.widget.TextView tvFollow
        , android.widget.TextView tvNickname
        , android.widget.TextView tvUserDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvUserDes = tvUserDes;
    }



    @NonNull
    public static ItemGuideTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte of 1 or 0 to fit the Object[] arguments, while
        // Boolean.TYPE describes it in the signature array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 5456, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemGuideTopicBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideTopicBinding) proxy.result;
        }
        // Without a patch, root and attachToRoot pass through, and the default component is added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component becomes the binding component. root is the parent, and the view is attached
        // only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemGuideTopicBinding>inflateInternal(inflater, R.layout.item_guide_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGuideTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form follows the same hook check before falling back.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5457, new Class[]{LayoutInflater.class}, ItemGuideTopicBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideTopicBinding) proxy.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, leaving the returned root without a
        // parent.
        return androidx.databinding.ViewDataBinding.<ItemGuideTopicBinding>inflateInternal(inflater, R.layout.item_guide_topic, null, false, component);
    }

    @NonNull
    public static ItemGuideTopicBinding bind(@NonNull View view) {
        // bind checks the hook first, then uses the default component.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5458, new Class[]{View.class}, ItemGuideTopicBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideTopicBinding) proxy.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Produces the binding for a view already inflated from item_guide_topic. The cast relies
        // on that layout mapping to this type.
        return (ItemGuideTopicBinding)bind(component, view, R.layout.item_guide_topic);
    }
}
