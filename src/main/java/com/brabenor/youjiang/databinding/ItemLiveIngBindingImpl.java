/*
 * Concrete binding for the live-stream item layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree and collect the root plus eight id-marked
 * views into a nine-slot array. The private constructor then casts each slot to the type the
 * parent stores. The layout declares no variables or expressions, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears one dirty flag.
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

public class ItemLiveIngBindingImpl extends ItemLiveIngBinding  {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
    // FrameLayout, so the ids take slots 1 to 8 and the count passed to mapBindings is 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_living_video, 1);
    sViewsWithIds.put(R.id.ivLivingPic, 2);
    sViewsWithIds.put(R.id.tv_living_title, 3);
    sViewsWithIds.put(R.id.ivLivingHead, 4);
    sViewsWithIds.put(R.id.tv_living_nickname, 5);
    sViewsWithIds.put(R.id.tv_living_location, 6);
    sViewsWithIds.put(R.id.tv_living_view_num, 7);
    sViewsWithIds.put(R.id.ivLiveing, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemLiveIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemLiveIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the parameter order. For example, bindings[8] is ivLiveing, the
    // second view argument, so each index here must stay in step with the id map.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[4]
        , (com.brabenor.yjlibrary.view.RoundImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding on the root, where the
    // binding can later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once so a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A loaded patch that handles this call replaces the whole body, and the flag is then left
    // untouched.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5467, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // Flag writes hold this object's lock, the same lock hasPendingBindings and executeBindings
    // take.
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
    // Since nothing is bound, executing only clears the flag, after which hasPendingBindings
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
