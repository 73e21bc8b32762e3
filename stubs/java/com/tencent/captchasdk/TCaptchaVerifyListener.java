package com.tencent.captchasdk;

import org.json.JSONObject;

/** Stand-in for the Tencent captcha SDK (not served): receives the captcha answer. */
public interface TCaptchaVerifyListener {

    void onVerifyCallback(JSONObject result);
}
