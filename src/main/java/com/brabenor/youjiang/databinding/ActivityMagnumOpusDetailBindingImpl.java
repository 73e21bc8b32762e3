/*
 * Concrete binding for the magnum-opus detail layout. The constructor gathers the views into an
 * 18-slot array using the id table, passes them to the abstract class in its parameter order, tags
 * the root with this binding and marks it dirty. The view model arrives through setVariable or
 * setViewModel and is only stored. executeBindings clears the dirty flag without touching any
 * view.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class ActivityMagnumOpusDetailBindingImpl extends ActivityMagnumOpusDetailBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is not listed because the runtime finds the root ConstraintLayout by its binding tag.
     * That view becomes clRoot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_user_info, 1);
        sViewsWithIds.put(R.id.rvMagnumOpus, 2);
        sViewsWithIds.put(R.id.viewObscuration, 3);
        sViewsWithIds.put(R.id.ll_comments, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.emojiView, 6);
        sViewsWithIds.put(R.id.llInput, 7);
        sViewsWithIds.put(R.id.etComment, 8);
        sViewsWithIds.put(R.id.ivAt, 9);
        sViewsWithIds.put(2131297315, 10);
        sViewsWithIds.put(R.id.ivCommentFollowListitem, 11);
        sViewsWithIds.put(R.id.tvComments, 12);
        sViewsWithIds.put(2131297233, 13);
        sViewsWithIds.put(R.id.ivIsLike, 14);
        sViewsWithIds.put(R.id.tvLikeCount, 15);
        sViewsWithIds.put(R.id.ivShareTwo, 16);
        sViewsWithIds.put(R.id.tvSendComment, 17);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMagnumOpusDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover the root at 0 plus the 17 table entries, 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMagnumOpusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight into clRoot, so no private root field is needed. After that the
        // order follows the abstract constructor; for example, bindings[5] becomes divider.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.brabenor.youjiang.view.CommentEmojiListView) bindings[6]
            , (com.brabenor.youjiang.b_view.VideoDescriptionEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[3]
            );
        // Removes the binding marker from the root layout view now that it has been mapped.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch handles the call, the flag stays as it is and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2L is the only bit this class ever sets. setViewModel adds none of its own.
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
        // A patch that supports this call decides the result, and the id switch below is skipped.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5045, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (_patchProxyResult.isSupported){
            return (boolean) _patchProxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 1 is accepted. The object is cast without a type check, so a wrong type
        // throws ClassCastException here. Any other id returns false, which tells the caller the
        // variable was not taken.
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusDetailViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so the views
        // stay as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change notification reaches this class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated. Resetting the flag is the only effect, and it ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
