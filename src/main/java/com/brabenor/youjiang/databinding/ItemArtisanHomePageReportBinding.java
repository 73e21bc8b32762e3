/*
 * Declares the typed views of the item_artisan_home_page_report layout, a RoundImageView and two
 * TextViews, and the static factories that create or attach its binding. Public inflate and bind
 * overloads first try PatchProxy with changeQuickRedirect and return its result when supported.
 * Otherwise they pick up DataBindingUtil's default component and delegate to deprecated overloads
 * that call into ViewDataBinding with this layout id. The fields are final and filled only by the
 * constructor.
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
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemArtisanHomePageReportBinding extends ViewDataBinding {
    /**
     * Each PatchProxy call in this class reads this static field, so one redirect applies to every
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;
    /**
     * The subclass passes the views found by mapBindings; the count says how many local fields it
     * observes.
     */
    public ItemArtisanHomePageReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivPic, TextView tvInfo, TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemArtisanHomePageReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Booleans travel to PatchProxy as a Byte, 1 for true and 0 for false, beside the
        // Boolean.TYPE declaration.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, 
                null, changeQuickRedirect, true, 5420, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemArtisanHomePageReportBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageReportBinding)proxyResult.result;
        } else {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanHomePageReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true; with false, root only
        // supplies layout parameters.
        return (ItemArtisanHomePageReportBinding)ViewDataBinding.<ItemArtisanHomePageReportBinding>inflateInternal(inflater, R.layout.item_artisan_home_page_report, root, attachToRoot, component);
    }
    @NonNull
    public static ItemArtisanHomePageReportBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
                null, changeQuickRedirect, true, 5421, new Class[]{LayoutInflater.class}, ItemArtisanHomePageReportBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageReportBinding)proxyResult.result;
        } else {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanHomePageReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is unattached and the caller must
        // place it.
        return (ItemArtisanHomePageReportBinding)ViewDataBinding.<ItemArtisanHomePageReportBinding>inflateInternal(inflater, R.layout.item_artisan_home_page_report, null, false, component);
    }
    @NonNull
    public static ItemArtisanHomePageReportBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
                null, changeQuickRedirect, true, 5422, new Class[]{View.class}, ItemArtisanHomePageReportBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageReportBinding)proxyResult.result;
        } else {
                // Falls through to the deprecated overload when no redirect handles the call.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static ItemArtisanHomePageReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated elsewhere, naming the layout id so it is matched to
        // item_artisan_home_page_report.
        return (ItemArtisanHomePageReportBinding)bind(component, view, R.layout.item_artisan_home_page_report);
    }
}
