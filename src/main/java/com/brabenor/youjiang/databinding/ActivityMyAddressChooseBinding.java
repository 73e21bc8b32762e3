/*
 * Declares the address-picker layout's one typed view, its recycler, and the static entry points
 * that bind or inflate R.layout.activity_my_address_choose. Each public non-deprecated entry point
 * tries PatchProxy.proxy first and returns the proxied result when supported. Otherwise it adds
 * the default DataBindingComponent and forwards to a deprecated overload that calls the library's
 * bind or inflateInternal and casts the result.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class ActivityMyAddressChooseBinding extends ViewDataBinding {
    /**
     * Hot-patch hook for the static entry points, passed with a null target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only view exposed. It is set once by the constructor.
     */
    public final XRecyclerView rvMain;

    /**
     * n goes to ViewDataBinding unchanged. The subclass passes 0.
     */
    public ActivityMyAddressChooseBinding(final Object o, final View view, final int n, final XRecyclerView rvMain) {
        super(o, view, n);
        this.rvMain = rvMain;
    }

    public static ActivityMyAddressChooseBinding bind(final View view) {
        // A supported proxy result is cast and returned instead of binding view normally.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, null, ActivityMyAddressChooseBinding.changeQuickRedirect, true, 5065, new Class[] { View.class }, ActivityMyAddressChooseBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressChooseBinding)proxy.result;
        }
        // Adds the default component and uses the deprecated two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressChooseBinding bind(final View view, final Object o) {
        // Binds view against activity_my_address_choose and casts the result to this type.
        return (ActivityMyAddressChooseBinding)bind(o, view, R.layout.activity_my_address_choose);
    }

    public static ActivityMyAddressChooseBinding inflate(final LayoutInflater layoutInflater) {
        // Proxy check keyed on the inflater parameter.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater }, null, ActivityMyAddressChooseBinding.changeQuickRedirect, true, 5064, new Class[] { LayoutInflater.class }, ActivityMyAddressChooseBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressChooseBinding)proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressChooseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Real inflation for the three-argument form. b says whether the new root joins viewGroup.
        return (ActivityMyAddressChooseBinding)inflateInternal(layoutInflater, R.layout.activity_my_address_choose, viewGroup, b, o);
    }

    @Deprecated
    public static ActivityMyAddressChooseBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Null parent, no attach: the root gets no container layout params.
        return (ActivityMyAddressChooseBinding)inflateInternal(layoutInflater, R.layout.activity_my_address_choose, null, false, o);
    }

    public static ActivityMyAddressChooseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The attach flag is boxed as a Byte of 1 or 0, with Boolean.TYPE listed as its type.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte((byte)(b ? 1 : 0)) }, null, ActivityMyAddressChooseBinding.changeQuickRedirect, true, 5063, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ActivityMyAddressChooseBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressChooseBinding)proxy.result;
        }
        // Forwards parent and flag as given, adding the default component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
