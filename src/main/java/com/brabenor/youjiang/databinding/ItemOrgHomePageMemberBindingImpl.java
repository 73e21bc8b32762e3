/*
 * Concrete binding for item_org_home_page_member: it maps the root LinearLayout and four id'd
 * views and passes them to ItemOrgHomePageMemberBinding. A single dirty-flag field signals pending
 * work. invalidateAll sets it and requests a rebind, and executeBindings resets it without writing
 * to any view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemOrgHomePageMemberBindingImpl extends ItemOrgHomePageMemberBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each view id a slot from 1 to 4; slot 0 is for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvFirstName, 2);
    sViewsWithIds.put(R.id.tvNick, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemOrgHomePageMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOrgHomePageMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. Example: ivHead maps to 1, so bindings[1] is passed first as
    // ivHead; the remaining views follow in slot order 2, 3, 4.
    super(bindingComponent, root, 0
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the tag that marked the root for mapping.
    this.mboundView0.setTag(null);
    // Saves this binding on the root view so it can be found from the view.
    setRootTag(root);
    // Construction ends with the binding marked dirty and a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5519, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // 0x1 is the one bit this binding uses to mean a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero flag means executeBindings has not run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true whatever id or value is given, without keeping the value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag reset happens here; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
