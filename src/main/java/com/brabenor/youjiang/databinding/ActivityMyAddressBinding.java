/*
 * Declares the address-list layout's typed fields (add button, load layout, bottom bar and
 * recycler) and the static ways to get a binding for it. Each public non-deprecated method asks
 * PatchProxy.proxy first and returns its result when supported. Otherwise it supplies the default
 * DataBindingComponent and forwards to a deprecated overload, which passes
 * R.layout.activity_my_address to the library's bind or inflateInternal and casts the result.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class ActivityMyAddressBinding extends ViewDataBinding {
    /**
     * Hot-patch hook read by every proxied entry point. The methods are static, so the target
     * passed is null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor sets these views once from the subclass's slot array.
     */
    public final Button btnAdd;
    public final LoadLayout layoutLoad;
    public final LinearLayout llBottom;
    public final XRecyclerView rvMain;

    /**
     * n is forwarded to ViewDataBinding untouched. The subclass supplies 0.
     */
    public ActivityMyAddressBinding(final Object o, final View view, final int n, final Button btnAdd, final LoadLayout layoutLoad, final LinearLayout llBottom, final XRecyclerView rvMain) {
        super(o, view, n);
        this.btnAdd = btnAdd;
        this.layoutLoad = layoutLoad;
        this.llBottom = llBottom;
        this.rvMain = rvMain;
    }

    public static ActivityMyAddressBinding bind(final View view) {
        // Passes the view with its parameter type, so a supported proxy result can replace the
        // normal binding.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, null, ActivityMyAddressBinding.changeQuickRedirect, true, 5061, new Class[] { View.class }, ActivityMyAddressBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressBinding)proxy.result;
        }
        // Fills in the default component and takes the deprecated path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressBinding bind(final View view, final Object o) {
        // Binds view against activity_my_address using the given component, then casts to this
        // type.
        return (ActivityMyAddressBinding)bind(o, view, R.layout.activity_my_address);
    }

    public static ActivityMyAddressBinding inflate(final LayoutInflater layoutInflater) {
        // Same proxy check keyed on the inflater alone.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater }, null, ActivityMyAddressBinding.changeQuickRedirect, true, 5060, new Class[] { LayoutInflater.class }, ActivityMyAddressBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressBinding)proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Performs the inflation for the three-argument form. b controls attaching the new root to
        // viewGroup.
        return (ActivityMyAddressBinding)inflateInternal(layoutInflater, R.layout.activity_my_address, viewGroup, b, o);
    }

    @Deprecated
    public static ActivityMyAddressBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // No parent and no attach, so the inflated root gets no container layout params.
        return (ActivityMyAddressBinding)inflateInternal(layoutInflater, R.layout.activity_my_address, null, false, o);
    }

    public static ActivityMyAddressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, while the parameter type
        // list names Boolean.TYPE.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { layoutInflater, viewGroup, new Byte((byte)(b ? 1 : 0)) }, null, ActivityMyAddressBinding.changeQuickRedirect, true, 5059, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ActivityMyAddressBinding.class);
        if (proxy.isSupported) {
            return (ActivityMyAddressBinding)proxy.result;
        }
        // Forwards parent and attach flag unchanged, with the default component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
