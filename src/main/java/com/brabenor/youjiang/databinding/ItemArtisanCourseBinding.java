/*
 * Declares the typed view fields of the item_artisan_course layout and the static entry points
 * that build or attach a binding for it. Each public inflate or bind overload first offers the
 * call to PatchProxy. Only when that call is not supported does it fetch DataBindingUtil's default
 * component and delegate to the matching deprecated overload, which inflates or checks the layout
 * through ViewDataBinding. The views are set once in the constructor and never change.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemArtisanCourseBinding extends ViewDataBinding {
    /**
     * Shared by all instances; each PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RoundImageView ivCover;
    @NonNull
    public final AppCompatTextView tvTag;
    @NonNull
    public final TextView tvTitle;
    /**
     * Subclasses pass the views found in the inflated layout, in this parameter order, and the
     * count of observed local fields.
     */
    public ItemArtisanCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivCover, AppCompatTextView tvTag, TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemArtisanCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes into the Object array as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, 
                null, changeQuickRedirect, true, 5408, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemArtisanCourseBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanCourseBinding)proxyResult.result;
        } else {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_artisan_course into root, attaching it only when attachToRoot is
        // true, and returns the binding ViewDataBinding creates for that layout.
        return (ItemArtisanCourseBinding)ViewDataBinding.<ItemArtisanCourseBinding>inflateInternal(inflater, R.layout.item_artisan_course, root, attachToRoot, component);
    }
    @NonNull
    public static ItemArtisanCourseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
                null, changeQuickRedirect, true, 5409, new Class[]{LayoutInflater.class}, ItemArtisanCourseBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanCourseBinding)proxyResult.result;
        } else {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    @Deprecated
    public static ItemArtisanCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, so the caller must add the returned root view itself.
        return (ItemArtisanCourseBinding)ViewDataBinding.<ItemArtisanCourseBinding>inflateInternal(inflater, R.layout.item_artisan_course, null, false, component);
    }
    @NonNull
    public static ItemArtisanCourseBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
                null, changeQuickRedirect, true, 5410, new Class[]{View.class}, ItemArtisanCourseBinding.class);
                if (proxyResult.isSupported) {
            return (ItemArtisanCourseBinding)proxyResult.result;
        } else {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @Deprecated
    public static ItemArtisanCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, passing the layout id so the view is matched against
        // item_artisan_course.
        return (ItemArtisanCourseBinding)bind(component, view, R.layout.item_artisan_course);
    }
}
