package com.mobile.auth.gatewayauth;

/** Stand-in for the Aliyun number auth SDK (not served): receives a TokenRet as JSON text. */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
