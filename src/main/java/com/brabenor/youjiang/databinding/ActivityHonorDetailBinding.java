/*
 * Abstract binding for the honor-detail layout, which exposes eight views as public final fields:
 * four buttons, the honor ImageView, a LoadLayout and two LinearLayouts. It declares no bindable
 * variable, so a caller inflates or binds and then works with the views directly. The two
 * non-deprecated inflate overloads and the one-argument bind each consult the changeQuickRedirect
 * patch hook first. They then pass DataBindingUtil.getDefaultComponent() to a deprecated overload,
 * which calls inflateInternal or bind with R.layout.activity_honor_detail.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.youjiang.R;

public abstract class ActivityHonorDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnGame;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageView ivHonor;
    @NonNull
    public final LoadLayout layoutLoad;
    /**
     * Filled from the view whose id is ll_bottom in ActivityHonorDetailBindingImpl.
     */
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llHolder;

    /**
     * Parameters follow alphabetical field order, not slot order; ActivityHonorDetailBindingImpl
     * passes slots 5, 4, 8, 7, 2, 1, 6, 3 to match.
     */
    public ActivityHonorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGame
        , Button btnRelation
        , Button btnSave
        , Button btnShare
        , ImageView ivHonor
        , LoadLayout layoutLoad
        , LinearLayout llBottom
        , LinearLayout llHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGame = btnGame;
        this.btnRelation = btnRelation;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.ivHonor = ivHonor;
        this.layoutLoad = layoutLoad;
        this.llBottom = llBottom;
        this.llHolder = llHolder;
    }

    @NonNull
    public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte((attachToRoot?(byte)1:(byte)0))},null,changeQuickRedirect,true,5016,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ActivityHonorDetailBinding.class); if (proxyResult.isSupported) return (ActivityHonorDetailBinding)proxyResult.result;
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHonorDetailBinding>inflateInternal(inflater, R.layout.activity_honor_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5017,new Class[]{LayoutInflater.class},ActivityHonorDetailBinding.class); if (proxyResult.isSupported) return (ActivityHonorDetailBinding)proxyResult.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHonorDetailBinding>inflateInternal(inflater, R.layout.activity_honor_detail, null, false, component);
    }
    /**
     * For a view already inflated from activity_honor_detail; no new view is created.
     */
    public static ActivityHonorDetailBinding bind(@NonNull View view) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5018,new Class[]{View.class},ActivityHonorDetailBinding.class); if (proxyResult.isSupported) return (ActivityHonorDetailBinding)proxyResult.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHonorDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to activity_honor_detail.
        return (ActivityHonorDetailBinding)bind(component, view, R.layout.activity_honor_detail);
    }
}
