/*
 * Concrete binding for the live-member add layout. Its public constructor resolves five views by
 * id into a bindings array, passes them to the superclass in the order that constructor expects,
 * and records itself on the root. With no variables, the dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityLiveMemberAddBindingImpl extends ActivityLiveMemberAddBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold ibBack, etInput, btnSearch, layoutLoad and rvSearch. The superclass takes
     * btnSearch first, which is why bindings[3] leads in the constructor call.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.layoutLoad, 4);
        sViewsWithIds.put(R.id.rvSearch, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;


    public ActivityLiveMemberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMemberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.brabenor.yjlibrary.view.LoadLayout) bindings[4]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch skips both the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that invalidateAll and executeBindings use to
            // write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and ignores the value, so a caller never learns of an unknown
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Skip BR tester because there are no variables in this binding.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flags is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }

}
