/*
 * Gives typed access to four views of the header_user_store layout: one RoundImageView and three
 * TextViews. Callers obtain an instance by inflating the layout, with or without a parent, or by
 * binding an existing view. The three public factories each try PatchProxy first and return a
 * patched result when one is supported. If none is, they delegate to a deprecated overload that
 * adds DataBindingUtil's default component and the layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class HeaderUserStoreBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivHeader;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvQualification;

    /**
     * The four views arrive already resolved from the layout. Their parameter order must match the
     * argument order used by the concrete subclass.
     */
    public HeaderUserStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivHeader, TextView tvName, TextView tvNum, TextView tvQualification
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvQualification = tvQualification;
    }

    /**
     * Shared by the three patchable factories below. When no patch is installed, PatchProxy
     * reports the call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public static HeaderUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot) {
            // attachToRoot is carried as a Byte (1 for true, 0 for false) in the argument array,
            // with Boolean.TYPE recorded as its parameter type.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, 
            null, changeQuickRedirect, true, 5396, new Class[]{LayoutInflater.class, ViewGroup.class,
            Boolean.TYPE}, HeaderUserStoreBinding.class);
    if (proxyResult.isSupported) {
        return (HeaderUserStoreBinding) proxyResult.result;
    }
// With no patch, the default component is added and the call moves to the deprecated four-argument
// form.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static HeaderUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated header is added to root. Either way, the binding for
    // the new root view is returned.
    return (HeaderUserStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_user_store, root, attachToRoot, component);
  }

    @NonNull
    public static HeaderUserStoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
        null, changeQuickRedirect, true, 5397, new Class[]{LayoutInflater.class}, 
        HeaderUserStoreBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderUserStoreBinding) proxyResult.result;
        }
        // Delegates to the overload that inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderUserStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        Object component) {
    // Inflates detached: without a parent, the root's layout attributes are not turned into layout
    // params.
    return (HeaderUserStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_user_store, null, false, component);
  }

    @NonNull
    public static HeaderUserStoreBinding bind(@androidx.annotation.NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
        null, changeQuickRedirect, true, 5398, new Class[]{View.class}, HeaderUserStoreBinding.class
        );
        if (proxyResult.isSupported) {
            return (HeaderUserStoreBinding) proxyResult.result;
        }
        // The patch check above runs first; only if it is unsupported does this fall through to
        // binding view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderUserStoreBinding bind(@androidx.annotation.NonNull View view,
        @Nullable Object component) {
    // Asks ViewDataBinding to build the binding registered for R.layout.header_user_store over
    // view. The cast to this type relies on that mapping.
    return (HeaderUserStoreBinding)bind(component, view, R.layout.header_user_store);
  }
}
