/*
 * Declares typed handles for the 37 views of fragment_user_home_page that the binding exposes:
 * title-bar controls, the user header and counters, the banner, the tab strip with its ViewPager,
 * and the record tip. It also declares the static entry points that build a binding for that
 * layout. Each non-deprecated inflate or bind overload first offers the call to the PatchProxy
 * hook. If the hook does not handle it, the overload falls through to its deprecated twin with
 * DataBindingUtil's default component. The twin hands the fixed layout resource to ViewDataBinding
 * and casts the returned binding to this type.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.youth.banner.Banner;

public abstract class FragmentUserHomePageBinding extends ViewDataBinding {
    /**
     * Static hook slot consulted by every PatchProxy.proxy call below. A call reporting
     * isSupported returns the hook's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All view fields are final and assigned exactly once, in the constructor, from views
     * FragmentUserHomePageBindingImpl has already looked up.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnTitlebarOperation;
    @NonNull
    public final FrameLayout flBanner;
    @NonNull
    public final FrameLayout flMore;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibLive;
    @NonNull
    public final ImageButton ibMore;
    @NonNull
    public final ImageButton ibRecord;
    @NonNull
    public final ImageButton ibRecordTipClose;
    @NonNull
    public final ImageButton ibRight;
    @NonNull
    public final ImageButton ibShare;
    /**
     * ivHead and ivTitleHead use RoundImageView, while ivLevel is a plain ImageView.
     */
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final RoundImageView ivTitleHead;
    @NonNull
    public final AppBarLayout layoutAppBar;
    @NonNull
    public final SwipeToLoadLayout layoutRefresh;
    @NonNull
    public final SlidingTabLayout layoutTab;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final RelativeLayout rlFans;
    @NonNull
    public final RelativeLayout rlRecordTip;
    /**
     * Root of the layout. The subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RelativeLayout rlTitlebar;
    /**
     * Typed only as View, so code that needs a more specific type must cast it.
     */
    @NonNull
    public final View swipeRefreshHeader;
    @NonNull
    public final CoordinatorLayout swipeTarget;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvID;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvNewFans;
    @NonNull
    public final TextView tvNickname;
    /**
     * Also typed only as View.
     */
    @NonNull
    public final View viewMoreMsgTip;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Each parameter is stored unchanged in the field of the same name. The parameter order must
     * match the casts in FragmentUserHomePageBindingImpl. Swapping two arguments of the same type,
     * such as two TextViews, would still compile but would bind the wrong view.
     */
    public FragmentUserHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, Button btnLeft, Button btnTitlebarOperation, FrameLayout flBanner, FrameLayout flMore, ImageButton ibBack, ImageButton ibLive, ImageButton ibMore, ImageButton ibRecord, ImageButton ibRecordTipClose, ImageButton ibRight, ImageButton ibShare, RoundImageView ivHead, ImageView ivLevel, RoundImageView ivTitleHead, AppBarLayout layoutAppBar, SwipeToLoadLayout layoutRefresh, SlidingTabLayout layoutTab, LinearLayout llData, LinearLayout llFans, LinearLayout llFollow, LinearLayout llUser, RelativeLayout rlFans, RelativeLayout rlRecordTip, RelativeLayout rlRoot, RelativeLayout rlTitlebar, View swipeRefreshHeader, CoordinatorLayout swipeTarget, TextView tvFansNum, TextView tvFollowNum, TextView tvID, TextView tvInfo, TextView tvLikeNum, TextView tvNewFans, TextView tvNickname, View viewMoreMsgTip, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnLeft = btnLeft;
        this.btnTitlebarOperation = btnTitlebarOperation;
        this.flBanner = flBanner;
        this.flMore = flMore;
        this.ibBack = ibBack;
        this.ibLive = ibLive;
        this.ibMore = ibMore;
        this.ibRecord = ibRecord;
        this.ibRecordTipClose = ibRecordTipClose;
        this.ibRight = ibRight;
        this.ibShare = ibShare;
        this.ivHead = ivHead;
        this.ivLevel = ivLevel;
        this.ivTitleHead = ivTitleHead;
        this.layoutAppBar = layoutAppBar;
        this.layoutRefresh = layoutRefresh;
        this.layoutTab = layoutTab;
        this.llData = llData;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llUser = llUser;
        this.rlFans = rlFans;
        this.rlRecordTip = rlRecordTip;
        this.rlRoot = rlRoot;
        this.rlTitlebar = rlTitlebar;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvID = tvID;
        this.tvInfo = tvInfo;
        this.tvLikeNum = tvLikeNum;
        this.tvNewFans = tvNewFans;
        this.tvNickname = tvNickname;
        this.viewMoreMsgTip = viewMoreMsgTip;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag is boxed as a Byte, 1 or 0, for the hook's argument array, while
        // the Class array lists Boolean.TYPE. A handled call returns the hook's binding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5283, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentUserHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserHomePageBinding) proxy.result;
        }
        // Normal path: forwards the caller's parent and flag with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout under root and returns the binding that was
        // created, cast here to the abstract type.
        return (FragmentUserHomePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same hook check for the parentless form, which has a single LayoutInflater argument.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5284, new Class[]{LayoutInflater.class}, FragmentUserHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserHomePageBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the tree unattached and inflated without a container's
        // layout params.
        return (FragmentUserHomePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_home_page, null, false, component);
    }

    public static FragmentUserHomePageBinding bind(@NonNull View view) {
        // Hook check before binding a view that already exists.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5285, new Class[]{View.class}, FragmentUserHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentUserHomePageBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view rather than inflating. The layout id lets the framework pick the
        // binding class for this layout.
        return (FragmentUserHomePageBinding) bind(component, view, R.layout.fragment_user_home_page);
    }
}
