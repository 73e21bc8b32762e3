/*
 * Sends usage analytics events for page visits, control clicks and shares to the server as maps of
 * strings. The three public report functions differ only in the event type and in whether a click
 * key is passed, and all of them go through report. report also attaches parentPage whenever a
 * caller has set it. Page supplies key strings to pass as pageKey.
 */
package com.brabenor.youjiang.b_util

import com.google.gson.JsonObject
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.StringUtil

object YJStatisticsUtil {

    @JvmStatic
    var currentPage = ""
        set(value) {
            field = value
        }
    @JvmStatic
    var parentPage = ""
        set(value) {
            field = value
        }

    /**
     * report turns each type into a string code: VISIT becomes 1, CLICK becomes 2 and SHARE
     * becomes 3.
     */
    enum class Type {
        VISIT, CLICK, SHARE
    }

    /**
     * 页面访问
     */
    @JvmStatic
    fun reportVisit(pageKey: String, data: JsonObject? = null) {
        report(Type.VISIT, pageKey, clickKey = null, data = data)
    }

    /**
     * 控件点击
     */
    @JvmStatic
    fun reportClick(pageKey: String, clickKey: String, data: JsonObject? = null) {
        // Arguments are positional here, data then clickKey, which matches report's parameter
        // order.
        report(Type.CLICK, pageKey, data, clickKey)
    }

    /**
     * 页面分享
     */
    @JvmStatic
    fun reportShare(pageKey: String, data: JsonObject? = null) {
        report(Type.SHARE, pageKey, clickKey = null, data = data)
    }

    /**
     * Builds the request fields and adds the optional ones only when present. Example: with
     * parentPage empty, reportClick("yj_search", "btn") sends key=yj_search, type=2, clickKey=btn,
     * and no parentKey or data.
     */
    private fun report(type: Type, pageKey: String, data: JsonObject?, clickKey: String?) {
        val signMap: MutableMap<String, String> = HashMap()
        signMap["key"] = pageKey
        if (!StringUtil.isEmpty(parentPage)) {
            signMap["parentKey"] = parentPage
        }
        signMap["type"] = when (type) {
            Type.VISIT -> "1"
            Type.CLICK -> "2"
            Type.SHARE -> "3"
        }
        if (!StringUtil.isEmpty(clickKey)) {
            signMap["clickKey"] = clickKey!!
        }
        if (data != null) {
            // data is sent as its JSON text inside one string field rather than as separate
            // fields.
            signMap["data"] = data.toString()
        }
        // report returns nothing, so callers get no result or confirmation of the post.
        RetrofitUtil.post("app/quantum-flow", signMap, null)
    }


    /**
     * Page key constants meant to be passed as pageKey to the report functions.
     */
    object Page {
        val HOME_PAGE_FOLLOW = "yj_index_follow"
        val HOME_PAGE_RECOMMEND = "yj_index_recommend"
        val HOME_PAGE_LIVE = "yj_index_live"
        val YJ_SEARCH = "yj_search"
        val MAIN_ARTISAN = "yj_great_master"
        val MAIN_MESSAGE = "yj_message"
        val USER_HOME_PAGE = "yj_homepage"
        val TEACHER_RELATION = "yj_inherited"
        val REPORT_DETAIL = "yj_report_detail"
        val MASTERPIECE_DETAIL = "yj_masterpiece_detail"
        val HONOR_DETAIL = "yj_cert_detail"
        val MY_FOLLOW_LIST = "yj_my_follow"
        val MY_FANS_LIST = "yj_my_fans"
        val BUYER_ORDER = "yj_buyer_order"
        val SELLER_CENTER = "yj_seller_center"
        val TOPIC_DETAIL = "yj_topic_detail"
        val VIDEO_DETAIL = "yj_video_detail"
        val LIVE_ROOM = "yj_live_room"
        val LIVE_PREVIEW = "yj_live_preview"
        val LIVE_REPLAY = "yj_live_replay"
        val YJ_SETTING = "yj_setting"
        val OFFICIAL_NOTIFY = "yj_system_notify"
        val COURSE_LIST = "yj_course_list"
        val COURSE_DETAIL = "yj_course_detail"
        val COURSE_VIDEO_DETAIL = "yj_course_video_detail"
    }
}
