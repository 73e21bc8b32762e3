/*
 * Contract that each one-key login provider implements; OneKeyAuthManager forwards every call to
 * the provider it currently holds.
 */
package com.brabenor.wpt.lib.auth;

import android.content.Context;

public interface OneKeyAuthInterface {
    void init(Context context, boolean isDebug);
    void getToken(Context context, OneKeyAuthCallBack callBack);
    boolean checkCanDoVerify(Context context);
    void checkMobile(Context context, String mobile, String smsCode, OneKeyAuthCallBack callBack);
    void oneKeyAuth(Context context, OneKeyAuthCallBack callBack);
    /**
     * Fetches the masked phone number and carrier details ahead of the actual login.
     */
    void preLogin(Context context, OneKeyAuthCallBack callBack);
    void dismissOneClickActivity();
}
