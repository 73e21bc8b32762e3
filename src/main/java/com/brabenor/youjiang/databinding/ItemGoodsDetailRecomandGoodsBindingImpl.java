/*
 * Concrete binding for item_goods_detail_recomand_goods. mapBindings fills a four-slot array from
 * the root, and the constructor hands slots 1 to 3 to the base class and keeps the
 * ConstraintLayout root from slot 0. No data is bound. A dirty-flag word shared by invalidateAll,
 * hasPendingBindings and executeBindings records only whether a pass is pending.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemGoodsDetailRecomandGoodsBindingImpl extends ItemGoodsDetailRecomandGoodsBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the three mapped views; with the root in slot 0, that gives the count
        // 4 used below.
        sViewsWithIds.put(2131296954, 1);
        sViewsWithIds.put(2131298196, 2);
        sViewsWithIds.put(2131298137, 3);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ItemGoodsDetailRecomandGoodsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGoodsDetailRecomandGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes tvPrice and slot 2 becomes tvTitle; arguments follow the base parameter
        // order, so the slot numbers are not in sequence.
        super(bindingComponent, root, 0
                , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch result skips the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5443, new Class[]{}, Void.TYPE).isSupported) {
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

    @Override
    public void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
