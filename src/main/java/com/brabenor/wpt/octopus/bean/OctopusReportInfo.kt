/*
 * Holds one mutable report version string, which the constructor sets.
 */
package com.brabenor.wpt.octopus.bean

class OctopusReportInfo {
    var reportVersion: String



    /**
     * @param reportVersion 上报数据结构定义
     */
    constructor(reportVersion: String) {
        this.reportVersion = reportVersion
    }

}
