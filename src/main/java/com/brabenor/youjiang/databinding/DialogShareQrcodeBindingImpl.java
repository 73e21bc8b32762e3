/*
 * Connects an inflated view tree with a ConstraintLayout root to the fields of
 * DialogShareQrcodeBinding. The public constructor has mapBindings collect the views listed in
 * sViewsWithIds into a ten-slot array. The private constructor hands those slots to the base class
 * and then calls invalidateAll. This layout has no variables and no observed fields, so a rebind
 * only clears mDirtyFlags, and hasPendingBindings reports whether that has happened yet.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

/**
 *
 * A view data binding that extends <code>DialogShareQrcodeBinding</code>.
 *
 */
public class DialogShareQrcodeBindingImpl extends DialogShareQrcodeBinding  {
    /**
     * invalidateAll passes this hook to PatchProxy.proxy; when the proxy reports isSupported, the
     * rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array. Slot 0 is kept for the root, so these
        // ids fill slots 1 to 9. The two plain integer ids at slots 1 and 9 are mapped the same
        // way as the R.id entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297182, 1);
        sViewsWithIds.put(R.id.llShareWay, 2);
        sViewsWithIds.put(R.id.tvWxFriend, 3);
        sViewsWithIds.put(R.id.tvWxCircle, 4);
        sViewsWithIds.put(R.id.tvQQ, 5);
        sViewsWithIds.put(R.id.tvQzone, 6);
        sViewsWithIds.put(R.id.tvDownload, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(2131296954, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogShareQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must stay one more than the highest slot in sViewsWithIds, or the slot-9
        // view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogShareQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // bindings[9] goes first as the ImageView and bindings[3] goes last. Two positions receive
        // null, so nothing is bound there for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already found the root through its layout tag, so that tag is cleared
        // here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag has already linked the root to this binding before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result means the call counts as handled, and the dirty flag is left
        // unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 1 is the only one this layout sets.
                mDirtyFlags = 0x1L;
        }
        // Asks the ViewDataBinding base to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that invalidateAll and executeBindings take when they write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
