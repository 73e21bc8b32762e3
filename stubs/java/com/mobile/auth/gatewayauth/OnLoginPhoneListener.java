package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

/** Stand-in for the Aliyun number auth SDK (not served): receives the masked number lookup. */
public interface OnLoginPhoneListener {

    void onGetLoginPhone(LoginPhoneInfo info);

    void onGetFailed(String ret);
}
