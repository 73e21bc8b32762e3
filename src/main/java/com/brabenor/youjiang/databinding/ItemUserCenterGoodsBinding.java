/*
 * Abstract binding for the item_user_center_goods layout, holding a RoundImageView named ivPic and
 * three TextViews named tvPrice, tvTitle and tvVideo. Callers enter through the static inflate and
 * bind methods. Each passes its arguments to PatchProxy and returns the patched result if one is
 * supported. Otherwise it calls a deprecated overload that adds DataBindingUtil's default
 * component and hands the work to ViewDataBinding.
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

public abstract class ItemUserCenterGoodsBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideo;
    /**
     * Static redirect read by all three PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemUserCenterGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivPic
        , TextView tvPrice
        , TextView tvTitle
        , TextView tvVideo
    ) {
        // Each view reference is stored as given and never reassigned, since the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
    }
@NonNull
public static ItemUserCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as Byte 1 or 0 while the type array still lists boolean.class, and the
    // last argument names the expected return type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5552,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemUserCenterGoodsBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterGoodsBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemUserCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_user_center_goods under root, attaching it only if attachToRoot
        // is true, and returns its binding.
        return androidx.databinding.ViewDataBinding.<ItemUserCenterGoodsBinding>inflateInternal(inflater, R.layout.item_user_center_goods, root, attachToRoot, component);
    }
@NonNull
public static ItemUserCenterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5553,new Class[]{LayoutInflater.class}, ItemUserCenterGoodsBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterGoodsBinding)result.result;
    }
    // Delegates to the two-argument overload, which inflates without a parent and without
    // attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemUserCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A fixed null parent and a false attach flag make this the unattached form of the
        // four-argument overload.
        return androidx.databinding.ViewDataBinding.<ItemUserCenterGoodsBinding>inflateInternal(inflater, R.layout.item_user_center_goods, null, false, component);
    }
@NonNull
public static ItemUserCenterGoodsBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5554,new Class[]{View.class}, ItemUserCenterGoodsBinding.class);
    if(result.isSupported) {
        return (ItemUserCenterGoodsBinding)result.result;
    }
    // Binds an already inflated view using the default component when no patch handles the call.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    public static ItemUserCenterGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id through ViewDataBinding.bind and casts it to
        // this type.
        return (ItemUserCenterGoodsBinding)bind(component, view, R.layout.item_user_center_goods);
    }
}
