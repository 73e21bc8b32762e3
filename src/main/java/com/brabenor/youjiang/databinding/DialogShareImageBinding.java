/*
 * Declares the view fields of the image share dialog and the static entry points that build its
 * binding. The overloads without a component ask the patch hook first. When it declines, they fall
 * back to DataBindingUtil's default component and the deprecated overloads, which inflate or bind
 * R.layout.dialog_share_image through ViewDataBinding. The concrete binding maps the views and
 * hands them to the constructor, which stores each one in a public final field.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class DialogShareImageBinding extends ViewDataBinding {
    /**
     * Static patch hook. The three non-deprecated factory methods consult it before doing any
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llShareWay;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvWxCircle;
    @NonNull
    public final TextView tvWxFriend;
    @NonNull
    public final TextView txtShare;

    /**
     * The concrete binding passes 0 for _localFieldCount because this layout observes no fields.
     */
    public DialogShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottom
        , LinearLayout llShareWay
        , TextView tvCancel
        , TextView tvWxCircle
        , TextView tvWxFriend
        , TextView txtShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.llShareWay = llShareWay;
        this.tvCancel = tvCancel;
        this.tvWxCircle = tvWxCircle;
        this.tvWxFriend = tvWxFriend;
        this.txtShare = txtShare;
    }

    @NonNull
    public static DialogShareImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object array the hook receives.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5159, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, DialogShareImageBinding.class);
        if (result.isSupported) {
            return (DialogShareImageBinding) result.result;
        } else {
            // Falls back to the default DataBindingComponent, which is null unless DataBindingUtil
            // has been given one.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_share_image with the given parent and attach
        // choice and returns the binding for the result.
        return androidx.databinding.ViewDataBinding.<DialogShareImageBinding>inflateInternal(inflater, R.layout.dialog_share_image, root, attachToRoot, component);
    }
    @NonNull
    public static DialogShareImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5160, new Class[]{android.view.LayoutInflater.class}, DialogShareImageBinding.class);
        if (result.isSupported) {
            return (DialogShareImageBinding) result.result;
        } else {
            // Without a patch, this delegates to the two-argument overload, which inflates with no
            // parent.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static DialogShareImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root detached, so the caller must
        // add it to a window or dialog.
        return androidx.databinding.ViewDataBinding.<DialogShareImageBinding>inflateInternal(inflater, R.layout.dialog_share_image, null, false, component);
    }
    public static DialogShareImageBinding bind(@NonNull View view) {
        // Follows the same hook-then-default pattern as inflate, for a view that already exists.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5161, new Class[]{View.class}, DialogShareImageBinding.class);
        if (result.isSupported) {
            return (DialogShareImageBinding) result.result;
        } else {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static DialogShareImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from R.layout.dialog_share_image. The cast
        // assumes that layout.
        return (DialogShareImageBinding)bind(component, view, R.layout.dialog_share_image);
    }
}
