/*
 * Binds the goods-manage layout: it resolves the root LinearLayout and the two views that have ids
 * (a SlidingTabLayout and a ViewPager) and hands those two to ActivityGoodsManageBinding. No
 * variable is stored and no view takes a bound value. The dirty-flag cycle therefore only runs
 * once: the constructor calls invalidateAll, which sets flag 0x1 and requests a rebind, and
 * executeBindings just clears the flag.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityGoodsManageBindingImpl extends ActivityGoodsManageBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonTab, 1);
        sViewsWithIds.put(R.id.rvBody, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // The count 3 sizes that array: root at 0, commonTab at 1, rvBody at 2; the private
        // constructor casts the slots in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsManageBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it, and setRootTag then
        // associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5007,new Class[]{},Void.TYPE).isSupported) return;
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read and written under the same monitor by invalidateAll and executeBindings,
        // so the check stays consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind here, and hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
