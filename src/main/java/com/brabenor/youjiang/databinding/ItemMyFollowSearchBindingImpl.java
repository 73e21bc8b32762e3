/*
 * Concrete binding for the follow search item. It finds the root LinearLayout and tvKey once, in
 * the constructor, and otherwise tracks only a dirty flag. Because executeBindings sets no view
 * and only zeroes the flag, a rebind request has no visible effect beyond marking the binding
 * clean.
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

public class ItemMyFollowSearchBindingImpl extends ItemMyFollowSearchBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, tvKey, in slot 1; slot 0 is the root, which is why mapBindings is asked for
     * 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvKey, 1);
    }

    public ItemMyFollowSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemMyFollowSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is cast to TextView for tvKey, and 0 tells the base class that no local fields
        // are observed.
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        // Starts as all bits set; invalidateAll, called at the end of this constructor, then
        // replaces it with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        // Removes the layout's tag from the root before setRootTag marks the root with this
        // binding instance.
        this.mboundView0.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5499, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 1;
            }
            // Runs only when the proxy did not handle the call; it schedules executeBindings
            // rather than running it here.
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false, meaning no field change ever calls for a rebind.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
