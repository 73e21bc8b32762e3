/*
 * Declares the typed view holder for R.layout.activity_edit_userinfo: one public final field per
 * view the layout exposes, set once by the constructor, with no data variables. Instances come
 * from the static inflate and bind methods. Each of these first offers the call to PatchProxy and
 * otherwise falls through to the data binding library with the default component. The concrete
 * subclass supplies the views in constructor order.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ActivityEditUserinfoBinding extends ViewDataBinding {
    /**
     * Static redirect handed to each PatchProxy.proxy call here; a result the proxy marks
     * supported replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each field is assigned once in the constructor, and its declared class must match the
     * layout's view, for example llUserRank is declared as a RelativeLayout and llIntroduceHint as
     * a TextView.
     */
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivRankIcon;
    @NonNull
    public final LinearLayout llAuth;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final LinearLayout llIntroduce;
    @NonNull
    public final TextView llIntroduceHint;
    @NonNull
    public final LinearLayout llNickname;
    @NonNull
    public final RelativeLayout llUserRank;
    @NonNull
    public final LinearLayout llYjId;
    @NonNull
    public final ProgressBar pbGrowthValue;
    @NonNull
    public final TextView tvAuthStatus;
    @NonNull
    public final TextView tvGrowthValue;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNicknameHint;
    @NonNull
    public final TextView tvUserRank;
    @NonNull
    public final TextView tvYjId;

    /**
     * Parameters arrive in the same order as the field list and are stored without checks; the
     * first three go straight to ViewDataBinding.
     */
    public ActivityEditUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivHead, ImageView ivRankIcon, LinearLayout llAuth, LinearLayout llHead,
        LinearLayout llIntroduce, TextView llIntroduceHint, LinearLayout llNickname,
        RelativeLayout llUserRank, LinearLayout llYjId, ProgressBar pbGrowthValue,
        TextView tvAuthStatus, TextView tvGrowthValue, TextView tvHead, TextView tvIntroduce,
        TextView tvNickname, TextView tvNicknameHint, TextView tvUserRank, TextView tvYjId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivRankIcon = ivRankIcon;
        this.llAuth = llAuth;
        this.llHead = llHead;
        this.llIntroduce = llIntroduce;
        this.llIntroduceHint = llIntroduceHint;
        this.llNickname = llNickname;
        this.llUserRank = llUserRank;
        this.llYjId = llYjId;
        this.pbGrowthValue = pbGrowthValue;
        this.tvAuthStatus = tvAuthStatus;
        this.tvGrowthValue = tvGrowthValue;
        this.tvHead = tvHead;
        this.tvIntroduce = tvIntroduce;
        this.tvNickname = tvNickname;
        this.tvNicknameHint = tvNicknameHint;
        this.tvUserRank = tvUserRank;
        this.tvYjId = tvYjId;
    }

    @NonNull
    public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the proxy as a byte, 1 or 0; a supported proxy result is
        // returned without inflating anything.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4988, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEditUserinfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditUserinfoBinding) result.result;
        }
        // Otherwise delegates to the component-taking overload with the library's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_edit_userinfo under root, attaching only if attachToRoot is
        // true.
        return ViewDataBinding.<ActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.activity_edit_userinfo, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4989, new Class[]{LayoutInflater.class}, ActivityEditUserinfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditUserinfoBinding) result.result;
        }
        // Falls through to the two-argument overload, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The inflated tree is left detached, so the caller adds the binding's root view to a
        // container.
        return ViewDataBinding.<ActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.activity_edit_userinfo, null, false, component);
    }
    public static ActivityEditUserinfoBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating one; the same patch check runs
        // first.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4990, new Class[]{View.class}, ActivityEditUserinfoBinding.class);
        if (result.isSupported) {
            return (ActivityEditUserinfoBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is made against R.layout.activity_edit_userinfo and the result is cast to
        // this type.
        return (ActivityEditUserinfoBinding)bind(component, view, R.layout.activity_edit_userinfo);
    }
}
