/*
 * Creates bindings for the activity_mine layout, either by inflating R.layout.activity_mine or by
 * binding a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. Only those twins name the layout
 * id, call ViewDataBinding.inflateInternal or bind, and cast the result to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabenor.youjiang.R;

/**
 * Abstract binding for activity_mine. MineActivity holds it but reads no view through it, so it
 * exposes no views and declares no variables.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable slots the subclass tracks; ActivityMineBindingImpl
     * passes 0 because the layout has no variables.
     */
    public ActivityMineBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the view comes back without a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The root is fixed to null and attach to false, so the inflated tree is not attached and
        // gets no parent layout params.
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
    }
}
