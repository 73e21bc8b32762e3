/*
 * Abstract binding for the fragment_alessandro layout with thirteen final view fields, among them
 * an XRecyclerView, a RoundImageView and the plain View fields dividerTitle and viewTitleTip. It
 * also carries one bindable AlessandroViewModel variable. Callers get an instance from the static
 * inflate or bind methods, each of which lets a Robust patch answer first. Otherwise the call goes
 * to ViewDataBinding with the layout id and DataBindingUtil's default component. This class never
 * writes mViewModel itself: storing a model and triggering a rebind are left to the subclass's
 * setViewModel, while getViewModel returns whatever was last stored.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part2.AlessandroViewModel;

public abstract class FragmentAlessandroBinding extends ViewDataBinding {
    /**
     * Patch hook checked by each PatchProxy.proxy call here; an installed patch can answer those
     * calls instead of the normal code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout clToolbarTip;
    public final View dividerTitle;
    public final ImageView ivCloseTip;
    public final RoundImageView ivHead;
    public final ConstraintLayout llContent;
    public final RelativeLayout rlToolbar;
    public final XRecyclerView rvMain;
    public final TextView tvResidence;
    public final TextView tvSearch;
    public final TextView tvSpanTitle;
    public final TextView tvTitle;
    public final TextView tvToolbarTip;
    @Bindable
    protected AlessandroViewModel mViewModel;
    public final View viewTitleTip;

    /**
     * Abstract so that the concrete binding decides how the model is stored and which views
     * rebind.
     */
    public abstract void setViewModel(AlessandroViewModel alessandroViewModel);

    /**
     * Arguments after i arrive in the same order the fields are assigned below; passing two
     * same-typed arguments in swapped positions, for example two of the five TextViews or the View
     * arguments view2 and view3, would bind the wrong views with no error.
     */
    public FragmentAlessandroBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, ImageView imageView, RoundImageView roundImageView, ConstraintLayout constraintLayout2,

            RelativeLayout relativeLayout, XRecyclerView xRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view3) {
        super(obj, view, i);
        this.clToolbarTip = constraintLayout;
        this.dividerTitle = view2;
        this.ivCloseTip = imageView;
        this.ivHead = roundImageView;
        this.llContent = constraintLayout2;
        this.rlToolbar = relativeLayout;
        this.rvMain = xRecyclerView;
        this.tvResidence = textView;
        this.tvSearch = textView2;
        this.tvSpanTitle = textView3;
        this.tvTitle = textView4;
        this.tvToolbarTip = textView5;
        this.viewTitleTip = view3;
    }

    /**
     * Returns null if no model has been stored yet.
     */
    public AlessandroViewModel getViewModel() {
        return this.mViewModel;
    }

    public static FragmentAlessandroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is passed to the proxy as a Byte of 1 or 0, with Boolean.TYPE still declared as the
        // parameter class.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5208, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentAlessandroBinding.class);
        // When a patch handled the call, its result is returned and no inflation happens here.
        if (proxy.isSupported) {
            return (FragmentAlessandroBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlessandroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates fragment_alessandro under viewGroup, attaching only when z is true, and returns
        // the binding ViewDataBinding creates for that layout.
        return (FragmentAlessandroBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_alessandro, viewGroup, z, obj);
    }

    public static FragmentAlessandroBinding inflate(LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5209, new Class[]{LayoutInflater.class}, FragmentAlessandroBinding.class);
        // A patch's result short-circuits the default inflate below.
        if (proxy.isSupported) {
            return (FragmentAlessandroBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlessandroBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and no attachment, so the caller must add the root to a
        // container itself.
        return (FragmentAlessandroBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_alessandro, null, false, obj);
    }

    public static FragmentAlessandroBinding bind(View view) {
        Object[] objArr = {view};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5210, new Class[]{View.class}, FragmentAlessandroBinding.class);
        // When a patch handled the call, its result is used and the default bind is skipped.
        if (proxy.isSupported) {
            return (FragmentAlessandroBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlessandroBinding bind(View view, Object obj) {
        // Wraps a view that already holds the fragment_alessandro hierarchy instead of inflating a
        // new one.
        return (FragmentAlessandroBinding) bind(obj, view, R.layout.fragment_alessandro);
    }
}
