/*
 * Holds typed references to the RoundImageView and TextView of the item_artisan_home_page_works
 * layout and offers static ways to get a binding for it. The inflate overloads create the layout,
 * optionally inside a parent, and bind wraps a view that already holds it. Each public overload
 * first lets PatchProxy answer, then falls through to a deprecated overload that takes the default
 * binding component. The object returned is created by the data binding library from the layout
 * id, so callers receive a concrete subclass of this abstract type.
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

public abstract class ItemArtisanHomePageWorksBinding extends ViewDataBinding {

    /**
     * Hook checked by PatchProxy.proxy in each public static overload; a supported result is
     * returned as is, and the normal inflation is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RoundImageView  ivPic;

    @NonNull
    public final TextView  tvTitle;

    /**
     * A subclass supplies views it has already located in the inflated layout; localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    public ItemArtisanHomePageWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView _ivPic
        , TextView _tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = _ivPic;
        this.tvTitle = _tvTitle;
    }

    //bind methods
    @NonNull
    public static ItemArtisanHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) to fit the Object[] argument
        // list, while the Class[] still names boolean.class as the parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5424, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemArtisanHomePageWorksBinding.class);
        if (result.isSupported) {
            return (ItemArtisanHomePageWorksBinding) result.result;
        }
        // With no patch in place, inflation goes ahead with DataBindingUtil's default component,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtisanHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies layout parameters, and a null root supplies none.
        return inflateInternal(inflater, R.layout.item_artisan_home_page_works, root, attachToRoot, component);
    }

    @NonNull
    public static ItemArtisanHomePageWorksBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5425, new Class[]{LayoutInflater.class}, ItemArtisanHomePageWorksBinding.class);
        if (result.isSupported) {
            return (ItemArtisanHomePageWorksBinding) result.result;
        }
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtisanHomePageWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
        // A null parent and a false attachToRoot mean the returned view is detached and has no
        // layout parameters taken from a parent.
        return inflateInternal(inflater, R.layout.item_artisan_home_page_works, null, false, component);
    }

    @NonNull
    public static ItemArtisanHomePageWorksBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5426, new Class[]{View.class}, ItemArtisanHomePageWorksBinding.class);
        if (result.isSupported) {
            return (ItemArtisanHomePageWorksBinding) result.result;
        }
        // Uses the default component, as the inflate overloads do, so a view can be wrapped
        // wherever it was inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtisanHomePageWorksBinding bind(@NonNull View view, @Nullable
        Object component) {
        // Wraps a view already inflated from item_artisan_home_page_works; the layout id lets the
        // library choose the binding class that matches the view.
        return (ItemArtisanHomePageWorksBinding)bind(component, view, R.layout.item_artisan_home_page_works);
    }

}
