/*
 * Receives the outcome of an auth call, or the user's choice to switch to another login method.
 */
package com.brabenor.wpt.lib.auth;

import android.content.Context;

public interface OneKeyAuthCallBack {
    void onOtherLoginClick(Context context);
    void onResult(boolean success, String code, String msg, OneKeyPhoneInfo info);
}
