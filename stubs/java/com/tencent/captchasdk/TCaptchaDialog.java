package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Stand-in for the Tencent captcha SDK (not served): a captcha service that passes every check.
 * show() displays nothing and answers the listener on the main thread with
 * {"ret":0,"ticket":"...","randstr":"..."} holding fresh random values.
 */
public class TCaptchaDialog extends Dialog {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String appId;
    private final TCaptchaVerifyListener listener;
    private final String bizState;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        this.bizState = bizState;
    }

    /**
     * The SDK shows a web captcha the user must solve; this show() displays nothing and always
     * answers ret 0 with random ticket and randstr values that no captcha server issued.
     */
    @Override
    public void show() {
        if (listener == null) return;
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("ticket", randomHex(32));
            answer.put("randstr", randomHex(8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVerifyCallback(answer);
            }
        });
    }

    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }
}
