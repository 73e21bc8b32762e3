/*
 * Abstract base binding for the dialog_goods_buy_num layout, exposing six typed views: a Button,
 * two ImageButtons and three TextViews. Its static inflate and bind methods have two tiers. The
 * plain overloads pass their arguments to PatchProxy and return the proxy's result when it is
 * supported. Otherwise they call the deprecated overloads with DataBindingUtil's default
 * component, and those call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_goods_buy_num, casting the result to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public abstract class DialogGoodsBuyNumBinding extends ViewDataBinding {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageButton ibAdd;
    @NonNull
    public final android.widget.ImageButton ibSub;
    @NonNull
    public final android.widget.TextView tvDeal;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * The view arguments are stored as final fields in this order, and any subclass must pass them
     * in the same order.
     */
    public DialogGoodsBuyNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.ImageButton ibAdd
        , android.widget.ImageButton ibSub
        , android.widget.TextView tvDeal
        , android.widget.TextView tvNum
        , android.widget.TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ibAdd = ibAdd;
        this.ibSub = ibSub;
        this.tvDeal = tvDeal;
        this.tvNum = tvNum;
        this.tvTip = tvTip;
    }
    @NonNull
    public static DialogGoodsBuyNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels to the proxy as a Byte, 1 for true and 0 for false, while the Class
        // array keeps Boolean.TYPE.
        Object[] objArr = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        // null target plus true tells the proxy this is a static method.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5142, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogGoodsBuyNumBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogGoodsBuyNumBinding) patchProxyResult.result;
        } else {
             // Without a supported patch result, the default data binding component is used.
             return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogGoodsBuyNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id means the returned binding always belongs to dialog_goods_buy_num.
        return (DialogGoodsBuyNumBinding)inflateInternal(inflater, R.layout.dialog_goods_buy_num, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGoodsBuyNumBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        // One argument and one matching Class entry are checked before the normal path.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5143, new Class[]{LayoutInflater.class}, DialogGoodsBuyNumBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogGoodsBuyNumBinding) patchProxyResult.result;
        } else {
             return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogGoodsBuyNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view stays detached.
        return (DialogGoodsBuyNumBinding)inflateInternal(inflater, R.layout.dialog_goods_buy_num, null, false, component);
    }
    /**
     * Wraps a view that is already inflated; a supported patch result wins, as in inflate.
     */
    public static DialogGoodsBuyNumBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5144, new Class[]{View.class}, DialogGoodsBuyNumBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogGoodsBuyNumBinding) patchProxyResult.result;
        } else {
             return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogGoodsBuyNumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the lookup knows which layout the view should come from.
        return (DialogGoodsBuyNumBinding)bind(component, view, R.layout.dialog_goods_buy_num);
    }
}
