/*
 * Declares the view fields of the common share dialog and the static entry points that create or
 * attach its binding. The inflate and bind overloads that take no component first offer the call
 * to the patch hook. If the hook does not handle it, they pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.dialog_share_common. A concrete binding for the layout variant supplies the views, and
 * the constructor stores them in the public final fields.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class DialogShareCommonBinding extends ViewDataBinding {
    /**
     * Patch hook read by the static methods below. While it reports no support, the normal inflate
     * and bind paths run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final View llShareWay;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCopyUrl;
    @NonNull
    public final TextView tvQQ;
    @NonNull
    public final TextView tvQrCode;
    @NonNull
    public final TextView tvQzone;
    /**
     * DialogShareCommonBindingLandImpl fills this field with the view whose id is tvTitle1.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWxCircle;
    @NonNull
    public final TextView tvWxFriend;

    /**
     * _localFieldCount is the number of observed fields the superclass tracks. Both concrete share
     * bindings pass 0.
     */
    public DialogShareCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View llShareWay
        , TextView tvCancel
        , TextView tvCopyUrl
        , TextView tvQQ
        , TextView tvQrCode
        , TextView tvQzone
        , TextView tvTitle
        , TextView tvWxCircle
        , TextView tvWxFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llShareWay = llShareWay;
        this.tvCancel = tvCancel;
        this.tvCopyUrl = tvCopyUrl;
        this.tvQQ = tvQQ;
        this.tvQrCode = tvQrCode;
        this.tvQzone = tvQzone;
        this.tvTitle = tvTitle;
        this.tvWxCircle = tvWxCircle;
        this.tvWxFriend = tvWxFriend;
    }

    @NonNull
    public static DialogShareCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte holding 1 or 0 so the hook receives every argument as an
        // Object. The Class array still records the declared boolean type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5154, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, DialogShareCommonBinding.class);
        if (result.isSupported) {
            return (DialogShareCommonBinding) result.result;
        } else {
            // Without a patch, this uses the default DataBindingComponent from DataBindingUtil,
            // which is null unless one has been set there.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_share_common and returns its binding. The concrete class
        // depends on which variant of that layout the resource resolves to.
        return androidx.databinding.ViewDataBinding.<DialogShareCommonBinding>inflateInternal(inflater, R.layout.dialog_share_common, root, attachToRoot, component);
    }
    @NonNull
    public static DialogShareCommonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5155, new Class[]{android.view.LayoutInflater.class}, DialogShareCommonBinding.class);
        if (result.isSupported) {
            return (DialogShareCommonBinding) result.result;
        } else {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is not attached to
        // any ViewGroup.
        return androidx.databinding.ViewDataBinding.<DialogShareCommonBinding>inflateInternal(inflater, R.layout.dialog_share_common, null, false, component);
    }
    public static DialogShareCommonBinding bind(@NonNull View view) {
        // Same hook-then-default pattern as inflate, but it wraps a view that has already been
        // inflated instead of creating one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5156, new Class[]{View.class}, DialogShareCommonBinding.class);
        if (result.isSupported) {
            return (DialogShareCommonBinding) result.result;
        } else {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogShareCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of R.layout.dialog_share_common. The cast
        // assumes the view came from that layout.
        return (DialogShareCommonBinding)bind(component, view, R.layout.dialog_share_common);
    }
}
