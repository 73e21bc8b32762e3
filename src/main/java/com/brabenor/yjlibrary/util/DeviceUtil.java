/*
 * Builds one device identifier from the context held by YJLibrary. Any source that is unavailable
 * adds nothing, so a hash is still returned when some or all sources are missing.
 */
package com.brabenor.yjlibrary.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.brabenor.yjlibrary.YJLibrary;

public class DeviceUtil {

    /**
     * 将 IMEI、Android ID 与 Wi-Fi MAC 拼接后取 MD5 作为设备标识
     */
    public static String getDeviceID() {
        Context context = YJLibrary.getInstance().getContext();

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = "", androidId = "", wifiMac = "";

        // The IMEI is read only when the telephony service exists and READ_PHONE_STATE is granted;
        // otherwise it stays empty.
        if (tm != null && PackageManager.PERMISSION_GRANTED
                == ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            tmDevice = tm.getDeviceId();
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        }

        // The Wi-Fi service is taken from the application context rather than the given context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            wifiMac = wifiInfo.getMacAddress();
        }

        StringBuilder deviceIdBuilder = new StringBuilder();
        // The system calls can return null, so each part is appended only when present.
        if (tmDevice != null) deviceIdBuilder.append(tmDevice);
        if (androidId != null) deviceIdBuilder.append(androidId);
        if (wifiMac != null) deviceIdBuilder.append(wifiMac);

        // The same three inputs always give the same 32-character hex string, and a change in any
        // of them gives a new ID.
        return MD5.getStr2Md5(deviceIdBuilder.toString());
    }

}
