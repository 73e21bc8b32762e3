/*
 * Sets up the Octopus reporting SDK and offers thin wrappers that send events through
 * OctopusReportAPI. initSDK has to run before any report call, because it chooses the report
 * server, registers the custom body provider and supplies the HTTP headers. The click, share and
 * exposure helpers turn their vararg pairs into a business map. They then pass it to the
 * four-argument report with a fixed type string, and that method builds the params by hand. Every
 * public method, and the header callback too, first lets the changeQuickRedirect hook replace its
 * body.
 */
package com.brabenor.youjiang.b_report

import com.brabenor.yjlibrary.Constant
import android.content.Context
import com.blankj.utilcode.util.ObjectUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.wpt.octopus.base.OctopusConfig
import com.brabenor.wpt.octopus.base.OctopusReportAPI
import com.brabenor.wpt.octopus.base.OctopusReportSDK
import com.brabenor.wpt.octopus.bean.OctopusReportInfo
import com.brabenor.wpt.octopus.body.OctopusReportParams
import com.brabenor.wpt.octopus.listener.OctopusHttpListener
import com.brabenor.yjlibrary.YJLibrary
import com.brabenor.yjlibrary.view.FlowLayout
import com.brabenor.youjiang.b_http.HeaderInterceptor

/**
 * 数据上报埋点管理类
 */
object YJReportManager {
    /**
     * One hook shared by every method of this object and by the anonymous header listener; while
     * it is null, each method runs its own code.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 初始化SDK
     * @param appContext
     */
    fun initSDK(appContext: Context) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            // For a Unit method, a supported patch result just ends the call. The argument array
            // and the class array must match the parameter list for the patch to apply.
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(appContext),
                this,
                patchChangeQuickRedirect,
                false,
                3919,
                arrayOf<Class<*>>(Context::class.java),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        // The release server is the default. It is replaced below in debug or test mode, and then
        // by any override.
        val config = OctopusConfig("https://wls.brabenor.com/api/v1/report")
        // Debug mode is on only for the DEBUG and TEST environments, and the same flag switches
        // reporting to the test server.
        config.debugMode = (YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG
                || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST)
        if (config.debugMode) {
            config.reportServerUrl = "https://wls-t.brabenor.com/api/v1/report"
        }
        // Applied last, so a non-null override wins over both servers. It is joined with no
        // separator, so the override must end with a slash: a base of the form host/ becomes
        // host/api/v1/report.
        Constant.serverOverride()?.let { config.reportServerUrl = it + "api/v1/report" }

        //初始化埋点SDK组件
        OctopusReportSDK.init(appContext, config, YJOctopusReportBodyProvider())
            .addReuseCanonicalNameList(FlowLayout::class.java)
            // 设置http请求头
            .setHttpListener(object  : OctopusHttpListener {
                // The SDK calls this to get request headers, and it reuses the header map that
                // HeaderInterceptor builds.
                override fun initHeaderMap(): MutableMap<String, String> {
                    // This reads YJReportManager's changeQuickRedirect, because the listener has
                    // no field of its own, while this here is the listener; one hook governs both.
                    var patchChangeQuickRedirect = changeQuickRedirect
                    if (patchChangeQuickRedirect != null) {
                        var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                            arrayOfNulls(0),
                            this,
                            patchChangeQuickRedirect,
                            false,
                            3925,
                            arrayOf(),
                            Map::class.java
                        )
                        if (PatchProxyResult != null &&
                            PatchProxyResult.isSupported
                        ) {
                            return PatchProxyResult.result as MutableMap<String, String>
                        }
                    }
                    return HeaderInterceptor.getHeaderMap()
                }
            })
    }

    /**
     * 统一的上报埋点数据接口
     * @param octopusReportParams
     */
    fun report(octopusReportParams: OctopusReportParams?) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(octopusReportParams),
                this,
                patchChangeQuickRedirect,
                false,
                3920,
                arrayOf<Class<*>>(OctopusReportParams::class.java),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        // Passes the params on unchanged, null included; what happens on null is up to
        // OctopusReportAPI.
        OctopusReportAPI.report(octopusReportParams)
    }


    /**
     * 统一的上报埋点数据接口（手动设置好type和reportInfo）
     * @param context
     * @param reportInfo
     */
    fun report(
        context: Context?,
        reportType: String,
        reportInfo: OctopusReportInfo?,
        business: Map<String, Any?>? = null
    ) {

        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, reportType, reportInfo, business),
                this,
                patchChangeQuickRedirect,
                false,
                3921,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    OctopusReportInfo::class.java,
                    Map::class.java
                ),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        // If createByManual returns null, the safe calls skip both setters and null reaches
        // OctopusReportAPI.report. Otherwise reportInfo and then business (null by default) are
        // attached.
        OctopusReportAPI.report(
            OctopusReportParams.createByManual(context, reportType)
                ?.setReportInfo(reportInfo)?.setBusiness(business)
        )
    }



    /**
     * 上报点击事件
     * @param context
     * @param reportInfo
     * @param entrys businesss描述
     */
    fun reportClick(context: Context?, reportInfo: OctopusReportInfo?, vararg entrys: Pair<String, Any?>) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, reportInfo, entrys),
                this,
                patchChangeQuickRedirect,
                false,
                3922,
                arrayOf<Class<*>>(
                    Context::class.java,
                    OctopusReportInfo::class.java,
                    arrayOf<Pair<*, *>>()::class.java
                ),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        // Stays null when no pairs are given, so the report is sent with no business map rather
        // than an empty one.
        var map: MutableMap<String, Any?>? = null
        if (ObjectUtils.isNotEmpty(entrys)) {
            map = HashMap()
            // A duplicate key keeps its last value: ("a" to 1, "a" to 2) gives a=2.
            for ((key, value) in entrys) {
                map[key] = value
            }
        }

        // Goes through the four-argument overload with type "click", so that overload's patch
        // check also runs.
        report(context, "click", reportInfo, map)
    }

    /**
     * 上报分享事件
     * @param context
     * @param reportInfo
     * @param entrys businesss描述
     */
    fun reportShare(context: Context?, reportInfo: OctopusReportInfo?, vararg entrys: Pair<String, Any?>) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, reportInfo, entrys),
                this,
                patchChangeQuickRedirect,
                false,
                3924,
                arrayOf<Class<*>>(
                    Context::class.java,
                    OctopusReportInfo::class.java,
                    arrayOf<Pair<*, *>>()::class.java
                ),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        var map: MutableMap<String, Any?>? = null
        if (ObjectUtils.isNotEmpty(entrys)) {
            map = HashMap()
            for ((key, value) in entrys) {
                map[key] = value
            }
        }
        // Same pair conversion as reportClick; only the type differs, here "share".
        report(context, "share", reportInfo, map)
    }

    /**
     * 上报其他曝光事件
     * @param context
     * @param reportInfo
     * @param entrys businesss描述
     */
    fun reportExposureOther(context: Context?, reportInfo: OctopusReportInfo?, vararg entrys: Pair<String, Any?>) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, reportInfo, entrys),
                this,
                patchChangeQuickRedirect,
                false,
                3923,
                arrayOf<Class<*>>(
                    Context::class.java,
                    OctopusReportInfo::class.java,
                    arrayOf<Pair<*, *>>()::class.java
                ),
                Void.TYPE
            )
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        var map: MutableMap<String, Any?>? = null
        if (ObjectUtils.isNotEmpty(entrys)) {
            map = HashMap()
            for ((key, value) in entrys) {
                map[key] = value
            }
        }
        // Same pair conversion again, with type "exposureOther".
        report(context, "exposureOther", reportInfo, map)
    }


}
