/*
 * Connects a view tree with a LinearLayout root to the eighteen fields of DialogShareVideoBinding.
 * mapBindings collects the views named in sViewsWithIds into a nineteen-slot array. The private
 * constructor passes them to the base in its parameter order and then calls invalidateAll. No
 * variables or observed fields exist, so the dirty flag only records whether executeBindings has
 * run since the last invalidateAll.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogShareVideoBindingImpl extends DialogShareVideoBinding  {
    /**
     * invalidateAll consults this hook through PatchProxy.proxy and skips its body when the result
     * is supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The 18 ids take slots 1 to 18 in the order listed, one for each base
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llShareWay, 1);
        sViewsWithIds.put(R.id.tvQrCode, 2);
        sViewsWithIds.put(R.id.tvWxFriend, 3);
        sViewsWithIds.put(R.id.tvWxCircle, 4);
        sViewsWithIds.put(R.id.tvQQ, 5);
        sViewsWithIds.put(R.id.tvQzone, 6);
        sViewsWithIds.put(R.id.tvCopyLink, 7);
        sViewsWithIds.put(R.id.tvDownload, 8);
        sViewsWithIds.put(R.id.llOperation, 9);
        sViewsWithIds.put(R.id.tvRelateGood, 10);
        sViewsWithIds.put(R.id.tvAddAlbum, 11);
        sViewsWithIds.put(R.id.tvTop, 12);
        sViewsWithIds.put(R.id.tvHide, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
        sViewsWithIds.put(R.id.tvReport, 15);
        sViewsWithIds.put(R.id.tvBlack, 16);
        sViewsWithIds.put(R.id.tvFollowCancel, 17);
        sViewsWithIds.put(R.id.tvCancel, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogShareVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slots 0 through 18; adding an id here requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogShareVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base's name-sorted parameter list. Slot 9 (llOperation)
        // goes first and slot 1 (llShareWay) second, and slot 3 (tvWxFriend) ends the list. No
        // argument is null, so every base field receives a view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is bindings[0], cast to the LinearLayout root type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its layout tag was only needed by mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested after setRootTag so the first rebind runs against a linked root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result ends the call here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Sets the single bit this layout uses to mark a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // The ViewDataBinding base decides when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write into the views, the flag is cleared and the rebind is
            // complete.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
