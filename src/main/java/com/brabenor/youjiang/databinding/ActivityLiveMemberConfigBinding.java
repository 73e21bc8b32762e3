/*
 * Declares the add button, loading layout and list references for the live-member config layout,
 * plus static factories that inflate or bind that layout. Non-deprecated factories ask PatchProxy
 * first and return a patched result when one is supported. Otherwise they delegate to their
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding with R.layout.activity_live_member_config and cast the result to this type.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityLiveMemberConfigBinding extends ViewDataBinding {

public static ChangeQuickRedirect changeQuickRedirect;
    public final android.widget.Button btnAdd;
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;
    /**
     * Subclasses must pass the views in this parameter order. The fields are final, so they cannot
     * be replaced after construction.
     */
    public ActivityLiveMemberConfigBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,  android.widget.Button btnAdd, com.brabenor.yjlibrary.view.LoadLayout layoutLoad, com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    public static ActivityLiveMemberConfigBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as a Byte of 1 or 0. The null target and the true flag tell
        // PatchProxy that this is a static method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5033, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityLiveMemberConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberConfigBinding)proxyResult.result;
        }
        // The default component becomes the component argument of the deprecated overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberConfigBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // The parent root is used for layout params, and the view is also added to it only when
        // attachToRoot is true.
        return (ActivityLiveMemberConfigBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_member_config, root, attachToRoot, component);
    }
    public static ActivityLiveMemberConfigBinding inflate(android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5034, new Class[]{android.view.LayoutInflater.class}, ActivityLiveMemberConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberConfigBinding)proxyResult.result;
        }
        // Takes the parentless path: no ViewGroup is given and nothing is attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberConfigBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // Passes null and false, so the inflated view stands alone until the caller places it.
        return (ActivityLiveMemberConfigBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_member_config, null, false, component);
    }
    public static ActivityLiveMemberConfigBinding bind(android.view.View view) {
        // Patch check for bind; only the view is in the argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5035, new Class[]{android.view.View.class}, ActivityLiveMemberConfigBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberConfigBinding)proxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberConfigBinding bind(android.view.View view, java.lang.Object component) {
        // Wraps a view that is already inflated instead of creating one, then casts the binding.
        return (ActivityLiveMemberConfigBinding)bind(component, view, R.layout.activity_live_member_config);
    }
}
