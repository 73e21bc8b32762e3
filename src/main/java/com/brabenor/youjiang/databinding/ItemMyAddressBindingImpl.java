/*
 * Concrete ItemMyAddressBinding that only locates views. The constructor has mapBindings fill a
 * seven-slot array, passes six slots to the superclass in its alphabetical parameter order, tags
 * the root and marks itself dirty. With no variables or observed fields, executeBindings only
 * clears the dirty flag.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemMyAddressBindingImpl extends ItemMyAddressBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids fill slots 1 to 6 and slot 0 is the root, hence the count of 7 below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298112, 1);
        sViewsWithIds.put(2131298132, 2);
        sViewsWithIds.put(2131297907, 3);
        sViewsWithIds.put(R.id.rbDefault, 4);
        sViewsWithIds.put(2131297986, 5);
        sViewsWithIds.put(R.id.tvEdit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, so a rebind is reported pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemMyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: slot 4, keyed by R.id.rbDefault, goes first, slot 6,
        // keyed by R.id.tvEdit, is passed as tvEdit, and slots 1 and 2 land last as tvName and
        // tvPhone.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the PatchProxy result reports isSupported, the method returns without touching the
        // flag or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5491, new Class[0], Void.TYPE).isSupported) {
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
        // Any variable is ignored and reported as set.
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
            // Clearing the flag is the whole rebind, since no view takes bound data.
            mDirtyFlags = 0;
        }
    }
}
