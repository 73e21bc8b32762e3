/*
 * Supplies the concrete binding for header_video_comment. mapBindings fills an eight-slot array:
 * the root LinearLayout in slot 0 and seven TextViews in slots 1 to 7, keyed by sViewsWithIds. The
 * private constructor reorders those slots into the base class's field order. Nothing is bound to
 * data, so the dirty flag only tracks whether a rebind is due.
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

public class HeaderVideoCommentBindingImpl extends HeaderVideoCommentBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this put order, not field names. For example, tvPlayNum is slot 1
        // and tvEmpty is slot 7, and the private constructor reads them by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlayNum, 1);
        sViewsWithIds.put(R.id.tvCreateTime, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTopic, 4);
        sViewsWithIds.put(R.id.tvLike, 5);
        sViewsWithIds.put(R.id.tvComment, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins as -1 so the binding counts as pending before any invalidateAll; executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public HeaderVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // 8 covers the root slot plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderVideoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order follows sViewsWithIds: tvComment takes bindings[6], tvCreateTime
        // bindings[2] and tvEmpty bindings[7]. Because all are TextViews, a wrong index would only
        // show as the wrong view, not as a cast error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then records this binding on root via setRootTag, so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported patch takes over entirely, leaving the flag unchanged and no rebind
        // requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never dirties this binding.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state only; no view is updated, because there are no expressions.
            mDirtyFlags = 0;
        }
    }
}
