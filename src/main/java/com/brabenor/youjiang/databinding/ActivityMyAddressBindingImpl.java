/*
 * Builds the address-list binding. A static table places four views in slots 1 to 4. The public
 * constructor has the library scan the tree into a 5-slot array, and the private one casts those
 * slots into the superclass fields and keeps the root LinearLayout from slot 0. Binding state is
 * one flag, set by invalidateAll and cleared by executeBindings, each under the lock on this
 * binding.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public class ActivityMyAddressBindingImpl extends ActivityMyAddressBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L after construction starts, 1L after invalidateAll, 0L after executeBindings. Nonzero
     * means pending.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // No includes. The puts below give layout_load slot 1, rv_main 2, llBottom 3 and btnAdd 4,
        // and the private constructor reads them by those numbers.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.layout_load, 1);
        ActivityMyAddressBindingImpl.sViewsWithIds.put(R.id.rv_main, 2);
        ActivityMyAddressBindingImpl.sViewsWithIds.put(R.id.llBottom, 3);
        ActivityMyAddressBindingImpl.sViewsWithIds.put(R.id.btnAdd, 4);
    }

    private ActivityMyAddressBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Casts follow the superclass parameter order, so btnAdd comes from array[4] first and
        // rvMain from array[2] last.
        super(bindingComponent, root, 0, (Button)array[4], (LoadLayout)array[1], (LinearLayout)array[3], (XRecyclerView)array[2]);
        this.mDirtyFlags = -1L;
        // Slot 0 holds the root found by the scan. Its tag is then cleared and this binding
        // recorded on it.
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ActivityMyAddressBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Length 5 is the root plus four table entries. Changing the table means changing this
        // count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ActivityMyAddressBindingImpl.sIncludes, ActivityMyAddressBindingImpl.sViewsWithIds));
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
        // When the proxy reports support, neither the flag nor the rebind request is touched.
        if (PatchProxy.proxy(new Object[0], this, ActivityMyAddressBindingImpl.changeQuickRedirect, false, 5062, new Class[0], Void.TYPE).isSupported) {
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
