/*
 * Concrete binding for the video comment dialog. It resolves nine id-tagged views plus the root
 * RelativeLayout into a ten-entry array and passes the nine to DialogVideoCommentBinding in that
 * class's parameter order. With zero observed fields and no variables, its only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it,
 * each under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public class DialogVideoCommentBindingImpl extends DialogVideoCommentBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 9 and the root takes slot 0. For example, R.id.rvComment is slot 1 and
     * R.id.btnSend is slot 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvComment, 1);
        sViewsWithIds.put(R.id.view_obscuration, 2);
        sViewsWithIds.put(R.id.rlInput, 3);
        sViewsWithIds.put(R.id.emojiView, 4);
        sViewsWithIds.put(R.id.tvNoPermission, 5);
        sViewsWithIds.put(R.id.llInput, 6);
        sViewsWithIds.put(R.id.etComment, 7);
        sViewsWithIds.put(R.id.iv_at, 8);
        sViewsWithIds.put(R.id.btnSend, 9);
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only marks the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DialogVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogVideoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. Slot 9 (btnSend) goes first, and
        // slot 2 (view_obscuration) goes last as a plain View.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (CommentEmojiListView) bindings[4]
                , (VideoDescriptionEditText) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (XRecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's inflation tag so setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch supports the call, it replaces the flag reset and rebind request entirely.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5187, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, so hasPendingBindings stays true until that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags begins with all bits set and becomes 1 in the constructor, so a new binding
        // reports pending work until its first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field can change, and false
        // is returned.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final RelativeLayout mboundView0;
}
