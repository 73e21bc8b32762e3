/*
 * Gives typed access to the goods management fragment layout: an included header binding stored as
 * layoutEmptyTip, a LoadLayout and an XRecyclerView. Static factories inflate the layout or bind
 * an existing view. The three-argument inflate, the one-argument inflate and bind(View) first give
 * PatchProxy a chance to return its own result. The concrete subclass resolves the views and
 * passes them to the constructor.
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
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;

public abstract class FragmentGoodsManageBinding extends ViewDataBinding {
    /**
     * Redirect handle consulted by the three proxied factories; with no supported result, they
     * fall back to the default component.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final HeaderGoodsManageBinding layoutEmptyTip;
    @NonNull
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;

    /**
     * Only the included binding is registered with setContainedBinding, which makes it a child of
     * this binding; the two plain views are just stored.
     */
    public FragmentGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         HeaderGoodsManageBinding layoutEmptyTip, LoadLayout layoutLoad, XRecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmptyTip = layoutEmptyTip;
        setContainedBinding(this.layoutEmptyTip);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    @NonNull
    public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The flag is boxed as Byte 1 or 0 for the proxy's Object array; a supported result is
        // cast and returned without inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5237, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentGoodsManageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGoodsManageBinding) proxyResult.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the goods management layout resource. With attachToRoot true the root is
        // attached to the given parent; with false the parent only supplies layout params.
        return ViewDataBinding.<FragmentGoodsManageBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_goods_manage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5238, new Class[] {LayoutInflater.class}, FragmentGoodsManageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGoodsManageBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root is inflated detached, with no parent layout
        // params.
        return ViewDataBinding.<FragmentGoodsManageBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_goods_manage, null, false, component);
    }

    @NonNull
    public static FragmentGoodsManageBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5239, new Class[] {View.class}, FragmentGoodsManageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGoodsManageBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static FragmentGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the existing view by the goods management layout id and casts
        // the result to this type.
        return (FragmentGoodsManageBinding)bind(component, view, com.brabenor.youjiang.R.layout.fragment_goods_manage);
    }
}
