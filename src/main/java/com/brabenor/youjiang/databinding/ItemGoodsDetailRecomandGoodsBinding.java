/*
 * Exposes the image, price and title views of the item_goods_detail_recomand_goods layout and
 * provides inflate and bind entry points for it. Public overloads that take no component consult
 * the patch proxy first and return its result when the call is supported. Otherwise they pass
 * DataBindingUtil's default component to deprecated overloads, which call ViewDataBinding with
 * that layout resource.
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
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemGoodsDetailRecomandGoodsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three views are stored once by the constructor, in the order ivPic, tvPrice, tvTitle.
     */
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses must pass views in parameter order, price before title, whatever slots they came
     * from.
     */
    public ItemGoodsDetailRecomandGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundImageView ivPic, TextView tvPrice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemGoodsDetailRecomandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to the proxy as a byte, 1 or 0, while the class array still lists
        // boolean.class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((attachToRoot ? (byte) 1 : (byte) 0))}, null, changeQuickRedirect, true, 5440, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGoodsDetailRecomandGoodsBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailRecomandGoodsBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsDetailRecomandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root; with false, root only lends
        // layout parameters.
        return ViewDataBinding.<ItemGoodsDetailRecomandGoodsBinding>inflateInternal(inflater, R.layout.item_goods_detail_recomand_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGoodsDetailRecomandGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5441, new Class[]{LayoutInflater.class}, ItemGoodsDetailRecomandGoodsBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailRecomandGoodsBinding) proxy.result;
        }
        // Uses the overload that inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsDetailRecomandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGoodsDetailRecomandGoodsBinding>inflateInternal(inflater, R.layout.item_goods_detail_recomand_goods, null, false, component);
    }

    public static ItemGoodsDetailRecomandGoodsBinding bind(@NonNull View view) {
        // Same proxy check as inflate: a supported result replaces the normal bind.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5442, new Class[]{View.class}, ItemGoodsDetailRecomandGoodsBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsDetailRecomandGoodsBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsDetailRecomandGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id makes the base bind look up the binding for this layout; the cast assumes
        // the result is this type.
        return (ItemGoodsDetailRecomandGoodsBinding) bind(component, view, R.layout.item_goods_detail_recomand_goods);
    }

}
