/*
 * Global entry point that stores the context, config and body provider every report uses. Setup
 * calls return the object itself so they can be chained after init. Because config and
 * reportBodyProvider are lateinit, init must run before any report or dev-mode check, or those
 * reads throw.
 */
package com.brabenor.wpt.octopus.base

import android.content.Context
import com.brabenor.wpt.octopus.body.OctopusDataInterceptor
import com.brabenor.wpt.octopus.listener.OctopusHttpListener
import com.brabenor.wpt.octopus.listener.OctopusReportBodyProvider
import com.brabenor.wpt.octopus.request.OctopusReportConnector
import com.brabenor.wpt.octopus.utils.ViewUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object OctopusReportSDK {

    var application: Context? = null
    lateinit var config: OctopusConfig
    lateinit var reportBodyProvider: OctopusReportBodyProvider
    /**
     * Defaults to OctopusDataInterceptor; the setter below may replace it or set it to null.
     */
    var dataInterceptor: OctopusDataInterceptor? = OctopusDataInterceptor()
    /**
     * Created on first use; a cached pool starts threads as reports arrive and reuses idle ones.
     */
    internal val threadPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun init(
        appContext: Context,
        config: OctopusConfig,
        reportBodyProvider: OctopusReportBodyProvider
    ): OctopusReportSDK {
        this.application = appContext
        this.config = config
        this.reportBodyProvider = reportBodyProvider
        return this
    }

    fun addReuseCanonicalNameList(vararg reuseClass: Class<*>): OctopusReportSDK {
        reuseClass.forEach {
            // Each class's canonical name is added to ViewUtil.reuseList as-is, including repeats.
            ViewUtil.reuseList.add(it.canonicalName)
        }
        return this
    }

    fun setHttpListener(httpListener: OctopusHttpListener): OctopusReportSDK {
        // The listener goes to OctopusReportConnector, not to this object.
        OctopusReportConnector.setHttpListener(httpListener)
        return this
    }

    /**
     * SDK用户可更改默认数据拦截器：OctopusDataInterceptor
     * 对上报的数据进行加工
     */
    fun setReportDataInterceptor(dataInterceptor: OctopusDataInterceptor?): OctopusReportSDK {
        // Takes effect for reports whose pool task has not yet read the field.
        this.dataInterceptor = dataInterceptor
        return this
    }
}
