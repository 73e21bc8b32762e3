/*
 * Concrete binding for the live-member config layout. It maps three views by id, hands them to the
 * superclass fields, clears the root tag and registers itself on the root, then invalidates. The
 * dirty-flag word is its only state: set by invalidateAll and cleared by executeBindings, which
 * has no expressions to apply.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityLiveMemberConfigBindingImpl extends ActivityLiveMemberConfigBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * layoutLoad goes to slot 1, rvMain to 2 and btnAdd to 3. The superclass wants btnAdd first,
     * so bindings[3] is passed before the others.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLoad, 1);
        sViewsWithIds.put(R.id.rvMain, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;


    public ActivityLiveMemberConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus three mapped views; the count must grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMemberConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.brabenor.yjlibrary.view.LoadLayout) bindings[1]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch replaces the whole method, so neither the flag nor the rebind request
        // happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x1 is the only flag; the assignment discards any other bits left over from
                // the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true and the value is never stored, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Skip BR tester because there are no variables in this binding.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
