/*
 * Abstract base binding for the dialog_common_item layout, holding its two typed views and the
 * static inflate and bind entry points. Each non-deprecated overload first sends its arguments to
 * PatchProxy and returns the proxy's result if it is marked supported. Otherwise it falls through
 * to the deprecated overload with DataBindingUtil's default component. Those overloads hand
 * R.layout.dialog_common_item to ViewDataBinding's inflateInternal or bind and cast the binding
 * produced to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public abstract class DialogCommonItemBinding extends ViewDataBinding {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final android.widget.LinearLayout layoutHolder;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Subclasses locate the views in the inflated tree and pass them here; the fields are final,
     * so each is set once.
     */
    public DialogCommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutHolder
        , android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHolder = layoutHolder;
        this.tvCancel = tvCancel;
    }
    @NonNull
    public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
        // still declares the parameter as boolean.
        Object[] objArr = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        // A null target and true mark this as a static call for the proxy.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5137, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommonItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogCommonItemBinding) patchProxyResult.result;
        } else {
             return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so only dialog_common_item can come back from this cast.
        return (DialogCommonItemBinding)inflateInternal(inflater, R.layout.dialog_common_item, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        // Same proxy check as above; only the inflater is passed, so the Class array has one
        // entry.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5138, new Class[]{LayoutInflater.class}, DialogCommonItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogCommonItemBinding) patchProxyResult.result;
        } else {
             return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached anywhere.
        return (DialogCommonItemBinding)inflateInternal(inflater, R.layout.dialog_common_item, null, false, component);
    }
    /**
     * Binds a view that already exists instead of inflating a new one; the patch check comes first
     * as in inflate.
     */
    public static DialogCommonItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5139, new Class[]{View.class}, DialogCommonItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogCommonItemBinding) patchProxyResult.result;
        } else {
             return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogCommonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding lookup which layout the view is expected to come
        // from.
        return (DialogCommonItemBinding)bind(component, view, R.layout.dialog_common_item);
    }
}
