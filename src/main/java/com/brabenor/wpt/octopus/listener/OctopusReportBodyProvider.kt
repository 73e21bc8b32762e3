package com.brabenor.wpt.octopus.listener

import android.app.Activity
import android.view.View
import com.brabenor.wpt.octopus.body.OctopusReportParams

/**
 * 公参提供
 */
interface OctopusReportBodyProvider {
    /**
     * 取出静态公参，初始化一次
     */
    fun initStaticParams(): Map<String, Any?>?

    /**
     * 每页可能需要改变的公参
     */
    fun addParams4Page(activity: Activity?): Map<String, Any?>?

    /**
     * 每个控件可能需要改变的公参
     */
    fun addParams4View(view: View?): Map<String, Any?>?

    /**
     * 每条记录可能需要改变的公参
     */
    fun addDynamicParams(octopusReportParams: OctopusReportParams): Map<String, Any?>?
}
