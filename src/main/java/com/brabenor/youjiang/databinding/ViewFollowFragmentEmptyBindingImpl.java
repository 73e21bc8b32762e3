/*
 * Concrete binding for view_follow_fragment_empty, whose layout binds no variables or expressions.
 * The constructor locates the root LinearLayout and the two TextViews by slot index. A single
 * dirty flag tracks whether a rebind is pending, and executeBindings has nothing to apply, so it
 * only clears that flag.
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
import com.brabenor.youjiang.R;

public class ViewFollowFragmentEmptyBindingImpl extends ViewFollowFragmentEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at -1L so every bit is dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the TextViews take
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvViewJiang, 1);
        sViewsWithIds.put(R.id.tvRecommend, 2);
    }

    public ViewFollowFragmentEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFollowFragmentEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed; slot 2 then slot 1 are passed to match the
        // superclass order of tvRecommend followed by tvViewJiang.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5595,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // Setting the flag makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Accepts any variable id and reports it as set, although nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
}
