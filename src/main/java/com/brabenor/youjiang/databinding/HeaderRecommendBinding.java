/*
 * Declares the binding for the header_recommend layout, with three public views: two
 * RoundImageViews and the ConstraintLayout named layoutHeader. It has no bindable variable. The
 * static factories either inflate R.layout.header_recommend or wrap an existing view; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that do the work.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class HeaderRecommendBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The views are final and assigned once by the constructor, so each binding always refers to
     * the same view objects.
     */
    public final com.brabenor.yjlibrary.view.RoundImageView ivCompitation;
    public final com.brabenor.yjlibrary.view.RoundImageView ivMagazine;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    /**
     * Takes views already located by the subclass, in the order ivCompitation, ivMagazine,
     * layoutHeader, and stores them after the base constructor runs.
     */
    public HeaderRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivCompitation
        , com.brabenor.yjlibrary.view.RoundImageView ivMagazine
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompitation = ivCompitation;
        this.ivMagazine = ivMagazine;
        this.layoutHeader = layoutHeader;
        }
    @NonNull
    public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // attachToRoot is boxed as a Byte, 1 or 0, for the proxy's argument array; a supported
        // proxy result is returned in place of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5368,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderRecommendBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderRecommendBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header_recommend layout under root, attaching it only when
        // attachToRoot is true, and returns the typed binding.
        return ViewDataBinding.<HeaderRecommendBinding>inflateInternal(inflater, R.layout.header_recommend, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater)  {
        // A supported proxy result replaces the call; otherwise the call goes on to the component
        // overload.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5369,new Class[]{LayoutInflater.class}, HeaderRecommendBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderRecommendBinding) proxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<HeaderRecommendBinding>inflateInternal(inflater, R.layout.header_recommend, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from header_recommend, instead of creating new views.
     */
    public static HeaderRecommendBinding bind(@NonNull View view)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5370,new Class[]{View.class}, HeaderRecommendBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderRecommendBinding) proxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to the base bind, and the result is cast to HeaderRecommendBinding.
        return (HeaderRecommendBinding)bind(component, view, R.layout.header_recommend);
    }
}
