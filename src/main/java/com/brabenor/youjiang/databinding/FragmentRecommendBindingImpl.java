/*
 * Binds the recommend fragment layout. At class load, a static table maps four view ids to fixed
 * slots. The constructor lets ViewDataBinding.mapBindings fill a five-slot array from the inflated
 * tree, then passes the views from that array into FragmentRecommendBinding's fields. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. It is read and written only inside synchronized (this)
     * blocks.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers index the array mapBindings returns; slot 0 holds the root, so these four
        // ids take slots 1 to 4.
        sparseIntArray.put(R.id.rvVideo, 1);
        sViewsWithIds.put(R.id.llEntrance, 2);
        sViewsWithIds.put(R.id.llCompitation, 3);
        sViewsWithIds.put(R.id.llMagazine, 4);
    }

    public FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not in slot order: llCompitation comes
        // from slot 3, llEntrance from slot 2, llMagazine from slot 4 and the root rlContent from
        // slot 0.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (XRecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the root's layout tag once mapBindings has placed it in slot 0.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // When the PatchProxy hook reports the call as handled, the flag reset and rebind request
        // below are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the binding framework to schedule a later executeBindings pass. That pass resets
        // the flag to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
