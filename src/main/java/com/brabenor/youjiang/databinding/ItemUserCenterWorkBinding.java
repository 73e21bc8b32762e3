/*
 * Holds typed handles for the eight views of the work list item and provides the static ways to
 * obtain them: inflate with a parent and attach flag, inflate with only an inflater, and bind for
 * an existing view. Each public static method first gives the hot-patch proxy a chance to supply
 * the result. Otherwise it falls back to DataBindingUtil's default component and a deprecated
 * overload that passes R.layout.item_user_center_work to the data binding base class. The fields
 * are final and set once through the constructor, which a concrete subclass calls with views it
 * has already cast.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemUserCenterWorkBinding extends ViewDataBinding {
    /**
     * The views are expected to be present in the layout, so callers use them without null checks.
     */
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivHead;
    @NonNull
    public final ImageView ivHide;
    @NonNull
    public final com.brabenor.yjlibrary.view.RoundImageView ivPic;
    /**
     * Exposed as a LinearLayout, so callers can treat it as a container for the head image and
     * nickname if the layout nests them there.
     */
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPlayNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTop;
    /**
     * The view parameters follow alphabetical field order, ivHead through tvTop, and subclasses
     * must pass views in exactly this order.
     */
    public ItemUserCenterWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.RoundImageView ivHead
        , ImageView ivHide
        , com.brabenor.yjlibrary.view.RoundImageView ivPic
        , LinearLayout llUser
        , TextView tvNickname
        , TextView tvPlayNum
        , TextView tvTitle
        , TextView tvTop
    ) {
        // _localFieldCount is handed to the base class unchanged and sets how many observable
        // fields the binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivHide = ivHide;
        this.ivPic = ivPic;
        this.llUser = llUser;
        this.tvNickname = tvNickname;
        this.tvPlayNum = tvPlayNum;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }
    public static ItemUserCenterWorkBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 because the proxy receives every argument as
        // an Object paired with its Class in the parallel array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5560, new Class[]{LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ItemUserCenterWorkBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterWorkBinding) result.result;
        }
        // When no patch answers, this delegates with the default component, so both paths return
        // the same binding type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserCenterWorkBinding inflate(LayoutInflater inflater) {
        // For inflating without a parent, for example when the caller adds the view itself later.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5561, new Class[]{LayoutInflater.class}, ItemUserCenterWorkBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterWorkBinding) result.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCenterWorkBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class inflates the layout and casts it to this type. A root argument with
        // attachToRoot false only supplies layout params.
        return (ItemUserCenterWorkBinding)androidx.databinding.ViewDataBinding.<ItemUserCenterWorkBinding>inflateInternal(inflater, R.layout.item_user_center_work, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemUserCenterWorkBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Fixed null parent and false attach flag, so the returned root is detached and has no
        // parent-derived layout params.
        return (ItemUserCenterWorkBinding)androidx.databinding.ViewDataBinding.<ItemUserCenterWorkBinding>inflateInternal(inflater, R.layout.item_user_center_work, null, false, component);
    }
    public static ItemUserCenterWorkBinding bind(View view) {
        // Same proxy guard as the inflate methods, applied to wrapping a view that is already
        // inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5562, new Class[]{View.class}, ItemUserCenterWorkBinding.class);
        if (result.isSupported) {
            return (ItemUserCenterWorkBinding) result.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserCenterWorkBinding bind(View view, @Nullable Object component) {
        // Passes this layout's id to the base-class bind, so the view should be the root inflated
        // from item_user_center_work.
        return (ItemUserCenterWorkBinding)bind(component, view, R.layout.item_user_center_work);
    }
    /**
     * Consulted by every proxy check in this class. It has no initializer here, so it stays null
     * until something outside this file assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
