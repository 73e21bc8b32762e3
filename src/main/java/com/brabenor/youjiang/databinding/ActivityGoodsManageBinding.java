/*
 * Exposes the tab strip and ViewPager of the activity_goods_manage layout and the static factories
 * that inflate or bind that layout. Each public factory first lets PatchProxy return a result
 * through changeQuickRedirect, and otherwise adds the default binding component and calls a
 * deprecated overload. That overload passes R.layout.activity_goods_manage to ViewDataBinding,
 * which creates the binding whose constructor stores the two views.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityGoodsManageBinding extends ViewDataBinding {
    /**
     * Patch hook passed to PatchProxy by this class's three patchable factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final SlidingTabLayout layoutTab;
    @NonNull
    public final ViewPager viewpager;

    /**
     * The tab layout must be passed before the pager, matching the parameter order expected by
     * subclasses.
     */
    public ActivityGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SlidingTabLayout layoutTab,
                                      ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTab = layoutTab;
        this.viewpager = viewpager;
    }

    /**
     * Fallback path inflates with a null root and attachToRoot false through inflate(inflater,
     * component).
     */
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005,
                new Class[]{LayoutInflater.class}, ActivityGoodsManageBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsManageBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed into the argument array as a Byte of 1 or 0, with boolean.class
        // as its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityGoodsManageBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsManageBinding) result.result;
        }
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        // The new tree is added to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityGoodsManageBinding>inflateInternal(inflater, R.layout.activity_goods_manage, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Variant with no parent and no attachment.
        return ViewDataBinding.<ActivityGoodsManageBinding>inflateInternal(inflater, R.layout.activity_goods_manage, null, false, component);
    }

    /**
     * Binds an already inflated view tree instead of creating a new one.
     */
    public static ActivityGoodsManageBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5006,
                new Class[]{View.class}, ActivityGoodsManageBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsManageBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsManageBinding bind(@NonNull View view, Object component) {
        // Casts the base-typed result of ViewDataBinding.bind to this layout's binding class.
        return (ActivityGoodsManageBinding) bind(component, view, R.layout.activity_goods_manage);
    }
}
