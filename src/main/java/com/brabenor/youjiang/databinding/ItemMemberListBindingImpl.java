/*
 * Concrete ItemMemberListBinding that only locates views. The constructor has mapBindings fill an
 * eight-slot array, hands seven slots to the superclass in its field order, tags the root and
 * marks itself dirty. With no variables or observed fields, executeBindings merely clears the
 * dirty flag.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemMemberListBindingImpl extends ItemMemberListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids fill slots 1 to 7 and slot 0 is the root, which gives the count of 8 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMemberHead, 1);
        sViewsWithIds.put(R.id.tvFirstName, 2);
        sViewsWithIds.put(R.id.llMemberName, 3);
        sViewsWithIds.put(R.id.tvMemberName, 4);
        sViewsWithIds.put(R.id.tvMemberTitle, 5);
        sViewsWithIds.put(2131296450, 6);
        sViewsWithIds.put(2131298038, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at construction, so a pending rebind is reported from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 6 is passed first as btnOperation and slot 7
        // becomes tvInfo, while slots 1 to 5 line up with the R.id names they are keyed by.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy result reports isSupported, the method returns at once, leaving
        // mDirtyFlags unchanged and requesting no rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5483, new Class[0], Void.TYPE).isSupported) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable, reporting true for every id.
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
            // Nothing is bound; clearing the flag ends the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
