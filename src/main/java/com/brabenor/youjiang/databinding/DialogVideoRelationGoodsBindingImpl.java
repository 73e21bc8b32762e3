/*
 * Concrete binding for the related-goods dialog, whose layout maps no child ids. Its only resolved
 * view is the root, which becomes layoutHolder. The constructor tags that view and marks the
 * binding dirty. mDirtyFlags is then set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings, each under the instance lock.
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

public class DialogVideoRelationGoodsBindingImpl extends DialogVideoRelationGoodsBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null table means mapBindings resolves no child ids; only the root, in slot 0, is
        // filled.
        sViewsWithIds = null;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DialogVideoRelationGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One entry is enough for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DialogVideoRelationGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so layoutHolder and the binding's root are the same object.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        // This clears the inflation tag on the root, because layoutHolder is the root. setRootTag
        // then stores this binding there.
        this.layoutHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch result skips the flag reset and the rebind request.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5195, new Class[]{}, Void.TYPE).isSupported) {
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
            // mDirtyFlags starts with all bits set and is reset to 1 in the constructor, so a new
            // binding reports pending work until executeBindings clears it.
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
}
