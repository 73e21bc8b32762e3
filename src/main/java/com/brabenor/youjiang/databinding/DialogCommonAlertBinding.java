/*
 * Base binding for the common alert dialog layout, holding two TextViews, tvContent and tvTitle,
 * and two Buttons, tvLeft and tvRight, as final fields set once by the subclass's constructor
 * call. Instances come from inflating R.layout.dialog_common_alert or from binding an already
 * inflated root. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which call into ViewDataBinding. Non-deprecated entries first
 * consult the PatchProxy hook and return the patched result when one is supported.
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

public abstract class DialogCommonAlertBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Typed as Button, so the subclass must supply a Button view here, as it must for tvRight.
     */
    @NonNull
    public final android.widget.Button tvLeft;
    @NonNull
    public final android.widget.Button tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * tvLeft and tvRight share a type and sit next to each other, so swapping them compiles but
     * exchanges the buttons.
     */
    public DialogCommonAlertBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.TextView tvContent
        , android.widget.Button tvLeft
        , android.widget.Button tvRight
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to the hook as a Byte inside the Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5133, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogCommonAlertBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCommonAlertBinding) proxyResult.result;
        }
        // Fills in the default component, which is null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the alert layout and returns the framework's binding, cast to
        // this type.
        return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5134, new Class[]{LayoutInflater.class}, DialogCommonAlertBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCommonAlertBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, null, false, component);
    }
    public static DialogCommonAlertBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5135, new Class[]{View.class}, DialogCommonAlertBinding.class);
        if (proxyResult.isSupported) {
            return (DialogCommonAlertBinding) proxyResult.result;
        }
        // Binds with the default component after the patch check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a dialog_common_alert layout, and the result is cast
        // to this type.
        return (DialogCommonAlertBinding)bind(component, view, R.layout.dialog_common_alert);
    }
}
