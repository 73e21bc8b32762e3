/*
 * Binds the RelativeLayout-rooted variant of the common share dialog. mapBindings fills a ten-slot
 * array with the root and nine id-tagged views, including tvTitle1, which fills the tvTitle field.
 * The dirty-flag cycle matches the other share binding: invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is still set.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogShareCommonBindingLandImpl extends DialogShareCommonBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. The nine ids take slots 1 to 9, with the title at 1 and cancel at 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle1, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.llShareWay, 3);
        sViewsWithIds.put(R.id.tvQrCode, 4);
        sViewsWithIds.put(R.id.tvWxFriend, 5);
        sViewsWithIds.put(R.id.tvWxCircle, 6);
        sViewsWithIds.put(R.id.tvQQ, 7);
        sViewsWithIds.put(R.id.tvQzone, 8);
        sViewsWithIds.put(R.id.tvCopyUrl, 9);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public DialogShareCommonBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine ids, which covers indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogShareCommonBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvTitle takes slot 1, the view with id tvTitle1, so this variant supplies a view for
        // every field of the base class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The cast requires this variant's root to be a RelativeLayout. Any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit so a rebind is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the patch hook reports isSupported, this method returns without touching the flags.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable as accepted without keeping it, since no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because this layout has no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
