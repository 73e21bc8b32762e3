/*
 * Wraps the single text view of the item_my_follow_search layout and supplies the static factories
 * for creating or attaching that binding. Each non-deprecated entry point asks Robust's PatchProxy
 * first and returns the redirect's result when it reports support. Otherwise it forwards to the
 * deprecated overload with DataBindingUtil's default component. That overload inflates or binds
 * with R.layout.item_my_follow_search.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemMyFollowSearchBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once by the constructor from the view that the concrete subclass located; being
     * final, it cannot be repointed later.
     */
    public final TextView tvKey;

    public ItemMyFollowSearchBinding(Object obj, View view, int i, TextView tvKey) {
        super(obj, view, i);
        this.tvKey = tvKey;
    }

    public static ItemMyFollowSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Packs z into a Byte of 1 or 0 so it can travel in the Object array; the accompanying
        // Class array keeps Boolean.TYPE for signature matching.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5496, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyFollowSearchBinding.class);
        return proxy.isSupported ? (ItemMyFollowSearchBinding) proxy.result : inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the new root is attached to viewGroup; with z false the parent only provides
        // layout parameters and the caller must add the view itself.
        return (ItemMyFollowSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_search, viewGroup, z, obj);
    }

    public static ItemMyFollowSearchBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5497, new Class[]{LayoutInflater.class}, ItemMyFollowSearchBinding.class);
        return proxy.isSupported ? (ItemMyFollowSearchBinding) proxy.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowSearchBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Produces a detached root: no parent is given and nothing is attached.
        return (ItemMyFollowSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_search, (ViewGroup) null, false, obj);
    }

    public static ItemMyFollowSearchBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5498, new Class[]{View.class}, ItemMyFollowSearchBinding.class);
        // On a non-supported proxy result this binds with the default component, the same path the
        // deprecated overload takes when given a component explicitly.
        return proxy.isSupported ? (ItemMyFollowSearchBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowSearchBinding bind(View view, Object obj) {
        // The inherited protected bind expects the component before the view, so the order is
        // swapped here; the layout id decides which binding class results.
        return (ItemMyFollowSearchBinding) bind(obj, view, R.layout.item_my_follow_search);
    }
}
