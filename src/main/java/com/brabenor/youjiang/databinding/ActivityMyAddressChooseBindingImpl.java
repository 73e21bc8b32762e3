/*
 * Builds the address-picker binding. A one-entry table puts the recycler in slot 1, and the
 * library scans the tree into a 2-slot array whose slot 0 is the root LinearLayout. The private
 * constructor passes the recycler to the superclass and keeps the root. One flag tracks pending
 * rebinds: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public class ActivityMyAddressChooseBindingImpl extends ActivityMyAddressChooseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L, then 1L after invalidateAll, then 0L after executeBindings. Nonzero means pending.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // No includes. rv_main is the only tagged id, at slot 1.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_main, 1);
    }

    private ActivityMyAddressChooseBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // array[1] must be the recycler, cast to XRecyclerView. The 0 declares no observable
        // fields.
        super(bindingComponent, root, 0, (XRecyclerView)array[1]);
        this.mDirtyFlags = -1L;
        // The root from slot 0 has its tag cleared, and this binding is recorded on it.
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ActivityMyAddressChooseBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Length 2 covers the root and the single id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ActivityMyAddressChooseBindingImpl.sIncludes, ActivityMyAddressChooseBindingImpl.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports support, the flag stays as it was and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, ActivityMyAddressChooseBindingImpl.changeQuickRedirect, false, 5066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
