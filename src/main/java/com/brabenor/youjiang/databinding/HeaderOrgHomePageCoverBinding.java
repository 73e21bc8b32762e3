/*
 * Declares the binding for the header_org_home_page_cover layout: it exposes the cover ImageView,
 * the upload-cover TextView and a bindable OrgHomePageViewModel variable. The setter is left
 * abstract for the concrete subclass. The static factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which either inflate
 * R.layout.header_org_home_page_cover through inflateInternal or attach a binding to an existing
 * view.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel;

public abstract class HeaderOrgHomePageCoverBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    // variables
    @Bindable
    protected OrgHomePageViewModel mViewModel;
    public final android.widget.ImageView ivCover;
    public final android.widget.TextView tvUploadCover;
    /**
     * Receives views that the subclass has already located; _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    public HeaderOrgHomePageCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvUploadCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvUploadCover = tvUploadCover;
        }
    public abstract void setViewModel(@Nullable OrgHomePageViewModel ViewModel);
    @Nullable
    public OrgHomePageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static HeaderOrgHomePageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, in the argument array for
        // the proxy; a supported proxy result is cast and returned in place of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5363,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderOrgHomePageCoverBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderOrgHomePageCoverBinding) proxyResult.result;
        }
        // Falls through to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderOrgHomePageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the cover layout and returns its binding; with attachToRoot
        // false and a non-null root, the root only supplies layout parameters, following
        // LayoutInflater's rules.
        return ViewDataBinding.<HeaderOrgHomePageCoverBinding>inflateInternal(inflater, R.layout.header_org_home_page_cover, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderOrgHomePageCoverBinding inflate(@NonNull LayoutInflater inflater)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5364,new Class[]{LayoutInflater.class}, HeaderOrgHomePageCoverBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderOrgHomePageCoverBinding) proxyResult.result;
        }
        // Uses the two-argument overload, so the view is inflated with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderOrgHomePageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the returned root view is detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<HeaderOrgHomePageCoverBinding>inflateInternal(inflater, R.layout.header_org_home_page_cover, null, false, component);
    }
    /**
     * For a view already inflated from this layout, as opposed to inflate, which creates the
     * views.
     */
    public static HeaderOrgHomePageCoverBinding bind(@NonNull View view)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5365,new Class[]{View.class}, HeaderOrgHomePageCoverBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderOrgHomePageCoverBinding) proxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderOrgHomePageCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is given the layout id, and its result is cast to this type.
        return (HeaderOrgHomePageCoverBinding)bind(component, view, R.layout.header_org_home_page_cover);
    }
}
