/*
 * Binds the interact screen layout, which has no variables. It resolves a tab strip, two text
 * views and a pager into the superclass fields and keeps only a dirty-flag word. Construction maps
 * the views, then invalidateAll requests a rebind whose executeBindings only clears the flags.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityInteractBindingImpl extends ActivityInteractBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot order fixes the casts in the constructor: slot 1 becomes the SlidingTabLayout,
     * slots 2 and 3 the two TextViews, and slot 4 the ViewPager.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297145, 1);
        sViewsWithIds.put(R.id.tvMsg1, 2);
        sViewsWithIds.put(R.id.tvMsg2, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;


    public ActivityInteractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 5 covers the root in slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInteractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared once mapping has used it; setRootTag then puts this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Only bit 0x1 is used, because with no variables there are no further bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only once executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Skip BR tester because there are no variables in this binding.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (a local field count of 0), so this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
