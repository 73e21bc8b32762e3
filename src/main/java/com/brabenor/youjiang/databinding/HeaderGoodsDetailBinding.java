/*
 * Holds typed references to 22 views of the header_goods_detail layout and offers static factories
 * that inflate that layout or bind an existing view to it. Subclasses pass each view into the
 * constructor, which stores it in a public final field. The non-deprecated inflate and bind
 * overloads first ask the PatchProxy hook. When the hook does not handle the call, they delegate
 * to a deprecated overload with the default DataBindingComponent. That overload reaches
 * ViewDataBinding.inflateInternal or bind with the layout id. No variables are declared, so this
 * binding only exposes views.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;

public abstract class HeaderGoodsDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final android.widget.Button btnSellerMore;
    @NonNull
    public final TextView fh;
    @NonNull
    public final TextView fw;
    @NonNull
    public final Group groupOtherGoods;
    @NonNull
    public final RoundImageView ivSellerHead;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout llOtherGoods;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final TextView spxq;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvMakeCycle;
    @NonNull
    public final TextView tvPicNum;
    @NonNull
    public final TextView tvPostage;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSellerGoodsNum;
    @NonNull
    public final TextView tvSellerName;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWantBuy;
    @NonNull
    public final ViewPager vpBanner;

    /**
     * Views arrive positionally, so adding or reordering a parameter needs the same change in
     * every subclass call. _localFieldCount goes unchanged to ViewDataBinding as the number of
     * observable fields the subclass tracks.
     */
    public HeaderGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSellerMore
            , android.widget.TextView fh
            , android.widget.TextView fw
            , androidx.constraintlayout.widget.Group groupOtherGoods
            , com.brabenor.yjlibrary.view.RoundImageView ivSellerHead
            , android.view.View line1
            , android.view.View line2
            , android.view.View line3
            , android.widget.LinearLayout llOtherGoods
            , android.widget.LinearLayout llService
            , android.widget.TextView spxq
            , android.widget.TextView tvDetail
            , android.widget.TextView tvMakeCycle
            , android.widget.TextView tvPicNum
            , android.widget.TextView tvPostage
            , android.widget.TextView tvPrice
            , android.widget.TextView tvSellerGoodsNum
            , android.widget.TextView tvSellerName
            , android.widget.TextView tvStock
            , android.widget.TextView tvTitle
            , android.widget.TextView tvWantBuy
            , androidx.viewpager.widget.ViewPager vpBanner
    ) {
        // The superclass must be initialised before the view fields are assigned, as Java
        // requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSellerMore = btnSellerMore;
        this.fh = fh;
        this.fw = fw;
        this.groupOtherGoods = groupOtherGoods;
        this.ivSellerHead = ivSellerHead;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llOtherGoods = llOtherGoods;
        this.llService = llService;
        this.spxq = spxq;
        this.tvDetail = tvDetail;
        this.tvMakeCycle = tvMakeCycle;
        this.tvPicNum = tvPicNum;
        this.tvPostage = tvPostage;
        this.tvPrice = tvPrice;
        this.tvSellerGoodsNum = tvSellerGoodsNum;
        this.tvSellerName = tvSellerName;
        this.tvStock = tvStock;
        this.tvTitle = tvTitle;
        this.tvWantBuy = tvWantBuy;
        this.vpBanner = vpBanner;
    }

    @NonNull
    public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // attachToRoot is boxed as a Byte, 1 or 0, to fit the hook's Object array. The call is
        // static, so the target is null and the static flag is true.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5335, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderGoodsDetailBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsDetailBinding) result.result;
        } else {
            // DataBindingUtil.getDefaultComponent() returns null unless the app has installed a
            // default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.header_goods_detail and returns the binding created
        // for it. The cast assumes that binding is this type.
        return (HeaderGoodsDetailBinding) ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_goods_detail, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Same hook pattern for the overload without a parent, with only the inflater in the
        // argument array.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5336, new Class[]{LayoutInflater.class}, HeaderGoodsDetailBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsDetailBinding) result.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated root gets no layout params from a
        // parent and stays detached until the caller adds it somewhere.
        return (HeaderGoodsDetailBinding) ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_goods_detail, null, false, component);
    }

    @NonNull
    public static HeaderGoodsDetailBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, again asking the hook first.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{view}, null, changeQuickRedirect, true, 5337, new Class[]{View.class}, HeaderGoodsDetailBinding.class);
        if (result.isSupported) {
            return (HeaderGoodsDetailBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static HeaderGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding registered for header_goods_detail, and the
        // cast relies on that being this type.
        return (HeaderGoodsDetailBinding) bind(component, view, com.brabenor.youjiang.R.layout.header_goods_detail);
    }
}
