/*
 * Declares the eleven view fields of the QR code share dialog and the static methods that inflate
 * or bind R.layout.dialog_share_qrcode. Each overload without a component lets the patch hook
 * answer first. Otherwise it passes DataBindingUtil's default component to a deprecated overload,
 * which calls ViewDataBinding.inflateInternal or bind. The subclass chosen for the layout supplies
 * the views, and the constructor stores them in the public final fields in parameter order.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class DialogShareQrcodeBinding extends ViewDataBinding {
    /**
     * Patch hook read by the factory methods. A supported result replaces the normal inflate or
     * bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Declared as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final View llShareWay;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvQQ;
    @NonNull
    public final TextView tvQzone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWxCircle;
    @NonNull
    public final TextView tvWxFriend;

    /**
     * The views arrive already cast by the concrete binding. _localFieldCount is the number of
     * observed fields the superclass tracks.
     */
    public DialogShareQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic
        , LinearLayout llBottom
        , View llShareWay
        , TextView tvBack
        , TextView tvCancel
        , TextView tvDownload
        , TextView tvQQ
        , TextView tvQzone
        , TextView tvTitle
        , TextView tvWxCircle
        , TextView tvWxFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.llBottom = llBottom;
        this.llShareWay = llShareWay;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDownload = tvDownload;
        this.tvQQ = tvQQ;
        this.tvQzone = tvQzone;
        this.tvTitle = tvTitle;
        this.tvWxCircle = tvWxCircle;
        this.tvWxFriend = tvWxFriend;
    }

    @NonNull
    public static DialogShareQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to the hook as a Byte of 1 or 0, while the Class array records
        // the declared boolean type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5163, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, DialogShareQrcodeBinding.class);
        if (result.isSupported) {
            return (DialogShareQrcodeBinding) result.result;
        } else {
            // Without a patch, this uses the default component, which is null unless set through
            // DataBindingUtil.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_share_qrcode and returns the binding that matches the layout
        // variant resolved at runtime.
        return androidx.databinding.ViewDataBinding.<DialogShareQrcodeBinding>inflateInternal(inflater, R.layout.dialog_share_qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static DialogShareQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5164, new Class[]{android.view.LayoutInflater.class}, DialogShareQrcodeBinding.class);
        if (result.isSupported) {
            return (DialogShareQrcodeBinding) result.result;
        } else {
            // Delegates to the overload that inflates with no parent and attachToRoot false.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The new root is not attached anywhere, so the caller decides where it goes.
        return androidx.databinding.ViewDataBinding.<DialogShareQrcodeBinding>inflateInternal(inflater, R.layout.dialog_share_qrcode, null, false, component);
    }
    public static DialogShareQrcodeBinding bind(@NonNull View view) {
        // Same hook-then-default pattern as inflate, but for a view that is already inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5165, new Class[]{View.class}, DialogShareQrcodeBinding.class);
        if (result.isSupported) {
            return (DialogShareQrcodeBinding) result.result;
        } else {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogShareQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of R.layout.dialog_share_qrcode. The cast
        // assumes the view came from that layout.
        return (DialogShareQrcodeBinding)bind(component, view, R.layout.dialog_share_qrcode);
    }
}
