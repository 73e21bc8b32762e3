/*
 * Holds the avatar image and the name text view of the item_my_follow_user layout, and offers
 * static factories to inflate that layout or bind a view that was already inflated. Every public
 * non-deprecated method first calls Robust's PatchProxy and returns its result when it reports
 * support. Otherwise the call continues into the deprecated overload, supplying DataBindingUtil's
 * default component, and that overload reaches ViewDataBinding with the layout id.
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
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemMyFollowUserBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ivHead and tvName are final and set once from views located by the concrete binding's
     * constructor.
     */
    public final RoundImageView ivHead;
    public final TextView tvName;

    public ItemMyFollowUserBinding(Object obj, View view, int i, RoundImageView ivHead, TextView tvName) {
        super(obj, view, i);
        this.ivHead = ivHead;
        this.tvName = tvName;
    }

    public static ItemMyFollowUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is carried as a Byte, 1 for true and 0 for false, because the argument array holds
        // objects; Boolean.TYPE in the Class array keeps the declared parameter type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5504, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyFollowUserBinding.class);
        return proxy.isSupported ? (ItemMyFollowUserBinding) proxy.result : inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Passing z true attaches the new root to viewGroup; false leaves it detached but still
        // sized from viewGroup's layout parameters.
        return (ItemMyFollowUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_user, viewGroup, z, obj);
    }

    public static ItemMyFollowUserBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5505, new Class[]{LayoutInflater.class}, ItemMyFollowUserBinding.class);
        // Without a patch, this forwards to the overload that inflates with no parent.
        return proxy.isSupported ? (ItemMyFollowUserBinding) proxy.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowUserBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root comes back detached, and with no parent its layout parameters are not resolved
        // against any container.
        return (ItemMyFollowUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_user, (ViewGroup) null, false, obj);
    }

    public static ItemMyFollowUserBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5506, new Class[]{View.class}, ItemMyFollowUserBinding.class);
        // When the proxy does not handle the call, this binds with the default data binding
        // component.
        return proxy.isSupported ? (ItemMyFollowUserBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowUserBinding bind(View view, Object obj) {
        // The protected base bind is called with the component first, then the view; the layout id
        // determines which binding class is produced.
        return (ItemMyFollowUserBinding) bind(obj, view, R.layout.item_my_follow_user);
    }
}
