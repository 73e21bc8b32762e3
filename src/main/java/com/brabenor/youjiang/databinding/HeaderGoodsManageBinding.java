/*
 * Exposes the single tvTip TextView of header_goods_manage, plus static factories that inflate
 * that layout or bind an existing view to it. Each public factory first consults the PatchProxy
 * hook. Otherwise it forwards to a deprecated overload with DataBindingUtil's default component,
 * and that overload calls ViewDataBinding.inflateInternal or bind with the layout id. Subclasses
 * hand tvTip to the constructor, which stores it for direct access.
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

public abstract class HeaderGoodsManageBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvTip;

    /**
     * _localFieldCount passes unchanged to ViewDataBinding. tvTip must be the view from the layout
     * slot the subclass maps.
     */
    public HeaderGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
    }

    @NonNull
    public static HeaderGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // attachToRoot is boxed as a Byte, 1 or 0, for the hook. The call is static, so the target
        // is null.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5339, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderGoodsManageBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsManageBinding) result.result;
        } else {
            // When the hook declines, the default component is used, which is null unless one was
            // installed.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for header_goods_manage is this type.
        return (HeaderGoodsManageBinding) ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_goods_manage, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderGoodsManageBinding inflate(@NonNull LayoutInflater inflater
    ) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5340, new Class[]{LayoutInflater.class}, HeaderGoodsManageBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsManageBinding) result.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the caller must add the returned root view to a parent
        // itself.
        return (HeaderGoodsManageBinding) ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_goods_manage, null, false, component);
    }

    @NonNull
    public static HeaderGoodsManageBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{view}, null, changeQuickRedirect, true, 5341, new Class[]{View.class}, HeaderGoodsManageBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsManageBinding) result.result;
        } else {
            // Binds an existing view inflated from this layout, asking the hook first.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderGoodsManageBinding) bind(component, view, com.brabenor.youjiang.R.layout.header_goods_manage);
    }
}
