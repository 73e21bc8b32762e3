/*
 * Exposes typed fields for the twelve views of the item_recommend_video layout: one FrameLayout,
 * one RelativeLayout, two LinearLayouts, three ImageViews, a RoundImageView, a GifImageView and
 * three TextViews. Instances come from the static inflate and bind factories. Each one first
 * offers the call to PatchProxy and returns the patched result when it is supported. Otherwise it
 * passes DataBindingUtil's default component to a deprecated overload, which inflates
 * item_recommend_video or binds an existing view through the ViewDataBinding helpers.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemRecommendVideoBinding extends ViewDataBinding {

    /**
     * Shared static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FrameLayout flVideoPlay;
    public final ImageView ivCustomization;
    public final RoundImageView ivHead;
    public final GifImageView ivLiving;
    public final ImageView ivPic;
    public final ImageView ivVideoPlay;
    /**
     * The layout's root view, which the subclass fills from slot 0 of its bindings array rather
     * than from an id lookup.
     */
    public final LinearLayout llRecommendItem;
    public final LinearLayout llUser;
    public final RelativeLayout rlVideo;
    public final TextView tvNickname;
    public final TextView tvPlayNum;
    public final TextView tvTitle;

    /**
     * Parameters run in alphabetical order of field name, not in layout order. Swapping two
     * arguments of the same type, such as the three TextViews or the three ImageViews, would still
     * compile but would wire the wrong view to the field.
     */
    public ItemRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flVideoPlay, ImageView ivCustomization, RoundImageView ivHead,
        GifImageView ivLiving, ImageView ivPic, ImageView ivVideoPlay, LinearLayout llRecommendItem,
        LinearLayout llUser, RelativeLayout rlVideo, TextView tvNickname,
        TextView tvPlayNum, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVideoPlay = flVideoPlay;
        this.ivCustomization = ivCustomization;
        this.ivHead = ivHead;
        this.ivLiving = ivLiving;
        this.ivPic = ivPic;
        this.ivVideoPlay = ivVideoPlay;
        this.llRecommendItem = llRecommendItem;
        this.llUser = llUser;
        this.rlVideo = rlVideo;
        this.tvNickname = tvNickname;
        this.tvPlayNum = tvPlayNum;
        this.tvTitle = tvTitle;
    }

    public static ItemRecommendVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, so it can travel in the Object[] of arguments;
        // the Class array keeps boolean.class so the signature stays exact.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5528, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendVideoBinding.class);
        if (result.isSupported) {
            return (ItemRecommendVideoBinding) result.result;
        }
        // Unintercepted path: adds the default binding component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_recommend_video under root, attaching it only when attachToRoot
        // is true, and casts the binding that inflateInternal returns.
        return (ItemRecommendVideoBinding)inflateInternal(inflater, R.layout.item_recommend_video, root, attachToRoot, component);
    }

    public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5529, new Class[]{LayoutInflater.class}, ItemRecommendVideoBinding.class);
        if (result.isSupported) {
            return (ItemRecommendVideoBinding) result.result;
        }
        // Delegates to the overload below, which passes a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached, so the caller must
        // add binding.getRoot() itself.
        return (ItemRecommendVideoBinding)inflateInternal(inflater, R.layout.item_recommend_video, null, false, component);
    }

    public static ItemRecommendVideoBinding bind(@NonNull View view) {
        // The intercepted result replaces the normal bind when isSupported is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5530, new Class[]{View.class}, ItemRecommendVideoBinding.class);
        if (result.isSupported) {
            return (ItemRecommendVideoBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from item_recommend_video; the cast
        // relies on the view coming from that layout.
        return (ItemRecommendVideoBinding)bind(component, view, R.layout.item_recommend_video);
    }
}
