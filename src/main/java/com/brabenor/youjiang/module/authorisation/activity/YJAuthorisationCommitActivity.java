/*
 * Shows the entered identity details for review and submits the authorisation, paying a fee first
 * when the launching intent says one is due. onCreate reads the details and fee settings from the
 * intent, then initView wires the buttons and initData fills the text. The paid path fetches an
 * order number, then the payment methods for that order, and hands them to PayManager. After a
 * payment success or a qualifying activity result it queries the pay status. Status 1 posts
 * AuthSuccessEvent and opens YJAuthorisationActivity. Without a fee, a status check alone decides
 * whether to move on.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.PayStatusBean;
import com.brabenor.youjiang.module.authorisation.event.AuthSuccessEvent;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.ArtisanPayBean;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.yjpaylibrary.PayEntryActivity;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class YJAuthorisationCommitActivity extends BaseActivityOld {
    private String stageName, realName, phone, cardId;
    /**
     * Intent extra keys the launcher must use. Fee and rebate are read as ints that default to 0;
     * need-pay is read as a boolean that defaults to false.
     */
    public static final String INFO_STAGE_NAME = "STAGE_NAME";
    public static final String INFO_REAL_NAME = "REAL_NAME";
    public static final String INFO_PHONE = "PHONE";
    public static final String INFO_CARD_ID = "CARD_ID";
    public static final String INFO_NEED_PAY = "INFO_NEED_PAY";
    public static final String INFO_APPROVE_FEE = "INFO_APPROVE_FEE";
    public static final String INFO_APPROVE_REBATE = "INFO_APPROVE_REBATE";

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_stage_name)
    TextView tvStageName;

    @Bind(R.id.tv_real_name)
    TextView tvRealName;

    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Bind(R.id.tv_id_card)
    TextView tvIdCard;

    @Bind(R.id.tv_change)
    TextView tvChange;

    @Bind(R.id.ll_auth_tip)
    LinearLayout llAuthTip;

    @Bind(R.id.btn_auth)
    Button btnAuth;

    @Bind(R.id.tv_approve_fee)
    TextView tvApproveFee;

    @Bind(R.id.tv_rebate)
    TextView tvRebate;

    @Bind(R.id.rl_rebate)
    RelativeLayout rlRebate;

    private boolean needPay;
    private int approveFee;
    private int approveRebate;
    /**
     * Order number from the first pay request, which requestPayResult sends; it stays null until
     * that request returns one.
     */
    private String outTradeNo;//支付订单号
    /**
     * Bound to the looper of the thread that creates the activity; it only carries the ten-second
     * loading timeout, and clearing its messages cancels that timeout.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stageName = getIntent().getStringExtra(INFO_STAGE_NAME);
        realName = getIntent().getStringExtra(INFO_REAL_NAME);
        phone = getIntent().getStringExtra(INFO_PHONE);
        cardId = getIntent().getStringExtra(INFO_CARD_ID);
        approveFee = getIntent().getIntExtra(INFO_APPROVE_FEE, 0);
        approveRebate = getIntent().getIntExtra(INFO_APPROVE_REBATE, 0);
        needPay = getIntent().getBooleanExtra(INFO_NEED_PAY, false);
        // Both run after the extras are read, because initData displays them.
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorisation_commit;
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJAuthorisationCommitActivity.this.finish();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventBusModel with code 21 before closing, so a subscriber elsewhere
                // can react to the change request.
                EventBus.getDefault().post(new EventBusModel(21));
                YJAuthorisationCommitActivity.this.finish();
            }
        });

        btnAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needPay) {
                    DialogLoading.startLoading(YJAuthorisationCommitActivity.this, "", null);
                    // Timeout guard: unless a callback below cancels it within 10000 ms, it closes
                    // the loading dialog and shows a request-failed toast.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoading.endLoading();
                            ToastUtil.show("请求失败，请稍后再试");
                        }
                    }, 10000);
                    HashMap<String, String> mParam = new HashMap<>();
                    // First step of the paid flow, sent with an empty parameter map; a non-empty
                    // order number moves on to the method list.
                    YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_ARTISAN_PAY, mParam, ArtisanPayBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0 && result.getObject() != null) {
                                ArtisanPayBean mBean = (ArtisanPayBean) result.getObject();
                                if (mBean.getData() != null) {
                                    outTradeNo = mBean.getData().getOrderNo();
                                    // A missing or empty order number leaves the loading dialog up
                                    // until the timeout fires.
                                    if (!TextUtils.isEmpty(outTradeNo)) {
                                        requestPayMethodList(outTradeNo);
                                    }
                                }
                            } else {
                                // A failed response still queries the pay status with whatever
                                // outTradeNo holds, then clears the loading dialog and the
                                // timeout.
                                requestPayResult();
                                DialogLoading.endLoading();
                                handler.removeCallbacksAndMessages(null);
                                if (EmptyUtils.isNotEmpty(result.getMsg())) {
                                    ToastUtil.show(result.getMsg());
                                }
                            }
                        }
                    });
                } else {
                    // Without a fee, only code 0 from the status check opens
                    // YJAuthorisationActivity; any other code leaves this screen as it is.
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_CHECK_APPROVE_STATUE_STATUS, ArtisanPayBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                Intent intent = new Intent(mContext, YJAuthorisationActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    //获取支付选择弹框
    private void requestPayMethodList(String orderNo) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("platform", "2");
        mParam.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, mParam, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Loading and the timeout end as soon as the method list answers, whatever the
                // result.
                DialogLoading.endLoading();
                handler.removeCallbacksAndMessages(null);
                if (result.getCode() == 0 && result.getObject() != null) {
                    PayMethod payMethod = (PayMethod) result.getObject();
                    if (payMethod.getData() != null) {
                        // A cancel is routed to onPayResult(false), which does nothing; only a
                        // success queries the status.
                        PayManager.getInstance().pay(payMethod, YJAuthorisationCommitActivity.this, new PayManager.PayResultListener() {
                            public void onPaySuccess() { onPayResult(true); }
                            public void onPayCancel() { onPayResult(false); }
                            public void onPayResult(boolean isSuccess) {
                                if (isSuccess) {
                                    requestPayResult();
                                }

                            }
                        });
                    }
                }
            }
        });
    }

    //查询支付状态接口
    private void requestPayResult() {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("orderNo", outTradeNo);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PAY_RESULT, mParam, PayStatusBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getObject() != null) {
                    PayStatusBean mBean = (PayStatusBean) result.getObject();
                    // Only pay status 1 finishes the flow; any other value leaves the user on this
                    // screen.
                    if (mBean.getData().getPayStatus() == 1) {
                        EventBus.getDefault().post(new AuthSuccessEvent());
                        Intent intent = new Intent(YJAuthorisationCommitActivity.this, YJAuthorisationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with OK or the pay library's no-response code starts a status query, so the
        // server's answer decides the outcome.
        if (resultCode == Activity.RESULT_OK || resultCode == PayEntryActivity.PAY_NO_RESPONSE) {
            requestPayResult();
        }
    }

    private void initData() {
        tvStageName.setText(stageName);
        tvRealName.setText(realName);
        tvPhoneNum.setText(phone);
        tvIdCard.setText(cardId);
        // A rebate of 0, which is also the default when the extra is absent, hides the rebate row.
        if (approveRebate == 0) {
            rlRebate.setVisibility(View.GONE);
        } else {
            rlRebate.setVisibility(View.VISIBLE);
            tvRebate.setText(String.valueOf(approveRebate));
        }

        if (needPay) {
            // Shows the fee as the integer followed by 元, e.g. 50 becomes 50元.
            tvApproveFee.setText(approveFee + "元");
            btnAuth.setText("支付费用并提交审核");
            llAuthTip.setVisibility(View.VISIBLE);
        } else {
            btnAuth.setText("提交审核");
            llAuthTip.setVisibility(View.GONE);
        }
        // Dashes are stripped from phone only after it has been displayed, so the text on screen
        // keeps them.
        phone = phone.replaceAll("-", "");
    }
}
