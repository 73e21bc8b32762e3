/*
 * Abstract binding for the footer_my_address_choose layout, whose only exposed view is the
 * TextView tvManage. Static inflate and bind methods create an instance, either by inflating the
 * layout or by wrapping a view that already contains it. Each public method first offers its
 * arguments to the Robust PatchProxy and returns a patch's result when one is supplied. Otherwise
 * it continues to a deprecated overload that passes DataBindingUtil's default component and the
 * layout id to ViewDataBinding.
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

public abstract class FooterMyAddressChooseBinding extends ViewDataBinding {
    /**
     * Robust hook consulted by the three PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView tvManage;

    /**
     * tvManage is the single view the caller must have located before constructing.
     */
    public FooterMyAddressChooseBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.tvManage = textView;
    }

    public static FooterMyAddressChooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean travels to the proxy as a Byte of 1 or 0, with Boolean.TYPE still declared
        // as its class.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5204, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FooterMyAddressChooseBinding.class);
        // A handled patch call ends the method with the patch's result.
        if (proxy.isSupported) {
            return (FooterMyAddressChooseBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterMyAddressChooseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates footer_my_address_choose into viewGroup, attaching it only when z is true.
        return (FooterMyAddressChooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.footer_my_address_choose, viewGroup, z, obj);
    }

    public static FooterMyAddressChooseBinding inflate(LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5205, new Class[]{LayoutInflater.class}, FooterMyAddressChooseBinding.class);
        if (proxy.isSupported) {
            return (FooterMyAddressChooseBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterMyAddressChooseBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the inflated root is left unattached.
        return (FooterMyAddressChooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.footer_my_address_choose, null, false, obj);
    }

    public static FooterMyAddressChooseBinding bind(View view) {
        Object[] objArr = {view};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5206, new Class[]{View.class}, FooterMyAddressChooseBinding.class);
        if (proxy.isSupported) {
            return (FooterMyAddressChooseBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterMyAddressChooseBinding bind(View view, Object obj) {
        // Creates the binding for a view already inflated from footer_my_address_choose.
        return (FooterMyAddressChooseBinding) bind(obj, view, R.layout.footer_my_address_choose);
    }
}
