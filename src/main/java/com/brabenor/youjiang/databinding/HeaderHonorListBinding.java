/*
 * Base binding for header_honor_list. It stores five views of that layout and a bindable
 * HonorListViewModel, and supplies static factories that inflate the layout or bind an existing
 * view. The public factories consult the PatchProxy hook first. Otherwise they pass
 * DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.header_honor_list. Subclasses supply
 * setViewModel, and getViewModel returns whatever is held in mViewModel, which is null until set.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.HonorListViewModel;

public abstract class HeaderHonorListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LinearLayout llHonorAdd;
    @NonNull
    public final RelativeLayout rlVerify;
    @NonNull
    public final TextView tvHonorAdd;
    @NonNull
    public final TextView tvHonorAddTip;
    @NonNull
    public final TextView tvVerifyNum;
    /**
     * Protected so that a subclass's setViewModel can write it. It is null until a view model is
     * set.
     */
    @Bindable
    protected HonorListViewModel mViewModel;

    /**
     * Views are passed positionally in this order, so subclasses must cast their slots to match.
     */
    public HeaderHonorListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llHonorAdd
            , android.widget.RelativeLayout rlVerify
            , android.widget.TextView tvHonorAdd
            , android.widget.TextView tvHonorAddTip
            , android.widget.TextView tvVerifyNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHonorAdd = llHonorAdd;
        this.rlVerify = rlVerify;
        this.tvHonorAdd = tvHonorAdd;
        this.tvHonorAddTip = tvHonorAddTip;
        this.tvVerifyNum = tvVerifyNum;
    }

    @NonNull
    public static HeaderHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // attachToRoot is boxed as a Byte, 1 or 0, for the hook. The call is static, so the target
        // is null and the static flag is true.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5343, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderHonorListBinding.class);
        if (result.isSupported) {
            return (HeaderHonorListBinding) result.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for header_honor_list is this type.
        return (HeaderHonorListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_honor_list, root, attachToRoot, component);
    }

    @Nullable
    public HonorListViewModel getViewModel() {
        // May return null before any view model has been set.
        return mViewModel;
    }

    @NonNull
    public static HeaderHonorListBinding inflate(@NonNull LayoutInflater inflater
    ) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5344, new Class[]{LayoutInflater.class}, HeaderHonorListBinding.class);
        if (result.isSupported) {
            return (HeaderHonorListBinding) result.result;
        } else {
            // When the hook declines, the default component is used, which is null unless one was
            // installed.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root to a parent.
        return (HeaderHonorListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_honor_list, null, false, component);
    }

    @NonNull
    public static HeaderHonorListBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{view}, null, changeQuickRedirect, true, 5345, new Class[]{View.class}, HeaderHonorListBinding.class);
        if (result.isSupported) {
            return (HeaderHonorListBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderHonorListBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding registered for this layout; the cast relies on
        // it being this type.
        return (HeaderHonorListBinding) bind(component, view, R.layout.header_honor_list);
    }

    /**
     * getViewModel reflects only what an implementation stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable HonorListViewModel ViewModel);
}
