/*
 * Declares the binding type of the license chain success layout and its inflate and bind
 * factories. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * which build the concrete binding. The two-argument inflate and bind forms use the default
 * binding component. The inflate(inflater) forms never attach the view to a parent. The button
 * fields are final and set once in the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabenor.youjiang.R;

/**
 * Abstract binding for activity_license_chain_success. It exposes the two buttons, btnGoOn and
 * btnView, and declares no variables.
 */
public abstract class ActivityLicenseChainSuccessBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnGoOn;
    @NonNull
    public final android.widget.Button btnView;

    /**
     * _localFieldCount is the number of observable fields the layout tracks; the concrete binding
     * passes 0.
     */
    public ActivityLicenseChainSuccessBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button btnGoOn
        , android.widget.Button btnView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoOn = btnGoOn;
        this.btnView = btnView;
    }
    @NonNull
    public static ActivityLicenseChainSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLicenseChainSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout parameters even when attachToRoot is false.
        return ViewDataBinding.<ActivityLicenseChainSuccessBinding>inflateInternal(inflater, R.layout.activity_license_chain_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLicenseChainSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLicenseChainSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so root layout parameters from the layout's parent are not
        // applied.
        return ViewDataBinding.<ActivityLicenseChainSuccessBinding>inflateInternal(inflater, R.layout.activity_license_chain_success, null, false, component);
    }
    @NonNull
    public static ActivityLicenseChainSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLicenseChainSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects a view inflated from this layout; the cast assumes the returned binding is of
        // this type.
        return (ActivityLicenseChainSuccessBinding)bind(component, view, R.layout.activity_license_chain_success);
    }
}
