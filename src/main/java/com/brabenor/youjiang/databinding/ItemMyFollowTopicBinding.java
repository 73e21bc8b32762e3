/*
 * Exposes a round image view and two text views from the item_my_follow_topic layout, together
 * with static factories that inflate the layout or bind an existing view. Every non-deprecated
 * factory routes through Robust's PatchProxy first and uses the patched result when it reports
 * support. If it does not, the factory delegates to the deprecated overload with the default data
 * binding component, and that overload calls ViewDataBinding with the layout id.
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

public abstract class ItemMyFollowTopicBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * RoundImageView comes from the yjlibrary view package. It and the two text views are final
     * and assigned once from views found by the concrete subclass.
     */
    public final RoundImageView ivPic;
    public final TextView tvName;
    public final TextView tvNum;

    public ItemMyFollowTopicBinding(Object obj, View view, int i, RoundImageView ivPic, TextView tvName, TextView tvNum) {
        super(obj, view, i);
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    public static ItemMyFollowTopicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The Object array holds z as a Byte of 1 or 0, while the Class array names Boolean.TYPE,
        // so the redirect sees the declared primitive parameter type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5500, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMyFollowTopicBinding.class);
        return proxy.isSupported ? (ItemMyFollowTopicBinding) proxy.result : inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowTopicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // viewGroup and z are forwarded as given: true attaches the inflated root to viewGroup,
        // and false only borrows its layout parameters.
        return (ItemMyFollowTopicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_topic, viewGroup, z, obj);
    }

    public static ItemMyFollowTopicBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5501, new Class[]{LayoutInflater.class}, ItemMyFollowTopicBinding.class);
        // The single-argument factory falls back to the overload that inflates with a null parent
        // and no attach.
        return proxy.isSupported ? (ItemMyFollowTopicBinding) proxy.result : inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowTopicBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent yields a root with no layout parameters resolved from a container.
        return (ItemMyFollowTopicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_follow_topic, (ViewGroup) null, false, obj);
    }

    public static ItemMyFollowTopicBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5502, new Class[]{View.class}, ItemMyFollowTopicBinding.class);
        // When no patch handles the call, the default component is used, exactly as if the
        // deprecated overload were called with it.
        return proxy.isSupported ? (ItemMyFollowTopicBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFollowTopicBinding bind(View view, Object obj) {
        // The base class bind takes the component before the view, the opposite of this method's
        // order; the layout id picks the binding implementation.
        return (ItemMyFollowTopicBinding) bind(obj, view, R.layout.item_my_follow_topic);
    }
}
