/*
 * Single entry point that forwards every auth call to the provider held in buss. That provider is
 * AliAuthManager by default and can be swapped with setBussType. Because the object is a shared
 * singleton, a swap affects every caller from then on. closeAndroidPDialog is a separate static
 * utility that sets a flag on the current ActivityThread by reflection.
 */
package com.brabenor.wpt.lib.auth;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 容易认证服务的统一调用
 */

public class OneKeyAuthManager<dismissOneClickActivity> implements OneKeyAuthInterface {
    /**
     * Every forwarding method dereferences this field, so setting it to null makes each later call
     * throw NullPointerException.
     */
    private OneKeyAuthInterface buss;

    public static OneKeyAuthManager ins() {
        // The holder class creates the instance on first access, and class initialisation makes
        // that creation thread-safe.
        return JGAuthManagerHolder.instance;
    }

    public void setBussType(OneKeyAuthInterface bussType) {
        // Call this before init so that initialisation runs on the same provider that later serves
        // requests.
        buss = bussType;
    }

    @Override
    public void init(Context context, boolean isDebug) {
        buss.init(context, isDebug);
    }

    @Override
    public void getToken(Context context, OneKeyAuthCallBack callBack){
        buss.getToken(context, callBack);
    }

    @Override
    public boolean checkCanDoVerify(Context context) {
        return buss.checkCanDoVerify(context);
    }

    @Override
    public void checkMobile(Context context, String mobile, String smsCode, OneKeyAuthCallBack callBack) {
        buss.checkMobile(context, mobile, smsCode, callBack);
    }

    @Override
    public void oneKeyAuth(Context context, OneKeyAuthCallBack oneKeyAuthCallBack) {
        buss.oneKeyAuth(context, oneKeyAuthCallBack);
    }

    @Override
    public void preLogin(Context context, OneKeyAuthCallBack oneKeyAuthCallBack) {
        buss.preLogin(context, oneKeyAuthCallBack);
    }

    public void dismissOneClickActivity() {
        buss.dismissOneClickActivity();
    }

    private OneKeyAuthManager() {
        buss = new AliAuthManager();
    }

    static class JGAuthManagerHolder {
        private static OneKeyAuthManager instance = new OneKeyAuthManager();
    }

    /**
     * Suppresses the hidden-API warning dialog by marking it as already shown via reflection.
     */
    public static void closeAndroidPDialog() {
        // The two try blocks are separate, so a failure in this first lookup still lets the second
        // one run.
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // The field is set on the object returned by currentActivityThread; any reflection
            // failure is printed and swallowed, so the method never throws.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
