/*
 * Builds the concrete binding for activity_my_follow: the constructor maps the inflated tree into
 * a three-slot array, with the root LinearLayout in slot 0 and the tab layout and pager in slots 1
 * and 2, and passes the last two to the parent. No variables are bound, so the dirty flag is the
 * only state. The constructor's invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings only clears the flag.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class ActivityMyFollowBindingImpl extends ActivityMyFollowBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityMyFollowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must cover slot 0 plus every index put into sViewsWithIds; an id given slot
        // 3 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMyFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag moves the root from its layout
        // marker to this binding, so DataBindingUtil.getBinding on the root returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, redirect, false
                , 5070, new Class[]{}, void.class);
        if (result.isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit replaces the all-ones starting value, leaving one pending rebind that
            // executeBindings resets to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
