/*
 * Holds typed references to the image and three text views of the item_relation_goods_card layout.
 * Instances come only through the static inflate and bind factories. Each public factory first
 * offers its arguments to PatchProxy and returns the proxied result when isSupported is true.
 * Otherwise it adds DataBindingUtil's default component and calls a deprecated overload, which
 * inflates item_relation_goods_card or binds an existing view through the ViewDataBinding helpers.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemRelationGoodsCardBinding extends ViewDataBinding {

    /**
     * Static redirect hook given to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivPic;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView tvWantBuy;

    /**
     * Parameters follow alphabetical field order, ivPic, tvPrice, tvTitle, tvWantBuy, not layout
     * order. Since the last three are all TextViews, a swapped argument would compile but put the
     * wrong view in the field.
     */
    public ItemRelationGoodsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPic, TextView tvPrice, TextView tvTitle, TextView tvWantBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvWantBuy = tvWantBuy;
    }

    public static ItemRelationGoodsCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The boolean goes into the Object[] boxed as a Byte, 1 for true and 0 for false, while
        // the Class array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5532, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRelationGoodsCardBinding.class);
        if (result.isSupported) {
            return (ItemRelationGoodsCardBinding) result.result;
        }
        // Falls through to the four-argument overload with the default component when no patch
        // handles the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRelationGoodsCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_relation_goods_card, attaching it to root only if
        // attachToRoot is true, and the cast assumes the layout maps to this binding.
        return (ItemRelationGoodsCardBinding)inflateInternal(inflater, R.layout.item_relation_goods_card, root, attachToRoot, component);
    }

    public static ItemRelationGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5533, new Class[]{LayoutInflater.class}, ItemRelationGoodsCardBinding.class);
        if (result.isSupported) {
            return (ItemRelationGoodsCardBinding) result.result;
        }
        // Unpatched path: goes to the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRelationGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to any
        // hierarchy.
        return (ItemRelationGoodsCardBinding)inflateInternal(inflater, R.layout.item_relation_goods_card, null, false, component);
    }

    public static ItemRelationGoodsCardBinding bind(@NonNull View view) {
        // Interception step shared with the inflate factories; a supported result skips the normal
        // bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5534, new Class[]{View.class}, ItemRelationGoodsCardBinding.class);
        if (result.isSupported) {
            return (ItemRelationGoodsCardBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRelationGoodsCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from item_relation_goods_card; a view
        // from another layout would not produce this type.
        return (ItemRelationGoodsCardBinding)bind(component, view, R.layout.item_relation_goods_card);
    }
}
