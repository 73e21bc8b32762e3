/*
 * Concrete binding for the recommend header: it maps the root and three views into a four-slot
 * array and passes them to the base class. It has no variables and no expressions, so
 * executeBindings only resets mDirtyFlags, and setVariable accepts any id without storing
 * anything.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class HeaderRecommendBindingImpl extends HeaderRecommendBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layoutCenter fills slot 1 and becomes the layoutHeader field; ivCompitation and
        // ivMagazine take slots 2 and 3.
        sViewsWithIds.put(R.id.layoutCenter, 1);
        sViewsWithIds.put(R.id.ivCompitation, 2);
        sViewsWithIds.put(R.id.ivMagazine, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: slot 0 for the root LinearLayout plus the three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[2]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5371,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // Uses bit 0x1, the only flag, because this layout has no variable bits.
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
        // Returns true for every id, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a pass is clearing the flags, so hasPendingBindings becomes false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
