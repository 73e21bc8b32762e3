/*
 * Abstract binding for the item_user_center_course layout, giving direct typed access to two
 * RoundImageViews, a LinearLayout and three TextViews. The static inflate and bind methods are the
 * way in. Each offers its call to PatchProxy first and returns the patch result when one is
 * supported. Otherwise it forwards to a deprecated overload that supplies DataBindingUtil's
 * default component to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemUserCenterCourseBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final RoundImageView ivPic;
    /**
     * Typed as LinearLayout, unlike the other fields, so the subclass must cast its view to that
     * class.
     */
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvStudyNum;
    @NonNull
    public final TextView tvTitle;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemUserCenterCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivHead
        , RoundImageView ivPic
        , LinearLayout llUser
        , TextView tvNickname
        , TextView tvStudyNum
        , TextView tvTitle
    ) {
        // The local field count is passed through unchanged; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivPic = ivPic;
        this.llUser = llUser;
        this.tvNickname = tvNickname;
        this.tvStudyNum = tvStudyNum;
        this.tvTitle = tvTitle;
    }
@NonNull
public static ItemUserCenterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When PatchProxy says the call is supported, its result is cast and returned without
    // inflating anything; attachToRoot travels as Byte 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5548,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemUserCenterCourseBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterCourseBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemUserCenterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here, so every inflate overload produces this same layout.
        return androidx.databinding.ViewDataBinding.<ItemUserCenterCourseBinding>inflateInternal(inflater, R.layout.item_user_center_course, root, attachToRoot, component);
    }
@NonNull
public static ItemUserCenterCourseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5549,new Class[]{LayoutInflater.class}, ItemUserCenterCourseBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterCourseBinding)result.result;
    }
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemUserCenterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent means no LayoutParams are generated for the layout's root
        // view.
        return androidx.databinding.ViewDataBinding.<ItemUserCenterCourseBinding>inflateInternal(inflater, R.layout.item_user_center_course, null, false, component);
    }
@NonNull
public static ItemUserCenterCourseBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5550,new Class[]{View.class}, ItemUserCenterCourseBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterCourseBinding)result.result;
    }
    // Binds a view already inflated from this layout, adding the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    public static ItemUserCenterCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to
        // this type.
        return (ItemUserCenterCourseBinding)bind(component, view, R.layout.item_user_center_course);
    }
}
