/*
 * Abstract binding for R.layout.activity_change_nickname. It exposes the nickname ClearEditText
 * and the tvNum TextView as final fields next to a bindable ChangeNicknameViewModel whose setter a
 * subclass supplies. Each public static inflate or bind factory first offers its arguments to
 * PatchProxy and returns the patched result when one is supported. Otherwise it delegates to a
 * deprecated overload with DataBindingUtil's default component, which inflates or binds against
 * this layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ChangeNicknameViewModel;

public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
    /**
     * Passed to PatchProxy.proxy by each non-deprecated factory below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ClearEditText etNickname;

    public final TextView tvNum;

    /**
     * Read through getViewModel; the subclass's setViewModel decides whether assigning it has any
     * further effect.
     */
    @Bindable
    protected ChangeNicknameViewModel mViewModel;

    /**
     * Both views are supplied by the caller, and _localFieldCount goes unchanged to the base
     * class.
     */
    public ActivityChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText etNickname, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.tvNum = tvNum;
    }

    public abstract void setViewModel(@Nullable ChangeNicknameViewModel viewModel);

    @Nullable
    public ChangeNicknameViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityChangeNicknameBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte of 1 or 0 inside the Object[] arguments, while
        // boolean.class remains its declared type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4962, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChangeNicknameBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeNicknameBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated layout is added to root only when attachToRoot is true; otherwise root only
     * supplies layout parameters.
     */
    @Deprecated
    public static ActivityChangeNicknameBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    public static ActivityChangeNicknameBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 4963, new Class[]{LayoutInflater.class}, ActivityChangeNicknameBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeNicknameBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeNicknameBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    public static ActivityChangeNicknameBinding bind(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {view}, null, changeQuickRedirect, true, 4964, new Class[]{View.class}, ActivityChangeNicknameBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityChangeNicknameBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeNicknameBinding bind(View view, Object component) {
        return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
    }
}
