/*
 * Exposes eleven views of the activity_goods_detail layout, including a LoadLayout, an
 * XRecyclerView, the bottom bar and the title bar, together with the static factories that inflate
 * or bind that layout. Each public factory first gives PatchProxy, through changeQuickRedirect, a
 * chance to supply the result. Otherwise it adds the default binding component and calls a
 * deprecated overload that passes this layout's id to ViewDataBinding. The concrete subclass then
 * pulls the views out of its binding array and hands them to the constructor in the fixed
 * parameter order.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    /**
     * Static patch hook shared by the three non-deprecated factories of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final FrameLayout flChat;
    @NonNull
    public final FrameLayout flStore;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlTitlebar;
    @NonNull
    public final XRecyclerView rvMain;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run alphabetically by field name, so callers must map each slot to its position;
     * for example, btnAction comes first although it occupies slot 5.
     */
    public ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnAction, FrameLayout flChat, FrameLayout flStore,
                                      ImageButton ibBack, ImageButton ibShare, LoadLayout layoutLoad,
                                      LinearLayout llBottom, RelativeLayout rlTitlebar, XRecyclerView rvMain,
                                      TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.flChat = flChat;
        this.flStore = flStore;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.layoutLoad = layoutLoad;
        this.llBottom = llBottom;
        this.rlTitlebar = rlTitlebar;
        this.rvMain = rvMain;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Parentless inflation: the fallback passes a null root and attachToRoot false to
     * inflateInternal.
     */
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5001,
                new Class[]{LayoutInflater.class}, ActivityGoodsDetailBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsDetailBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte of 1 or 0 inside the argument array, while its declared
        // type stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5000,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityGoodsDetailBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsDetailBinding) result.result;
        }
        // Supplies the default component to the deprecated overload that performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        // Inflates the layout and attaches the tree to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Variant with no parent and no attachment.
        return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one.
     */
    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5002,
                new Class[]{View.class}, ActivityGoodsDetailBinding.class);
        if (result.isSupported) {
            return (ActivityGoodsDetailBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsDetailBinding bind(@NonNull View view, Object component) {
        // The base-typed result of the static ViewDataBinding.bind is cast to this class.
        return (ActivityGoodsDetailBinding) bind(component, view, R.layout.activity_goods_detail);
    }
}
