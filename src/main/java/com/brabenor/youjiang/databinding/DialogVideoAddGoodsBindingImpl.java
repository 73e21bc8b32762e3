/*
 * Concrete binding for the add-goods dialog. It maps six view ids to array slots, resolves them
 * from the inflated tree, and passes them to DialogVideoAddGoodsBinding in that class's parameter
 * order. The layout has no variables or observed fields, so the only state is mDirtyFlags. The
 * constructor sets it through invalidateAll, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public class DialogVideoAddGoodsBindingImpl extends DialogVideoAddGoodsBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout, and the ids fill slots 1 to 6. For example,
     * R.id.btn_cancel is slot 4 and R.id.btn_confirm is slot 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_load, 1);
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.rlButton, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.ib_close, 6);
    }

    @Override
    public void executeBindings() {
        // There is nothing to copy into views, so running the bindings only clears the pending
        // flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DialogVideoAddGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogVideoAddGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become btnCancel and btnConfirm in that order. rvMain comes last even
        // though its slot is 2, because it is last in the superclass parameter list.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (ImageButton) bindings[6]
                , (LoadLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (XRecyclerView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding there, so later
        // bind calls on the root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch result replaces the whole method, so the dirty flag is not reset here
        // in that case.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5183, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag set above
        // stays nonzero until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so the binding reports pending work even before
        // the constructor's invalidateAll. Reading it under the same lock as its writers keeps
        // this check in step with them.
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final RelativeLayout mboundView0;
}
