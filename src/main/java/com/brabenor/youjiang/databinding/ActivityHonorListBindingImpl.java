/*
 * Connects the honor-list screen layout to its view references and to one view-model variable, and
 * tracks pending work in a dirty-flag word. The public constructor finds the views with
 * mapBindings and hands the list and loading views to the superclass. It then invalidates, so a
 * rebind is requested, and executeBindings later clears the flags. setVariable routes id 1 to
 * setViewModel, which only stores the reference; no view here reads it, so a binding pass changes
 * nothing on screen.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.HonorListViewModel;

public class ActivityHonorListBindingImpl extends ActivityHonorListBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the bindings array. Slot 0 is the root, so rvMain lands
     * in bindings[1] and layoutLoad in bindings[2].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvMain, 1);
        sViewsWithIds.put(R.id.layoutLoad, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction until
     * executeBindings zeroes it. This holds even if a patch intercepts invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public ActivityHonorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length: the root plus the two mapped slots. Adding a mapped view
        // needs both a new sViewsWithIds entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHonorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.LoadLayout) bindings[2]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a hot patch installed in changeQuickRedirect claims this method, the patch runs
        // instead of the code below and the flags are left as they were.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag bits are dropped. requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // variableId is boxed for the patch argument array, and a supported patch's result becomes
        // the return value directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId) , variable}, this, changeQuickRedirect, false, 5024, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
        return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            // Any value that is not a HonorListViewModel throws ClassCastException at this cast;
            // null passes and clears the stored model.
            setViewModel((HonorListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HonorListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
