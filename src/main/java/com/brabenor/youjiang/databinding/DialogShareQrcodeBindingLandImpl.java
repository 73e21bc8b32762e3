/*
 * Connects an inflated view tree with a LinearLayout root to the fields of
 * DialogShareQrcodeBinding, using an eleven-slot binding array. mapBindings fills the slots
 * through sViewsWithIds. The private constructor passes them to the base and then calls
 * invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings only clears that
 * flag, because no variables or observed fields exist.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogShareQrcodeBindingLandImpl extends DialogShareQrcodeBinding  {
    /**
     * invalidateAll gives this hook to PatchProxy.proxy; a supported result makes it return before
     * touching the flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Root is slot 0, and the ten ids take slots 1 to 10. The first entry uses a plain integer
        // id and is mapped like the R.id ones.
        sViewsWithIds.put(2131296954, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.llShareWay, 5);
        sViewsWithIds.put(R.id.tvWxFriend, 6);
        sViewsWithIds.put(R.id.tvWxCircle, 7);
        sViewsWithIds.put(R.id.tvQQ, 8);
        sViewsWithIds.put(R.id.tvQzone, 9);
        sViewsWithIds.put(R.id.tvDownload, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogShareQrcodeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogShareQrcodeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is null, so nothing is bound there. bindings[1], the plain-id view,
        // goes first as the ImageView. Slot 10 (tvDownload) lands sixth and slot 6 (tvWxFriend)
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The cast to LinearLayout must match the root view type in this layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind is requested for a fully attached binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Returns early when the proxy reports isSupported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the all-ones start value with 1, which still counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Lets the ViewDataBinding base schedule the executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
