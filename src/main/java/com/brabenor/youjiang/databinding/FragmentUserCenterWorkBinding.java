/*
 * Declares typed handles for the two id-carrying views of fragment_user_center_work, a LoadLayout
 * and an XRecyclerView, plus the static entry points that build a binding for that layout. Each
 * non-deprecated inflate or bind overload first offers the call to the PatchProxy hook. If the
 * hook does not handle it, the overload delegates to its deprecated twin with DataBindingUtil's
 * default component. The twin then calls into ViewDataBinding with the fixed layout resource and
 * casts the result to this type.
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
import com.brabenor.youjiang.R;

public abstract class FragmentUserCenterWorkBinding extends ViewDataBinding {
    /**
     * Static hook slot read by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, its result is returned instead of taking the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final XRecyclerView rvMain;

    /**
     * The subclass calls this with views it has already looked up. _localFieldCount is the number
     * of observed fields, and FragmentUserCenterWorkBindingImpl passes 0.
     */
    public FragmentUserCenterWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadLayout layoutLoad, XRecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    @NonNull
    public static FragmentUserCenterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean reaches the hook boxed as a Byte, 1 for true and 0 for false, while the
        // Class array still declares it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5279, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentUserCenterWorkBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserCenterWorkBinding) proxy.result;
        }
        // Normal path: the same arguments plus the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserCenterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here. inflateInternal inflates it under the given parent
        // and returns the binding created for it.
        return (FragmentUserCenterWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_center_work, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserCenterWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Hook check for the parentless overload. A handled call returns the hook's binding
        // directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5280, new Class[]{LayoutInflater.class}, FragmentUserCenterWorkBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserCenterWorkBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserCenterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree is inflated without a container's layout
        // params and is left unattached.
        return (FragmentUserCenterWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_center_work, null, false, component);
    }

    public static FragmentUserCenterWorkBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5281, new Class[]{View.class}, FragmentUserCenterWorkBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserCenterWorkBinding) proxy.result;
        }
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCenterWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so the framework can match the view to this layout's
        // binding class.
        return (FragmentUserCenterWorkBinding) bind(component, view, R.layout.fragment_user_center_work);
    }
}
