/*
 * Builds the default parts of a report body as string-keyed maps: fixed client, device, network,
 * time and developer sections, page details from an Activity, and per-event fields copied out of
 * an OctopusReportParams. initStaticParams gathers the open make* methods into one map, so a
 * subclass can change one section by overriding the matching method. Some values are literal
 * placeholder strings, and the user section is null unless a subclass overrides makeUserData.
 */
package com.brabenor.wpt.octopus.body

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brabenor.wpt.octopus.listener.OctopusReportBodyProvider
import com.brabenor.wpt.octopus.utils.DeviceInfoUtil
import com.brabenor.wpt.octopus.utils.UserUtil
import com.brabenor.wpt.octopus.utils.getWiFiBSSIDHW
import com.brabenor.wpt.octopus.utils.getWiFiSSIDHW

/**
 * 构造海力士数据结构内容
 *
 */
open class DefaultOctopusReportBodyProvider : OctopusReportBodyProvider {

    /**
     * Each call builds every section again, so clientTime is read at the moment of this call, and
     * a result kept by the caller keeps that time.
     */
    override fun initStaticParams(): Map<String, Any?>? {
        val data = HashMap<String, Any?>()
        data["time"] = makeTimeData()
        data["client"] = makeClient()
        data["deviceInfo"] = makeDeviceInfoData()
        data["netStatus"] = makeNetStatusData()
        data["user"] = makeUserData()
        data["developer"] = makeDeveloperData()
        return data
    }

    /**
     * Returns the same three keys whether or not there is an activity; with a null activity every
     * value is an empty string.
     */
    override fun addParams4Page(activity: Activity?): Map<String, Any?>? {
        var data = HashMap<String, Any?>()
        if (activity != null) {
            // pageName and href both hold the fully qualified Activity class name, e.g.
            // com.example.MainActivity.
            val pageName = activity.javaClass.name
            // spm is whatever Serializable the launching Intent carries under octopus_spmList, or
            // null when that extra is absent.
            data = hashMapOf("pageName" to pageName, "href" to pageName, "spm" to activity.intent.getSerializableExtra("octopus_spmList"))
        } else {
            data = hashMapOf("pageName" to "", "href" to "", "spm" to "")
        }

        return data
    }

    /**
     * The default adds no view-specific fields; a subclass overrides this to add them.
     */
    override fun addParams4View(view: View?): Map<String, Any?>? {
        return null
    }

    /**
     * Copies the per-event fields across as they are; null fields stay as null entries, and
     * OctopusDataInterceptor.fillDefault turns null business, businessCommon, developer and
     * reportInfo into empty maps.
     */
    override fun addDynamicParams(octopusReportParams: OctopusReportParams): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        //必填
        map["type"] = octopusReportParams.reportType
        map["reportInfo"] = octopusReportParams.reportInfo
        map["business"] = octopusReportParams.business
        //选填
        map["businessCommon"] = octopusReportParams.businessCommon
        // initStaticParams also produces a developer key; a plain putAll of both maps keeps
        // whichever map is added last, while OctopusReportBodyBuilder.putAllWithMerge combines the
        // two.
        map["developer"] = octopusReportParams.developer
        map["pageInfo"] = octopusReportParams.pageInfo
        return map

    }


    open fun makeClient(): MutableMap<String, Any?> {
        val appId = AppUtils.getAppPackageName()
        // platform is always the literal app and webType always android.
        val vendor = "app"
        val webType = "android"
        val cVersion = AppUtils.getAppVersionName()
        val sessionId = UserUtil.getDefaultSessionId()
        return hashMapOf("appId" to appId, "platform" to vendor, "webType" to webType, "cVersion" to cVersion, "sessionId" to sessionId);
    }

    open fun makeDeveloperData(): Map<String, Any?> {
        return hashMapOf("developEnvironment" to "developEnvironmentToBeFilled")
    }

    open fun makeDeviceInfoData(): MutableMap<String, Any?> {
        val os = "android"
        val oVersion = DeviceInfoUtil.getSystemVersion()
        val brand = DeviceInfoUtil.getDeviceBrandNoSpace()
        val model = DeviceInfoUtil.getDeviceModel()
        // Width and height are joined by an underscore, e.g. 1080 and 2340 give 1080_2340.
        val screen = ScreenUtils.getScreenWidth().toString() + "_" + ScreenUtils.getScreenHeight()
        // Lowercased with the default locale; the ?. call keeps androidId null when no id is
        // returned.
        val androidId = DeviceUtils.getAndroidID()?.toLowerCase()
        return hashMapOf("os" to os, "oVersion" to oVersion, "brand" to brand, "model" to model, "screen" to screen, "androidId" to androidId)
    }

    open fun makeNetStatusData(): MutableMap<String, Any?> {
        // ip is a fixed placeholder string, not a measured address.
        val ip = "ipToBeFilled"
        val netType = NetworkUtils.getNetworkType()
        val wifiName = getWiFiSSIDHW()
        val bssid = getWiFiBSSIDHW()
        // The result starts with a space: " brand/<brand> model/<model>".
        val userAgent = " brand/" + DeviceInfoUtil.getDeviceBrandNoSpace() + " model/" + DeviceInfoUtil.getDeviceModel()
        return hashMapOf("ip" to ip, "netType" to netType, "wifiName" to wifiName, "bssid" to bssid, "userAgent" to userAgent)
    }

    /**
     * The user key is always present in initStaticParams, but its value is null unless a subclass
     * overrides this.
     */
    open fun makeUserData(): Map<String, Any?>? {


        return null
    }

    open fun makeTimeData(): Map<String, Any?> {
        // serverTime is a placeholder string while clientTime is epoch milliseconds as a Long, so
        // the two entries have different types.
        val serverTime = "timeToBeFilled"
        val clientTime = System.currentTimeMillis()
        return hashMapOf("serverTime" to serverTime, "clientTime" to clientTime)
    }


}
