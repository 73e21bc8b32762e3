/*
 * Binds a LinearLayout root and five child views (one EditText, one ImageView, three TextViews)
 * from an inflated layout, and accepts one view-model variable through setVariable or
 * setViewModel. The constructor fills a slot array from the id map, passes the slots to the
 * superclass, then calls invalidateAll. invalidateAll sets a dirty-flag long and requests a
 * rebind; executeBindings later resets it to zero. hasPendingBindings therefore stays true until
 * executeBindings has run. invalidateAll and setVariable first offer the call to PatchProxy and
 * return early when it is handled there.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

/**
 * changeQuickRedirect is the static handle passed to each PatchProxy.proxy call in this class;
 * when a call reports isSupported, its result is used and the rest of the method is skipped.
 */
public class ActivityChangeSignatureBindingImpl extends ActivityChangeSignatureBinding {public static ChangeQuickRedirect changeQuickRedirect;

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; ids fill slots 1 to 5 and
     * slot 0 holds the root, so the array size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSignature, 1);
        sViewsWithIds.put(R.id.ivRedDot, 3);
        sViewsWithIds.put(R.id.editNum, 2);
        sViewsWithIds.put(R.id.tvRedHint, 4);
        sViewsWithIds.put(R.id.tvGreyHint, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order. So ivRedDot comes from
        // slot 3 and editNum from slot 2.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch handles this call, the flag is left as it was and no rebind is requested.
        if (PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false, 4970,new Class[0],Void.TYPE).isSupported) {
            return;}
        // Replaces any pending value with 0x2 under the lock that hasPendingBindings and
        // executeBindings also take; during construction it overwrites the all-ones starting
        // value.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The int id is boxed, and Integer.TYPE is listed, so the patch sees the primitive
        // signature; a handled call returns the patch's Boolean as the answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId),variable},this, changeQuickRedirect,false, 4971,new Class[]{Integer.TYPE,Object.class},Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // For example, setVariable(1, model) stores model and returns true, while
            // setVariable(7, x) stores nothing and returns false.
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ChangeSignatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the inherited mViewModel field; it neither changes mDirtyFlags
     * nor requests a rebind.
     */
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ChangeSignatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag to zero without reading the view model or writing any view, so
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
