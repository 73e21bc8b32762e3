/*
 * Exposes the three EditText views of the activity_goods_create_2 layout and the static factories
 * that inflate that layout or bind an existing view tree to it. Each public factory first lets
 * PatchProxy answer through changeQuickRedirect, and otherwise supplies the default binding
 * component and delegates to a deprecated overload. Those overloads call ViewDataBinding with this
 * layout's id, which creates the concrete subclass that passes the views to the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityGoodsCreate2Binding extends ViewDataBinding {
    /**
     * Patch hook read only by the static inflate and bind methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etStock;
    @NonNull
    public final EditText etTime;

    /**
     * The three EditTexts must arrive in price, stock, time order, which the subclass supplies
     * from slots 3, 1 and 2.
     */
    public ActivityGoodsCreate2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                       EditText etPrice, EditText etStock, EditText etTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.etStock = etStock;
        this.etTime = etTime;
    }

    /**
     * Fallback path: inflate(inflater, component) inflates with a null root and attachToRoot
     * false.
     */
    public static ActivityGoodsCreate2Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4997,
                new Class[]{LayoutInflater.class}, ActivityGoodsCreate2Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate2Binding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsCreate2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as a Byte of 1 or 0 in the argument array, with boolean.class
        // declared as its type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4996,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityGoodsCreate2Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate2Binding) result.result;
        }
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsCreate2Binding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        // The new tree is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityGoodsCreate2Binding>inflateInternal(inflater, R.layout.activity_goods_create_2, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityGoodsCreate2Binding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityGoodsCreate2Binding>inflateInternal(inflater, R.layout.activity_goods_create_2, null, false, component);
    }

    /**
     * Binds a view tree that already exists instead of inflating a new one.
     */
    public static ActivityGoodsCreate2Binding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4998,
                new Class[]{View.class}, ActivityGoodsCreate2Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate2Binding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsCreate2Binding bind(@NonNull View view, Object component) {
        // Casts the base-typed result of ViewDataBinding.bind to this layout's binding class.
        return (ActivityGoodsCreate2Binding) bind(component, view, R.layout.activity_goods_create_2);
    }
}
