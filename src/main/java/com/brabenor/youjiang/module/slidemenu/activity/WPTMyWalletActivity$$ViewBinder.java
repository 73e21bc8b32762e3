/*
 * Binds the wallet activity's layout views into its fields, after the base binder has bound its
 * own. Taps on ten of those views go through debounced listeners to the activity's one onClick
 * method, which tells them apart by view id. Every lookup is required, so a layout without any of
 * these ids fails at bind time. unbind clears the same 25 fields, again after the base class has
 * cleared its own.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

/**
 * ButterKnife view binder: binds the injected views to the target activity.
 */
public class WPTMyWalletActivity$$ViewBinder<T extends WPTMyWalletActivity> extends BaseActivityOld$$ViewBinder<T> {
  /**
   * Runs once the activity has inflated its layout. The order is the super call first, then each
   * field in turn, so a failure stops binding at the first missing id.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared by the base activity first, so the base class sees its views
    // before this subclass fills in its own.
    super.bind(finder, target, source);

    // One local holds each lookup in turn. A clickable view's listener must be attached before the
    // next lookup reassigns it.
    View view;
    // findRequiredView throws if the id is absent from the source. The quoted description names
    // the field in that error, so a missing layout id is easy to trace.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "field 'tvBalanceDetail' and method 'onClick'");
    target.tvBalanceDetail = finder.castView(view, R.id.tv_balance_detail, "field 'tvBalanceDetail'");
    // Sends the tap to the activity's shared onClick. That method switches on p0.getId(), so
    // passing the clicked view through is what picks the branch. The debouncing base drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ready_to_handle, "field 'llReadyToHandle'");
    target.llReadyToHandle = finder.castView(view, R.id.ll_ready_to_handle, "field 'llReadyToHandle'");
    view = finder.findRequiredView(source, R.id.tv_pending_payment, "field 'tvPendingPayment'");
    target.tvPendingPayment = finder.castView(view, R.id.tv_pending_payment, "field 'tvPendingPayment'");
    view = finder.findRequiredView(source, R.id.tv_pending_send, "field 'tvPendingSend'");
    target.tvPendingSend = finder.castView(view, R.id.tv_pending_send, "field 'tvPendingSend'");
    view = finder.findRequiredView(source, R.id.tv_pending_recieved, "field 'tvPendingRecieved'");
    target.tvPendingRecieved = finder.castView(view, R.id.tv_pending_recieved, "field 'tvPendingRecieved'");
    // The field name differs in case from the id ("llrecharge"). The description string mirrors
    // the field name so that any error names the real member.
    view = finder.findRequiredView(source, R.id.ll_recharge, "field 'llrecharge' and method 'onClick'");
    target.llrecharge = finder.castView(view, R.id.ll_recharge, "field 'llrecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onClick'");
    target.llDeposit = finder.castView(view, R.id.ll_deposit, "field 'llDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bankcard_managerment, "field 'llBankcardManagerment' and method 'onClick'");
    target.llBankcardManagerment = finder.castView(view, R.id.ll_bankcard_managerment, "field 'llBankcardManagerment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_security, "field 'llPaySecurity' and method 'onClick'");
    target.llPaySecurity = finder.castView(view, R.id.ll_pay_security, "field 'llPaySecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Carries no click binding here. The activity attaches its own plain listener to this row in
    // initView.
    view = finder.findRequiredView(source, R.id.ll_yj_coin, "field 'llYjCoin'");
    target.llYjCoin = finder.castView(view, R.id.ll_yj_coin, "field 'llYjCoin'");
    view = finder.findRequiredView(source, R.id.tv_yj_coin, "field 'tvYjCoin'");
    target.tvYjCoin = finder.castView(view, R.id.tv_yj_coin, "field 'tvYjCoin'");
    view = finder.findRequiredView(source, R.id.tv_lottery_count, "field 'tvLotteryCount'");
    target.tvLotteryCount = finder.castView(view, R.id.tv_lottery_count, "field 'tvLotteryCount'");
    view = finder.findRequiredView(source, R.id.ll_lottery, "field 'llLottery' and method 'onClick'");
    target.llLottery = finder.castView(view, R.id.ll_lottery, "field 'llLottery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Like the coin row, this row gets its click listener from the activity's initView rather than
    // from this binder.
    view = finder.findRequiredView(source, R.id.ll_cashBalance, "field 'll_cashBalance'");
    target.ll_cashBalance = finder.castView(view, R.id.ll_cashBalance, "field 'll_cashBalance'");
    view = finder.findRequiredView(source, R.id.ll_commission, "field 'll_commission' and method 'onClick'");
    target.ll_commission = finder.castView(view, R.id.ll_commission, "field 'll_commission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commission_balance, "field 'tv_commission_balance'");
    target.tv_commission_balance = finder.castView(view, R.id.tv_commission_balance, "field 'tv_commission_balance'");
    view = finder.findRequiredView(source, R.id.ll_balance_parent, "field 'll_balance_parent'");
    target.ll_balance_parent = finder.castView(view, R.id.ll_balance_parent, "field 'll_balance_parent'");
    view = finder.findRequiredView(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'");
    target.tvFrozenMoney = finder.castView(view, R.id.tv_frozen_money, "field 'tvFrozenMoney'");
    view = finder.findRequiredView(source, R.id.ll_frozen_money, "field 'llFrozenMoney'");
    target.llFrozenMoney = finder.castView(view, R.id.ll_frozen_money, "field 'llFrozenMoney'");
    // No cast is needed because the field's declared type is plain View.
    view = finder.findRequiredView(source, R.id.view_split_line, "field 'viewSplitLine'");
    target.viewSplitLine = view;
    view = finder.findRequiredView(source, R.id.ll_pending_payment, "field 'llPendingPayment' and method 'onClick'");
    target.llPendingPayment = finder.castView(view, R.id.ll_pending_payment, "field 'llPendingPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pending_send, "field 'llPendingSend' and method 'onClick'");
    target.llPendingSend = finder.castView(view, R.id.ll_pending_send, "field 'llPendingSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pending_recieved, "field 'llPendingRecieved' and method 'onClick'");
    target.llPendingRecieved = finder.castView(view, R.id.ll_pending_recieved, "field 'llPendingRecieved'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Also a plain View field, assigned directly. The activity toggles its visibility together
    // with the lottery row.
    view = finder.findRequiredView(source, R.id.spaceView_lottery, "field 'spaceViewLottery'");
    target.spaceViewLottery = view;
  }

  /**
   * Drops the activity's references to every view bound above, so none outlive unbinding. Any view
   * field added in bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    // Lets the base binder clear its own fields before this class clears the subclass ones,
    // mirroring the order used in bind.
    super.unbind(target);

    target.tvAccount = null;
    target.tvBalanceDetail = null;
    target.llReadyToHandle = null;
    target.tvPendingPayment = null;
    target.tvPendingSend = null;
    target.tvPendingRecieved = null;
    target.llrecharge = null;
    target.llDeposit = null;
    target.llBankcardManagerment = null;
    target.llPaySecurity = null;
    target.llYjCoin = null;
    target.tvYjCoin = null;
    target.tvLotteryCount = null;
    target.llLottery = null;
    target.ll_cashBalance = null;
    target.ll_commission = null;
    target.tv_commission_balance = null;
    target.ll_balance_parent = null;
    target.tvFrozenMoney = null;
    target.llFrozenMoney = null;
    target.viewSplitLine = null;
    target.llPendingPayment = null;
    target.llPendingSend = null;
    target.llPendingRecieved = null;
    target.spaceViewLottery = null;
  }
}
