/*
 * Declares the typed view handles for the report list item and the static entry points that
 * produce a binding. The entry points are inflate with a parent and attach flag, inflate with only
 * an inflater, and bind for an existing view. Each public entry point first asks the hot-patch
 * proxy whether a patched body handles the call, and returns that result if it does. Otherwise it
 * supplies the default binding component and falls through to a deprecated overload that passes
 * R.layout.item_user_center_report to the data binding base class. A subclass such as
 * ItemUserCenterReportBindingImpl fills the final fields once, through the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemUserCenterReportBinding extends ViewDataBinding {
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivPic;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount tells the base class how many observable fields to watch. The views arrive
     * already cast and are stored as given.
     */
    public ItemUserCenterReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivPic
        , TextView tvInfo
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }
    public static ItemUserCenterReportBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte holding 1 or 0 because the proxy takes its arguments as
        // an Object array paired with their declared Class types.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5556, new Class[]{LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ItemUserCenterReportBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterReportBinding) result.result;
        }
        // The default component comes from DataBindingUtil, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserCenterReportBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5557, new Class[]{LayoutInflater.class}, ItemUserCenterReportBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterReportBinding) result.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCenterReportBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the base class and casts the result to this type. The parent
        // is used for layout params and is attached only when attachToRoot is true.
        return (ItemUserCenterReportBinding)androidx.databinding.ViewDataBinding.<ItemUserCenterReportBinding>inflateInternal(inflater, R.layout.item_user_center_report, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemUserCenterReportBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root without parent layout
        // params and not added to any view group.
        return (ItemUserCenterReportBinding)androidx.databinding.ViewDataBinding.<ItemUserCenterReportBinding>inflateInternal(inflater, R.layout.item_user_center_report, null, false, component);
    }
    public static ItemUserCenterReportBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5558, new Class[]{View.class}, ItemUserCenterReportBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterReportBinding) result.result;
        }
        // Same proxy-then-default-component pattern as inflate, for a view that already exists.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCenterReportBinding bind(View view, @Nullable Object component) {
        // Passes this layout's id to the base-class bind, so the view is expected to be the root
        // inflated from item_user_center_report.
        return (ItemUserCenterReportBinding)bind(component, view, R.layout.item_user_center_report);
    }
    /**
     * Read by every proxy check in this class. Nothing in this file assigns it, so it keeps Java's
     * default of null unless set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
