/*
 * Abstract binding for the user home page title bar layout. It exposes the toolbar, buttons,
 * avatar and text views as public final fields, plus a bindable BaseViewModel. The short inflate
 * and bind overloads consult PatchProxy first; otherwise they delegate, with the default binding
 * component, to deprecated overloads that call ViewDataBinding directly. setViewModel is left to
 * the implementation, which uses the model to wire click handling, and getViewModel returns
 * whatever was last set.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;

public abstract class ViewUserHomePageTitlebarBinding extends ViewDataBinding {
    /**
     * Read by PatchProxy in the non-deprecated factories; not assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnTitlebarOperation;
    @NonNull
    public final FrameLayout flTitlebar;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvID;
    @NonNull
    public final TextView tvNickname;
    /**
     * Bindable field holding the model last passed to setViewModel; it is null until one is set.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * Stores the views found by the subclass, so the parameter order must match the order in which
     * the implementation passes its binding slots.
     */
    public ViewUserHomePageTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnTitlebarOperation, FrameLayout flTitlebar, ImageButton ibBack, ImageButton ibShare,
            RoundImageView ivHead, LinearLayout llUser, Toolbar toolbar, TextView tvID, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnTitlebarOperation = btnTitlebarOperation;
        this.flTitlebar = flTitlebar;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.ivHead = ivHead;
        this.llUser = llUser;
        this.toolbar = toolbar;
        this.tvID = tvID;
        this.tvNickname = tvNickname;
    }

    /**
     * The implementation stores the model in mViewModel and triggers a rebind, so click listeners
     * follow the current model.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewUserHomePageTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5601,new Class[]{LayoutInflater.class},ViewUserHomePageTitlebarBinding.class);
        if (result.isSupported){
            return (ViewUserHomePageTitlebarBinding) result.result;
        }
        // Inflates detached, through the overload that passes a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserHomePageTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewUserHomePageTitlebarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_user_home_page_titlebar, null, false, component);
        }

    public static ViewUserHomePageTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed into a Byte (1 or 0) because PatchProxy receives its arguments as
        // an Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,new Byte(attachToRoot? (byte)1:(byte)0)},null,changeQuickRedirect,true,5600,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ViewUserHomePageTitlebarBinding.class);
        if (result.isSupported){
            return (ViewUserHomePageTitlebarBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserHomePageTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, inflateInternal adds the inflated title bar to root before
        // returning its binding.
        return (ViewUserHomePageTitlebarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_user_home_page_titlebar, root, attachToRoot, component);
        }

    public static ViewUserHomePageTitlebarBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5602,new Class[]{View.class},ViewUserHomePageTitlebarBinding.class);
        if (result.isSupported){
            return (ViewUserHomePageTitlebarBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewUserHomePageTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from view_user_home_page_titlebar, selected by that
        // layout id.
        return (ViewUserHomePageTitlebarBinding)bind(component, view, R.layout.view_user_home_page_titlebar);
        }
}
