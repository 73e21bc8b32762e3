/*
 * Holds one parsed config tree covering all pages and answers per-activity queries against it. The
 * tree stays null until setConfigData supplies JSON; until then getPageConfig asks
 * OctopusConfigFileManager to load it and returns null, so queries give empty results. Each lookup
 * goes first by reportType, then by the activity's class name. getReportInfo reads "userDefined"
 * from that node, getBusinessCommon fills values from the activity's intent extras, and needReport
 * treats "visit" as always reportable.
 */
package com.brabenor.wpt.octopus.request

import android.app.Activity
import com.brabenor.wpt.octopus.utils.GsonUtil
import com.brabenor.wpt.octopus.utils.parseIntentByPath
import com.brabenor.wpt.octopus.utils.parseObjByKey

/**
 * 从所有page的配置中，筛选出单个page的配置信息
 */
object OctopusReqAllPageConfig {
    const val PATH_PREFIX_INTENT_PARAM = "@IntentParam@"

    private var configData: Any? = null
    fun setConfigData(configJson: String?) {
        configData = GsonUtil.gson2Bean(configJson, Any::class.java)
    }

    /**
     * 获取单个page的配置信息
     * @param activity activity
     * @param reportType 上报码
     * @return 如果没有对该页面做配置，则返回null;如果有配置，则返回单个page的配置Object对象，方便后续取具体值
     */
    private fun getPageConfig(activity: Activity?, reportType: String): Any? {
        if (activity == null) return null
        if (configData == null) {
            // Loading is only triggered here, and this call still returns null, so queries made
            // before the data arrives report nothing.
            OctopusConfigFileManager.initAllPageConfig()
            return null
        }
        // Two-level lookup: configData[reportType][full activity class name].
        return parseObjByKey(parseObjByKey(configData, reportType), activity.javaClass.getName())
    }

    /**
     * 获取自定义上报信息
     */
    fun getReportInfo(activity: Activity?, reportType: String): Any? {
        return parseObjByKey(getPageConfig(activity, reportType), "userDefined")
    }

    /**
     * 获取上报业务通用参数
     */
    fun getBusinessCommon(activity: Activity?, reportType: String): HashMap<String, Any?> {
        val common = HashMap<String, Any?>()
        val pagePara = parseObjByKey(getPageConfig(activity, reportType), "pagePara")
        // A missing or non-map pagePara leaves the result empty.
        if (pagePara is Map<*, *>) {
            val pageParamMap = pagePara
            for ((key1, item) in pageParamMap.entries) {
                val path: String? = parseObjByKey(item, "path") as? String
                if (path != null) {
                    // Entries whose path is not a string or lacks the intent prefix are skipped,
                    // so their key is absent from the result.
                    if (path.startsWith(PATH_PREFIX_INTENT_PARAM)) {
                        val key = key1 as String
                        val bundle =
                            if (activity == null || activity.intent == null) null else activity.intent.extras
                        common[key] = parseIntentByPath(
                            bundle,
                            path.replace(PATH_PREFIX_INTENT_PARAM, "")
                        )
                    }
                }
            }
        }
        return common
    }

    //判断当前页面是否需要被埋点上报
    fun needReport(activity: Activity?, reportType: String): Boolean {
        //全局埋点需要做两件事：
        // 1、上报全局(visit)
        //2、模拟主动点击，需要配置文件中正确配置相关信息，所以需要判断是否需要上报
        return if ("visit" == reportType) true else getPageConfig(
            activity,
            reportType
        ) != null
    }
}
