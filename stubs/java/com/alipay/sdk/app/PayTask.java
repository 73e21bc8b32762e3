package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): every payment answers unpaid, as a user
 * who cancels in the Alipay sheet ("6001"). Only a test's own call to {@link #answerPaidOnce()} makes the next
 * payment answer paid ("9000").
 */
public class PayTask {
    private static boolean paidOnce;

    public PayTask(Activity activity) {
    }

    /** For a test: the next payV2 answers paid. */
    public static synchronized void answerPaidOnce() {
        paidOnce = true;
    }

    public String getVersion() {
        return "stand-in";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = paidOnce;
            paidOnce = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
