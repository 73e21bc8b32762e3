/*
 * Gives typed access to the artisan home page fragment layout: an app bar with a collapsing
 * toolbar, a swipe-refresh container, a toolbar, a view pager and three nested bindings for the
 * header, parallax header and title bar. The static inflate and bind methods build an instance
 * from the layout resource. The concrete subclass resolves the view references, passes them
 * through the constructor and implements setViewModel. Three of the public factories first ask
 * PatchProxy for a replacement result and fall through to the data binding library only when none
 * is supplied.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;

public abstract class FragmentArtisanHomePageBinding extends ViewDataBinding {
    /**
     * Static redirect handle read by the PatchProxy.proxy calls in the factory methods; while the
     * proxy gives no supported result, the normal inflation path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written through the abstract setViewModel and returned unchanged by getViewModel, so
     * getViewModel yields null until a model is set.
     */
    @Bindable
    protected ArtisanHomePageViewModel mViewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout layoutAppBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout layoutCollapsing;
    @NonNull
    public final HeaderArtisanHomePageBinding layoutHeader;
    @NonNull
    public final HeaderArtisanHomePageParallaxBinding layoutParallax;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final ViewUserHomePageTitlebarBinding layoutTitlebar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Receives each view and nested binding already resolved by the subclass. The three nested
     * bindings are registered with setContainedBinding so they are treated as children of this
     * binding, while the plain views are only stored.
     */
    public FragmentArtisanHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppBarLayout layoutAppBar, CollapsingToolbarLayout layoutCollapsing, HeaderArtisanHomePageBinding layoutHeader, HeaderArtisanHomePageParallaxBinding layoutParallax, SwipeRefreshLayout layoutRefresh, ViewUserHomePageTitlebarBinding layoutTitlebar, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAppBar = layoutAppBar;
        this.layoutCollapsing = layoutCollapsing;
        this.layoutHeader = layoutHeader;
        setContainedBinding(this.layoutHeader);
        this.layoutParallax = layoutParallax;
        setContainedBinding(this.layoutParallax);
        this.layoutRefresh = layoutRefresh;
        this.layoutTitlebar = layoutTitlebar;
        setContainedBinding(this.layoutTitlebar);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ArtisanHomePageViewModel viewModel);

    @Nullable
    public ArtisanHomePageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
        // arguments as an Object array. If the proxy reports isSupported, its result is cast and
        // returned instead of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5224, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentArtisanHomePageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentArtisanHomePageBinding) proxyResult.result;
        } else {
            // Without a redirect, inflation uses the library's default binding component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentArtisanHomePageBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_artisan_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5225, new Class[] {LayoutInflater.class}, FragmentArtisanHomePageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentArtisanHomePageBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentArtisanHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and gets no layout params from one.
        return ViewDataBinding.<FragmentArtisanHomePageBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_artisan_home_page, null, false, component);
    }

    @NonNull
    public static FragmentArtisanHomePageBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5226, new Class[] {View.class}, FragmentArtisanHomePageBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentArtisanHomePageBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static FragmentArtisanHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by the artisan home page layout id and
        // casts the result to this type.
        return (FragmentArtisanHomePageBinding)bind(component, view, com.brabenor.youjiang.R.layout.fragment_artisan_home_page);
    }
}
