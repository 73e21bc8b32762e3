/*
 * Declares the binding for the related-goods video dialog, whose only typed view is the
 * LinearLayout held in layoutHolder. The public inflate and bind factories first let the Robust
 * patch proxy answer the call. If no patch does, they forward to the deprecated overloads with
 * DataBindingUtil's default component, which inflate or bind R.layout.dialog_video_relation_goods
 * through ViewDataBinding. DialogVideoRelationGoodsBindingImpl calls the constructor with the
 * layout's root as layoutHolder.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class DialogVideoRelationGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutHolder;
    /**
     * PatchProxy.proxy is handed this field on each factory call to decide whether a patch answers
     * the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * layoutHolder is final and set once. Its single view is the layout's root in the concrete
     * subclass.
     */
    public DialogVideoRelationGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHolder = layoutHolder;
    }

    public static DialogVideoRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, for the proxy's Object
        // array. Boolean.TYPE still names the declared parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5192, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogVideoRelationGoodsBinding.class);
        // If the patch handled the call, its binding is returned directly and nothing is inflated
        // here.
        if (result.isSupported)
            return (DialogVideoRelationGoodsBinding) result.result;
        else
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree joins root. With false, root only contributes
        // layout parameters.
        return (DialogVideoRelationGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_relation_goods, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVideoRelationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same patch check, with the inflater as the single argument.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5193, new Class[]{LayoutInflater.class}, DialogVideoRelationGoodsBinding.class);
        if (result.isSupported)
            return (DialogVideoRelationGoodsBinding) result.result;
        else
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller receives a detached tree to place itself.
        return (DialogVideoRelationGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_relation_goods, null, false, component);
    }

    @NonNull
    public static DialogVideoRelationGoodsBinding bind(@NonNull View view) {
        // Binding an already inflated view is offered to the patch proxy before using the default
        // component.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5194, new Class[]{View.class}, DialogVideoRelationGoodsBinding.class);
        if (result.isSupported)
            return (DialogVideoRelationGoodsBinding) result.result;
        else
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoRelationGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding match the view with this layout's binding class.
        return (DialogVideoRelationGoodsBinding) bind(component, view, R.layout.dialog_video_relation_goods);
    }
}
