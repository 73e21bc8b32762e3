/*
 * Abstract binding for the follow_guide_adapter layout that holds final references to six of its
 * child views and offers static factories to get an instance. A factory either inflates the layout
 * or attaches to a view that already holds it. Each public factory first hands its arguments to
 * the Robust PatchProxy. Only when no patch takes the call does it go on to the overload that
 * takes a component, passing DataBindingUtil's default component. Those overloads give the layout
 * id to ViewDataBinding, which creates the object these fields belong to.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class FollowGuideAdapterBinding extends ViewDataBinding {
    /**
     * Robust patch hook that every PatchProxy.proxy call in this class consults; a patch installed
     * here can take over those calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView ivLookMore;
    public final LinearLayout llContent;
    public final LinearLayout llMore;
    public final TextView tvLookMore;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    /**
     * Receives views the caller has already looked up and stores them in the order given; swapping
     * two arguments of the same type, such as the three TextViews, would bind the wrong views
     * without any error.
     */
    public FollowGuideAdapterBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.ivLookMore = imageView;
        this.llContent = linearLayout;
        this.llMore = linearLayout2;
        this.tvLookMore = textView;
        this.tvSubTitle = textView2;
        this.tvTitle = textView3;
    }

    public static FollowGuideAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array
        // still names Boolean.TYPE as the parameter type.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5196, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FollowGuideAdapterBinding.class);
        // When a patch handled the call, its result replaces the normal inflation below.
        if (proxy.isSupported) {
            return (FollowGuideAdapterBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates follow_guide_adapter with viewGroup as parent, attaching to it only when z is
        // true.
        return (FollowGuideAdapterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.follow_guide_adapter, viewGroup, z, obj);
    }

    public static FollowGuideAdapterBinding inflate(LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5197, new Class[]{LayoutInflater.class}, FollowGuideAdapterBinding.class);
        if (proxy.isSupported) {
            return (FollowGuideAdapterBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and false, the new root is returned unattached.
        return (FollowGuideAdapterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.follow_guide_adapter, null, false, obj);
    }

    public static FollowGuideAdapterBinding bind(View view) {
        Object[] objArr = {view};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5198, new Class[]{View.class}, FollowGuideAdapterBinding.class);
        if (proxy.isSupported) {
            return (FollowGuideAdapterBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterBinding bind(View view, Object obj) {
        // Builds the binding from a view whose hierarchy was inflated from follow_guide_adapter
        // elsewhere.
        return (FollowGuideAdapterBinding) bind(obj, view, R.layout.follow_guide_adapter);
    }
}
