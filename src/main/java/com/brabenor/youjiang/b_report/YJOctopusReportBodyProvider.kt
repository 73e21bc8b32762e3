/*
 * Fills in the user, client, network-status and device-info parts of each report body by
 * overriding the default Octopus provider. Every override first reads the shared
 * changeQuickRedirect hook. When the hook is set and PatchProxy reports the call as supported, the
 * patched map is returned and the local code is skipped. Otherwise the user data is built as a
 * fresh map, while the other three overrides take the superclass map and add one app-specific key.
 */
package com.brabenor.youjiang.b_report

import com.blankj.utilcode.util.ObjectUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.wpt.octopus.body.DefaultOctopusReportBodyProvider
import com.brabenor.wpt.octopus.utils.UserUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.youjiang.b_http.HeaderInterceptor
import com.brabenor.youjiang.b_push.PushManager

/**
 * Octopus数据书写格式接口提供者
 */
class YJOctopusReportBodyProvider : DefaultOctopusReportBodyProvider() {
    /**
     * Shared by all instances of the provider; while it is null, every method runs its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun makeUserData(): MutableMap<String, Any?> {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            // The integer passed to PatchProxy identifies this method to a patch. Each method here
            // uses its own id, from 3915 to 3918.
            var PatchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3915, arrayOf(), Map::class.java)
            if (PatchProxyResult != null && PatchProxyResult.isSupported) {
                return PatchProxyResult.result as MutableMap<String, Any?>
            }
        }
        // A null or empty user uri falls back to the tourist uri, so the report carries a uuri
        // even before login.
        var uuri = SettingsUtil.getUserUri()
        // 未登录时使用默认游客uri
        if (ObjectUtils.isEmpty(uuri)) {
            uuri = UserUtil.getDefaultTouristUri()
        }
        // Returns a new map with only these two keys; nothing from the superclass user data is
        // kept.
        return hashMapOf("uuri" to uuri, "pushId" to PushManager.getToken())
    }

    override fun makeClient(): MutableMap<String, Any?> {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3916, arrayOf(), Map::class.java)
            if (PatchProxyResult != null && PatchProxyResult.isSupported) {
                return PatchProxyResult.result as MutableMap<String, Any?>
            }
        }
        val mutableMap = super.makeClient()
        // Set after super.makeClient(), so it overwrites any webType the default provider put
        // there.
        mutableMap["webType"] = "jianhao_android"
        return mutableMap
    }

    override fun makeNetStatusData(): MutableMap<String, Any?> {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3917, arrayOf(), Map::class.java)
            if (PatchProxyResult != null && PatchProxyResult.isSupported) {
                return PatchProxyResult.result as MutableMap<String, Any?>
            }
        }
        val mutableMap = super.makeNetStatusData()
        // This likewise replaces any userAgent in the default map with the one HeaderInterceptor
        // returns.
        mutableMap["userAgent"]  = HeaderInterceptor.getUserAgent()
        return mutableMap
    }

    override fun makeDeviceInfoData(): MutableMap<String, Any?> {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3918, arrayOf(), Map::class.java)
            if (PatchProxyResult != null && PatchProxyResult.isSupported) {
                return PatchProxyResult.result as MutableMap<String, Any?>
            }
        }
        val mutableMap = super.makeDeviceInfoData()
        // Sets deviceId from the stored IMEI setting, overwriting any superclass value under the
        // same key.
        mutableMap["deviceId"] = SettingsUtil.getImei()
        return mutableMap
    }
}
