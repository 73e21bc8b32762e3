/*
 * Placeholder implementation of the one-key auth interface in which every operation is empty.
 * checkCanDoVerify always returns false, and no method ever invokes a callback, so a caller that
 * waits for onResult will never hear back.
 */
package com.brabenor.wpt.lib.auth;

import android.content.Context;

public class JiGuangAuthManager implements OneKeyAuthInterface {

    /**
     * Converts dp to pixels; falls back to the raw value if the density cannot be read.
     */
    private int dp2Pix(final Context context, final float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 16 dp at density
        // 2.75 gives 44.0 + 0.5, which truncates to 44.
        return (int) (dp * density + 0.5F);
    }

    @Override
    public void getToken(Context context, OneKeyAuthCallBack oneKeyAuthCallBack) {

    }

    @Override
    public void init(Context context, boolean isDebugg) {

    }

    @Override
    public boolean checkCanDoVerify(Context context) {
        return false;
    }

    @Override
    public void checkMobile(Context context, String mobile, String smsCode, OneKeyAuthCallBack callBack) {

    }

    @Override
    public void oneKeyAuth(final Context context, OneKeyAuthCallBack callBack) {

    }

    @Override
    public void preLogin(final Context context, OneKeyAuthCallBack callBack) {

    }

    @Override
    public void dismissOneClickActivity() {

    }

}
