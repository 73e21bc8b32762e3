/*
 * Concrete binding for the magnum-opus manager layout. It maps the six id-bearing views and the
 * root into a 7-slot array, keeps the root privately, and passes the rest to the abstract class.
 * The view model is accepted through setVariable under id 1 and stored. The dirty flag is set by
 * invalidateAll and cleared by executeBindings without any view being updated.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class ActivityMagnumOpusManagerBindingImpl extends ActivityMagnumOpusManagerBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is absent because the root ConstraintLayout is found by its binding tag, not by an
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.llSortHint, 2);
        sViewsWithIds.put(R.id.rvMagnumOpus, 3);
        sViewsWithIds.put(R.id.groupDefault, 4);
        sViewsWithIds.put(R.id.iv_default, 5);
        sViewsWithIds.put(R.id.tv_default, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at first, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMagnumOpusManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and table entries 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMagnumOpusManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the abstract constructor, not the slots; for example, bindings[4] is
        // groupDefault and comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The abstract class has no field for the root, so it is held here and its binding tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch handles the call, the flag write and the rebind request are both skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Sets the single bit that marks the binding as needing a pass.
                mDirtyFlags = 0x2L;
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
        // A supporting patch supplies the return value, and the id check below is skipped.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5050, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (_patchProxyResult.isSupported){
            return (boolean) _patchProxyResult.result;
        }
        boolean variableSet = true;
        // Id 1 is cast to MagnumOpusManagerViewModel, and a wrong type throws here. Other ids
        // return false.
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusManagerViewModel ViewModel) {
        // Stores the model only. Neither a dirty bit nor a rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
