/*
 * Gives typed access to the single image view of the item_goods_detail layout and creates or
 * attaches that binding. Each public entry point that takes no component first asks the patch
 * proxy and returns its result if the call is supported. Otherwise it calls the deprecated
 * overload with DataBindingUtil's default component, which does the work through ViewDataBinding
 * with the item_goods_detail layout resource.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemGoodsDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the constructor from the view the concrete binding found.
     */
    @NonNull
    public final ImageView ivPic;

    public ItemGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the proxy boxed as a byte, 1 for true and 0 for false,
        // alongside its class in the signature array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((attachToRoot ? (byte) 1 : (byte) 0))}, null, changeQuickRedirect, true, 5436, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGoodsDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_goods_detail and returns its binding; with attachToRoot
        // false, the parent only supplies layout parameters.
        return ViewDataBinding.<ItemGoodsDetailBinding>inflateInternal(inflater, R.layout.item_goods_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5437, new Class[]{LayoutInflater.class}, ItemGoodsDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailBinding) proxy.result;
        }
        // Delegates with no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGoodsDetailBinding>inflateInternal(inflater, R.layout.item_goods_detail, null, false, component);
    }

    public static ItemGoodsDetailBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5438, new Class[]{View.class}, ItemGoodsDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which layout the view belongs to; the result is cast
        // to this type.
        return (ItemGoodsDetailBinding) bind(component, view, R.layout.item_goods_detail);
    }

}
