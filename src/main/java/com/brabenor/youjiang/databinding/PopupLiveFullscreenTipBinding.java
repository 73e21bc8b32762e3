/*
 * Typed handle for the live fullscreen tip popup layout, whose one exposed view is the close
 * button. Instances come either from inflating the layout or from binding an existing view. Each
 * non-deprecated entry point first lets PatchProxy supply the result, then falls back to a
 * deprecated overload that takes a component and delegates to ViewDataBinding with this layout's
 * resource id.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PopupLiveFullscreenTipBinding extends ViewDataBinding  {

    /**
     * Hook passed to PatchProxy.proxy by the non-deprecated entry points. A supported result
     * replaces the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // views
    @NonNull
    public final android.widget.ImageButton ibClose;

    /**
     * ibClose is fixed here from the view the subclass resolved.
     */
    public PopupLiveFullscreenTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
    }

    @NonNull
    public static PopupLiveFullscreenTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, for the argument array, while Boolean.TYPE
        // describes the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5584, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, PopupLiveFullscreenTipBinding.class);
        if (result.isSupported) {
            return (PopupLiveFullscreenTipBinding) result.result;
        }
        // Falls through with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLiveFullscreenTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<PopupLiveFullscreenTipBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.popup_live_fullscreen_tip, root, attachToRoot, component);
    }
    @NonNull
    public static PopupLiveFullscreenTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5585, new Class[]{android.view.LayoutInflater.class}, PopupLiveFullscreenTipBinding.class);
        if (result.isSupported) {
            return (PopupLiveFullscreenTipBinding) result.result;
        }
        // Falls through to the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLiveFullscreenTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<PopupLiveFullscreenTipBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.popup_live_fullscreen_tip, null, false, component);
    }
    public static PopupLiveFullscreenTipBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5586, new Class[]{android.view.View.class}, PopupLiveFullscreenTipBinding.class);
        if (result.isSupported) {
            return (PopupLiveFullscreenTipBinding) result.result;
        }
        // Uses the default component, as the inflate entry points do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupLiveFullscreenTipBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view as this popup layout and narrows the result to this type.
        return (PopupLiveFullscreenTipBinding)bind(component, view, com.brabenor.youjiang.R.layout.popup_live_fullscreen_tip);
    }
}
