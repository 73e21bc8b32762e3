/*
 * Holds four views of the activity_choose_country layout (a ClearEditText, a BladeView, a
 * PinnedHeaderListView and a TextView), each assigned once by the constructor from what a subclass
 * extracts from the layout. Static inflate and bind factories create instances. The overloads
 * without a component first offer the call to PatchProxy. If it is not handled, they forward to
 * the deprecated overload with DataBindingUtil's default component, which calls
 * ViewDataBinding.inflateInternal or bind.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.youjiang.b_view.BladeView;
import com.brabenor.youjiang.b_view.PinnedHeaderListView;

public abstract class ActivityChooseCountryBinding extends ViewDataBinding {public static ChangeQuickRedirect changeQuickRedirect;
    public final ClearEditText etSearch;

    public final BladeView listGuide;

    public final PinnedHeaderListView listMain;

    @NonNull
    public final TextView tvCancel;

    /**
     * The int passed on to ViewDataBinding is the number of observable local fields; the subclass
     * below passes 0.
     */
    public ActivityChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText etSearch
        , BladeView listGuide
        , PinnedHeaderListView listMain
        , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.listGuide = listGuide;
        this.listMain = listMain;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 while the class list names boolean.class, so a
        // patch receives the flag in that form; a handled call's result is cast and returned
        // directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 4972,new Class[] {LayoutInflater.class, ViewGroup.class,boolean.class},ActivityChooseCountryBinding.class);
        if (result.isSupported) {
            return ( ActivityChooseCountryBinding )result.result;}
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the given root becomes the inflated view's parent; root may be
        // null, in which case nothing is attached.
        return ( ActivityChooseCountryBinding )ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.activity_choose_country, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater }, null, changeQuickRedirect, true, 4973,new Class[] {LayoutInflater.class},ActivityChooseCountryBinding.class);
        if (result.isSupported) {
            return ( ActivityChooseCountryBinding )result.result;}
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return ( ActivityChooseCountryBinding )ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.activity_choose_country, null, false, component);
    }
    public static ActivityChooseCountryBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {view }, null, changeQuickRedirect, true, 4974,new Class[] {View.class},ActivityChooseCountryBinding.class);
        if (result.isSupported) {
            return ( ActivityChooseCountryBinding )result.result;}
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited static ViewDataBinding.bind, with the layout id telling it
        // which layout the already inflated view belongs to.
        return (ActivityChooseCountryBinding)bind(component, view, com.brabenor.youjiang.R.layout.activity_choose_country);
    }
}
