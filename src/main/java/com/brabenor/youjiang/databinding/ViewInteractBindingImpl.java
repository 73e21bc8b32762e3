/*
 * Concrete binding for the interact layout, whose root is a LoadLayout holding an XRecyclerView.
 * It binds no variables, so the dirty flag only records whether invalidateAll has asked for a
 * rebind since executeBindings last cleared it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ViewInteractBindingImpl extends ViewInteractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at -1L so a rebind is pending from construction.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id; the root LoadLayout is slot 0, giving two
        // slots in total.
        sViewsWithIds.put(R.id.recycleView, 1);
    }

    public ViewInteractBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewInteractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes layoutLoad and slot 1 the recycler view, matching the order of the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.LoadLayout) bindings[0]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[1]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.layoutLoad.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5599,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
