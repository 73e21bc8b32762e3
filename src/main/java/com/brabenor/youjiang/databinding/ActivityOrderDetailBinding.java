/*
 * Exposes the activity_order_detail layout as 49 final view fields and supplies static factories
 * that inflate the layout, with or without a parent, or bind to a view that is already inflated.
 * The public factories first ask Robust's PatchProxy.proxy for a replacement result, using the
 * shared changeQuickRedirect. Only when none is supported do they fall through to deprecated
 * overloads that pass DataBindingUtil's default component and this layout's id to ViewDataBinding.
 * ViewDataBinding then creates the concrete subclass, which looks up each view and hands all 49 to
 * the constructor in parameter order.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Every public factory reads this once into a local before calling PatchProxy.proxy, so a value
   * set mid-call does not affect that call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * btn1 and btn2 are typed as TextView, not Button, so only TextView methods are available on
   * them without a cast.
   */
  public final TextView btn1;

  public final TextView btn2;

  /**
   * The only field whose type is not from android.widget; RoundedImageView comes from the
   * makeramen roundedimageview library.
   */
  public final RoundedImageView imgAvatar;

  public final ImageView imgMerchandise;

  public final ImageView imgMessageIcon;

  public final ImageView imgReceiverIcon;

  public final ImageView ivOrderCustom;

  public final ImageView ivOrderState;

  public final LinearLayout llBottom;

  public final LinearLayout llBuyerMoney;

  public final LinearLayout llHolder;

  /**
   * Typed as RelativeLayout although its name starts with ll like the LinearLayout fields around
   * it; casting it to LinearLayout would throw ClassCastException.
   */
  public final RelativeLayout llOutTradeNum;

  public final LinearLayout llPrice;

  public final LinearLayout llSellerMoney;

  public final RelativeLayout rlCall;

  public final RelativeLayout rlCurrency;

  public final RelativeLayout rlCustomOrder;

  public final RelativeLayout rlGoodsDetail;

  /**
   * rlLeaveMessage and rlLeaveMessages, two fields below, are two separate views and must not be
   * used in place of each other.
   */
  public final RelativeLayout rlLeaveMessage;

  public final RelativeLayout rlLeaveMessages;

  public final RelativeLayout rlNote;

  public final RelativeLayout rlReceiver;

  public final RelativeLayout rlUser;

  public final TextView tvAmount;

  public final TextView tvAsCurrency;

  public final TextView tvCall;

  public final TextView tvCopyAddress;

  public final TextView tvCopyOrderNo;

  public final TextView tvCount;

  public final TextView tvFinalMoney;

  public final TextView tvLeaveMessage;

  public final TextView tvLogistics;

  public final TextView tvMerchandiseName;

  public final TextView tvMessageDetail;

  public final TextView tvMessageName;

  public final TextView tvName;

  public final TextView tvNote;

  public final TextView tvOrderState;

  public final TextView tvOrderTime;

  public final TextView tvOutTradeNum;

  public final TextView tvPrice;

  public final TextView tvReceiverAddress;

  public final TextView tvReceiverName;

  public final TextView tvReceiverPhone;

  public final TextView tvRefund;

  public final TextView tvSupplyFee;

  public final TextView tvSupplyFeeName;

  public final TextView tvTradeNum;

  public final TextView tvTransactionAmount;

  /**
   * Arguments are stored by position, so the caller must supply the 49 views in exactly this
   * parameter order. Two arguments of the same type swapped, such as btn1 and btn2 which are both
   * TextView, would still compile and silently attach each field to the wrong view.
   */
  public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, TextView btn2, RoundedImageView imgAvatar, ImageView imgMerchandise,
      ImageView imgMessageIcon, ImageView imgReceiverIcon, ImageView ivOrderCustom,
      ImageView ivOrderState, LinearLayout llBottom, LinearLayout llBuyerMoney,
      LinearLayout llHolder, RelativeLayout llOutTradeNum, LinearLayout llPrice,
      LinearLayout llSellerMoney, RelativeLayout rlCall, RelativeLayout rlCurrency,
      RelativeLayout rlCustomOrder, RelativeLayout rlGoodsDetail, RelativeLayout rlLeaveMessage,
      RelativeLayout rlLeaveMessages, RelativeLayout rlNote, RelativeLayout rlReceiver,
      RelativeLayout rlUser, TextView tvAmount, TextView tvAsCurrency, TextView tvCall,
      TextView tvCopyAddress, TextView tvCopyOrderNo, TextView tvCount, TextView tvFinalMoney,
      TextView tvLeaveMessage, TextView tvLogistics, TextView tvMerchandiseName,
      TextView tvMessageDetail, TextView tvMessageName, TextView tvName, TextView tvNote,
      TextView tvOrderState, TextView tvOrderTime, TextView tvOutTradeNum, TextView tvPrice,
      TextView tvReceiverAddress, TextView tvReceiverName, TextView tvReceiverPhone,
      TextView tvRefund, TextView tvSupplyFee, TextView tvSupplyFeeName, TextView tvTradeNum,
      TextView tvTransactionAmount) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
    // from it; the concrete subclass passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.imgAvatar = imgAvatar;
    this.imgMerchandise = imgMerchandise;
    this.imgMessageIcon = imgMessageIcon;
    this.imgReceiverIcon = imgReceiverIcon;
    this.ivOrderCustom = ivOrderCustom;
    this.ivOrderState = ivOrderState;
    this.llBottom = llBottom;
    this.llBuyerMoney = llBuyerMoney;
    this.llHolder = llHolder;
    this.llOutTradeNum = llOutTradeNum;
    this.llPrice = llPrice;
    this.llSellerMoney = llSellerMoney;
    this.rlCall = rlCall;
    this.rlCurrency = rlCurrency;
    this.rlCustomOrder = rlCustomOrder;
    this.rlGoodsDetail = rlGoodsDetail;
    this.rlLeaveMessage = rlLeaveMessage;
    this.rlLeaveMessages = rlLeaveMessages;
    this.rlNote = rlNote;
    this.rlReceiver = rlReceiver;
    this.rlUser = rlUser;
    this.tvAmount = tvAmount;
    this.tvAsCurrency = tvAsCurrency;
    this.tvCall = tvCall;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvCount = tvCount;
    this.tvFinalMoney = tvFinalMoney;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvLogistics = tvLogistics;
    this.tvMerchandiseName = tvMerchandiseName;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageName = tvMessageName;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvOutTradeNum = tvOutTradeNum;
    this.tvPrice = tvPrice;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvRefund = tvRefund;
    this.tvSupplyFee = tvSupplyFee;
    this.tvSupplyFeeName = tvSupplyFeeName;
    this.tvTradeNum = tvTradeNum;
    this.tvTransactionAmount = tvTransactionAmount;
  }

  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
    // lists boolean.class; null stands for the missing instance and true for the static flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, 5071, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityOrderDetailBinding.class);
    if (result.isSupported) {
      return (ActivityOrderDetailBinding)result.result;
    }
    // The default component is looked up on each call, so it reflects the latest
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // ViewDataBinding inflates R.layout.activity_order_detail through the given inflater and
    // returns the binding it creates for it; attachToRoot true adds the tree to root, false only
    // takes layout parameters from root.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // Same proxy check as the three-argument factory; when a replacement result is supported, it
    // is returned unchanged and no inflation happens here.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater}, null, redirect, true, 5072, new Class[] {LayoutInflater.class}, ActivityOrderDetailBinding.class);
    if (result.isSupported) {
      return (ActivityOrderDetailBinding)result.result;
    }
    // Goes to the two-argument overload, not the parentless three-argument one, so no ViewGroup is
    // involved at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false the root view comes back detached, and the caller
    // must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(View view) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // Only the view is passed to the proxy; the Class array and the return type keep it distinct
    // from the other factories' calls.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {view}, null, redirect, true, 5073, new Class[] {View.class}, ActivityOrderDetailBinding.class);
    if (result.isSupported) {
      return (ActivityOrderDetailBinding)result.result;
    }
    // Falls back to the default component, the same one the inflate factories use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(View view, Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the view has to be the root of an
    // inflated activity_order_detail layout, because the lookup matches its tag to this layout.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
