/*
 * Holds the typed view reference for the fragment_mine layout, a single FrameLayout container, and
 * offers static factories to inflate or bind it. Factories without a component parameter take
 * DataBindingUtil's default component and delegate to the deprecated component overloads. Those
 * overloads call into ViewDataBinding with R.layout.fragment_mine. The three public entry points
 * first let a Robust patch answer instead.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Static patch hook checked by the three public factories. Their proxy calls pass null as the
     * target and true for the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;

    public FragmentMineBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the container reference stays the view that was mapped when the
        // binding was built.
        this.flContainer = flContainer;
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A patch receives attachToRoot boxed as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5254, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, FragmentMineBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMineBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation to inflateInternal with R.layout.fragment_mine. attachToRoot decides
        // whether the new tree is added to root.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5255, new Class[]{android.view.LayoutInflater.class}, FragmentMineBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMineBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the view tree is returned without being added
        // anywhere.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5256, new Class[]{android.view.View.class}, FragmentMineBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMineBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast narrows the general binding found for R.layout.fragment_mine to this type.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
