/*
 * Declares the three TextView fields of the item_artisan_home_page_honor layout and the static
 * ways to create its binding. Each public inflate or bind first offers its arguments to PatchProxy
 * and returns the redirected result when that call is supported. Otherwise it adds
 * DataBindingUtil's default component and forwards to a deprecated overload. Those overloads are
 * the only places that name the layout id, through ViewDataBinding.inflateInternal or bind.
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
import com.brabenor.youjiang.R;

public abstract class ItemArtisanHomePageHonorBinding extends ViewDataBinding {
    /**
     * Static and shared, so setting it affects the PatchProxy check in every method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView tvAword;
    @NonNull
    public final TextView tvCompetition;
    @NonNull
    public final TextView tvTime;
    /**
     * Views arrive already cast by the subclass, in the order tvAword, tvCompetition, tvTime,
     * which differs from their slot order.
     */
    public ItemArtisanHomePageHonorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAword, TextView tvCompetition, TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAword = tvAword;
        this.tvCompetition = tvCompetition;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemArtisanHomePageHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is wrapped as a Byte of 1 or 0 so it fits the Object array; its declared
        // type is still given as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, 
                null, changeQuickRedirect, true, 5416, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemArtisanHomePageHonorBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageHonorBinding)proxyResult.result;
        } else {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanHomePageHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching only when attachToRoot is true, and returns
        // its binding.
        return (ItemArtisanHomePageHonorBinding)ViewDataBinding.<ItemArtisanHomePageHonorBinding>inflateInternal(inflater, R.layout.item_artisan_home_page_honor, root, attachToRoot, component);
    }
    @NonNull
    public static ItemArtisanHomePageHonorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
                null, changeQuickRedirect, true, 5417, new Class[]{LayoutInflater.class}, ItemArtisanHomePageHonorBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageHonorBinding)proxyResult.result;
        } else {
                // Without a parent the view is created unattached; the overload passes null and
                // false.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanHomePageHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemArtisanHomePageHonorBinding)ViewDataBinding.<ItemArtisanHomePageHonorBinding>inflateInternal(inflater, R.layout.item_artisan_home_page_honor, null, false, component);
    }
    @NonNull
    public static ItemArtisanHomePageHonorBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
                null, changeQuickRedirect, true, 5418, new Class[]{View.class}, ItemArtisanHomePageHonorBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanHomePageHonorBinding)proxyResult.result;
        } else {
                // Delegates with the default component so the view is bound to
                // item_artisan_home_page_honor.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static ItemArtisanHomePageHonorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemArtisanHomePageHonorBinding)bind(component, view, R.layout.item_artisan_home_page_honor);
    }
}
