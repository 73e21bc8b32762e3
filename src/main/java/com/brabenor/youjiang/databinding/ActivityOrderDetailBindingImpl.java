/*
 * Builds the concrete binding for activity_order_detail. A static table gives each of the 49 view
 * ids a fixed slot, and the constructor has ViewDataBinding fill a 50-slot array from the inflated
 * tree. It then passes slots 1 to 49 to the parent in the parent's parameter order and keeps slot
 * 0, the root LinearLayout, for itself. No variables or observable fields are bound, so state is
 * limited to mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings clears it, all under the lock on this.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 49 in the order ids are put here; slot 0 is left for the root, which has
    // no entry because it carries no id in this table.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_orderState, 1);
    sViewsWithIds.put(R.id.tv_orderTime, 2);
    sViewsWithIds.put(R.id.iv_order_state, 3);
    sViewsWithIds.put(R.id.tvLogistics, 4);
    sViewsWithIds.put(R.id.rl_receiver, 5);
    sViewsWithIds.put(R.id.img_receiver_icon, 6);
    sViewsWithIds.put(R.id.tv_receiver_name, 7);
    sViewsWithIds.put(R.id.tv_receiver_phone, 8);
    sViewsWithIds.put(R.id.tv_receiver_address, 9);
    sViewsWithIds.put(R.id.tv_copy_address, 10);
    sViewsWithIds.put(R.id.rl_leave_messages, 11);
    sViewsWithIds.put(R.id.img_message_icon, 12);
    sViewsWithIds.put(R.id.tv_message_name, 13);
    sViewsWithIds.put(R.id.tv_message_detail, 14);
    sViewsWithIds.put(R.id.rl_user, 15);
    sViewsWithIds.put(R.id.img_avatar, 16);
    sViewsWithIds.put(R.id.tv_name, 17);
    sViewsWithIds.put(R.id.rlGoodsDetail, 18);
    sViewsWithIds.put(R.id.img_merchandise, 19);
    sViewsWithIds.put(R.id.ivOrderCustom, 20);
    sViewsWithIds.put(R.id.tv_merchandise_name, 21);
    sViewsWithIds.put(R.id.ll_price, 22);
    sViewsWithIds.put(R.id.tv_price, 23);
    sViewsWithIds.put(R.id.tv_count, 24);
    sViewsWithIds.put(R.id.tv_refund, 25);
    sViewsWithIds.put(R.id.rlCustomOrder, 26);
    sViewsWithIds.put(R.id.ll_buyerMoney, 27);
    sViewsWithIds.put(R.id.tv_transaction_amount, 28);
    sViewsWithIds.put(R.id.rl_currency, 29);
    sViewsWithIds.put(R.id.tv_as_currency, 30);
    sViewsWithIds.put(R.id.tv_amount, 31);
    sViewsWithIds.put(R.id.tv_supplyFeeName, 32);
    sViewsWithIds.put(R.id.tv_supplyFee, 33);
    sViewsWithIds.put(R.id.ll_sellerMoney, 34);
    sViewsWithIds.put(R.id.tv_finalMoney, 35);
    sViewsWithIds.put(R.id.rl_note, 36);
    sViewsWithIds.put(R.id.tv_note, 37);
    sViewsWithIds.put(R.id.tv_tradeNum, 38);
    sViewsWithIds.put(R.id.tv_copy_order_no, 39);
    sViewsWithIds.put(R.id.ll_outTradeNum, 40);
    sViewsWithIds.put(R.id.tv_outTradeNum, 41);
    sViewsWithIds.put(R.id.llHolder, 42);
    sViewsWithIds.put(R.id.rl_leave_message, 43);
    sViewsWithIds.put(R.id.tv_leave_message, 44);
    sViewsWithIds.put(R.id.rl_call, 45);
    sViewsWithIds.put(R.id.tv_call, 46);
    sViewsWithIds.put(R.id.ll_bottom, 47);
    sViewsWithIds.put(R.id.btn2, 48);
    sViewsWithIds.put(R.id.btn1, 49);
  }

  /**
   * The root LinearLayout from slot 0, kept only so its tag can be cleared in the constructor.
   */
  private final LinearLayout mboundView0;

  /**
   * -1L has all 64 bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 50 is the array length: slot 0 for the root plus slots 1 through 49 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }

  private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, btn1 comes
    // first but reads slot 49, the slot put for R.id.btn1, while tvOrderState reads slot 1;
    // changing a slot in the static block means changing the matching index here.
    super(bindingComponent, root, 0, (TextView) bindings[49], (TextView) bindings[48], (RoundedImageView) bindings[16], (ImageView) bindings[19], (ImageView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[20], (ImageView) bindings[3], (LinearLayout) bindings[47], (LinearLayout) bindings[27], (LinearLayout) bindings[42], (RelativeLayout) bindings[40], (LinearLayout) bindings[22], (LinearLayout) bindings[34], (RelativeLayout) bindings[45], (RelativeLayout) bindings[29], (RelativeLayout) bindings[26], (RelativeLayout) bindings[18], (RelativeLayout) bindings[43], (RelativeLayout) bindings[11], (RelativeLayout) bindings[36], (RelativeLayout) bindings[5], (RelativeLayout) bindings[15], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[46], (TextView) bindings[10], (TextView) bindings[39], (TextView) bindings[24], (TextView) bindings[35], (TextView) bindings[44], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[37], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[41], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[25], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[38], (TextView) bindings[28]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag ties the root view to this binding, so
    // DataBindingUtil.getBinding on it returns this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so any rebind it triggers sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // The proxy receives this as the instance and false as the static flag; a supported result
    // skips the flag update and the rebind request entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, redirect, false, 5074, new Class[] {}, void.class);
    if (result.isSupported) {
      return;
    }
    synchronized(this) {
        // Held under the same lock as hasPendingBindings and executeBindings, so the three never
        // see a half-updated flag.
        mDirtyFlags = 0x1L;
    }
    // ViewDataBinding schedules the rebind, which ends in executeBindings once the pending work
    // runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Trace: the flag goes from -1 to 1 in the constructor, and stays nonzero until
        // executeBindings sets it to 0, after which this returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Nothing is stored; the method returns true for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since with zero local fields nothing is observed that could trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, as this binding has no expressions to evaluate;
        // after it, hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
