/*
 * Binds a layout whose root is a LinearLayout holding a LoadLayout and an XRecyclerView, and
 * passes those two views to the parent class. It has no variables, so its binding cycle only moves
 * a dirty flag: the constructor maps the views into a three-slot array, invalidateAll sets the
 * flag and asks for a rebind, and executeBindings clears it. invalidateAll first calls
 * PatchProxy.proxy, and when the result reports isSupported it returns without touching the flag.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;

@SuppressWarnings("unchecked")
public class FragmentMyFollowTopicBindingImpl extends FragmentMyFollowTopicBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297138, 1);
        sViewsWithIds.put(2131297675, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyFollowTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree into an array of 3 slots: slot 0 is the root, and the
        // two ids in sViewsWithIds fill slots 1 and 2, which the private constructor casts to
        // LoadLayout and XRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyFollowTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadLayout) bindings[1]
            , (XRecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried during mapping, then setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by the time super returns, so this call
        // replaces its all-ones start value with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0], Void.TYPE).isSupported) {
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
            // Any nonzero bit, whether the start value or the 0x1 from invalidateAll, means
            // executeBindings has not run since the last invalidation.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole rebind, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
