/*
 * Reads device and locale facts as strings: the default locale's language, the installed locales,
 * the OS release, model and brand from Build, and a URL-encoded model name from DeviceUtils. Each
 * getter keeps no state and queries the platform on every call.
 */
package com.brabenor.wpt.octopus.utils

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import java.net.URLEncoder
import java.util.Locale

object DeviceInfoUtil{
    /**
     * 获取设备的语言
     */
    fun getSystemLanguage(): String {
        var locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * 获取设备支持的语言列表
     */
    fun getSystemLanguageList(): Array<Locale> {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取设备系统版本
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     */
    fun getSystemModel(): String {
        return Build.MODEL;
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND;
    }
    /**
     * 获取去掉空格的设备品牌
     */
    fun getDeviceBrandNoSpace(): String {
        // Only plain space characters are removed, so a brand "A B" becomes "AB".
        return getDeviceBrand().replace(" ", "");
    }
    /**
     * 获取精确设备型号（URL编码）
     */
    fun getDeviceModel(): String {
        val utf = "UTF-8";
        try {
            return URLEncoder.encode(DeviceUtils.getModel(),utf);
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return "";
    }
}
