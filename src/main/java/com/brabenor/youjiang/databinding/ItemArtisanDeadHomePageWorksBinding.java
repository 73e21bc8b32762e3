/*
 * Declares the typed view fields of the item_artisan_dead_home_page_works layout and the static
 * factories that inflate or bind it. The layout has two blocks, each made of a LinearLayout, an
 * ImageView and a TextView. Each public overload passes its arguments to PatchProxy and returns
 * its result when supported. Otherwise it adds DataBindingUtil's default component and calls a
 * deprecated overload that goes through ViewDataBinding with this layout id. Every view field is
 * final and set once in the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemArtisanDeadHomePageWorksBinding extends ViewDataBinding {
    /**
     * Read by each PatchProxy call below; it is static, so one redirect covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivPic1;
    @NonNull
    public final ImageView ivPic2;
    @NonNull
    public final LinearLayout llWork1;
    @NonNull
    public final LinearLayout llWork2;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    /**
     * Parameters come in alphabetical field order, not layout order; the subclass reorders its
     * mapped slots to match.
     */
    public ItemArtisanDeadHomePageWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic1, ImageView ivPic2, LinearLayout llWork1, LinearLayout llWork2
        , TextView tvTitle1, TextView tvTitle2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.llWork1 = llWork1;
        this.llWork2 = llWork2;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    public static ItemArtisanDeadHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, because PatchProxy takes its arguments as an
        // Object array alongside their declared types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, 
                null, changeQuickRedirect, true, 5412, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemArtisanDeadHomePageWorksBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanDeadHomePageWorksBinding)proxyResult.result;
        } else {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanDeadHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller attaches
        // the view.
        return (ItemArtisanDeadHomePageWorksBinding)ViewDataBinding.<ItemArtisanDeadHomePageWorksBinding>inflateInternal(inflater, R.layout.item_artisan_dead_home_page_works, root, attachToRoot, component);
    }
    @NonNull
    public static ItemArtisanDeadHomePageWorksBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
                null, changeQuickRedirect, true, 5413, new Class[]{LayoutInflater.class}, ItemArtisanDeadHomePageWorksBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanDeadHomePageWorksBinding)proxyResult.result;
        } else {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanDeadHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, for callers that add the root view
        // themselves.
        return (ItemArtisanDeadHomePageWorksBinding)ViewDataBinding.<ItemArtisanDeadHomePageWorksBinding>inflateInternal(inflater, R.layout.item_artisan_dead_home_page_works, null, false, component);
    }
    @NonNull
    public static ItemArtisanDeadHomePageWorksBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
                null, changeQuickRedirect, true, 5414, new Class[]{View.class}, ItemArtisanDeadHomePageWorksBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanDeadHomePageWorksBinding)proxyResult.result;
        } else {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static ItemArtisanDeadHomePageWorksBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an already inflated view, naming this layout so the view is
        // matched to it.
        return (ItemArtisanDeadHomePageWorksBinding)bind(component, view, R.layout.item_artisan_dead_home_page_works);
    }
}
