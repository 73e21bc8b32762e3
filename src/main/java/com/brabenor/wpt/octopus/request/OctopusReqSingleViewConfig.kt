/*
 * Resolves the tracking config for one clicked view and builds its report parameters. The
 * constructor picks the view's id, using the parent's id when the parent is a reuse container. It
 * then finds the hosting activity, parses that page's cached JSON from OctopusReqSinglePageConfig
 * and keeps the node at "reportType.viewId"; every later call reads only that node. needReport is
 * true only when the node was found. getBusinessCommon passes each pagePara entry through
 * takeParameters, which chooses its source by the path's prefix.
 */
package com.brabenor.wpt.octopus.request

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.brabenor.wpt.octopus.utils.GsonUtil
import com.brabenor.wpt.octopus.utils.OctopusUtils
import com.brabenor.wpt.octopus.utils.ViewUtil
import com.brabenor.wpt.octopus.utils.parseIntentByPath
import com.brabenor.wpt.octopus.utils.parseObjByKey
import com.brabenor.wpt.octopus.utils.parseObjByPath

/**
 * 从单个page的配置中，筛选出单个点击view的配置信息
 */

private const val PATH_PREFIX_INTENT_PARAM = "@IntentParam@"

/**
 * The value comes from a descendant of the clicked view, found by id name.
 */
private const val PATH_PREFIX_CHILD_VIEW_CONTENT = "@ChildViewContent@"

/**
 * The search starts at the root view, so any view in the same window can supply the value.
 */
private const val PATH_PREFIX_NEAR_VIEW_CONTENT = "@NearViewContent@"

/**
 * The view is used only during construction; it is not kept as a field.
 */
class OctopusReqSingleViewConfig(view: View?, val reportType: String) {
    private var viewConfig: Any? = null
    private var viewId: String? = ""

    /**
     * 获取自定义上报信息
     */
    fun getReportInfo(view: View?): Any? {
        // Null when no node was found in the constructor.
        return parseObjByKey(viewConfig, "userDefined")
    }

    /**
     * 获取上报业务通用参数
     */
    fun getBusinessCommon(view: View?): HashMap<String, Any?> {
        val common = HashMap<String, Any?>()
        if (view == null) return common
        val pagePara = parseObjByKey(viewConfig, "pagePara")
        if (pagePara is Map<*, *>) {
            val pageParamMap = pagePara
            for ((key1, item) in pageParamMap.entries) {
                // Unlike the page-level version, every entry gets a key; a missing or unrecognised
                // path stores null.
                common[key1 as String] = takeParameters(parseObjByKey(item, "path") as? String, view)
            }
        }
        return common
    }

    /**
     * 获取view的路径
     */
    fun getViewPath(view: View?): HashMap<String, Any?> {
        //将viewPath封装成一个hashMap返回
        val common = HashMap<String, Any?>()
        common["viewPath"] = ViewUtil.getViewPath(view, false)
        return common
    }

    /**
     * 根据规则获取参数
     * @param path 获取参数规则
     * @param view 被点击的view
     */
    private fun takeParameters(path: String?, view: View): Any? {
        var bundle: Bundle? = null
        if (path != null && path.startsWith(PATH_PREFIX_INTENT_PARAM)) {
            val activity: Activity? = OctopusUtils.getActivity(view)
            if (activity != null && activity.intent != null) {
                bundle = activity.intent.extras
            }
            // Extras come from the activity hosting the view; without it the bundle stays null.
            return parseIntentByPath(bundle, path.replace(PATH_PREFIX_INTENT_PARAM, ""))
        }
        if (path != null && path.startsWith(PATH_PREFIX_CHILD_VIEW_CONTENT)) {
            val fieldId = path.replace(PATH_PREFIX_CHILD_VIEW_CONTENT, "")
            // Turns a name such as "tv_title" into the app's numeric id; unknown names give 0.
            val fullFieldId = view.getResources()
                .getIdentifier(fieldId, "id", view.getContext().getPackageName())

            val fieldView: View? = view.findViewById(fullFieldId)
            return ViewUtil.getViewContent(fieldView)
        }
        if (path != null && path.startsWith(PATH_PREFIX_NEAR_VIEW_CONTENT)) {
            val fieldId = path.replace(PATH_PREFIX_NEAR_VIEW_CONTENT, "")
            val fullFieldId = view.getResources()
                .getIdentifier(fieldId, "id", view.getContext().getPackageName())
            val fieldView: View? = view.getRootView().findViewById(fullFieldId)
            return ViewUtil.getViewContent(fieldView)
        }
        // A null path or one with none of the three prefixes yields null.
        return null
    }

    //判断当前view是否需要被点击上报
    val needReport: Boolean
        get() = viewConfig != null

    init {
        //复用的view取父view的id
        val parentView = if (ViewUtil.isReuseView(view?.parent)) {
            view?.parent as? View
        } else {
            view
        }
        viewId = ViewUtil.getViewId(parentView)
        // Without an activity viewConfig stays null, so needReport is false.
        val activity = view?.let { OctopusUtils.getActivity(view) }
        if (activity != null) {
            val configStr = OctopusReqSinglePageConfig.getPageConfig(activity.javaClass.name)
            viewConfig =
                parseObjByPath(
                    GsonUtil.gson2Bean(configStr, Any::class.java),
                    "$reportType.${viewId}"
                )
        }
    }
}
