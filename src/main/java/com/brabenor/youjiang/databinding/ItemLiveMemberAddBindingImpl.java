/*
 * Concrete binding for the member add item. mapBindings gathers the root LinearLayout and five
 * id-marked views into a six-slot array, and the private constructor casts each slot to the type
 * the parent expects. With no variables in the layout, the dirty flag only records that a rebind
 * was requested, and executeBindings clears it.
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

public class ItemLiveMemberAddBindingImpl extends ItemLiveMemberAddBinding  {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the five ids fill slots 1 to 5 and mapBindings is given 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvAdd, 3);
    sViewsWithIds.put(R.id.tv_invitation_connection, 4);
    sViewsWithIds.put(R.id.tv_organization_invitation, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemLiveMemberAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLiveMemberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the indices follows the parent's parameter order, not the slot numbers. For
    // example, tvAdd is slot 3 but the second argument, and tvName is slot 2 but the fourth.
    super(bindingComponent, root, 0
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag before setRootTag lets the root carry this binding instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules an initial rebind so hasPendingBindings is true until the first execution.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When a Robust patch handles this call, the flag is not set and no rebind is requested.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5471, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // The lock is shared with hasPendingBindings and executeBindings, so the flag is never read
    // halfway through a change.
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    // With nothing to bind, executing only resets the flag to 0.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
