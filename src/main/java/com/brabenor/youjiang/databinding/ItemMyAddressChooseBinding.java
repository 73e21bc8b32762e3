/*
 * Gives typed access to the three text views of the item_my_address_choose layout, and provides
 * the static factories that inflate that layout or attach a binding to an existing view. Each
 * non-deprecated factory first passes its arguments to Robust's PatchProxy. Only when the redirect
 * reports no support does it fall through to the matching deprecated overload, adding the default
 * data binding component. That overload then inflates or binds through ViewDataBinding using the
 * layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemMyAddressChooseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These final references are assigned once by the constructor, from views the concrete
     * subclass found in the inflated tree, so they never change for the life of a binding.
     */
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPhone;

    public ItemMyAddressChooseBinding(Object obj, View view, int i, TextView tvAddress, TextView tvName, TextView tvPhone) {
        super(obj, view, i);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    public static ItemMyAddressChooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte holding 1 or 0 because the proxy takes an Object array,
        // while the Class array still declares Boolean.TYPE so the redirect can match the real
        // signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5492, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyAddressChooseBinding.class);
        return proxy.isSupported ? (ItemMyAddressChooseBinding) proxy.result : inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAddressChooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The parent and attach flag pass through unchanged; with z true the inflated root is
        // added to viewGroup, with z false viewGroup only supplies layout parameters.
        return (ItemMyAddressChooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_address_choose, viewGroup, z, obj);
    }

    public static ItemMyAddressChooseBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5493, new Class[]{LayoutInflater.class}, ItemMyAddressChooseBinding.class);
        return proxy.isSupported ? (ItemMyAddressChooseBinding) proxy.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAddressChooseBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attach, so the root is returned detached and its layout
        // parameters are not resolved against any container.
        return (ItemMyAddressChooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_address_choose, (ViewGroup) null, false, obj);
    }

    public static ItemMyAddressChooseBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5494, new Class[]{View.class}, ItemMyAddressChooseBinding.class);
        return proxy.isSupported ? (ItemMyAddressChooseBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAddressChooseBinding bind(View view, Object obj) {
        // The protected base bind takes the component first and the view second, the reverse of
        // this overload's parameters; the layout id selects which binding class is built.
        return (ItemMyAddressChooseBinding) bind(obj, view, R.layout.item_my_address_choose);
    }
}
