/*
 * Concrete binding for dialog_goods_buy_num. mapBindings fills a seven-slot array: the root
 * LinearLayout goes at index 0, and the six ids in sViewsWithIds go at 1 to 6. The private
 * constructor casts those slots and passes them to DialogGoodsBuyNumBinding in parameter order,
 * not index order. No variables are bound, so mDirtyFlags only tracks a pending rebind:
 * invalidateAll sets 1, executeBindings clears it and hasPendingBindings reads it under the
 * instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xyl.wpt_hotfix.R;

public class DialogGoodsBuyNumBindingImpl extends DialogGoodsBuyNumBinding  {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTip's id is taken from the imported R class, while the ids below are qualified with
        // com.brabenor.youjiang.R.
        sViewsWithIds.put(R.id.tvTip, 1);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ibSub, 2);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ibAdd, 3);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvNum, 4);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.btnNext, 5);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvDeal, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGoodsBuyNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGoodsBuyNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, so for example btnNext comes from slot
        // 5, ibAdd from 3, ibSub from 2, tvDeal from 6, tvNum from 4 and tvTip from 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Done last so the requested rebind starts from a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch redirect skips both the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind ends in executeBindings, which only clears the flag here.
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
        // Accepts any variable id without storing anything.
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
            // No views are updated because no expressions exist; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
