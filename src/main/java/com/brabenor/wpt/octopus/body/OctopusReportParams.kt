package com.brabenor.wpt.octopus.body

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.brabenor.wpt.octopus.base.OctopusReportSDK
import com.brabenor.wpt.octopus.request.OctopusReqAllPageConfig
import com.brabenor.wpt.octopus.request.OctopusReqSingleViewConfig
import com.brabenor.wpt.octopus.utils.OctopusUtils
import com.brabenor.wpt.octopus.utils.ViewUtil

/**
 * Collects the per-event parts of one report: its type, reportInfo, business, businessCommon,
 * developer, pageInfo and child parameters grouped by first-level key, plus a needReport flag.
 * Instances come only from the companion factories. These read page data from
 * OctopusReportSDK.reportBodyProvider, and the config variants also read the page or single-view
 * configuration. The public setters then fill or override fields and return the same instance for
 * chaining. When needReport is false, the factories leave reportType, pageInfo and the related
 * fields null.
 */
class OctopusReportParams private constructor() {
    /**
     * 上报类型
     */
    internal var reportType: String? = null
    /**
     * reportInfo 注意 需要单独解析
     */
    internal var reportInfo: Any? = null
    /**
     * 需不需要上报 需要库内部使用的时候 一直存在，外部使用的时候控制上报 库内
     * 这个参数强置为true，库内部使用多了会多出重复代码。
     */
    internal var needReport = true
    /**
     * business
     */
    internal var business: Any? = null
    /**
     * 公共模块信息
     */
    internal var businessCommon: HashMap<String, Any?>? = null
    /**
     * developer
     */
    internal var developer = HashMap<String, Any?>()
    /**
     * pageInfo
     */
    internal var pageInfo: Map<String, Any?>? = null
    /**
     * 按第一级key暂存的子参数
     */
    internal val mergeMap = HashMap<String, Any?>()

    /**
     * @param mainKey 第一级key
     * @param mainValue 第一级value 应该是个map (只支持两级)
     * @return 临时的params
     */
    fun addChildParams(mainKey: String, mainValue: Map<out String, Any?>): OctopusReportParams {
        // Merges into any earlier entry for mainKey. A later child with the same child key
        // overrides the earlier one.
        val merged = HashMap<String, Any?>()
        (mergeMap[mainKey] as? Map<*, *>)?.forEach { (k, v) -> if (k is String) merged[k] = v }
        // Example: {a=1, c=4} followed by {a=2, b=3} under the same mainKey leaves {a=2, b=3,
        // c=4}.
        merged.putAll(mainValue)
        // Each call stores a fresh map, so the caller's mainValue is never stored or mutated.
        mergeMap[mainKey] = merged
        return this
    }


    fun addChildParam(mainKey: String, childKey: String, childValue: Any?): OctopusReportParams {
        // Wraps one child pair so it follows the same merge rules as addChildParams.
        this.addChildParams(mainKey, hashMapOf(childKey to childValue))
        return this
    }

    fun setReportInfo(reportInfo: Any?): OctopusReportParams {
        this.reportInfo = reportInfo
        return this
    }


    fun setBusiness(business: Any?): OctopusReportParams {
        this.business = business
        return this


    }


    /**
     * Stores the page title as viewContent, or an empty string when there is no adapter or title,
     * and stores the position as a decimal string, e.g. 2 becomes "2".
     */
    internal fun setVPPosition(viewPager: ViewPager, position: Int): OctopusReportParams {
        val latestFragmentName = viewPager.adapter?.getPageTitle(position) ?: ""
        developer["viewContent"] = latestFragmentName
        developer["viewPosition"] = position.toString()
        return this
    }

    /**
     * Only the position is recorded here, so a viewContent set by an earlier call stays.
     */
    internal fun setVP2Position(viewPager2: ViewPager2, position: Int): OctopusReportParams {
        developer["viewPosition"] = position.toString()
        return this
    }

    companion object {

        internal fun createByConfig(activity: Activity?, reportType: String): OctopusReportParams {
            val instance = OctopusReportParams()
            // needReport comes from the page configuration; when it is false, none of the lookups
            // below run.
            instance.needReport = OctopusReqAllPageConfig.needReport(activity, reportType)
            // With a null activity, needReport keeps the configured value while every other field
            // stays unset.
            if (instance.needReport and (activity != null)) {
                instance.pageInfo = OctopusReportSDK.reportBodyProvider.addParams4Page(activity)
                instance.reportInfo = OctopusReqAllPageConfig.getReportInfo(activity, reportType)
                instance.businessCommon = OctopusReqAllPageConfig.getBusinessCommon(activity, reportType)
                instance.reportType = reportType
            }

            return instance
        }

        internal fun createByConfig(view: View?, reportType: String): OctopusReportParams {
            val instance = OctopusReportParams()
            // The single-view config decides needReport for this view and type, and it supplies
            // reportInfo and businessCommon.
            val reqSingleViewConfig = OctopusReqSingleViewConfig(view, reportType)
            instance.needReport = reqSingleViewConfig.needReport
            if (instance.needReport) {
                // The let block runs only for a non-null view, so a null view fills nothing even
                // when needReport is true.
                view?.context?.let {
                    instance.pageInfo = OctopusReportSDK.reportBodyProvider.addParams4Page(OctopusUtils.getActivity(view))
                    //尝试获取业务层参数
                    instance.reportInfo = reqSingleViewConfig.getReportInfo(view)
                    // developer starts empty, so viewPath is its first entry here.
                    instance.developer["viewPath"] = ViewUtil.getViewPath(view, false)
                    instance.businessCommon = reqSingleViewConfig.getBusinessCommon(view)
                    instance.reportType = reportType
                }
            }

            return instance
        }


        /**
         * Skips any config lookup: needReport stays true for every non-null context and becomes
         * false only when context is null, and reportInfo, business and child params are left for
         * the setters.
         */
        fun createByManual(context: Context?, reportType: String): OctopusReportParams {
            val instance = OctopusReportParams()
            if (context != null) {
                instance.pageInfo = OctopusReportSDK.reportBodyProvider.addParams4Page(OctopusUtils.getActivity(context))
                instance.reportType = reportType
            } else {
                instance.needReport = false
            }
            return instance
        }

        /**
         * Works like the Context variant, but the check is whether the view and its context are
         * non-null.
         */
        fun createByManual(view: View?, reportType: String): OctopusReportParams {
            val instance = OctopusReportParams()
            if (view?.context != null) {
                instance.pageInfo = OctopusReportSDK.reportBodyProvider.addParams4Page(OctopusUtils.getActivity(view))
                instance.reportType = reportType
            } else {
                instance.needReport = false
            }
            return instance
        }
    }


}
