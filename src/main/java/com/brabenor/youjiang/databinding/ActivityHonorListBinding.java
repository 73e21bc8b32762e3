/*
 * Abstract binding for the honor-list layout, holding a LoadLayout, an XRecyclerView and a
 * bindable HonorListViewModel whose setter is left to a subclass. Its static factories inflate
 * R.layout.activity_honor_list or bind an existing view. Each non-deprecated factory first lets a
 * patch registered in changeQuickRedirect supply the result. Otherwise it forwards to a deprecated
 * overload with DataBindingUtil.getDefaultComponent(), which calls inflateInternal or bind.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.HonorListViewModel;

public abstract class ActivityHonorListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final XRecyclerView rvMain;
    /**
     * Set by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected HonorListViewModel mViewModel;

    /**
     * Stores the two views as given; _localFieldCount goes to ViewDataBinding as the number of
     * observed fields.
     */
    public ActivityHonorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadLayout layoutLoad
        , XRecyclerView rvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    /**
     * Abstract, so the concrete binding for this layout decides how the model is stored and which
     * dirty flags it raises.
     */
    public abstract void setViewModel(@Nullable HonorListViewModel viewModel);

    @Nullable
    public HonorListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte((attachToRoot?(byte)1:(byte)0))},null,changeQuickRedirect,true,5020,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ActivityHonorListBinding.class); if (proxyResult.isSupported) return (ActivityHonorListBinding)proxyResult.result;
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the layout id tells inflateInternal which
        // binding to build.
        return ViewDataBinding.<ActivityHonorListBinding>inflateInternal(inflater, R.layout.activity_honor_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHonorListBinding inflate(@NonNull LayoutInflater inflater) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5021,new Class[]{LayoutInflater.class},ActivityHonorListBinding.class); if (proxyResult.isSupported) return (ActivityHonorListBinding)proxyResult.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHonorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityHonorListBinding>inflateInternal(inflater, R.layout.activity_honor_list, null, false, component);
    }
    public static ActivityHonorListBinding bind(@NonNull View view) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5022,new Class[]{View.class},ActivityHonorListBinding.class); if (proxyResult.isSupported) return (ActivityHonorListBinding)proxyResult.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHonorListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to activity_honor_list.
        return (ActivityHonorListBinding)bind(component, view, R.layout.activity_honor_list);
    }
}
