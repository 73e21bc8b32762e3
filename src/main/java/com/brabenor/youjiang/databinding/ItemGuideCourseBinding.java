/*
 * Declares the binding for item_guide_course, with public handles to its cover image and two text
 * views plus static factories. Each factory without a component argument first offers the call to
 * the Robust PatchProxy hook and returns the patched result when it is supported. Otherwise it
 * calls the deprecated overload with DataBindingUtil's default component, which inflates or binds
 * R.layout.item_guide_course through ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

/**
 * 课程
 *
 */

public abstract class ItemGuideCourseBinding extends ViewDataBinding {

    /**
     * Shared hook that every non-deprecated factory below hands to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RoundImageView ivCover;
    public final TextView tvCourseDes;
    public final TextView tvUserName;
    /**
     * Subclasses pass in the views they already found in the inflated tree. _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    public ItemGuideCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivCover
        , android.widget.TextView tvCourseDes
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCourseDes = tvCourseDes;
        this.tvUserName = tvUserName;
    }



    @NonNull
    public static ItemGuideCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 to fit the Object[] argument list, while the
        // signature array lists it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 5448, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemGuideCourseBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideCourseBinding) proxy.result;
        }
        // Without a patch, this delegates with the default component and keeps root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent for inflation, and the view is attached to it only when
        // attachToRoot is true. component becomes the binding component of the returned binding.
        return androidx.databinding.ViewDataBinding.<ItemGuideCourseBinding>inflateInternal(inflater, R.layout.item_guide_course, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGuideCourseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5449, new Class[]{LayoutInflater.class}, ItemGuideCourseBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideCourseBinding) proxy.result;
        }
        // The one-argument form delegates to the overload that inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the item unattached, so the caller must add
        // the returned root to a parent.
        return androidx.databinding.ViewDataBinding.<ItemGuideCourseBinding>inflateInternal(inflater, R.layout.item_guide_course, null, false, component);
    }

    @NonNull
    public static ItemGuideCourseBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5450, new Class[]{View.class}, ItemGuideCourseBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideCourseBinding) proxy.result;
        }
        // Without a patch, this binds the existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind produces the binding for a view already inflated from this
        // layout. The cast relies on item_guide_course mapping to this type.
        return (ItemGuideCourseBinding)bind(component, view, R.layout.item_guide_course);
    }
}
