/*
 * Holds typed references for the fragment_my_follow_topic layout, a load layout and a recycler
 * list, and provides static factories. The public inflate and bind methods without a component let
 * a Robust patch answer first. They then fall back to DataBindingUtil's default component and the
 * deprecated overloads, which inflate or bind R.layout.fragment_my_follow_topic through
 * ViewDataBinding.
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

public abstract class FragmentMyFollowTopicBinding extends ViewDataBinding {

    /**
     * This hook is static because the static factories consult it, and their proxy calls pass a
     * null target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // views
    @NonNull
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;

    /**
     * Both views come from the subclass after the inflated tree is mapped. They are final and set
     * once, here.
     */
    public FragmentMyFollowTopicBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.LoadLayout layoutLoad, com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }
    @NonNull
    public static FragmentMyFollowTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A patch receives attachToRoot boxed as a Byte of 1 or 0, with boolean.class recorded as
        // its parameter type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5258, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, FragmentMyFollowTopicBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMyFollowTopicBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFollowTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. When it is false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentMyFollowTopicBinding>inflateInternal(inflater, R.layout.fragment_my_follow_topic, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFollowTopicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5259, new Class[]{android.view.LayoutInflater.class}, FragmentMyFollowTopicBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMyFollowTopicBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFollowTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the tree is returned detached and without layout params from a parent.
        return ViewDataBinding.<FragmentMyFollowTopicBinding>inflateInternal(inflater, R.layout.fragment_my_follow_topic, null, false, component);
    }
    @NonNull
    public static FragmentMyFollowTopicBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5260, new Class[]{android.view.View.class}, FragmentMyFollowTopicBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentMyFollowTopicBinding) proxyResult.result;
        }
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFollowTopicBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast narrows the general binding returned for this layout id to this type.
        return (FragmentMyFollowTopicBinding)bind(component, view, R.layout.fragment_my_follow_topic);
    }
}
