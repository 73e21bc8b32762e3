/*
 * Binds the user-center dialog layout to typed view references and keeps no data variables. The
 * constructor resolves the root and six id-tagged views into one array, hands six of them to the
 * DialogUserCenterBinding superclass in its parameter order, tags the root, and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one piece of state,
 * mDirtyFlags, and each reads or writes it under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogUserCenterBindingImpl extends DialogUserCenterBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to a slot in the bindings array. Slot 0 is taken by the
     * root, so the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlId, 1);
        sViewsWithIds.put(R.id.tvId, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tvScan, 4);
        sViewsWithIds.put(R.id.tvBlack, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DialogUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root's slot 0 plus the six mapped slots; it has to grow with every id
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow the superclass parameter list rather than slot order. For example,
        // slot 3 (R.id.line) goes first as a plain View, and slot 2 (R.id.tvId) goes fifth as a
        // TextView.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the Robust patch proxy reports the call as supported, the patch has handled it, and
        // the flag reset and rebind below are skipped.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5179, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mboundView0;
}
