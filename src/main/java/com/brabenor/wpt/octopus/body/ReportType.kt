package com.brabenor.wpt.octopus.body

/**
 * Fixed string names for the report types: click, page visit, view exposure with its exposureOther
 * variant, share, and residence.
 */
object ReportType {
    /**
     * 上报类型
     */
    /**
     * 点击上报
     */
    const val TYPE_CLICK = "click"
    /**
     * 页面浏览
     */
    const val TYPE_VISIT = "visit"
    /**
     * 控件曝光
     */
    const val TYPE_EXPOSURE = "exposure"
    const val TYPE_EXPOSURE_OTHER = "exposureOther"
    /**
     * 分享上报
     */
    const val TYPE_SHARE = "share"
    /**
     * 驻留上报
     */
    const val TYPE_RESIDENCE = "residence"
}
