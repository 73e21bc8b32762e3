/*
 * Abstract binding for the item_my_address layout that holds a RadioButton and five TextViews,
 * with static inflate and bind factories. The three non-deprecated factories offer the call to
 * PatchProxy.proxy first and return its result when isSupported is true. Otherwise they pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which inflate or bind
 * through ViewDataBinding with R.layout.item_my_address.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemMyAddressBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbDefault;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    /**
     * Static and shared by all instances; each non-deprecated factory hands it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views come in alphabetical order of field name; the five TextViews share a type, so a
     * subclass passing them out of order still compiles but wires the wrong views.
     */
    public ItemMyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbDefault, TextView tvAddress, TextView tvDelete, TextView tvEdit, TextView tvName, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbDefault = rbDefault;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, and the Class array names
        // the three parameter types in matching order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5488, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyAddressBinding.class);
        if (result.isSupported) {
            return (ItemMyAddressBinding) result.result;
        }
        // The extra component argument chooses the deprecated overload below, so there is no
        // recursion.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ItemMyAddressBinding>inflateInternal(inflater, R.layout.item_my_address, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5489, new Class[]{LayoutInflater.class}, ItemMyAddressBinding.class);
        if (result.isSupported) {
            return (ItemMyAddressBinding) result.result;
        }
        // Continues to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attachment leave the root view detached for the caller.
        return ViewDataBinding.<ItemMyAddressBinding>inflateInternal(inflater, R.layout.item_my_address, null, false, component);
    }
    @NonNull
    public static ItemMyAddressBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5490, new Class[]{View.class}, ItemMyAddressBinding.class);
        if (result.isSupported) {
            return (ItemMyAddressBinding) result.result;
        }
        // Hook first, then the default component, as in the inflate factories.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for R.layout.item_my_address being of this type.
        return (ItemMyAddressBinding)bind(component, view, R.layout.item_my_address);
    }
}
