/*
 * Holds the twenty views of the activity_commit_order layout: one Button, one CheckBox, one
 * ConstraintLayout, one ClearEditText, four ImageViews, three RelativeLayouts and nine TextViews.
 * The constructor takes them in alphabetical order of field name and stores each once, so a
 * subclass must pass the views in exactly that order. Static inflate and bind factories build
 * instances. The forms without a component consult PatchProxy first; otherwise they forward, with
 * DataBindingUtil's default component, to the deprecated forms that call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.youjiang.R;

/**
 * changeQuickRedirect is the static handle given to each PatchProxy.proxy call in the factories
 * below.
 */
public abstract class ActivityCommitOrderBinding extends ViewDataBinding {public static ChangeQuickRedirect changeQuickRedirect;
    public final Button btnCommit;

    @NonNull
    public final CheckBox cbCustom;

    public final ConstraintLayout clAddress;

    @NonNull
    public final ClearEditText etLeaveMsg;
    public final ImageView ivArrow;
    public final ImageView ivGoods;
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivOrderCustom;

    @NonNull
    public final RelativeLayout rlCustomAgreement;

    @NonNull
    public final RelativeLayout rlCustomOrder;

    @NonNull
    public final RelativeLayout rlCustomRequest;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvGoodsMoney;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSendTime;

    @NonNull
    public final TextView tvStore;

    @NonNull
    public final TextView tvTotal;

    /**
     * Nine parameters are TextViews and four are ImageViews, so swapping two of the same type
     * still compiles but puts the wrong view in a field.
     */
    public ActivityCommitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCommit
        , CheckBox cbCustom
        , ConstraintLayout clAddress
        , ClearEditText etLeaveMsg
        , ImageView ivArrow
        , ImageView ivGoods
        , ImageView ivLocation
        , ImageView ivOrderCustom
        , RelativeLayout rlCustomAgreement
        , RelativeLayout rlCustomOrder
        , RelativeLayout rlCustomRequest
        , TextView tvAddress
        , TextView tvGoodsMoney
        , TextView tvGoodsPrice
        , TextView tvGoodsTitle
        , TextView tvName
        , TextView tvPhone
        , TextView tvSendTime
        , TextView tvStore
        , TextView tvTotal
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.cbCustom = cbCustom;
        this.clAddress = clAddress;
        this.etLeaveMsg = etLeaveMsg;
        this.ivArrow = ivArrow;
        this.ivGoods = ivGoods;
        this.ivLocation = ivLocation;
        this.ivOrderCustom = ivOrderCustom;
        this.rlCustomAgreement = rlCustomAgreement;
        this.rlCustomOrder = rlCustomOrder;
        this.rlCustomRequest = rlCustomRequest;
        this.tvAddress = tvAddress;
        this.tvGoodsMoney = tvGoodsMoney;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSendTime = tvSendTime;
        this.tvStore = tvStore;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels to the patch as a Byte of 1 or 0, matched by boolean.class in the
        // type list; a handled call's result replaces the normal inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 4976,new Class[] {LayoutInflater.class, ViewGroup.class,boolean.class},ActivityCommitOrderBinding.class);
        if (result.isSupported) {
            return ( ActivityCommitOrderBinding )result.result;}
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to inflateInternal, which inflates
        // R.layout.activity_commit_order and returns its binding, cast to this type.
        return ( ActivityCommitOrderBinding )ViewDataBinding.inflateInternal(inflater, R.layout.activity_commit_order, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater }, null, changeQuickRedirect, true, 4977,new Class[] {LayoutInflater.class},ActivityCommitOrderBinding.class);
        if (result.isSupported) {
            return ( ActivityCommitOrderBinding )result.result;}
        // Forwards to the two-argument deprecated overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ( ActivityCommitOrderBinding )ViewDataBinding.inflateInternal(inflater, R.layout.activity_commit_order, null, false, component);
    }
    public static ActivityCommitOrderBinding bind(@NonNull View view) {
        // Only the view goes into the argument array; if the patch does not handle the call,
        // binding proceeds with the default component.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {view }, null, changeQuickRedirect, true, 4978,new Class[] {View.class},ActivityCommitOrderBinding.class);
        if (result.isSupported) {
            return ( ActivityCommitOrderBinding )result.result;}
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommitOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the inherited bind which layout to bind the view as.
        return (ActivityCommitOrderBinding)bind(component, view, R.layout.activity_commit_order);
    }
}
