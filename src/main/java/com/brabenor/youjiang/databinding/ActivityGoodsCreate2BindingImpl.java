/*
 * Concrete binding for activity_goods_create_2 that builds a four-slot view array, passes the
 * EditTexts to the base constructor and keeps a single dirty flag. The layout has no variables or
 * observed fields, so a rebind only resets the flag to zero.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityGoodsCreate2BindingImpl extends ActivityGoodsCreate2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, which has no entry here; etStock, etTime and etPrice take
     * slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etStock, 1);
        sViewsWithIds.put(R.id.etTime, 2);
        sViewsWithIds.put(R.id.etPrice, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsCreate2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 holds slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsCreate2BindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Slot 3 (etPrice) comes first because the base constructor takes price, stock, time in
        // that order.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root LinearLayout before the root tag is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pending-binding pass to run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch handles the call, no flag is set and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shadows the base class's hook, so invalidateAll's patch check uses this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no views take bound values.
            mDirtyFlags = 0;
        }
    }
}
