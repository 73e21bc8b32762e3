/*
 * Binds fragment_user_center_work. The static block maps rvMain and layoutLoad to slots 1 and 2,
 * and mapBindings fills a three-slot array from the inflated tree. The root FrameLayout in slot 0
 * is kept privately as mboundView0, because the base class has no field for it. With no variables,
 * the dirty flag set by invalidateAll and cleared by executeBindings is the only binding state.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public class FragmentUserCenterWorkBindingImpl extends FragmentUserCenterWorkBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 in the constructor, becomes 1 after invalidateAll and 0 after executeBindings.
     * It is accessed under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvMain, 1);
        sViewsWithIds.put(R.id.layoutLoad, 2);
    }

    public FragmentUserCenterWorkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentUserCenterWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes layoutLoad before rvMain, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0, (LoadLayout) bindings[2], (XRecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // A call handled by the PatchProxy hook skips the flag reset and rebind request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass, and again after
            // each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
