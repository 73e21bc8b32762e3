/*
 * Declares the typed view fields and the view-model slot for the fragment_artisan_dead_home_page
 * layout, and provides static factories that build a binding either by inflating that layout or by
 * attaching to a view already inflated from it. The non-deprecated inflate and bind overloads
 * first ask PatchProxy for a patched result. Otherwise they fall through to the deprecated
 * overloads with DataBindingUtil's default component, and those pass the layout id to
 * ViewDataBinding's inflateInternal or bind. A concrete subclass supplies setViewModel and passes
 * the mapped views in through the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class FragmentArtisanDeadHomePageBinding extends ViewDataBinding {

    /**
     * Used by the static factories; their PatchProxy calls pass null as the target and true for
     * the static flag because there is no instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // variables
    @Bindable
    protected com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel mViewModel;
    @NonNull
    public final android.widget.Button btnTitlebarFollow;
    @NonNull
    public final android.widget.FrameLayout flTitlebar;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageButton ibShare;
    @NonNull
    public final android.widget.ImageView ivArtisanCover;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout layoutAppBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout layoutCollapsing;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final android.widget.LinearLayout llUser;
    @NonNull
    public final android.widget.RelativeLayout rlArtisanTitle;
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvArtisanName;
    @NonNull
    public final android.widget.TextView tvArtisanTitle;
    @NonNull
    public final android.widget.TextView tvID;
    @NonNull
    public final android.widget.TextView tvIntroduce;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvNoCover;
    @NonNull
    public final android.view.View viewAlph;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * view arguments are stored in the same order they are declared.
     */
    public FragmentArtisanDeadHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnTitlebarFollow
        , android.widget.FrameLayout flTitlebar
        , android.widget.ImageButton ibBack
        , android.widget.ImageButton ibShare
        , android.widget.ImageView ivArtisanCover
        , com.google.android.material.appbar.AppBarLayout layoutAppBar
        , com.google.android.material.appbar.CollapsingToolbarLayout layoutCollapsing
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh
        , android.widget.LinearLayout llUser
        , android.widget.RelativeLayout rlArtisanTitle
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvArtisanName
        , android.widget.TextView tvArtisanTitle
        , android.widget.TextView tvID
        , android.widget.TextView tvIntroduce
        , android.widget.TextView tvNickname
        , android.widget.TextView tvNoCover
        , android.view.View viewAlph
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitlebarFollow = btnTitlebarFollow;
        this.flTitlebar = flTitlebar;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.ivArtisanCover = ivArtisanCover;
        this.layoutAppBar = layoutAppBar;
        this.layoutCollapsing = layoutCollapsing;
        this.layoutRefresh = layoutRefresh;
        this.llUser = llUser;
        this.rlArtisanTitle = rlArtisanTitle;
        this.rvMain = rvMain;
        this.toolbar = toolbar;
        this.tvArtisanName = tvArtisanName;
        this.tvArtisanTitle = tvArtisanTitle;
        this.tvID = tvID;
        this.tvIntroduce = tvIntroduce;
        this.tvNickname = tvNickname;
        this.tvNoCover = tvNoCover;
        this.viewAlph = viewAlph;
    }

    /**
     * The subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentArtisanDeadHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to PatchProxy boxed as a Byte of 1 or 0, while the declared
        // parameter class in the array stays Boolean.TYPE.
        Object[] objArr = {inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5216, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, FragmentArtisanDeadHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentArtisanDeadHomePageBinding) proxy.result;
        }
        // Without a patch, the call delegates to the deprecated overload with DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArtisanDeadHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and the cast expects the binding it creates for this layout.
        return (FragmentArtisanDeadHomePageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artisan_dead_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArtisanDeadHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5217, new Class[]{android.view.LayoutInflater.class}, FragmentArtisanDeadHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentArtisanDeadHomePageBinding) proxy.result;
        }
        // Same fallback as the three-argument form, but with no parent at all.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArtisanDeadHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view gets no layout parameters
        // from a parent and is not attached anywhere.
        return (FragmentArtisanDeadHomePageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artisan_dead_home_page, null, false, component);
    }

    /**
     * Used when the view was inflated elsewhere from this layout, for example a fragment root
     * created without this class.
     */
    public static FragmentArtisanDeadHomePageBinding bind(@NonNull android.view.View view) {
        Object[] objArr = {view};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5218, new Class[]{android.view.View.class}, FragmentArtisanDeadHomePageBinding.class);
        if (proxy.isSupported) {
            return (FragmentArtisanDeadHomePageBinding) proxy.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArtisanDeadHomePageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding create or look up the binding for this layout
        // on the given view.
        return (FragmentArtisanDeadHomePageBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_artisan_dead_home_page);
    }
}
