/*
 * Makes sure a report map has business, businessCommon, developer, reportInfo and roi entries,
 * putting an empty HashMap in place of each one that is missing or null.
 */
package com.brabenor.wpt.octopus.body

/**
 * 统一数据拦截器 Report
 * UnifiedDataInterceptor
 *
 */
open class OctopusDataInterceptor {
    open fun intercept(reportData: MutableMap<String, Any?>) {
        fillDefault(reportData)
    }

    /**
     * 必须填充一些字段，如果没有的话，默认填充空的Map
     * @param reportData 上报数据
     */
    open fun fillDefault(reportData: MutableMap<String, Any?>) {
        val requiredFields = arrayOf("business", "businessCommon", "developer", "reportInfo", "roi")
        for (f in requiredFields) {
            if (reportData[f] == null) {
                reportData[f] = HashMap<String, Any?>()
            }
        }


    }


}
