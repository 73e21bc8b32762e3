/*
 * Gives typed access to the one image view of the item_recommend_ad layout, and builds instances
 * either by inflating that layout or by binding a view that already exists. Each public factory
 * first hands its arguments to PatchProxy. If the proxy result reports isSupported, its result is
 * returned as is. Otherwise the call falls through to a deprecated overload that adds
 * DataBindingUtil's default component and reaches the ViewDataBinding helpers.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemRecommendAdBinding extends ViewDataBinding {

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class; a factory
     * short-circuits only when the returned result has isSupported set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RoundImageView ivPic;

    /**
     * Subclasses pass in the view they found in the inflated tree; _localFieldCount tells the base
     * class how many observable fields this binding tracks.
     */
    public ItemRecommendAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
    }

    public static ItemRecommendAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object[]
        // argument array, while the Class array still names boolean.class to describe the
        // signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5524, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendAdBinding.class);
        if (result.isSupported) {
            return (ItemRecommendAdBinding) result.result;
        }
        // Unintercepted path: repeats the same inflate with the default binding component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_recommend_ad, attaching it to root only when
        // attachToRoot is true, and the cast assumes that layout resolves to this binding type.
        return (ItemRecommendAdBinding)inflateInternal(inflater, R.layout.item_recommend_ad, root, attachToRoot, component);
    }

    public static ItemRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5525, new Class[]{LayoutInflater.class}, ItemRecommendAdBinding.class);
        if (result.isSupported) {
            return (ItemRecommendAdBinding) result.result;
        }
        // Goes to the two-argument form below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back detached, and
        // the caller must add it to a hierarchy.
        return (ItemRecommendAdBinding)inflateInternal(inflater, R.layout.item_recommend_ad, null, false, component);
    }

    public static ItemRecommendAdBinding bind(@NonNull View view) {
        // Same interception pattern as the inflate factories: a patched result replaces the normal
        // bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5526, new Class[]{View.class}, ItemRecommendAdBinding.class);
        if (result.isSupported) {
            return (ItemRecommendAdBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for an already inflated view against
        // item_recommend_ad, so the view must come from that layout.
        return (ItemRecommendAdBinding)bind(component, view, R.layout.item_recommend_ad);
    }
}
