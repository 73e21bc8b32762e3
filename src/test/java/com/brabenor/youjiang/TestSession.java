package com.brabenor.youjiang;

import android.app.Activity;

import com.brabenor.start.AppRunner;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.LinkedHashMap;

/** Logs the test user (u1001) in through the app's own login request, as a carrier-token login does. */
public class TestSession {
    public static void login(Activity activity) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "2");
        params.put("token", "test-carrier-token");
        new YJLogin(activity).loginReq(params, 0, null, null, null, null);
        AppRunner.settle(1500);
        if (!SettingsUtil.getLogin()) {
            throw new IllegalStateException("login failed");
        }
    }
}
