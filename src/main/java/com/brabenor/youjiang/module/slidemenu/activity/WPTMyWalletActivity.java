/*
 * Shows a buyer or seller wallet screen, chosen by the "viewType" extra, and links its rows to
 * balance history, coin history, seller order lists and web pages. onCreate sets up the rows for
 * the chosen view, asks the server once for balance data, and registers a receiver that refreshes
 * the lottery badge. onDestroy removes that receiver under the same action name. The balance reply
 * fills in the account, coin and commission fields, and for sellers also the pending-order counts.
 * Every web row opens the same web view activity; the rows differ only in the "load_url" taken
 * from SettingsUtil.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.BalanceBean;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.order.activity.WPTBalanceHistoryActivity;
import com.brabenor.youjiang.module.order.activity.YJCoinHistoryActivity;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.service.MsgReqService;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.app.BroadcastManager;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * Keeps one piece of state of its own, currentView. It is set in onCreate and read again in
 * onResume.
 */
public class WPTMyWalletActivity extends BaseActivityOld {

    /**
     * BUYER_VIEW and SELLER_VIEW are the values a caller puts in the "viewType" extra. Both are
     * compared with == throughout this class.
     */
    public static int BUYER_VIEW = 0x8001;
    public static int SELLER_VIEW = 0x8002;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_balance_detail)
    TextView tvBalanceDetail;
    @Bind(R.id.ll_ready_to_handle)
    LinearLayout llReadyToHandle;
    @Bind(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    @Bind(R.id.tv_pending_send)
    TextView tvPendingSend;
    @Bind(R.id.tv_pending_recieved)
    TextView tvPendingRecieved;
    @Bind(R.id.ll_recharge)
    LinearLayout llrecharge;
    @Bind(R.id.ll_deposit)
    LinearLayout llDeposit;
    @Bind(R.id.ll_bankcard_managerment)
    LinearLayout llBankcardManagerment;
    @Bind(R.id.ll_pay_security)
    LinearLayout llPaySecurity;
    @Bind(R.id.ll_yj_coin)
    LinearLayout llYjCoin;
    @Bind(R.id.tv_yj_coin)
    TextView tvYjCoin;
    @Bind(R.id.tv_lottery_count)
    TextView tvLotteryCount;
    @Bind(R.id.ll_lottery)
    LinearLayout llLottery;
    @Bind(R.id.ll_cashBalance)
    LinearLayout ll_cashBalance;
    @Bind(R.id.ll_commission)
    LinearLayout ll_commission;
    @Bind(R.id.tv_commission_balance)
    TextView tv_commission_balance;
    @Bind(R.id.ll_balance_parent)
    LinearLayout ll_balance_parent;
    @Bind(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @Bind(R.id.ll_frozen_money)
    LinearLayout llFrozenMoney;
    @Bind(R.id.view_split_line)
    View viewSplitLine;
    @Bind(R.id.ll_pending_payment)
    LinearLayout llPendingPayment;
    @Bind(R.id.ll_pending_send)
    LinearLayout llPendingSend;
    @Bind(R.id.ll_pending_recieved)
    LinearLayout llPendingRecieved;



    @Bind(R.id.spaceView_lottery)
    View spaceViewLottery;

    /**
     * Holds the view type read in onCreate. Only onResume reads it later, to decide whether to ask
     * for message counts.
     */
    private int currentView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Starts from BUYER_VIEW and overrides it only when the intent carries extras. initView must
     * run before requestData, because the reply handler writes into rows that initView has already
     * shown or hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        currentView = BUYER_VIEW;
        if (mBundle != null) {
            currentView = mBundle.getInt("viewType");
        }
        initView(currentView);
        requestData(currentView);
        initHomeBroadcast();
    }

    /**
     * Asks for fresh message counts on every resume, but only on the buyer screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentView == BUYER_VIEW) {
            MsgReqService.reqNewMsgCountList(mContext);
        }
    }

    /**
     * Seller screen: hides the lottery row and its spacer. Buyer screen: hides the pending-order
     * block and lets setLottery decide on the lottery row. Both branches then attach listeners to
     * the coin and cash-balance rows.
     */
    private void initView(int view) {
        if (view == SELLER_VIEW) {
            setTitle(getString(R.string.seller_balance));
            spaceViewLottery.setVisibility(View.GONE);
            llLottery.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.buyer_balance));
            llReadyToHandle.setVisibility(View.GONE);
            setLottery();
        }
        // These two rows get plain listeners here rather than entries in the @OnClick list, so
        // onClick never sees their ids.
        llYjCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(YJCoinHistoryActivity.class);
            }
        });

        ll_cashBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //余额明细跳转
                jumpToActivity(WPTBalanceHistoryActivity.class);
            }
        });

        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        tvBalanceDetail.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles every id listed in the annotation. Each branch builds its extras and opens one
     * screen; an id not listed falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_balance_detail, R.id.ll_pending_payment, R.id.ll_pending_send, R.id.ll_pending_recieved,
            R.id.ll_commission, R.id.ll_lottery, R.id.ll_recharge, R.id.ll_deposit, R.id.ll_bankcard_managerment, R.id
            .ll_pay_security})
    public void onClick(View view) {
        // A fresh Bundle per tap, so the clear() calls in the branches act on an empty bundle.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_balance_detail: //余额明细
            {
                jumpToActivity(WPTBalanceHistoryActivity.class);
            }
            break;

            case R.id.ll_pending_payment: //待付款
            {
                mBundle.clear();
                // The three pending-order rows open the same seller order list and differ only in
                // the orderType extra they put: 1, 3 or 4.
                mBundle.putInt("orderType", 1);
                jumpToActivity(YJSellerOrderListActivity.class, mBundle);
            }
            break;

            case R.id.ll_pending_send: //待发货
            {
                mBundle.clear();
                mBundle.putInt("orderType", 3);
                jumpToActivity(YJSellerOrderListActivity.class, mBundle);
            }
            break;

            case R.id.ll_pending_recieved: //待收货
            {
                mBundle.clear();
                mBundle.putInt("orderType", 4);
                jumpToActivity(YJSellerOrderListActivity.class, mBundle);
            }
            break;

            case R.id.ll_commission: {
                gotoWebview("commission");
            }
            break;

            // The lottery row builds its own bundle instead of going through gotoWebview. It still
            // opens the same web view activity with a "load_url" extra.
            case R.id.ll_lottery: {
                mBundle.clear();
                mBundle.putString("load_url", SettingsUtil.getLotteryAddress());
                jumpToActivity(WPTWebviewActivity.class, mBundle);
            }
            break;

            case R.id.ll_recharge: {
                gotoWebview("recharge");
            }
            break;

            case R.id.ll_deposit: {
                gotoWebview("deposit");
            }
            break;

            case R.id.ll_bankcard_managerment: {
                gotoWebview("bankcard_managerment");
            }
            break;

            case R.id.ll_pay_security: {
                gotoWebview("pay_security");
            }
            break;
        }
    }


    /**
     * Maps a flag to a SettingsUtil address and opens the web view activity with it as "load_url".
     * An unknown flag matches no case and opens nothing. Any exception from the address lookup or
     * the jump is printed and swallowed, so the tap just does nothing.
     */
    private void gotoWebview(String flag) {
        try {
            Bundle bundle = new Bundle();
            switch (flag) {
                case "commission":
                    bundle.putString("load_url", SettingsUtil.getCommissionAddress());
                    jumpToActivity(WPTWebviewActivity.class, bundle);
                    break;
                case "recharge":
                    bundle.putString("load_url", SettingsUtil.getRechrgeAddress());
                    jumpToActivity(WPTWebviewActivity.class, bundle);
                    break;
                case "deposit":
                    bundle.putString("load_url", SettingsUtil.getWithdrawAddress());
                    jumpToActivity(WPTWebviewActivity.class, bundle);
                    break;
                case "bankcard_managerment":
                    bundle.putString("load_url", SettingsUtil.getBankCardAddress());
                    jumpToActivity(WPTWebviewActivity.class, bundle);
                    break;
                case "pay_security":
                    bundle.putString("load_url", SettingsUtil.getPayManageAddress());
                    jumpToActivity(WPTWebviewActivity.class, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user type as a string: "1" for BUYER_VIEW, "2" for any other value, e.g.
     * SELLER_VIEW gives "2". The reply is parsed into BalanceBean and applied on the callback.
     */
    private void requestData(final int viewType) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userType", "" + (viewType == BUYER_VIEW ? 1 : 2));
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_BALANCE, param, BalanceBean.class, new
                YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // Acts only on result code 0 with a non-null data block. Any other reply
                        // leaves the rows as they were laid out.
                        if (result.getCode() == 0) {
                            BalanceBean mMyBlance = (BalanceBean) result.getObject();
                            BalanceBean.DataBean mData = mMyBlance.getData();
                            if (mData != null) {
                                //设置画面可显示宽度
                                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics dm = new DisplayMetrics();//获取宽度
                                wm.getDefaultDisplay().getMetrics(dm);

                                // Passes half the display width as the limit, e.g. 540 for a
                                // 1080-pixel-wide screen, together with the same formatted money
                                // string that is then set as the text.
                                StringBuilderUtil.adjustTvTextSize(tvAccount, dm.widthPixels / 2, StringBuilderUtil
                                        .parseMoneyWith2Zero(mData.getBalance()));
                                tvAccount.setText(StringBuilderUtil.parseMoneyWith2Zero(mData.getBalance()));
                                // An empty or null coin value shows "0" without formatting. Any
                                // other value is sized and formatted the same way as the balance.
                                if (TextUtils.isEmpty(mData.getYjcoin())) {
                                    tvYjCoin.setText("0");
                                } else {
                                    StringBuilderUtil.adjustTvTextSize(tvYjCoin, dm.widthPixels / 2, StringBuilderUtil
                                            .parseMoneyWith2Zero(mData.getYjcoin()));
                                    tvYjCoin.setText(StringBuilderUtil.parseMoneyWith2Zero(mData.getYjcoin()));
                                }
                                // The commission row's visibility is decided only by the server
                                // flag, on both buyer and seller screens.
                                if (mData.isShowCommission()) {
                                    ll_commission.setVisibility(View.VISIBLE);
                                    tv_commission_balance.setText(StringBuilderUtil.parseMoneyWith2Zero(mData
                                            .getCommission()));
                                } else {
                                    ll_commission.setVisibility(View.GONE);
                                }
                                // Order counts are filled only on the seller screen, and only when
                                // the reply includes them. Otherwise the three counters keep their
                                // layout text.
                                if (viewType == SELLER_VIEW && mData.getOrderSum() != null) {
                                    tvPendingPayment.setText(mData.getOrderSum().getWaitPaySum());
                                    tvPendingSend.setText(mData.getOrderSum().getWaitDeliverSum());
                                    tvPendingRecieved.setText(mData.getOrderSum().getWaitConfirmSum());
                                }
                            }
                        }

                    }
                }
        );
    }

    /**
     * Registers a receiver under a named action. onDestroy removes it under the same string, so
     * both must stay identical.
     */
    private void initHomeBroadcast() {
        BroadcastManager.getInstance(mContext).addAction("android.intent.action.UserNewMsgCountReceiver",
                new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String command = intent.getAction();
                    // Ignores intents with no action. Beyond that, it acts only when the "result"
                    // extra equals "all".
                    if (TextUtils.isEmpty(command))
                        return;
                    if (intent.getStringExtra("result").equals("all")) {
                        // Reads the count from shared preferences with default 0. The badge shows
                        // 150 as "99+", 5 as "5", and hides for 0 or less.
                        int validLotteryNum = (Integer) SharedPreferencesUtil.get(mContext, "validLotteryNum", 0);
                        if (validLotteryNum > 0) {
                            tvLotteryCount.setVisibility(View.VISIBLE);
                            if (validLotteryNum > 99) {
                                tvLotteryCount.setText("99+");
                            } else {
                                tvLotteryCount.setText(String.valueOf("" + validLotteryNum));
                            }
                        } else {
                            tvLotteryCount.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception ex) {
                    // Any failure inside the handler, including a missing "result" extra, is
                    // printed and does not reach the broadcast dispatch.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Called only on the buyer screen. A positive lottery switch shows the row and spacer and
     * fills the badge the same way the broadcast handler does; otherwise both are hidden.
     */
    private void setLottery() {
        if (SettingsUtil.getLotterySwitch() > 0) {
            llLottery.setVisibility(View.VISIBLE);
            spaceViewLottery.setVisibility(View.VISIBLE);
            int validLotteryNum = (Integer) SharedPreferencesUtil.get(mContext, "validLotteryNum", 0);
            if (validLotteryNum > 0) {
                tvLotteryCount.setVisibility(View.VISIBLE);
                if (validLotteryNum > 99) {
                    tvLotteryCount.setText("99+");
                } else {
                    tvLotteryCount.setText(String.valueOf("" + validLotteryNum));
                }
            } else {
                tvLotteryCount.setVisibility(View.GONE);
            }
        } else {
            spaceViewLottery.setVisibility(View.GONE);
            llLottery.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the receiver before the base teardown, so no broadcast reaches this activity after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("android.intent.action.UserNewMsgCountReceiver");
        super.onDestroy();
    }
}
