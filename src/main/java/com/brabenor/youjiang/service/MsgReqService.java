package com.brabenor.youjiang.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.BroadcastManager;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.util.log.LogUtil;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class MsgReqService extends Service {

    private boolean reqThread=false;

    public MsgReqService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("Service onBind--->");
        return null;
    }

    public void onCreate() {
        LogUtil.e("Service onCreate--->");
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("Service onStartCommand--->");
        getReqThread();
        return  super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        LogUtil.e("Service onDestroy--->");
        reqThread = false;
        super.onDestroy();
    }

    public void getReqThread() {
        reqThread = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (reqThread) {
                    try {
                        reqNewMsgCountList(MsgReqService.this);
                        Thread.sleep(1000 * 60 * 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    public static void reqNewMsgCountList(final Context context) {
        if (SettingsUtil.getLogin()) {
            LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
            YJHttpManager.getInstance().getRequest(context, RequestConfig.GENERAL_USER_GET_NEW_MSG_COUNT, mapTemp, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    JSONObject conJson = new JSONObject(result.getString());
                    String codeStr = ReqJsonParse.jsonToStr(conJson, "code");
                    if (codeStr.equals("0")) {
                        JSONObject dataJson = ReqJsonParse.jsonToJson(conJson, "data");
                        int notifyTemp = ReqJsonParse.jsonToInt(dataJson, "notify");
                        int fansTemp = ReqJsonParse.jsonToInt(dataJson, "fans");
                        int msgTemp = ReqJsonParse.jsonToInt(dataJson, "msg");
                        int msgNumber = ReqJsonParse.jsonToInt(dataJson, "msgNumber");
                        int followVideoTemp = ReqJsonParse.jsonToInt(dataJson, "followVideo");
                        int buyerOrderTemp = ReqJsonParse.jsonToInt(dataJson, "buyerOrder");
                        int sellerOrderTemp = ReqJsonParse.jsonToInt(dataJson, "sellerOrder");
                        int update = ReqJsonParse.jsonToInt(dataJson, "set");
                        int sellerOrderNumber = ReqJsonParse.jsonToInt(dataJson, "sellerOrderNumber");
                        int buyerOrderNumber = ReqJsonParse.jsonToInt(dataJson, "buyerOrderNumber");
                        int validLotteryNum = ReqJsonParse.jsonToInt(dataJson, "validLotteryNum");
                        int systemNotifyNum = ReqJsonParse.jsonToInt(dataJson, "systemNotifyNum");
                        int systemNotify = ReqJsonParse.jsonToInt(dataJson, "systemNotify");

                        SharedPreferencesUtil.put(context, "notify", notifyTemp);
                        SharedPreferencesUtil.put(context, "fans", fansTemp);
                        SharedPreferencesUtil.put(context, "msg", msgTemp);
                        SharedPreferencesUtil.put(context, "msgNumber", msgNumber);
                        SharedPreferencesUtil.put(context, "followVideo", followVideoTemp);
                        SharedPreferencesUtil.put(context, "buyerOrder", buyerOrderTemp);
                        SharedPreferencesUtil.put(context, "sellerOrder", sellerOrderTemp);
                        SharedPreferencesUtil.put(context, "setKey", update);
                        SharedPreferencesUtil.put(context, "sellerOrderNumKey", sellerOrderNumber);
                        SharedPreferencesUtil.put(context, "buyerOrderNumber", buyerOrderNumber);
                        SharedPreferencesUtil.put(context, "validLotteryNum", validLotteryNum);
                        SharedPreferencesUtil.put(context, "systemNotifyNum", systemNotifyNum);
                        SharedPreferencesUtil.put(context, "systemNotify", systemNotify);

                        BroadcastManager.getInstance(context).sendBroadcast("android.intent.action.UserNewMsgCountReceiver", "all");
                    } else {
                        String msgStr = ReqJsonParse.jsonToStr(conJson, "msg");
                        ToastUtil.show(msgStr);
                    }
                }
            });
        }
    }
}
