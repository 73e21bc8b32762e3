/*
 * Reports the device's current connection through three static helpers, each fetching system
 * services from the context held by the YJLibrary singleton. They give a numeric class for the
 * active network, the platform type name of the active network and the SSID of the current Wi-Fi
 * connection. No state is kept between calls, so each result reflects the connection at the moment
 * of the call.
 */
package com.brabenor.yjlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.brabenor.yjlibrary.YJLibrary;

/**
 * 网络信息相关管理
 */
public class NetManager {

    /** 网络类型 */
    // 0没网络 1wifi 2其他移动网络 3 3G 4 4G
    public static int getNetworkType() {
        int netType = 0;
        ConnectivityManager connManager = (ConnectivityManager) YJLibrary.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network the result stays 0, meaning no network.
        NetworkInfo networkInfo = connManager != null ? connManager.getActiveNetworkInfo() : null;
        if (networkInfo == null) {
            return netType;
        }
        // Wi-Fi maps to 1 and a mobile connection is graded by its subtype into 4, 3 or 2; any
        // other transport type keeps 0.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) YJLibrary.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // If the TelephonyManager cannot be obtained, a mobile connection still returns 0
            // rather than 2.
            if (telephonyManager != null) {
                // LTE always counts as 4G, but IWLAN only while not roaming; for example IWLAN
                // while roaming fails this test and the 3G test, and ends as 2.
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                        || (nSubType == TelephonyManager.NETWORK_TYPE_IWLAN && !telephonyManager.isNetworkRoaming())) {
                    //4G
                    netType = 4;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || (nSubType == TelephonyManager.NETWORK_TYPE_TD_SCDMA && !telephonyManager.isNetworkRoaming())) {
                    //3G
                    netType = 3;
                } else {
                    //2G及其他
                    if (nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                        telephonyManager.isNetworkRoaming();
                    }
                    // Every mobile subtype not matched above, including TD-SCDMA while roaming and
                    // unknown subtypes, is reported as 2.
                    netType = 2;
                }
            }
        }
        return netType;
    }

    /** 网络类型名称 */
    public static String getNetworkTypeName() {
        ConnectivityManager manager = (ConnectivityManager) YJLibrary.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        String name = "";
        // An empty string is returned when there is no active network or it is not available;
        // otherwise the platform's type name for that network.
        if (info != null && info.isAvailable()) {
            name = info.getTypeName();
        }
        return name;
    }

    /** wifi名称 */
    public static String getWifiName () {
        WifiManager systemService = (WifiManager) YJLibrary.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = systemService.getConnectionInfo();
        LogUtil.d("wifiInfo", wifiInfo.toString());
        LogUtil.d("SSID", wifiInfo.getSSID());
        // The SSID is returned as the platform gives it, which for a named network is wrapped in
        // double quotes.
        return wifiInfo.getSSID();
    }


}
