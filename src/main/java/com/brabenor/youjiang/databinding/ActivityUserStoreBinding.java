/*
 * Base binding for the user store layout, exposing its LoadLayout and XRecyclerView as final
 * fields and offering static ways to obtain a binding, either by inflating
 * R.layout.activity_user_store or by binding an already inflated root. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take it, which call into ViewDataBinding. Each non-deprecated entry first consults the
 * PatchProxy hook in changeQuickRedirect and returns the patched result when one is supported.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityUserStoreBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;

    /**
     * Called by the concrete subclass with views already located in the inflated tree;
     * localFieldCount is the number of observable fields it tracks.
     */
    public ActivityUserStoreBinding(Object _bindingComponent, View _root, int localFieldCount
        , com.brabenor.yjlibrary.view.LoadLayout layoutLoad
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    @NonNull
    public static ActivityUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte to fit the hook's Object array, while the Class array
        // still declares it as boolean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5121, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUserStoreBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserStoreBinding) proxyResult.result;
        }
        // The default component is null unless the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the framework creates for
        // it, cast to this type.
        return ViewDataBinding.<ActivityUserStoreBinding>inflateInternal(inflater, R.layout.activity_user_store, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserStoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5122, new Class[]{LayoutInflater.class}, ActivityUserStoreBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserStoreBinding) proxyResult.result;
        }
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the view comes back detached.
        return ViewDataBinding.<ActivityUserStoreBinding>inflateInternal(inflater, R.layout.activity_user_store, null, false, component);
    }
    public static ActivityUserStoreBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5123, new Class[]{View.class}, ActivityUserStoreBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityUserStoreBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an activity_user_store layout, and the result is cast
        // to this type.
        return (ActivityUserStoreBinding)bind(component, view, R.layout.activity_user_store);
    }
}
