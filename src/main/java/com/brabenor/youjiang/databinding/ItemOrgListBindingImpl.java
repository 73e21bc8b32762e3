/*
 * Concrete binding for item_org_list: it maps the root ConstraintLayout and five id'd views and
 * passes them to ItemOrgListBinding. One dirty-flag field records pending work. invalidateAll sets
 * it and asks for a rebind, and executeBindings only clears it, since no view values are assigned
 * here.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemOrgListBindingImpl extends ItemOrgListBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 for the id'd views; slot 0 is for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHeader, 1);
    sViewsWithIds.put(R.id.btnFollow, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvMemberNum, 4);
    sViewsWithIds.put(R.id.tvInfo, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemOrgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemOrgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields. Slot order and parameter order differ. Example: btnFollow maps to
    // slot 2 but is the first argument, and tvName at slot 3 is the last argument. Changing either
    // table or this list means keeping the casts in step.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag from the root.
    this.mboundView0.setTag(null);
    // Links this binding to the root view for lookup from the view.
    setRootTag(root);
    // Leaves the new binding dirty with a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5523, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // A single bit, 0x1, marks a rebind as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit set means the work is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id and keeps nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flag is all that happens; the views are left as inflated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
