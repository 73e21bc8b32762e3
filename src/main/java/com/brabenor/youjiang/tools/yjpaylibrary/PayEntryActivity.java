/*
 * Runs a single payment attempt and turns its outcome into an activity result. startPayActivity
 * records the provider in a static flag and launches with the order string as an extra. onCreate
 * then either starts an Alipay task or sends a WeChat request; without that extra, it treats the
 * launch intent as a WeChat callback and hands it to the SDK. Replies from onResp and the Alipay
 * handler, and failed WeChat sends, all end in setPayResult, which shows a toast, sets the result
 * and finishes.
 */
package com.brabenor.youjiang.tools.yjpaylibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.wxapi.WXPayEntryActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class PayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Result code used when the user returns to this screen before any WeChat response has
     * arrived.
     */
    public static int PAY_NO_RESPONSE = 101;
    protected CommonPaySdk paySdk;
    private AliPayHandler mHandler;
    private String mCurPayInfo;
    private boolean wXResponsed = false ;
    /**
     * Static, so the choice made in startPayActivity reaches the new instance; every instance
     * shares it and each launch overwrites it.
     */
    private static boolean isAliPayOrder;

    /**
     * WeChat orders go to WXPayEntryActivity instead; isAlipay is unboxed, so it must not be null,
     * and the result comes back with request code 10001.
     */
    public static void startPayActivity(Activity activity, String curOrderInfo,Boolean isAlipay ){
            Intent intent = null;
            if (isAlipay) {
                isAliPayOrder = true;
                intent = new Intent(activity, PayEntryActivity.class);
            } else {
                isAliPayOrder = false;
                intent = new Intent(activity, WXPayEntryActivity.class);
            }
            intent.putExtra("cur_pay_order_info", curOrderInfo);
            activity.startActivityForResult(intent, 10001);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        paySdk = new CommonPaySdk(getApplicationContext());

        // No order extra means a WeChat callback launched the activity, so the intent is
        // dispatched to onResp.
        if (intent.hasExtra("cur_pay_order_info")) {
            mCurPayInfo = intent.getStringExtra("cur_pay_order_info");
            if (mCurPayInfo == null) {
                Toast.makeText(PayEntryActivity.this, "支付信息错误,请重试", Toast.LENGTH_SHORT).show();
                onBackPressed();
                return;
            }
            if (!isAliPayOrder) {
                paySdk.initWxPayModes();
            }
        } else {
            isAliPayOrder = false;
            paySdk.initWxPayModes();
            paySdk.handlerWxEvent(getIntent(), this);
        }

        initData();
    }

    public void initData() {
        if (mCurPayInfo != null) {
            if (isAliPayOrder) {
                mHandler = new AliPayHandler(this);
                paySdk.aliPay(this, mHandler, mCurPayInfo);
            } else {
                // When the request cannot be sent, the install check picks the code: with WeChat
                // missing it is -2, and any other send failure gives -3.
                if (!paySdk.wxPay(mCurPayInfo)) {
                    int curPayResult = -3;
                    String curPayResultMsg = "订单支付失败";
                    if (!paySdk.isWxAppInstalled()){
                        curPayResult = -2;
                        curPayResultMsg += ",未安装微信APP.";
                    }
                    setPayResult(curPayResult, 1, "" + curPayResult, curPayResultMsg);
                }
            }
        }
    }

    /**
     * WeChat callbacks reaching the existing instance are routed to onResp here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!isAliPayOrder) {
            paySdk.handlerWxEvent(intent, this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only onResp sets the flag, so any return to this screen without a WeChat response
        // finishes it with PAY_NO_RESPONSE.
        if (!wXResponsed) {
            Intent intent = new Intent();
            setResult(PAY_NO_RESPONSE, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending Alipay result messages so none is handled after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        paySdk.endPayModes();
    }

    /**
     * curPayResult becomes the activity result code, and -1 equals Activity.RESULT_OK. payMode is
     * 1 for WeChat and 2 for Alipay, and realPayResult carries the provider's raw code as text.
     */
    private void setPayResult(int curPayResult, int payMode, String realPayResult, String curPayResultMsg) {
        if (curPayResult == -1) {
            Toast.makeText(PayEntryActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            org.greenrobot.eventbus.EventBus.getDefault().post(new WXPayEntryActivity());
            PayManager.getInstance().setPayResult(0);
        } else {
            if (curPayResultMsg != null) {
                com.brabenor.yjlibrary.util.ToastUtil.show(curPayResultMsg, ToastUtil.ToastState.WARNING);
            } else {
                com.brabenor.yjlibrary.util.ToastUtil.show("支付失败", ToastUtil.ToastState.WARNING);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("cur_pay_mode", payMode);
        intent.putExtra("pay_real_result_code", realPayResult);
        setResult(curPayResult, intent);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        wXResponsed = true;
        // 5: WeChat pay response
        if(baseResp.getType()== 5) {
            final int curStatCode = baseResp.errCode;
            String curPayResultMsg = "";
            int curPayResult = 0;
            // For example, errCode -2 becomes 0 (Activity.RESULT_CANCELED) with realPayResult
            // "-2", while errCode -1 falls to default and becomes -3.
            switch (curStatCode) {
                case  0:
                    curPayResult = -1;
                    break;
                case -2:
                    curPayResultMsg =  "订单支付失败,用户取消支付.";
                    curPayResult = 0;
                    break;
                default:
                    curPayResultMsg =  "订单支付失败";
                    curPayResult = -3;
            }
            setPayResult(curPayResult, 1, "" + curStatCode, curPayResultMsg);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * The weak reference keeps a pending result from holding a destroyed activity; built in
     * initData on the main thread, it handles messages on the main looper.
     */
    private static class AliPayHandler extends Handler {

        WeakReference<Activity> mCurActivity;
        public AliPayHandler(Activity activity) {
            mCurActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CommonPaySdk.AlipayTaskRunner.MSG_ALIPAY_RESULT: {
                    final AlipayResult payResult = (AlipayResult) msg.obj;
                    final boolean isPayOK = payResult.isPayOk();
                    final int resultStatusCode = payResult.getResultStatusCode();

                    if (mCurActivity != null) {
                        final PayEntryActivity curPayActivity = (PayEntryActivity)mCurActivity.get();
                        if (curPayActivity != null) {
                            // The null message makes setPayResult show its generic failure toast
                            // when the payment did not succeed.
                            curPayActivity.setPayResult(isPayOK ? -1 : resultStatusCode, 2, payResult.getResultStatus(), null);
                        }

                    }
                    break;
                }
            }
        }
    }
}
