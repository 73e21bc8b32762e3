/*
 * Concrete binding for the artisan home page layout: it maps the inflated view tree into nine
 * slots, passes them to the parent constructor, then drives the three nested bindings for the
 * parallax header, header and title bar. It binds no expressions of its own, so each operation
 * either tracks one dirty bit per nested binding or forwards the call to those children. Change
 * callbacks set bits, invalidateAll sets a full-rebind bit, and executeBindings clears the mask
 * and runs the children. Each @Override method first consults PatchProxy and returns its result
 * when supported.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.BR;

public class FragmentArtisanHomePageBindingImpl extends FragmentArtisanHomePageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root RelativeLayout, 1 the collapsing layout, 2 to 4 the included
        // bindings and 5 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_user_home_page_titlebar"},
            new int[] {4},
            new int[] {com.brabenor.youjiang.R.layout.view_user_home_page_titlebar});
        // Slot 1, the collapsing layout, holds two includes: the parallax header in slot 2 and the
        // header in slot 3, matching the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"header_artisan_home_page_parallax", "header_artisan_home_page"},
            new int[] {2, 3},
            new int[] {com.brabenor.youjiang.R.layout.header_artisan_home_page_parallax,
                com.brabenor.youjiang.R.layout.header_artisan_home_page});
        // If a slot number here changes, the matching cast in the private constructor must move
        // with it, or a view is cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brabenor.youjiang.R.id.layoutRefresh, 5);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.layoutAppBar, 6);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.toolbar, 7);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentArtisanHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArtisanHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one per nested binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.brabenor.youjiang.databinding.HeaderArtisanHomePageBinding) bindings[3]
            , (com.brabenor.youjiang.databinding.HeaderArtisanHomePageParallaxBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // After mapping, both bound containers get their tag cleared, setRootTag ties this binding
        // to the root, and invalidateAll schedules the first full bind.
        this.layoutCollapsing.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5227, new Class[] {}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x10 sits above the three per-child bits 0x1, 0x2 and 0x4, so it marks a full
                // rebind whichever child changed; it also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too before requestRebind, so the next pass re-runs the
        // nested layouts.
        layoutParallax.invalidateAll();
        layoutHeader.invalidateAll();
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5228, new Class[] {}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            synchronized(this) {
                // True once any bit is set; otherwise each child is asked in turn, and the first
                // pending one ends the check.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (layoutParallax.hasPendingBindings()) {
                return true;
            }
            if (layoutHeader.hasPendingBindings()) {
                return true;
            }
            if (layoutTitlebar.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5229, new Class[] {int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only id 1 is handled, as the view model; a value of another type makes the cast
            // throw ClassCastException, and any other id changes nothing and returns false.
            if (1 == variableId) {
                setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5230,
                new Class[]{androidx.lifecycle.LifecycleOwner.class}, void.class).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same owner as the parent, after the parent has been given it.
        layoutParallax.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5231, new Class[] {int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Ids follow the child order: 0 title bar, 1 header, 2 parallax; any other id returns
            // false.
            switch (localFieldId) {
                case 0 :
                    return onChangeLayoutTitlebar((com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBinding) object, fieldId);
                case 1 :
                    return onChangeLayoutHeader((com.brabenor.youjiang.databinding.HeaderArtisanHomePageBinding) object, fieldId);
                case 2 :
                    return onChangeLayoutParallax((com.brabenor.youjiang.databinding.HeaderArtisanHomePageParallaxBinding) object, fieldId);
            }
            return false;
        }
    }
    private boolean onChangeLayoutTitlebar(com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBinding LayoutTitlebar, int fieldId) {
        // Only a whole-binding change, BR._all, sets bit 0x1; narrower field ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.brabenor.youjiang.databinding.HeaderArtisanHomePageBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutParallax(com.brabenor.youjiang.databinding.HeaderArtisanHomePageParallaxBinding LayoutParallax, int fieldId) {
        // Same rule with bit 0x4; a parallax change after a title bar change leaves the mask at
        // 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5232, new Class[] {}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
            // The mask is cleared before the children run, so a change raised while they execute
            // sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutParallax);
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutTitlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitlebar
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): layoutParallax
    flag mapping end*/
}
