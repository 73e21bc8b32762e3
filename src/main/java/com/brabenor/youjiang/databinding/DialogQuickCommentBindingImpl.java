/*
 * Binds the quick comment dialog layout. The constructor has mapBindings gather the root
 * LinearLayout and six id-tagged views into a seven-slot array, passes those views to the
 * superclass fields, then marks the binding dirty. The layout has no variables and no observed
 * fields, so a rebind only clears the dirty flag. hasPendingBindings reports true until that
 * clearing happens.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogQuickCommentBindingImpl extends DialogQuickCommentBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
     * ids take slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.emoji_list, 2);
        sViewsWithIds.put(R.id.llInput, 3);
        sViewsWithIds.put(R.id.etComment, 4);
        sViewsWithIds.put(R.id.ivAt, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DialogQuickCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six ids in sViewsWithIds, so every index the private
        // constructor reads (0 through 6) is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogQuickCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields. The views are passed by slot, not in
        // slot order: btn_send is slot 6 and fills the first view parameter, and divider is slot 1
        // and fills the second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.brabenor.youjiang.view.CommentEmojiListView) bindings[2]
            , (com.brabenor.youjiang.b_view.VideoDescriptionEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        // Sets one dirty bit so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the patch hook reports isSupported, the patched code has handled the call, and the
        // flags and the rebind request are left unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x1 is the only bit this
                // binding ever sets.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and value without storing anything, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to the views, so clearing the flags is the whole
            // rebind, and it makes hasPendingBindings return false.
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
