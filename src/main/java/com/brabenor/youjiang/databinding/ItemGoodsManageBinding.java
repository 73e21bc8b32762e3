/*
 * Exposes the delete, edit and shelves buttons, the image, and the price, stock and title texts of
 * the item_goods_manage layout as public fields, and supplies inflate and bind factories.
 * Non-deprecated factories check the patch proxy first and return its result when the call is
 * supported. Otherwise they pass DataBindingUtil's default component to deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with the item_goods_manage layout resource.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract: the views come from a subclass constructor that maps them from the inflated layout.
 */
public abstract class ItemGoodsManageBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnShelves;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final TextView tvTitle;

    /**
     * Seven views arrive in parameter order (three buttons, then the image, then three texts) and
     * are stored unchanged in the matching fields.
     */
    public ItemGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDelete, Button btnEdit, Button btnShelves, RoundImageView ivPic, TextView tvPrice, TextView tvStock, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnShelves = btnShelves;
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean argument is boxed as a byte, 1 or 0, for the proxy; a supported result is
        // returned instead of inflating.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((attachToRoot ? (byte) 1 : (byte) 0))}, null, changeQuickRedirect, true, 5444, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGoodsManageBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsManageBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_goods_manage under root, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemGoodsManageBinding>inflateInternal(inflater, R.layout.item_goods_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5445, new Class[]{LayoutInflater.class}, ItemGoodsManageBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsManageBinding) proxy.result;
        }
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot give a detached row.
        return ViewDataBinding.<ItemGoodsManageBinding>inflateInternal(inflater, R.layout.item_goods_manage, null, false, component);
    }

    public static ItemGoodsManageBinding bind(@NonNull View view) {
        // A supported proxy result is returned as is; otherwise the default component is used.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5446, new Class[]{View.class}, ItemGoodsManageBinding.class);
        if (proxy.isSupported) {
            return (ItemGoodsManageBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base bind find the binding for this layout; the cast fails with
        // ClassCastException if another type comes back.
        return (ItemGoodsManageBinding) bind(component, view, R.layout.item_goods_manage);
    }

}
