/*
 * Declares the typed view fields for the address-entry layout and the static entry points that
 * bind or inflate it. Each non-deprecated entry point first offers its call to PatchProxy.proxy
 * and returns the proxy's result when it is supported. Otherwise it adds the default
 * DataBindingComponent and forwards to a deprecated overload. That overload hands
 * R.layout.activity_my_address_add to the library's bind or inflateInternal and casts the result
 * to this abstract type.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityMyAddressAddBinding extends ViewDataBinding {
    /**
     * Hot-patch hook that every entry point passes to PatchProxy.proxy with a null target, since
     * the methods are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views taken from the inflated layout. The constructor sets them once and they are never
     * reassigned.
     */
    public final Button btnSave;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etPhone;
    public final ImageButton ibContact;
    public final LinearLayout llArea;
    public final TextView tvArea;

    /**
     * The int n goes straight to ViewDataBinding. The subclass for this layout passes 0.
     */
    public ActivityMyAddressAddBinding(final Object o, final View view, final int n, final Button btnSave, final EditText etAddress, final EditText etName, final EditText etPhone, final ImageButton ibContact, final LinearLayout llArea, final TextView tvArea) {
        super(o, view, n);
        this.btnSave = btnSave;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ibContact = ibContact;
        this.llArea = llArea;
        this.tvArea = tvArea;
    }

    public static ActivityMyAddressAddBinding bind(final View view) {
        // Packs the view and its parameter type so the proxy can match the call. A supported
        // result is cast and returned in place of the normal binding.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, null, ActivityMyAddressAddBinding.changeQuickRedirect, true, 5057, new Class[] { View.class }, ActivityMyAddressAddBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressAddBinding)proxy.result;
        }
        // Adds the process-wide default component and takes the deprecated two-argument path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressAddBinding bind(final View view, final Object o) {
        // Binds view against activity_my_address_add with the given component and casts the
        // library's result to this type.
        return (ActivityMyAddressAddBinding)bind(o, view, R.layout.activity_my_address_add);
    }

    public static ActivityMyAddressAddBinding inflate(final LayoutInflater layoutInflater) {
        // Same proxy check as bind, keyed on the LayoutInflater parameter.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater }, null, ActivityMyAddressAddBinding.changeQuickRedirect, true, 5056, new Class[] { LayoutInflater.class }, ActivityMyAddressAddBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressAddBinding)proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressAddBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Does the real inflation for the three-argument form. Here b decides whether the new root
        // is attached to viewGroup.
        return (ActivityMyAddressAddBinding)inflateInternal(layoutInflater, R.layout.activity_my_address_add, viewGroup, b, o);
    }

    @Deprecated
    public static ActivityMyAddressAddBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with a null parent and no attach, so the new root gets no layout params from a
        // container.
        return (ActivityMyAddressAddBinding)inflateInternal(layoutInflater, R.layout.activity_my_address_add, null, false, o);
    }

    public static ActivityMyAddressAddBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The attach flag goes into the argument array as a Byte, 1 for true and 0 for false,
        // while its declared parameter type is Boolean.TYPE.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte((byte)(b ? 1 : 0)) }, null, ActivityMyAddressAddBinding.changeQuickRedirect, true, 5055, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ActivityMyAddressAddBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressAddBinding)proxy.result;
        }
        // With no patch, forwards parent and flag unchanged and adds the default component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
