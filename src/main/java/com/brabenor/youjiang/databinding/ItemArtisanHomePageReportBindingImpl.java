/*
 * Binds a RelativeLayout-rooted list item that holds one RoundImageView and two TextViews, and
 * hands those views to the parent binding class. The public constructor collects the views into an
 * array, and the private one passes slots 1 to 3 to the parent and keeps slot 0 as the root. One
 * dirty flag, guarded by the instance lock, records whether a rebind is pending: invalidateAll
 * sets it, and executeBindings clears it without writing any value into the views.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemArtisanHomePageReportBindingImpl extends ItemArtisanHomePageReportBinding {

    /**
     * Hook read by PatchProxy.proxy; when the proxy reports a call as supported, the method
     * returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so that hasPendingBindings already returns true before the constructor calls
     * invalidateAll; after that, only 1 (pending) and 0 (bound) are written.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
        // root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // This entry uses a raw id value instead of an R.id constant; it fills slot 3, which the
        // private constructor passes to the parent as its first TextView argument.
        sViewsWithIds.put(2131298038, 3);
    }

    private final RelativeLayout mboundView0;

    public ItemArtisanHomePageReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array as the root plus the three mapped ids, so every
        // index the private constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemArtisanHomePageReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes before slot 2 because the parent takes its views in its own parameter
        // order; a localFieldCount of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // view.
        setRootTag(root);
        // Called last so that the rebind it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5423, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Setting bit 0 marks the item dirty; requestRebind then schedules executeBindings,
            // which resets the flag to 0.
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
        synchronized (this) {
            // Clearing the flag is all a rebind does here. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
