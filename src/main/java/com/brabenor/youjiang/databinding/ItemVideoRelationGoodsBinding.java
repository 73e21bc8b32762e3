/*
 * Typed handle for the related-goods item layout, exposing its picture, price, title and want-buy
 * views as final fields. Callers get an instance either by inflating the layout or by binding a
 * view that is already inflated. Each non-deprecated entry point first lets PatchProxy supply the
 * result. Otherwise it falls through to a deprecated overload with the default binding component,
 * and that overload delegates to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemVideoRelationGoodsBinding extends ViewDataBinding  {

    /**
     * Hook passed to PatchProxy.proxy by the non-deprecated static entry points. When the returned
     * result is marked supported, its value is returned in place of the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // views
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivPic;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWantBuy;

    /**
     * Each view field is assigned once, from views the subclass has already resolved.
     * _localFieldCount is passed to the base class unchanged.
     */
    public ItemVideoRelationGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivPic
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWantBuy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvWantBuy = tvWantBuy;
    }

    @NonNull
    public static ItemVideoRelationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, for the proxy's argument array. The Class array
        // lists Boolean.TYPE to describe the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5580, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ItemVideoRelationGoodsBinding.class);
        if (result.isSupported) {
            return (ItemVideoRelationGoodsBinding) result.result;
        }
        // Falls through to the four-argument overload, using the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoRelationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed related-goods layout into root, attaching it only when attachToRoot
        // is true, and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ItemVideoRelationGoodsBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.item_video_relation_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVideoRelationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5581, new Class[]{android.view.LayoutInflater.class}, ItemVideoRelationGoodsBinding.class);
        if (result.isSupported) {
            return (ItemVideoRelationGoodsBinding) result.result;
        }
        // Falls through to the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoRelationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The caller must add the returned root
        // view to a container itself.
        return androidx.databinding.ViewDataBinding.<ItemVideoRelationGoodsBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.item_video_relation_goods, null, false, component);
    }
    public static ItemVideoRelationGoodsBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5582, new Class[]{android.view.View.class}, ItemVideoRelationGoodsBinding.class);
        if (result.isSupported) {
            return (ItemVideoRelationGoodsBinding) result.result;
        }
        // Uses the default component, as the inflate entry points do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVideoRelationGoodsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view as the related-goods layout and narrows the result to
        // this type.
        return (ItemVideoRelationGoodsBinding)bind(component, view, com.brabenor.youjiang.R.layout.item_video_relation_goods);
    }
}
