/*
 * Typed handle for the live option popup layout, exposing its LinearLayout container as llHolder.
 * Instances come from inflating the layout or binding an existing view. Each non-deprecated entry
 * point offers the call to PatchProxy first, then falls back to a deprecated overload that passes
 * this layout's resource id to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PopupLiveOptionBinding extends ViewDataBinding  {

    /**
     * Hook passed to PatchProxy.proxy by the non-deprecated entry points. A supported result is
     * returned instead of the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // views
    @NonNull
    public final android.widget.LinearLayout llHolder;

    /**
     * llHolder is set once from the view the subclass resolved.
     */
    public PopupLiveOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHolder = llHolder;
    }

    @NonNull
    public static PopupLiveOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, and Boolean.TYPE describes the primitive
        // parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5588, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, PopupLiveOptionBinding.class);
        if (result.isSupported) {
            return (PopupLiveOptionBinding) result.result;
        }
        // Falls through with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLiveOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<PopupLiveOptionBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.popup_live_option, root, attachToRoot, component);
    }
    @NonNull
    public static PopupLiveOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5589, new Class[]{android.view.LayoutInflater.class}, PopupLiveOptionBinding.class);
        if (result.isSupported) {
            return (PopupLiveOptionBinding) result.result;
        }
        // Falls through to the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLiveOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view.
        return androidx.databinding.ViewDataBinding.<PopupLiveOptionBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.popup_live_option, null, false, component);
    }
    public static PopupLiveOptionBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5590, new Class[]{android.view.View.class}, PopupLiveOptionBinding.class);
        if (result.isSupported) {
            return (PopupLiveOptionBinding) result.result;
        }
        // Uses the default component, as the inflate entry points do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupLiveOptionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view as the option popup layout and narrows the result to this
        // type.
        return (PopupLiveOptionBinding)bind(component, view, com.brabenor.youjiang.R.layout.popup_live_option);
    }
}
