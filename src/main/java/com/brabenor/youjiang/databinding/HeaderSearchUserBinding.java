/*
 * Declares the abstract binding for the header_search_user layout, exposing its tag-holder and
 * total-count views as final public fields. Callers obtain instances through the static inflate
 * and bind factories. The three non-deprecated entry points first offer the call to PatchProxy as
 * a static call and return its result when isSupported. Otherwise they forward to the deprecated
 * overload that takes a component, passing DataBindingUtil.getDefaultComponent(). Those overloads
 * hand the layout id to ViewDataBinding and cast the result to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class HeaderSearchUserBinding extends ViewDataBinding {

    /**
     * Static hook checked by each non-deprecated factory. The PatchProxy calls pass null as the
     * target object because the factories are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final android.widget.LinearLayout llTagHolder;
    @NonNull
    public final android.widget.TextView tvTotalNum;

    /**
     * Subclasses pass in the views they located, and the fields are final and never reassigned.
     * _localFieldCount goes straight to the ViewDataBinding constructor.
     */
    public HeaderSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTagHolder
        , android.widget.TextView tvTotalNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTagHolder = llTagHolder;
        this.tvTotalNum = tvTotalNum;
    }

    @NonNull
    public static HeaderSearchUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels in the argument array as a Byte, 1 for true and 0 for false, while
        // the declared parameter type stays boolean.class.
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 5380, new java.lang.Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, com.brabenor.youjiang.databinding.HeaderSearchUserBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderSearchUserBinding) patchProxyResult.result;}
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static HeaderSearchUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is returned without being added to root,
        // though root may still supply its layout parameters.
        return (HeaderSearchUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_search_user, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderSearchUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 5381, new java.lang.Class[]{android.view.LayoutInflater.class}, com.brabenor.youjiang.databinding.HeaderSearchUserBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderSearchUserBinding) patchProxyResult.result;}
        // Forwards to the two-argument component overload, which inflates with no parent and no
        // attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderSearchUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root means the layout's top view gets no layout parameters from a parent.
        return (HeaderSearchUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_search_user, null, false, component);
    }

    public static HeaderSearchUserBinding bind(@NonNull android.view.View view) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 5382, new java.lang.Class[]{android.view.View.class}, com.brabenor.youjiang.databinding.HeaderSearchUserBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderSearchUserBinding) patchProxyResult.result;}
        // The view is expected to be the root of a header_search_user layout, because the
        // component overload binds it under that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderSearchUserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Calls the protected ViewDataBinding.bind with the component first, then casts its result
        // to this type.
        return (HeaderSearchUserBinding)bind(component, view, com.brabenor.youjiang.R.layout.header_search_user);
    }
}
