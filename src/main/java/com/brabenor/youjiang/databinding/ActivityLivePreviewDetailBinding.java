/*
 * Declares the view references for the live-preview detail layout, and the static factories that
 * inflate or bind it. The references cover follow, remind and share buttons, a cover and head
 * image, info and countdown groups, and text views for titles, names, actions, countdown values
 * and their units. Each non-deprecated factory first gives a hot patch in changeQuickRedirect the
 * chance to return a result. Otherwise it forwards to a deprecated overload with DataBindingUtil's
 * default component, which inflates or binds R.layout.activity_live_preview_detail through
 * ViewDataBinding and casts the result.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityLivePreviewDetailBinding extends ViewDataBinding {

public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of the 23 public final view references below is assigned once by the constructor and
     * never changes afterwards.
     */
    public final android.widget.Button btnFollow;
    public final android.widget.Button btnRemind;
    public final android.widget.Button btnShare;
    public final android.widget.FrameLayout flImg;
    public final android.widget.ImageView ivCover;
    public final com.brabenor.yjlibrary.view.RoundImageView ivHead;
    public final android.widget.LinearLayout llAuthOpreation;
    public final android.widget.LinearLayout llInfo;
    public final android.widget.LinearLayout llLiveCountdown;
    public final android.widget.LinearLayout llUserInfo;
    public final android.widget.TextView tvAuthInfo;
    public final android.widget.TextView tvCancel;
    /**
     * The three countdown value views pair with tvUnit1 to tvUnit3 by number.
     */
    public final android.widget.TextView tvCountdown1;
    public final android.widget.TextView tvCountdown2;
    public final android.widget.TextView tvCountdown3;
    public final android.widget.TextView tvEdit;
    public final android.widget.TextView tvGoUserCenter;
    public final android.widget.TextView tvLiveTitle;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvStart;
    public final android.widget.TextView tvUnit1;
    public final android.widget.TextView tvUnit2;
    public final android.widget.TextView tvUnit3;
    /**
     * A concrete subclass must supply all 23 views in exactly this parameter order; swapping two
     * views of the same type would still compile but would bind the wrong views.
     */
    public ActivityLivePreviewDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,  android.widget.Button btnFollow, android.widget.Button btnRemind, android.widget.Button btnShare, android.widget.FrameLayout flImg, android.widget.ImageView ivCover, com.brabenor.yjlibrary.view.RoundImageView ivHead, android.widget.LinearLayout llAuthOpreation, android.widget.LinearLayout llInfo, android.widget.LinearLayout llLiveCountdown, android.widget.LinearLayout llUserInfo, android.widget.TextView tvAuthInfo, android.widget.TextView tvCancel, android.widget.TextView tvCountdown1, android.widget.TextView tvCountdown2, android.widget.TextView tvCountdown3, android.widget.TextView tvEdit, android.widget.TextView tvGoUserCenter, android.widget.TextView tvLiveTitle, android.widget.TextView tvNickname, android.widget.TextView tvStart, android.widget.TextView tvUnit1, android.widget.TextView tvUnit2, android.widget.TextView tvUnit3) {
        // The base class receives only the component, the root and the observable-field count; the
        // views are kept solely in the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.btnRemind = btnRemind;
        this.btnShare = btnShare;
        this.flImg = flImg;
        this.ivCover = ivCover;
        this.ivHead = ivHead;
        this.llAuthOpreation = llAuthOpreation;
        this.llInfo = llInfo;
        this.llLiveCountdown = llLiveCountdown;
        this.llUserInfo = llUserInfo;
        this.tvAuthInfo = tvAuthInfo;
        this.tvCancel = tvCancel;
        this.tvCountdown1 = tvCountdown1;
        this.tvCountdown2 = tvCountdown2;
        this.tvCountdown3 = tvCountdown3;
        this.tvEdit = tvEdit;
        this.tvGoUserCenter = tvGoUserCenter;
        this.tvLiveTitle = tvLiveTitle;
        this.tvNickname = tvNickname;
        this.tvStart = tvStart;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
    }

    public static ActivityLivePreviewDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // types keep boolean.class. The null receiver and the true flag mark a static method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5037, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityLivePreviewDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLivePreviewDetailBinding)proxyResult.result;
        }
        // When no patch answers, this falls through with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLivePreviewDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // Inflates against root, attaching the new view only when attachToRoot is true.
        return (ActivityLivePreviewDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_preview_detail, root, attachToRoot, component);
    }
    public static ActivityLivePreviewDetailBinding inflate(android.view.LayoutInflater inflater) {
        // Patch check for the single-argument form; only the inflater is in the argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5038, new Class[]{android.view.LayoutInflater.class}, ActivityLivePreviewDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLivePreviewDetailBinding)proxyResult.result;
        }
        // Goes through the parentless overload, so nothing is attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLivePreviewDetailBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // The null parent and false mean the view is built standalone and is not added to any
        // container.
        return (ActivityLivePreviewDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_preview_detail, null, false, component);
    }
    public static ActivityLivePreviewDetailBinding bind(android.view.View view) {
        // Patch check for bind, with the view as the only argument.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5039, new Class[]{android.view.View.class}, ActivityLivePreviewDetailBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLivePreviewDetailBinding)proxyResult.result;
        }
        // Binds an existing view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLivePreviewDetailBinding bind(android.view.View view, java.lang.Object component) {
        // Uses ViewDataBinding's bind with this layout id and casts the binding to this type.
        return (ActivityLivePreviewDetailBinding)bind(component, view, R.layout.activity_live_preview_detail);
    }
}
