/*
 * Abstract base binding for the dialog_live_call_receive layout, holding six typed views: two
 * ImageButtons, a RoundImageView and three TextViews. The static entry points are layered. Each
 * non-deprecated inflate or bind first passes its arguments to PatchProxy and returns the proxy's
 * result if it is supported. Otherwise it delegates to a deprecated overload with
 * DataBindingUtil's default component, and that overload calls ViewDataBinding's inflateInternal
 * or bind with R.layout.dialog_live_call_receive and casts the result.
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

public abstract class DialogLiveCallReceiveBinding extends ViewDataBinding {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final android.widget.ImageButton ibConnect;
    @NonNull
    public final android.widget.ImageButton ibDisconnect;
    /**
     * The image view is a RoundImageView, so a subclass must supply a view of that type at this
     * position.
     */
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivHead;
    @NonNull
    public final android.widget.TextView tvApplyConnect;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Stores the six views as final fields in declaration order; subclasses must pass them in that
     * same order.
     */
    public DialogLiveCallReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibConnect
        , android.widget.ImageButton ibDisconnect
        , com.brabenor.yjlibrary.view.RoundImageView ivHead
        , android.widget.TextView tvApplyConnect
        , android.widget.TextView tvNickname
        , android.widget.TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibConnect = ibConnect;
        this.ibDisconnect = ibDisconnect;
        this.ivHead = ivHead;
        this.tvApplyConnect = tvApplyConnect;
        this.tvNickname = tvNickname;
        this.tvTip = tvTip;
    }
    @NonNull
    public static DialogLiveCallReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot becomes a Byte of 1 or 0 inside the Object array, while the Class array
        // still says boolean.
        Object[] objArr = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        // The null target and the true flag tell the proxy this is a static call.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5146, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogLiveCallReceiveBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogLiveCallReceiveBinding) patchProxyResult.result;
        } else {
             // Reached only when no supported patch result exists; the default component fills the
             // fourth argument.
             return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogLiveCallReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the cast always targets a dialog_live_call_receive
        // binding.
        return (DialogLiveCallReceiveBinding)inflateInternal(inflater, R.layout.dialog_live_call_receive, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLiveCallReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        // Checks the one-argument signature before the normal path runs.
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5147, new Class[]{LayoutInflater.class}, DialogLiveCallReceiveBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogLiveCallReceiveBinding) patchProxyResult.result;
        } else {
             return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogLiveCallReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (DialogLiveCallReceiveBinding)inflateInternal(inflater, R.layout.dialog_live_call_receive, null, false, component);
    }
    /**
     * Binds an already inflated view; a supported patch result is returned before any lookup.
     */
    public static DialogLiveCallReceiveBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5148, new Class[]{View.class}, DialogLiveCallReceiveBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogLiveCallReceiveBinding) patchProxyResult.result;
        } else {
             return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogLiveCallReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the lookup knows the layout this view is expected to come from.
        return (DialogLiveCallReceiveBinding)bind(component, view, R.layout.dialog_live_call_receive);
    }
}
