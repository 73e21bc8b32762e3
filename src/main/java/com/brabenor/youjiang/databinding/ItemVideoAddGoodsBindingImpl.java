/*
 * Maps the item_video_add_goods view ids to array slots and lets mapBindings collect the views in
 * one walk of the tree. It then hands them to ItemVideoAddGoodsBinding's constructor in that
 * constructor's parameter order. No variables or observed fields are bound, so the binding cycle
 * only tracks one dirty flag, which invalidateAll sets and executeBindings clears.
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

public class ItemVideoAddGoodsBindingImpl extends ItemVideoAddGoodsBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and the five ids take slots 1 to 5, which is why mapBindings is asked for
    // 6 entries. For example, R.id.ivCheck lands in bindings[5] and becomes the ivCheck argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPic, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvPrice, 3);
    sViewsWithIds.put(R.id.tvStock, 4);
    sViewsWithIds.put(R.id.ivCheck, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemVideoAddGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemVideoAddGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5571, new Class[]{},  Void.TYPE).isSupported) return;
    synchronized(this) {
        // Replaces the all-ones starting value with one bit; any nonzero value counts as pending.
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
    // Returns true for any id without storing anything, because executeBindings reads no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag and touches no view, so after the first pass hasPendingBindings
        // returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
