/*
 * Locates the views of the edit user info layout and binds no data to them. mapBindings fills a
 * 19-slot array; the constructor hands slots 1 to 18 to the parent's fields and keeps slot 0 as
 * the root LinearLayout. With no variables or observed fields, the dirty-flag mask only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ActivityEditUserinfoBindingImpl extends ActivityEditUserinfoBinding  {
    /**
     * Checked only by invalidateAll in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every non-root view is found by resource id in slots 1 to 18, leaving slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.tvHead, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.llNickname, 4);
        sViewsWithIds.put(R.id.tvNicknameHint, 5);
        sViewsWithIds.put(R.id.tvNickname, 6);
        sViewsWithIds.put(R.id.llYjId, 7);
        sViewsWithIds.put(R.id.tvYjId, 8);
        sViewsWithIds.put(R.id.llAuth, 9);
        sViewsWithIds.put(R.id.tvAuthStatus, 10);
        sViewsWithIds.put(R.id.llIntroduce, 11);
        sViewsWithIds.put(R.id.llIntroduceHint, 12);
        sViewsWithIds.put(R.id.tvIntroduce, 13);
        sViewsWithIds.put(R.id.llUserRank, 14);
        sViewsWithIds.put(R.id.tvUserRank, 15);
        sViewsWithIds.put(R.id.ivRankIcon, 16);
        sViewsWithIds.put(R.id.tvGrowthValue, 17);
        sViewsWithIds.put(R.id.pbGrowthValue, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at index 0 plus the 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, for example slot 14 is the RelativeLayout
        // for llUserRank and slot 18 the ProgressBar; local field count 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the one view not found by id, so its tag is the one cleared before
        // setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4991, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Sets the only flag in use, so no other bit needs preserving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound: the pass only resets the mask to zero, after which hasPendingBindings
        // returns false.
        synchronized(this) {
                // dirty flag
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
