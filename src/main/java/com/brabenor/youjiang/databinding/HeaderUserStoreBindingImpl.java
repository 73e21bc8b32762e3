/*
 * Supplies the concrete binding for header_user_store. mapBindings fills a five-slot array from
 * the inflated tree: the root RelativeLayout in slot 0 and the four id-bearing views in slots 1 to
 * 4. These are passed to the base class in that same order. mDirtyFlags is the only mutable state:
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class HeaderUserStoreBindingImpl extends HeaderUserStoreBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here fix which bindings index each view lands in; reordering them would
        // require matching changes to the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvNum, 3);
        sViewsWithIds.put(R.id.tvQualification, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The initial -1 makes hasPendingBindings true from construction; executeBindings is the only
     * place it returns to 0.
     */
    private long mDirtyFlags = -1L;
    public HeaderUserStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // 5 is one slot for the root plus the four ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderUserStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the base parameter order matches slot order, so bindings[1] through bindings[4] map
        // directly to ivHeader, tvName, tvNum and tvQualification. 0 observed local fields are
        // registered.
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to root so it can
        // be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch handles invalidateAll, neither the flag update nor requestRebind happens
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Writes a single bit under the lock so hasPendingBindings on another thread sees
                // a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero in any bit, including -1, means a rebind is still due.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and sets no view property, since no binding expressions exist.
            mDirtyFlags = 0;
        }
    }
}
