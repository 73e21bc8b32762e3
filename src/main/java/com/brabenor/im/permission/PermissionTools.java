/*
 * Reports whether permissions are usable by combining the runtime grant with the app-ops state.
 * Below Android M both methods return true without checking. On M and later a permission passes
 * only if checkPermission grants it to this process and, when it maps to an app op, noteProxyOp
 * for this package returns MODE_ALLOWED.
 */
package com.brabenor.im.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PermissionTools {

    /**
     * Returns false at the first permission that fails, and an empty array yields true.
     */
    public static boolean isHasPermission(Context context,  String[] permissions) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int res = context.checkPermission(
                        permission, android.os.Process.myPid(), android.os.Process.myUid());
                if (res == PackageManager.PERMISSION_GRANTED) {
                    // permissionToOp gives no op for permissions without one, and such a
                    // permission is treated as granted.
                    String op = AppOpsManager.permissionToOp(permission);
                    if (TextUtils.isEmpty(op)) {
                        continue;
                    }
                    // Any mode other than MODE_ALLOWED counts as denied, even though the runtime
                    // grant passed.
                    int result = context.getSystemService(AppOpsManager.class).noteProxyOp(op,context.getPackageName());
                    if(result != AppOpsManager.MODE_ALLOWED){
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }else{
            return true;
        }
    }


    public static boolean isHasPermission(Context context,  String permission) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            int res = context.checkPermission(
                    permission, android.os.Process.myPid(), android.os.Process.myUid());
            if (res == PackageManager.PERMISSION_GRANTED) {
                String op = AppOpsManager.permissionToOp(permission);
                if (TextUtils.isEmpty(op)) {
                    return true;
                }
                int result = context.getSystemService(AppOpsManager.class).noteProxyOp(op,context.getPackageName());
                if(result == AppOpsManager.MODE_ALLOWED){
                    return true;
                }else{
                    return false;
                }
            } else {
                return false;
            }
        }else{
            return true;
        }
    }
}
