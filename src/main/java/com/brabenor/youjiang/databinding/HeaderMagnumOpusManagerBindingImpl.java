/*
 * Concrete binding for the header_magnum_opus_manager layout, which has no variables or bound
 * expressions. It only locates three views by id and tracks a dirty flag. The constructor maps the
 * views, then invalidateAll sets the flag and requests a rebind. executeBindings only clears the
 * flag, so hasPendingBindings is true from construction until the first pass.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class HeaderMagnumOpusManagerBindingImpl extends HeaderMagnumOpusManagerBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to bindings slots 1 to 3. Slot 0 is the root ConstraintLayout, which the
        // constructor casts separately.
        sViewsWithIds.put(R.id.iv_warn, 1);
        sViewsWithIds.put(R.id.tv_add_bg, 2);
        sViewsWithIds.put(R.id.tv_add_magnum, 3);
    }
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    public HeaderMagnumOpusManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderMagnumOpusManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // The single bit exists only to mark that a pass is due; no expression reads it.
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
        // There is no variable to store, so the value is ignored whatever the id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
