/*
 * Collects the views of item_video_comment into a ten-slot array with mapBindings and passes them
 * up to ItemVideoCommentBinding. It keeps the root LinearLayout privately. No variable or observed
 * field is bound, so binding only manages a dirty flag. The constructor's invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemVideoCommentBindingImpl extends ItemVideoCommentBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot from 1 to 9; the order matters only because the constructor reads
    // the same slots. For example, R.id.divider maps to 9, and bindings[9] is passed as the
    // divider argument.
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.ivLevel, 2);
    sViewsWithIds.put(R.id.llNickname, 3);
    sViewsWithIds.put(R.id.tvNickname, 4);
    sViewsWithIds.put(R.id.ivUserMark, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.ivError, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten entries, with slot 0 for the root plus nine id slots; a smaller size would leave no room
    // for the higher slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemVideoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order rather than slot order, so
    // bindings[9] comes first and bindings[7] last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 0 is the root, cast to LinearLayout; its tag is cleared before setRootTag records this
    // binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the dirty flag and rebind request see a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A patched implementation can skip the body below, leaving the flag unchanged.
    if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5575, new Class[]{},  Void.TYPE).isSupported) return;
    synchronized(this) {
        // The lock guards the flag against concurrent invalidateAll and executeBindings calls.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock as its writers, so it sees the latest value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, because 0 local fields were passed to the base class; every call
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flag and applies nothing, since the layout binds no expressions.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
