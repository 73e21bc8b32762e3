/*
 * Binds the publish-video layout, which has no binding variables, to its views. The public
 * constructor has mapBindings collect the root and nine id-mapped views into a ten-slot array. The
 * private constructor passes those slots to the parent constructor by position. After that, the
 * dirty flag only records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityPublishVideoBindingImpl extends ActivityPublishVideoBinding {
    /**
     * Passed to each PatchProxy.proxy call; whenever the returned result is supported, the method
     * returns at once instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending until invalidateAll or executeBindings
     * overwrites it; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so these ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideo, 1);
        sViewsWithIds.put(R.id.tvChooseCover, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvAtFriend, 4);
        sViewsWithIds.put(R.id.tvPrivate, 5);
        sViewsWithIds.put(R.id.llTopic, 6);
        sViewsWithIds.put(R.id.ivState, 7);
        sViewsWithIds.put(R.id.tvTopic, 8);
        // This id is read from a different R class than the other eight.
        sViewsWithIds.put(com.xyl.wpt_hotfix.R.id.tvTip, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ActivityPublishVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine mapped views, so adding an id to the map means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPublishVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order, not slot order: slot 3 is passed first and
        // slot 1 third. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (com.brabenor.youjiang.b_view.VideoDescriptionEditText) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch takes this call, neither the flag nor the rebind request happens, so the flag
        // keeps its initial -1.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5089, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set and stores none of the values.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view reads an expression here, so binding only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
