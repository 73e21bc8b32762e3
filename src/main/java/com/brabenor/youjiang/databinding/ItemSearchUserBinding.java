/*
 * Abstract binding for the item_search_user layout, exposing its seven views as public final
 * fields set once in the constructor. The static inflate and bind entry points first ask
 * PatchProxy with the call's arguments. When the answer is supported, its result is returned.
 * Otherwise the call falls through to a deprecated overload that adds DataBindingUtil's default
 * component and lets ViewDataBinding inflate or bind the layout.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemSearchUserBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    /**
     * Redirect consulted by every PatchProxy.proxy call in this class; it is static, so all three
     * static entry points share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivHead
        , ImageView ivTag
        , TextView tvFollow
        , TextView tvInfo
        , TextView tvName
        , TextView tvTitle
        , View viewLine
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivTag = ivTag;
        this.tvFollow = tvFollow;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }
@NonNull
public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is boxed as a Byte, 1 for true and 0 for false, while boolean.class stays in
    // the type array so PatchProxy sees the declared signature.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5540,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemSearchUserBinding.class);
    if(result.isSupported) {
        return (ItemSearchUserBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_search_user into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
    }
@NonNull
public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5541,new Class[]{LayoutInflater.class}, ItemSearchUserBinding.class);
    if(result.isSupported) {
        return (ItemSearchUserBinding)result.result;
    }
    // No parent is given, so the two-argument overload below inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, null, false, component);
    }
@NonNull
public static ItemSearchUserBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5542,new Class[]{View.class}, ItemSearchUserBinding.class);
    if(result.isSupported) {
        return (ItemSearchUserBinding)result.result;
    }
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    public static ItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by its layout id with the given component, and casts the
        // result to this type.
        return (ItemSearchUserBinding)bind(component, view, R.layout.item_search_user);
    }
}
