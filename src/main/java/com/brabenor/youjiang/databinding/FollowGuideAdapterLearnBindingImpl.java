/*
 * Concrete binding for follow_guide_adapter_learn, which has no variables, so its work is limited
 * to locating views and tracking a dirty flag. mapBindings fills an array sized for the root plus
 * four id-mapped views using sViewsWithIds. The private constructor casts each slot for the parent
 * constructor. invalidateAll marks work pending and requests a rebind, and executeBindings only
 * clears the mark.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class FollowGuideAdapterLearnBindingImpl extends FollowGuideAdapterLearnBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, and the parent constructor's arguments
     * are picked by these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298196, 1);
        sViewsWithIds.put(2131297961, 2);
        sViewsWithIds.put(R.id.llMore, 3);
        sViewsWithIds.put(R.id.tvLearMore, 4);
    }

    public FollowGuideAdapterLearnBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots: the root plus the four mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 1 flags a pending rebind, which hasPendingBindings reports until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // No variables exist here, so every id returns true and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions update views.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private FollowGuideAdapterLearnBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order is not parameter order: slot 2 becomes tvContent, slot 4 tvLearMore and slot
        // 1 tvTitle.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[3], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootView = linearLayout;
        // The root's layout tag is cleared before setRootTag ties this binding to view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
