/*
 * Holds typed references to the twelve id-bearing views of the activity_pay_order_success layout
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * Each non-deprecated factory first hands the call to PatchProxy with changeQuickRedirect. When no
 * replacement takes the call, it delegates to its deprecated overload with DataBindingUtil's
 * default component, which does the work through ViewDataBinding.
 * ActivityPayOrderSuccessBindingImpl unpacks the inflated views and passes them to the
 * constructor, so this class only stores them.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityPayOrderSuccessBinding extends ViewDataBinding {
    /**
     * Redirect handed to each PatchProxy.proxy call below; when the returned result reports
     * isSupported as false, the method goes on with its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Button btnGoOn;
    public final Button btnOrder;
    public final Button btnSave;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etPhone;
    public final ImageView ivSuccess;
    public final LinearLayout llArea;
    public final LinearLayout llBtn;
    public final LinearLayout llInputAddress;
    public final TextView tvArea;
    public final TextView tvMoney;
    /**
     * Takes the views in field declaration order, not layout order; the subclass picks each one
     * from its bindings array, so any reordering here must be matched in its super call. The
     * subclass passes 0 for _localFieldCount, as it observes no fields.
     */
    public ActivityPayOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGoOn
        , Button btnOrder
        , Button btnSave
        , EditText etAddress
        , EditText etName
        , EditText etPhone
        , ImageView ivSuccess
        , LinearLayout llArea
        , LinearLayout llBtn
        , LinearLayout llInputAddress
        , TextView tvArea
        , TextView tvMoney
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoOn = btnGoOn;
        this.btnOrder = btnOrder;
        this.btnSave = btnSave;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivSuccess = ivSuccess;
        this.llArea = llArea;
        this.llBtn = llBtn;
        this.llInputAddress = llInputAddress;
        this.tvArea = tvArea;
        this.tvMoney = tvMoney;
    }

    public static ActivityPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte of 1 or 0 in the Object array while the Class array keeps
        // boolean.class; a replacement's result is cast and returned without inflating anything.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5075, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPayOrderSuccessBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPayOrderSuccessBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and returns its binding; with
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_order_success, root, attachToRoot, component);
    }


    public static ActivityPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5076, new Class[]{LayoutInflater.class}, ActivityPayOrderSuccessBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPayOrderSuccessBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns the root view detached, so the caller must add getRoot()
        // to a container itself.
        return ViewDataBinding.<ActivityPayOrderSuccessBinding>inflateInternal(inflater, R.layout.activity_pay_order_success, null, false, component);
    }


    public static ActivityPayOrderSuccessBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5077, new Class[]{View.class}, ActivityPayOrderSuccessBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPayOrderSuccessBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityPayOrderSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_pay_order_success inflation.
        return (ActivityPayOrderSuccessBinding)bind(component, view, R.layout.activity_pay_order_success);
    }
}
