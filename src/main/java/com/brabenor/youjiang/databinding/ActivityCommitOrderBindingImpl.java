/*
 * Fills the superclass fields from an inflated activity_commit_order tree. The constructor maps
 * the tree into a 21-slot array: slot 0 is the root LinearLayout and slots 1 to 20 are the
 * id-mapped views. It casts each slot to its field type and hands them over in the superclass's
 * alphabetical parameter order. With no variables or observed fields, the dirty flag only records
 * a requested rebind: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without touching any view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityCommitOrderBindingImpl extends ActivityCommitOrderBinding {public static ChangeQuickRedirect changeQuickRedirect;

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 20; adding a mapped view needs a new entry here, a larger count in
     * mapBindings and a new argument in the super call.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddress, 1);
        sViewsWithIds.put(R.id.ivLocation, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvStore, 7);
        sViewsWithIds.put(R.id.ivGoods, 8);
        sViewsWithIds.put(R.id.ivOrderCustom, 9);
        sViewsWithIds.put(R.id.tvGoodsTitle, 10);
        sViewsWithIds.put(R.id.tvGoodsPrice, 11);
        sViewsWithIds.put(R.id.tvGoodsMoney, 12);
        sViewsWithIds.put(R.id.rlCustomRequest, 13);
        sViewsWithIds.put(R.id.rlCustomOrder, 14);
        sViewsWithIds.put(R.id.rlCustomAgreement, 15);
        sViewsWithIds.put(R.id.cbCustom, 16);
        sViewsWithIds.put(R.id.tvSendTime, 17);
        sViewsWithIds.put(R.id.etLeaveMsg, 18);
        sViewsWithIds.put(R.id.tvTotal, 19);
        sViewsWithIds.put(R.id.btnCommit, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCommitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus the twenty ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCommitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnCommit, first in the superclass order, comes from slot 20 and clAddress
        // from slot 1; a cast throws ClassCastException at run time if a slot holds a view of
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false, 4979,new Class[0],Void.TYPE).isSupported) {
            return;}
        synchronized(this) {
                // Takes the lock shared with hasPendingBindings and executeBindings, so a reader
                // never sees a half-written long.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; no view is written, since no variable feeds them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
