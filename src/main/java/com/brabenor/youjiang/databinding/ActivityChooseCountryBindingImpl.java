/*
 * Fills the four superclass view fields from an inflated activity_choose_country tree. The
 * constructor maps the tree into a five-slot array, passes slots 1 to 4 to the superclass and
 * keeps slot 0, the root LinearLayout, for itself. No variables or observed fields are declared,
 * so executeBindings writes nothing to the views and only clears the pending flag that
 * invalidateAll set.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityChooseCountryBindingImpl extends ActivityChooseCountryBinding {public static ChangeQuickRedirect changeQuickRedirect;

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers need not follow field order: list_main is slot 3 and list_guide slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.list_main, 3);
        sViewsWithIds.put(R.id.list_guide, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChooseCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChooseCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so listGuide takes slot 4 before
        // listMain takes slot 3.
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[1]
            , (com.brabenor.youjiang.b_view.BladeView) bindings[4]
            , (com.brabenor.youjiang.b_view.PinnedHeaderListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flag is replaced by 0x1 and a
        // rebind is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false, 4975,new Class[0],Void.TYPE).isSupported) {
            return;}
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
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
