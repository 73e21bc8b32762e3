/*
 * Base binding for the bind-phone dialog layout: fifteen views (six Buttons, two EditTexts, three
 * LinearLayouts and four TextViews) are held as final public fields, set once by the constructor
 * the concrete subclass calls. Static entry points obtain an instance by inflating
 * R.layout.dialog_bind_phone or by binding an inflated root. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads, which call
 * into ViewDataBinding. The non-deprecated entries first consult the PatchProxy hook and return
 * its result when a patch is supported.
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
import com.brabenor.youjiang.R;

public abstract class DialogBindPhoneBinding extends ViewDataBinding {

    /**
     * Patch hook for the static entry points; while it is null, they run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final android.widget.Button btnCannotReceive;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button btnSms;
    @NonNull
    public final android.widget.Button btnVoice;
    @NonNull
    public final android.widget.Button btnWait;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.LinearLayout llCallTip;
    @NonNull
    public final android.widget.LinearLayout llCode;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.TextView tvCountry;
    @NonNull
    public final android.widget.TextView tvErrorCode;
    @NonNull
    public final android.widget.TextView tvErrorPhone;
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Parameters are in alphabetical order of field name, so six Buttons come in a row and then,
     * after the EditTexts and LinearLayouts, four TextViews; swapping two of the same type
     * compiles but wires the wrong view.
     */
    public DialogBindPhoneBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.Button btnCannotReceive
        , android.widget.Button btnConfirm
        , android.widget.Button btnNext
        , android.widget.Button btnSms
        , android.widget.Button btnVoice
        , android.widget.Button btnWait
        , android.widget.EditText etCode
        , android.widget.EditText etPhone
        , android.widget.LinearLayout llCallTip
        , android.widget.LinearLayout llCode
        , android.widget.LinearLayout llPhone
        , android.widget.TextView tvCountry
        , android.widget.TextView tvErrorCode
        , android.widget.TextView tvErrorPhone
        , android.widget.TextView tvPhone
        ) {
        super(_bindingComponent, _root, localFieldCount);
        // Each field takes the parameter of the same name and is never reassigned.
        this.btnCannotReceive = btnCannotReceive;
        this.btnConfirm = btnConfirm;
        this.btnNext = btnNext;
        this.btnSms = btnSms;
        this.btnVoice = btnVoice;
        this.btnWait = btnWait;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.llCallTip = llCallTip;
        this.llCode = llCode;
        this.llPhone = llPhone;
        this.tvCountry = tvCountry;
        this.tvErrorCode = tvErrorCode;
        this.tvErrorPhone = tvErrorPhone;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte for the hook's Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5129, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogBindPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (DialogBindPhoneBinding) proxyResult.result;
        }
        // Uses the app-wide default component, which is null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the dialog layout into root, attaching only if asked, and
        // returns the framework's binding for it.
        return ViewDataBinding.<DialogBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_bind_phone, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5130, new Class[]{LayoutInflater.class}, DialogBindPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (DialogBindPhoneBinding) proxyResult.result;
        }
        // Forwards to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag give a detached view.
        return ViewDataBinding.<DialogBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_bind_phone, null, false, component);
    }
    public static DialogBindPhoneBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5131, new Class[]{View.class}, DialogBindPhoneBinding.class);
        if (proxyResult.isSupported) {
            return (DialogBindPhoneBinding) proxyResult.result;
        }
        // Binds a view already inflated from dialog_bind_phone, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a dialog_bind_phone layout, and the result is cast to
        // this type.
        return (DialogBindPhoneBinding)bind(component, view, R.layout.dialog_bind_phone);
    }
}
