/*
 * Declares the typed view handles for the store list item, which are btnVideo, ivPic, tvPrice and
 * tvTitle, along with the static entry points that create or attach a binding. inflate with a
 * parent and attach flag, inflate with only an inflater, and bind each ask the hot-patch proxy
 * first and return its result when it reports support. Otherwise they add DataBindingUtil's
 * default component and continue to a deprecated overload. That overload asks the data binding
 * base class to inflate or bind R.layout.item_user_store and casts the result to this type. A
 * subclass constructor fills the final fields once.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemUserStoreBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVideo;
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivPic;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    /**
     * The views must be passed in the order btnVideo, ivPic, tvPrice, tvTitle. The base class
     * receives only the component, root and field count.
     */
    public ItemUserStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVideo
        , com.brabenor.yjlibrary.view.RoundImageView ivPic
        , TextView tvPrice
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVideo = btnVideo;
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
    public static ItemUserStoreBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean travels to the proxy as a Byte of 1 or 0 because the argument array holds
        // Objects, and the Class array records the original boolean type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5564, new Class[]{LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ItemUserStoreBinding.class);
        if (result.isSupported) {
            return (ItemUserStoreBinding) result.result;
        }
        // Without a patch, this resolves to inflateInternal with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserStoreBinding inflate(LayoutInflater inflater) {
        // Same proxy guard for the form that takes only an inflater.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5565, new Class[]{LayoutInflater.class}, ItemUserStoreBinding.class);
        if (result.isSupported) {
            return (ItemUserStoreBinding) result.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserStoreBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout params and is attached only when attachToRoot is true. The
        // layout id fixes which resource is inflated.
        return (ItemUserStoreBinding)androidx.databinding.ViewDataBinding.<ItemUserStoreBinding>inflateInternal(inflater, R.layout.item_user_store, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemUserStoreBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attach flag false, so no parent layout params
        // are applied.
        return (ItemUserStoreBinding)androidx.databinding.ViewDataBinding.<ItemUserStoreBinding>inflateInternal(inflater, R.layout.item_user_store, null, false, component);
    }
    public static ItemUserStoreBinding bind(View view) {
        // Proxy guard before wrapping an existing view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5566, new Class[]{View.class}, ItemUserStoreBinding.class);
        if (result.isSupported) {
            return (ItemUserStoreBinding) result.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserStoreBinding bind(View view, @Nullable Object component) {
        // Hands this layout's id to the base-class bind, so the view should be the root inflated
        // from item_user_store.
        return (ItemUserStoreBinding)bind(component, view, R.layout.item_user_store);
    }
    /**
     * Static and shared by every proxy check in this class. It has no initializer, so it holds
     * null unless assigned from outside this file.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
