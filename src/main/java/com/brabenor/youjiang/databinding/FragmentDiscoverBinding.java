/*
 * Holds typed references to the two views of the discover fragment layout, a swipe-refresh
 * container and a video detail recycler view, and offers static factories that inflate or bind
 * that layout. The three-argument inflate, the one-argument inflate and bind(View) each first ask
 * PatchProxy for a replacement result. Otherwise they delegate to their overloads with the
 * library's default component. Unlike bindings that embed nested layouts, the constructor only
 * stores the two views.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.b_view.video_detail.VideoDetailRecyclerView;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
    /**
     * Redirect handle read by the PatchProxy calls below; when the proxy result is not supported,
     * the normal inflation path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final com.brabenor.youjiang.b_view.video_detail.VideoDetailRecyclerView rvVideo;

    /**
     * No setContainedBinding call is made because neither field is a nested binding.
     */
    public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SwipeRefreshLayout layoutRefresh, VideoDetailRecyclerView rvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRefresh = layoutRefresh;
        this.rvVideo = rvVideo;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte, 1 or 0, inside the proxy's Object array; a supported
        // proxy result replaces inflation.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5233, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentDiscoverBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentDiscoverBinding) proxyResult.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_discover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5234, new Class[] {LayoutInflater.class}, FragmentDiscoverBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentDiscoverBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root is inflated detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, com.brabenor.youjiang.R.layout.fragment_discover, null, false, component);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5235, new Class[] {View.class}, FragmentDiscoverBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentDiscoverBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view by the discover layout id and casts it
        // to this type.
        return (FragmentDiscoverBinding)bind(component, view, com.brabenor.youjiang.R.layout.fragment_discover);
    }
}
