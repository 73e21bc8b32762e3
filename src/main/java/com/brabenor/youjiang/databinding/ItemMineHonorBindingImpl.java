/*
 * Concrete ItemMineHonorBinding that only locates views. The constructor has mapBindings fill a
 * thirteen-slot array, passes twelve slots to the superclass in its alphabetical parameter order,
 * clears the root's tag, stores itself on the root and marks itself dirty. executeBindings has no
 * expressions to evaluate and only clears that dirty flag.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemMineHonorBindingImpl extends ItemMineHonorBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve view ids fill slots 1 to 12; slot 0 is kept for the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296954, 1);
        sViewsWithIds.put(R.id.ivTopTag, 2);
        sViewsWithIds.put(R.id.ivLock, 3);
        sViewsWithIds.put(2131297925, 4);
        sViewsWithIds.put(2131297983, 5);
        sViewsWithIds.put(R.id.tvGame, 6);
        sViewsWithIds.put(R.id.llButton, 7);
        sViewsWithIds.put(R.id.btnRelation, 8);
        sViewsWithIds.put(R.id.btnGame, 9);
        sViewsWithIds.put(R.id.btnHide, 10);
        sViewsWithIds.put(R.id.btnTop, 11);
        sViewsWithIds.put(R.id.lineBottom, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the first executeBindings, so hasPendingBindings starts out true.
     */
    private long mDirtyFlags = -1L;

    public ItemMineHonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the root slot plus the twelve entries above; a new id needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMineHonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 9, keyed by R.id.btnGame, is passed first, then slots 10, 8 and 11 for
        // btnHide, btnRelation and btnTop; slot 12, keyed by R.id.lineBottom, is cast to a plain
        // View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both the flag update and requestRebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5487, new Class[0], Void.TYPE).isSupported) {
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
        // No variable is kept; every id, with any value, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, which turns hasPendingBindings back to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
