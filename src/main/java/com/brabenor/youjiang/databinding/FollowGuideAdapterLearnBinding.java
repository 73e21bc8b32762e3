/*
 * Abstract binding for the follow_guide_adapter_learn layout, exposing one LinearLayout and three
 * TextViews as final fields. Instances come from two kinds of static factory: inflate, which
 * builds the layout from its resource, and bind, which wraps a view that already holds it. Every
 * public factory lets a Robust patch answer first through PatchProxy. Without one, it forwards to
 * a deprecated overload with DataBindingUtil's default component, and that overload passes the
 * layout id to ViewDataBinding to create the concrete binding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class FollowGuideAdapterLearnBinding extends ViewDataBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call below; while a patch is installed it may
     * answer those calls instead of the normal bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LinearLayout llMore;
    public final TextView tvContent;
    public final TextView tvLearMore;
    public final TextView tvTitle;

    /**
     * The four views are stored exactly as passed, so a caller must supply the three TextViews in
     * content, learn-more, title order.
     */
    public FollowGuideAdapterLearnBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.llMore = linearLayout;
        this.tvContent = textView;
        this.tvLearMore = textView2;
        this.tvTitle = textView3;
    }

    public static FollowGuideAdapterLearnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z becomes a Byte of 1 or 0 in the argument array, while the declared parameter type
        // stays Boolean.TYPE.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5200, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FollowGuideAdapterLearnBinding.class);
        // A patch result, when present, is returned and the default path is skipped.
        if (proxy.isSupported) {
            return (FollowGuideAdapterLearnBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterLearnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates follow_guide_adapter_learn under viewGroup, attaching only when z is true.
        return (FollowGuideAdapterLearnBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.follow_guide_adapter_learn, viewGroup, z, obj);
    }

    public static FollowGuideAdapterLearnBinding inflate(LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5201, new Class[]{LayoutInflater.class}, FollowGuideAdapterLearnBinding.class);
        if (proxy.isSupported) {
            return (FollowGuideAdapterLearnBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterLearnBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching.
        return (FollowGuideAdapterLearnBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.follow_guide_adapter_learn, null, false, obj);
    }

    public static FollowGuideAdapterLearnBinding bind(View view) {
        Object[] objArr = {view};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5202, new Class[]{View.class}, FollowGuideAdapterLearnBinding.class);
        if (proxy.isSupported) {
            return (FollowGuideAdapterLearnBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowGuideAdapterLearnBinding bind(View view, Object obj) {
        // Wraps an existing follow_guide_adapter_learn hierarchy instead of inflating a new one.
        return (FollowGuideAdapterLearnBinding) bind(obj, view, R.layout.follow_guide_adapter_learn);
    }
}
