/*
 * Queues one tracking report and builds its body on the SDK thread pool, so callers never wait for
 * the request.
 */
package com.brabenor.wpt.octopus.base

import com.brabenor.wpt.octopus.body.OctopusReportBodyBuilder
import com.brabenor.wpt.octopus.body.OctopusReportParams

object OctopusReportAPI {

    fun report(octopusReportParams: OctopusReportParams?) {
        // Null params or params with needReport false are dropped before any work is queued.
        if (octopusReportParams == null || !octopusReportParams.needReport) {
            return
        }
        OctopusReportSDK.threadPool.execute {
            //持久性数据 builder
            OctopusReportBodyBuilder()
                .putAll(OctopusReportSDK.reportBodyProvider.initStaticParams())
                //动态性数据 builder
                .putAllWithMerge(
                    OctopusReportSDK.reportBodyProvider.addDynamicParams(octopusReportParams)
                )
                //补充merge字段
                .mergeParams(octopusReportParams.mergeMap)
                //动态性数据加工
                .intercept(OctopusReportSDK.dataInterceptor)
                //发起请求
                .build().execute()
        }
    }
}
