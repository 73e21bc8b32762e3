/*
 * Abstract binding for R.layout.activity_change_signature. It exposes the signature EditText, a
 * red-dot ImageView and three TextViews (grey hint, counter and red hint) as final fields, plus a
 * bindable ChangeSignatureViewModel whose setter a subclass implements. Each public static inflate
 * or bind factory first asks PatchProxy for a supported replacement result and returns it if one
 * exists. Otherwise it calls its deprecated counterpart with DataBindingUtil's default component,
 * which inflates or binds using this layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ChangeSignatureViewModel;

public abstract class ActivityChangeSignatureBinding extends ViewDataBinding {
    /**
     * Handed to PatchProxy.proxy on each non-deprecated factory call; only a result reporting
     * isSupported bypasses the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final EditText etSignature;

    public final ImageView ivRedDot;

    public final TextView tvGreyHint;

    public final TextView tvNum;

    public final TextView tvRedHint;

    /**
     * Returned by getViewModel; only the subclass's setViewModel shown for it decides what
     * assigning it triggers.
     */
    @Bindable
    protected ChangeSignatureViewModel mViewModel;

    /**
     * All five views are located and cast by the caller, and _localFieldCount is forwarded
     * untouched to the base class.
     */
    public ActivityChangeSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSignature, ImageView ivRedDot, TextView tvGreyHint, TextView tvNum,
        TextView tvRedHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSignature = etSignature;
        this.ivRedDot = ivRedDot;
        this.tvGreyHint = tvGreyHint;
        this.tvNum = tvNum;
        this.tvRedHint = tvRedHint;
    }

    /**
     * Implementations choose whether a new view model schedules a rebind; null is permitted by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable ChangeSignatureViewModel viewModel);

    @Nullable
    public ChangeSignatureViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed into a Byte, 1 for true and 0 for false, so it can sit in the
        // Object[] while the Class[] keeps boolean.class.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4967, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChangeSignatureBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeSignatureBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root is not given the inflated layout and only supplies layout
     * parameters.
     */
    @Deprecated
    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChangeSignatureBinding>inflateInternal(inflater, R.layout.activity_change_signature, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent view, so the result is never attached.
     */
    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 4968, new Class[]{LayoutInflater.class}, ActivityChangeSignatureBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeSignatureBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChangeSignatureBinding>inflateInternal(inflater, R.layout.activity_change_signature, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout; the patch check comes first, as in the
     * inflate factories.
     */
    public static ActivityChangeSignatureBinding bind(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {view}, null, changeQuickRedirect, true, 4969, new Class[]{View.class}, ActivityChangeSignatureBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeSignatureBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds against R.layout.activity_change_signature and casts the result to this type.
     */
    @Deprecated
    public static ActivityChangeSignatureBinding bind(View view, Object component) {
        return (ActivityChangeSignatureBinding)bind(component, view, R.layout.activity_change_signature);
    }
}
