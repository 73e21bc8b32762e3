/*
 * Reports the current network: the SSID and BSSID of the connected Wi-Fi and a short label for the
 * connection type. The two Wi-Fi functions follow one path. They get the WifiManager from the
 * application context, take the live connection's networkId and look for it among the saved
 * configurations. They return "" when Wi-Fi is off, no configuration matches or any exception is
 * thrown.
 */
package com.brabenor.wpt.octopus.utils

import android.content.Context
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils

/**
 *
 * 获取SSID名称
 * @return
 */
fun getWiFiSSIDHW(): String {
    try {
        val context = Utils.getApp()
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (manager.isWifiEnabled) {
            val wi = manager.connectionInfo
            if (wi != null) {
                val netids = wi.networkId
                val wifiConfigurationlist = manager.configuredNetworks
                // If no saved configuration has the live networkId, the loop ends and the function
                // returns "".
                for (wifiConfiguration in wifiConfigurationlist) {
                    if (wifiConfiguration.networkId == netids) {
                        val ssid = wifiConfiguration.SSID
                        // Saved SSIDs are usually wrapped in double quotes, so "\"Home\"" becomes
                        // Home.
                        return if (ssid != null) ssid.replace("\"", "") else ""
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""

}

/**
 * 获取BSSID名称
 * @return
 */
fun getWiFiBSSIDHW(): String {


    try {
        val context = Utils.getApp()
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (manager.isWifiEnabled) {
            val wi = manager.connectionInfo
            if (wi != null) {
                val netids = wi.networkId
                val wifiConfigurationlist = manager.configuredNetworks
                for (wifiConfiguration in wifiConfigurationlist) {
                    if (wifiConfiguration.networkId == netids) {
                        // The BSSID comes from the saved configuration, not from the live
                        // connection info.
                        val bssid = wifiConfiguration.BSSID
                        return if (bssid != null) bssid else ""
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * 获取网络类型
 * @return
 */
fun getNetWorkType(): String {
    val networkType = NetworkUtils.getNetworkType()
    // Any type other than the four listed below keeps "unknown", as does a null type.
    var mNetworkType = "unknown"
    if (networkType != null) {
        when (networkType) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> mNetworkType = "wifi"
            NetworkUtils.NetworkType.NETWORK_4G -> mNetworkType = "4g"
            NetworkUtils.NetworkType.NETWORK_3G -> mNetworkType = "3g"
            NetworkUtils.NetworkType.NETWORK_2G -> mNetworkType = "2g"
            else -> {
            }
        }
    }
    return mNetworkType
}
