/*
 * Declares the typed view references for the add-goods video dialog and the static factories that
 * produce them. Each public inflate or bind overload first offers the call to the Robust patch
 * proxy. If no patch takes it, the overload forwards to the deprecated overload of the same shape
 * with DataBindingUtil's default component, which inflates or binds
 * R.layout.dialog_video_add_goods through ViewDataBinding. The six view fields are final and are
 * set once by the constructor, which DialogVideoAddGoodsBindingImpl calls with views resolved from
 * the layout.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class DialogVideoAddGoodsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final RelativeLayout rlButton;
    @NonNull
    public final XRecyclerView rvMain;
    /**
     * PatchProxy.proxy is handed this field on every factory call to decide whether a patch takes
     * over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The subclass must supply views in exactly this order. btnCancel and btnConfirm are both
     * Buttons, so swapping them would still compile and would wire the wrong view to each field.
     */
    public DialogVideoAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCancel, Button btnConfirm, ImageButton ibClose, LoadLayout layoutLoad
            , RelativeLayout rlButton, XRecyclerView rvMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ibClose = ibClose;
        this.layoutLoad = layoutLoad;
        this.rlButton = rlButton;
        this.rvMain = rvMain;
    }

    public static DialogVideoAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes an
        // Object array. The Class array still records Boolean.TYPE as the real parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5180, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogVideoAddGoodsBinding.class);
        // A supported result already holds the binding the patch produced, so it is cast and
        // returned without inflating.
        if (result.isSupported)
            return (DialogVideoAddGoodsBinding) result.result;
        else
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the caller attaches the view later.
        return (DialogVideoAddGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_add_goods, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVideoAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same patch check as the three-argument overload, but with a single LayoutInflater
        // argument.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5181, new Class[]{LayoutInflater.class}, DialogVideoAddGoodsBinding.class);
        if (result.isSupported)
            return (DialogVideoAddGoodsBinding) result.result;
        else
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the result is a detached tree whose root the caller
        // must add to a hierarchy itself.
        return (DialogVideoAddGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_add_goods, null, false, component);
    }

    @NonNull
    public static DialogVideoAddGoodsBinding bind(@NonNull View view) {
        // Routes binding of an already inflated view through the patch proxy before falling back
        // to the default component.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5182, new Class[]{View.class}, DialogVideoAddGoodsBinding.class);
        if (result.isSupported)
            return (DialogVideoAddGoodsBinding) result.result;
        else
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoAddGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view came from, so the matching
        // binding class can be chosen.
        return (DialogVideoAddGoodsBinding) bind(component, view, R.layout.dialog_video_add_goods);
    }
}
