/*
 * Concrete binding for activity_goods_detail that collects twelve views by slot, passes eleven of
 * them to the base constructor and keeps the root RelativeLayout for itself. With no variables or
 * observed fields, the only state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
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

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout, which is not listed here; every named view takes a slot
     * from 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutLoad, 1);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.flStore, 3);
        sViewsWithIds.put(R.id.flChat, 4);
        sViewsWithIds.put(R.id.btnAction, 5);
        sViewsWithIds.put(R.id.rvMain, 6);
        sViewsWithIds.put(com.xyl.wpt_hotfix.R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.rlTitlebar, 8);
        sViewsWithIds.put(R.id.ibBack, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.ibShare, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so that a binding is pending from the start; it becomes 1 in invalidateAll and
     * 0 in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers slots 0 through 11, the highest being ibShare.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The order follows the base constructor: btnAction from slot 5, flChat from slot 4,
        // flStore from slot 3, and so on, ending with tvTitle from slot 10.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[11]
                , (com.brabenor.yjlibrary.view.LoadLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's marker tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pending-binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch handles this call, the flag is not touched and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This static field hides the base class's field of the same name; invalidateAll reads this
     * one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value under the lock means executeBindings has not yet run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted without effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work of a rebind is to reset the pending flag.
            mDirtyFlags = 0;
        }
    }

}
