/*
 * Declares typed handles for five views of the fragment_my_follow_user layout and the static entry
 * points that build a binding for it. The inflate and bind overloads that take no component first
 * call PatchProxy.proxy and return its result when it reports isSupported. Otherwise they pass
 * DataBindingUtil's default component to the deprecated overload of the same shape, which inflates
 * or binds R.layout.fragment_my_follow_user. The view fields are final and set once in the
 * constructor, which a subclass calls with views it has already found.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class FragmentMyFollowUserBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final XRecyclerView rvMain;

    public FragmentMyFollowUserBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
                Button btnCancel,
        ClearEditText etSearch,
        LoadLayout layoutLoad,
        LinearLayout llSearch,
        XRecyclerView rvMain
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it; the Impl subclass passes 0.
        super(bindingComponent, root, localFieldCount);
            this.btnCancel = btnCancel;
            this.etSearch = etSearch;
            this.layoutLoad = layoutLoad;
            this.llSearch = llSearch;
            this.rvMain = rvMain;
    }

    public static FragmentMyFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
        // arguments as an Object array; the Class array still records boolean.class as the
        // declared type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater,
                root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5262, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMyFollowUserBinding.class);
        // When no proxy handles the call, falls back to the four-argument overload with the
        // default component.
        return proxyResult.isSupported ? (FragmentMyFollowUserBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding created for the inflated view; component may be null.
        return (FragmentMyFollowUserBinding)ViewDataBinding.<FragmentMyFollowUserBinding>inflateInternal(inflater, R.layout.fragment_my_follow_user, root, attachToRoot, component);
    }
    public static FragmentMyFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 5263, new Class[]{LayoutInflater.class}, FragmentMyFollowUserBinding.class);
        // Delegates to the two-argument overload, which inflates with a null parent and no
        // attachment.
        return proxyResult.isSupported ? (FragmentMyFollowUserBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root is returned detached and without parent-derived
        // layout params.
        return (FragmentMyFollowUserBinding)ViewDataBinding.<FragmentMyFollowUserBinding>inflateInternal(inflater, R.layout.fragment_my_follow_user, null, false, component);
    }
    public static FragmentMyFollowUserBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 5264, new Class[]{View.class}, FragmentMyFollowUserBinding.class);
        // Falls back to the two-argument bind with the default component when the proxy does not
        // handle the call.
        return proxyResult.isSupported ? (FragmentMyFollowUserBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_my_follow_user; the layout id lets
        // the library choose the matching binding class.
        return (FragmentMyFollowUserBinding)bind(component, view, R.layout.fragment_my_follow_user);
    }
}
