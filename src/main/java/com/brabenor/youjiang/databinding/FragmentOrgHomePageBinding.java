/*
 * Declares handles for the fragment_org_home_page layout, among them three bindings of included
 * layouts for the cover, header and title bar, plus a bindable OrgHomePageViewModel. The
 * constructor stores each handle and registers each included binding as contained in this one. The
 * static inflate and bind overloads first offer the call to PatchProxy.proxy and return its result
 * when it is supported. Otherwise they add DataBindingUtil's default component and inflate or bind
 * R.layout.fragment_org_home_page. Storing the view model is left to subclasses through
 * setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel;

public abstract class FragmentOrgHomePageBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AppBarLayout layoutAppBar;
    @NonNull
    public final HeaderOrgHomePageCoverBinding layoutCover;
    @NonNull
    public final HeaderOrgHomePageBinding layoutHeader;
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final ViewUserHomePageTitlebarBinding layoutTitlebar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Bindable
    protected OrgHomePageViewModel mViewModel;

    public FragmentOrgHomePageBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
                AppBarLayout layoutAppBar,
        HeaderOrgHomePageCoverBinding layoutCover,
        HeaderOrgHomePageBinding layoutHeader,
        SwipeRefreshLayout layoutRefresh,
        ViewUserHomePageTitlebarBinding layoutTitlebar,
        ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
            // Plain views such as the app bar, refresh layout and pager are only stored; only the
            // three included bindings need registering.
            this.layoutAppBar = layoutAppBar;
            this.layoutCover = layoutCover;
            // setContainedBinding marks layoutCover as owned by this binding, so its rebind
            // requests go through this parent instead of being scheduled on their own;
            // layoutHeader and layoutTitlebar get the same treatment.
            setContainedBinding(this.layoutCover);
            this.layoutHeader = layoutHeader;
            setContainedBinding(this.layoutHeader);
            this.layoutRefresh = layoutRefresh;
            this.layoutTitlebar = layoutTitlebar;
            setContainedBinding(this.layoutTitlebar);
            this.viewPager = viewPager;
    }

    public static FragmentOrgHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, so it fits the proxy's Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater,
                root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5266, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentOrgHomePageBinding.class);
        // Falls back to the four-argument overload with the default component.
        return proxyResult.isSupported ? (FragmentOrgHomePageBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrgHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; only when attachToRoot is true is the inflated view added to it.
        return (FragmentOrgHomePageBinding)ViewDataBinding.<FragmentOrgHomePageBinding>inflateInternal(inflater, R.layout.fragment_org_home_page, root, attachToRoot, component);
    }
    public static FragmentOrgHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 5267, new Class[]{LayoutInflater.class}, FragmentOrgHomePageBinding.class);
        // Delegates to the overload that inflates with no parent and no attachment.
        return proxyResult.isSupported ? (FragmentOrgHomePageBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrgHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root.
        return (FragmentOrgHomePageBinding)ViewDataBinding.<FragmentOrgHomePageBinding>inflateInternal(inflater, R.layout.fragment_org_home_page, null, false, component);
    }
    public static FragmentOrgHomePageBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 5268, new Class[]{View.class}, FragmentOrgHomePageBinding.class);
        // Falls back to the two-argument bind with the default component when the proxy does not
        // handle the call.
        return proxyResult.isSupported ? (FragmentOrgHomePageBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrgHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_org_home_page, looked up by that layout id.
        return (FragmentOrgHomePageBinding)bind(component, view, R.layout.fragment_org_home_page);
    }
    // getters
    @Nullable
    public OrgHomePageViewModel getViewModel() {
        // Returns the value setViewModel last stored, or null before any call.
        return mViewModel;
    }
    // setters
    public abstract void setViewModel(@Nullable OrgHomePageViewModel viewModel);
}
