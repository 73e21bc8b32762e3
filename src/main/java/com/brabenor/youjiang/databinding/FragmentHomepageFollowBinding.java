/*
 * Defines the typed view holder for the fragment_homepage_follow layout: six view references fixed
 * at construction, a bindable FollowViewModel slot and static factories. The inflate overloads
 * without a component get DataBindingUtil's default component and delegate to the component
 * overloads, which call inflateInternal with fragment_homepage_follow. bind works the same way for
 * a view that is already inflated. The concrete subclass supplies setViewModel, and each public
 * factory without a component first lets a Robust patch replace it.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.mainpage.view.FollowViewModel;

public abstract class FragmentHomepageFollowBinding extends ViewDataBinding {

    /**
     * This hook is static because the proxied factories are static and pass a null target to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // variables
    @Bindable
    protected FollowViewModel mViewModel;

    // views
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvEmpty;
    @NonNull
    public final com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipeLayoutFollow;
    @NonNull
    public final android.view.View swipeRefreshHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView swipeTarget;
    @NonNull
    public final android.view.View viewError;

    /**
     * The subclass passes views it has already found in the inflated tree. Because the fields are
     * final, they are set only here.
     */
    public FragmentHomepageFollowBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout llContent, com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvEmpty, com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipeLayoutFollow, android.view.View swipeRefreshHeader, androidx.recyclerview.widget.RecyclerView swipeTarget, android.view.View viewError
    ) {
        // _localFieldCount tells the base class how many observable fields to track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rvEmpty = rvEmpty;
        this.swipeLayoutFollow = swipeLayoutFollow;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.viewError = viewError;
    }
    /**
     * The concrete binding implements this. getViewModel returns whatever was last stored in
     * mViewModel, which is null before any call.
     */
    public abstract void setViewModel(@Nullable FollowViewModel viewModel);

    @Nullable
    public FollowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomepageFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array handed to the patch. The
        // Class array still records boolean.class as the parameter type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5249, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, FragmentHomepageFollowBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentHomepageFollowBinding) proxyResult.result;
        }
        // Falls back to DataBindingUtil's default component and the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomepageFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_homepage_follow, attaching it to root only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentHomepageFollowBinding>inflateInternal(inflater, R.layout.fragment_homepage_follow, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomepageFollowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5250, new Class[]{android.view.LayoutInflater.class}, FragmentHomepageFollowBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentHomepageFollowBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomepageFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentHomepageFollowBinding>inflateInternal(inflater, R.layout.fragment_homepage_follow, null, false, component);
    }
    @NonNull
    public static FragmentHomepageFollowBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5251, new Class[]{android.view.View.class}, FragmentHomepageFollowBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentHomepageFollowBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomepageFollowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type for the layout id, so the result
        // is cast to this class.
        return (FragmentHomepageFollowBinding)bind(component, view, R.layout.fragment_homepage_follow);
    }
}
