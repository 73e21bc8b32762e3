/*
 * Wraps the WeChat and Alipay payment SDKs behind one object bound to a context. The WeChat side
 * keeps one IWXAPI instance; initWxPayModes must create it before handlerWxEvent, wxPay or
 * isWxAppInstalled run, or they throw. The Alipay side runs each blocking pay call on a lazily
 * started background HandlerThread and posts the result to a Handler the caller supplies.
 * endPayModes releases both sides.
 */
package com.brabenor.youjiang.tools.yjpaylibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPaySdk {

    private Context mContext;
    private IWXAPI iwxapi ;
    /**
     * Started by the first aliPay call and reused by later ones until endPayModes quits it and
     * clears the field.
     */
    private HandlerThread alipayHandlerThread;
    private Handler handlerInThread;

    public CommonPaySdk(Context context){
        mContext = context;
    }

    /**
     * Each step is null-guarded and clears its field, so repeated calls are no-ops and a later
     * aliPay or initWxPayModes starts fresh.
     */
    public void endPayModes(){
        if (alipayHandlerThread!=null){
            alipayHandlerThread.quit();
            alipayHandlerThread = null;
        }
        if (handlerInThread!=null){
            handlerInThread.removeCallbacksAndMessages(null);
            handlerInThread = null;
        }
        if (iwxapi!=null){
            iwxapi.unregisterApp();
            iwxapi.detach();
            iwxapi = null ;
        }
    }

    /**
     * optString turns missing keys into empty strings; if the JSON cannot be parsed, the error is
     * only logged and the request is returned with no fields set.
     */
    private PayReq convert2WxPayReq(String authResultFromServer){
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(authResultFromServer);
            req.appId           =   "YOUR_WX_APP_ID";
            req.partnerId       =   json.optString("partnerid");
            req.prepayId        =   json.optString("prepayid");
            req.packageValue    =   json.optString("package");
            req.timeStamp       =   json.optString("timestamp");
            req.nonceStr        =   json.optString("noncestr");
            req.sign            =   json.optString("paysign");
        } catch(JSONException e){
            e.printStackTrace();
        }
        return  req;
    }

    public void initWxPayModes(){
        iwxapi = WXAPIFactory.createWXAPI(mContext, CommonPayConfig.WX_APP_ID);
        iwxapi.registerApp(CommonPayConfig.WX_APP_ID);
    }

    public void handlerWxEvent(Intent intent, IWXAPIEventHandler eventHandler){
        checkWxSdkApiOk();
        iwxapi.handleIntent(intent,eventHandler);
    }

    public boolean wxPay(String prepayInfo){
        checkWxSdkApiOk();
        PayReq req = convert2WxPayReq(prepayInfo);
        return iwxapi.sendReq(req);
    }

    public boolean isWxAppInstalled(){
        checkWxSdkApiOk();;
        return iwxapi.isWXAppInstalled();
    }

    /**
     * initWxPayModes is the only place that sets iwxapi, so every WeChat call depends on it having
     * run first.
     */
    private void checkWxSdkApiOk(){
        if(iwxapi == null ){
            throw new IllegalArgumentException("should invoke initWxPayModes() method first");
        }
    }

    /**
     * Runs one Alipay payment off the main thread and reports it as a MSG_ALIPAY_RESULT message
     * whose obj is an AlipayResult.
     */
    public class AlipayTaskRunner implements Runnable{
        public static final int MSG_ALIPAY_RESULT = 16;

        private Activity activity4Pay;
        private Handler payResultHandler;
        private String alipayOrderInfo;

        public AlipayTaskRunner(Activity curActivity,Handler payResultHandler, String curOrderInfo){
            activity4Pay = curActivity;
            alipayOrderInfo = curOrderInfo;
            this.payResultHandler = payResultHandler;
        }
        @Override
        public void run() {
            final PayTask alipayTask = new PayTask(activity4Pay);
            alipayTask.getVersion();
            // payV2 blocks until the payment flow ends, which is why this runs on the background
            // thread rather than the caller's.
            final Map<String,String> result = alipayTask.payV2(alipayOrderInfo,true);
            final AlipayResult  alipayResult = new AlipayResult(result);
            // Message.obtain binds the message to payResultHandler, so sendToTarget delivers it on
            // that handler's thread.
            Message msg = Message.obtain(payResultHandler,MSG_ALIPAY_RESULT,alipayResult);
            msg.sendToTarget();
        }
    }
    public void aliPay(Activity activity, Handler payResultHandler, String alipayOrderInfo) {
        AlipayTaskRunner taskRunner = new AlipayTaskRunner(activity,payResultHandler,alipayOrderInfo);
        if(alipayHandlerThread == null){
            alipayHandlerThread = new HandlerThread("alipay_task");
            alipayHandlerThread.start();
        }
        // Each call makes a new Handler on the same looper, so tasks from several calls still run
        // one after another.
        handlerInThread = new Handler(alipayHandlerThread.getLooper());
        handlerInThread.post(taskRunner);
    }

}
