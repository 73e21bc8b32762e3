/*
 * Binds the my-follow-user layout by capturing a search bar, its edit text and cancel button, a
 * LoadLayout and an XRecyclerView into a six-slot array and passing them to
 * FragmentMyFollowUserBinding. It has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty-flag word.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

@SuppressWarnings("unchecked")
public class FragmentMyFollowUserBindingImpl extends FragmentMyFollowUserBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes the private constructor reads: slot 1 is
        // cast to LinearLayout, 2 to ClearEditText, 3 to Button, 4 to LoadLayout and 5 to
        // XRecyclerView.
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(2131296650, 2);
        sViewsWithIds.put(2131296425, 3);
        sViewsWithIds.put(2131297138, 4);
        sViewsWithIds.put(2131297675, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyFollowUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout in slot 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyFollowUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so bindings[3] becomes
        // btnCancel and bindings[2] becomes etSearch.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ClearEditText) bindings[2]
            , (LoadLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (XRecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy result reports isSupported, both the flag update and the rebind request
        // are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5265, new Class[0], Void.TYPE).isSupported) {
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
            // Clearing the flags is the whole rebind here; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
