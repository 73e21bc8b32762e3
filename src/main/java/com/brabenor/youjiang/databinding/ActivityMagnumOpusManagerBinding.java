/*
 * Declares typed handles to the views of the magnum-opus manager layout, plus inflate and bind
 * factories tied to activity_magnum_opus_manager. The three public factories each check for a
 * PatchProxy patch before delegating, with DataBindingUtil's default component, to a deprecated
 * overload that calls into ViewDataBinding. A subclass fills the six view fields through the
 * constructor and implements setViewModel, whose stored value getViewModel returns.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusManagerViewModel;

public abstract class ActivityMagnumOpusManagerBinding extends ViewDataBinding {
    /**
     * A patch installed here can supply the binding returned by any public factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Group groupDefault;
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final LinearLayout llSortHint;
    @NonNull
    public final XRecyclerView rvMagnumOpus;
    /**
     * Held as a plain View, so any title-bar behaviour requires a cast by the caller.
     */
    @NonNull
    public final View titlebar;
    @NonNull
    public final TextView tvDefault;
    /**
     * Null until setViewModel stores a model.
     */
    @Bindable
    protected MagnumOpusManagerViewModel mViewModel;

    /**
     * Arguments map one-to-one, in order, onto the same-named fields. The subclass must pass the
     * views in this exact order.
     */
    public ActivityMagnumOpusManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group groupDefault
        , ImageView ivDefault
        , LinearLayout llSortHint
        , XRecyclerView rvMagnumOpus
        , View titlebar
        , TextView tvDefault
    ) {
        // The local field count is handed on to size the runtime's observed-field table.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDefault = groupDefault;
        this.ivDefault = ivDefault;
        this.llSortHint = llSortHint;
        this.rvMagnumOpus = rvMagnumOpus;
        this.titlebar = titlebar;
        this.tvDefault = tvDefault;
    }

    public abstract void setViewModel(@Nullable MagnumOpusManagerViewModel viewModel);

    @Nullable
    public MagnumOpusManagerViewModel getViewModel() {
        // May return null if no model was stored.
        return mViewModel;
    }

    @NonNull
    public static ActivityMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is converted to a Byte so it can travel in the Object argument array offered
        // to the patch.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5046, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMagnumOpusManagerBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusManagerBinding) _patchProxyResult.result;
        }
        // The fallback path uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMagnumOpusManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when asked. The cast assumes the layout maps to
        // this binding type.
        return (ActivityMagnumOpusManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnum_opus_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMagnumOpusManagerBinding inflate(LayoutInflater inflater) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5047, new Class[]{LayoutInflater.class}, ActivityMagnumOpusManagerBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusManagerBinding) _patchProxyResult.result;
        }
        // With no parent given, delegates using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMagnumOpusManagerBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, leaving placement to the caller.
        return (ActivityMagnumOpusManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnum_opus_manager, null, false, component);
    }
    @NonNull
    public static ActivityMagnumOpusManagerBinding bind(@NonNull View view) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5048, new Class[]{View.class}, ActivityMagnumOpusManagerBinding.class);
        if (_patchProxyResult.isSupported){
            return (ActivityMagnumOpusManagerBinding) _patchProxyResult.result;
        }
        // The fallback path binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMagnumOpusManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the runtime pick the generated binding for this view tree.
        return (ActivityMagnumOpusManagerBinding)bind(component, view, R.layout.activity_magnum_opus_manager);
    }
}
