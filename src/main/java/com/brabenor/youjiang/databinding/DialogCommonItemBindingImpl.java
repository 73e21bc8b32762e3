/*
 * Concrete binding for dialog_common_item that places the root LinearLayout at index 0,
 * layout_holder at 1 and tvCancel at 2 of a three-slot array. It passes indexes 1 and 2 to
 * DialogCommonItemBinding's constructor. Since no variables or observable fields exist,
 * mDirtyFlags only marks a pending rebind: invalidateAll sets it to 1, executeBindings resets it
 * to 0 and hasPendingBindings tests it, each under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogCommonItemBindingImpl extends DialogCommonItemBinding  {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the private constructor; layout_holder at 1
        // becomes a LinearLayout and tvCancel at 2 a TextView.
        sViewsWithIds.put(R.id.layout_holder, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCommonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCommonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding as pending so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch redirect replaces the body and leaves the flags untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a later run of executeBindings, which here only clears the flag.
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
        // Any variable id is reported as set, yet nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
