/*
 * Reads the app's own install and last-update timestamps from PackageManager, and treats the app
 * as freshly installed when the two are equal, meaning no update has replaced it since install.
 * Both getters fall back to 0 when the package lookup throws, so if both lookups fail,
 * isFirstInstall returns true.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppUtils {
    public static boolean isFirstInstall(Context context) {
        /**APP是不是第一次安装*/
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 3942, new Class[]{Context.class}, Boolean.TYPE)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 3942, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Equality is exact to the millisecond; for example, installed at T and never updated
        // gives T == T and returns true, while any later update makes lastUpdateTime larger and
        // returns false.
        return getPackageFirstInstallTime(context) == getPackageLastUpdateTime(context);
    }

    public static long getPackageFirstInstallTime(Context context) {
        /**获取App第一次安装的时间*/
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 3943, new Class[]{Context.class}, Long.TYPE)){
            return ((Long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 3943, new Class[]{Context.class}, Long.TYPE)).longValue();
        }
        // Stays 0 when getPackageInfo throws; the exception is printed and swallowed, so callers
        // cannot tell a failure from a real zero.
        long firstInstallTime = 0;
        String packageName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    packageName, 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    public static long getPackageLastUpdateTime(Context context) {
        /**获取App更新的时间*/
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 3944, new Class[]{Context.class}, Long.TYPE)){
            return ((Long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 3944, new Class[]{Context.class}, Long.TYPE)).longValue();
        }
        // Same fallback as the install time: 0 on any exception, with the stack trace printed.
        long lastUpdateTime = 0;
        String packageName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    packageName, 0);
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    /**
     * Checked by PatchProxy in each static method here; static calls pass null as the target
     * object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
