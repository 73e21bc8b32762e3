/*
 * Concrete binding for follow_guide_adapter, whose layout declares no binding variables or
 * expressions, so it only finds views and keeps the dirty flag that ViewDataBinding expects. The
 * public constructor gathers views through mapBindings and the sViewsWithIds table. The private
 * constructor then casts them and hands them to the parent in its parameter order. Pending work
 * lives in mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class FollowGuideAdapterBindingImpl extends FollowGuideAdapterBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns, with slot 0 left for the
     * root; the casts in the private constructor rely on these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298196, 1);
        sViewsWithIds.put(R.id.tvSubTitle, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.llMore, 4);
        sViewsWithIds.put(R.id.ivLookMore, 5);
        sViewsWithIds.put(R.id.tvLookMore, 6);
    }

    public FollowGuideAdapterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the array size: the root plus the six mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Any nonzero value means a rebind is pending; requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // The layout has no variables, so any id is reported as handled and the value is ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; a rebind only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private FollowGuideAdapterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order differs from parameter order, e.g. slot 5 is the ImageView and slot 1 becomes
        // tvTitle.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (LinearLayout) objArr[3], (LinearLayout) objArr[4], (TextView) objArr[6], (TextView) objArr[2], (TextView) objArr[1]);
        // All bits are set until invalidateAll, two lines on, replaces the value with 1.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootView = linearLayout;
        // Clears the root's layout tag, then setRootTag attaches this binding to view so later
        // lookups on that view find it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
