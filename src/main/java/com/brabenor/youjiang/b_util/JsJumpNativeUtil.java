/*
 * Turns navigation requests from a web page into native screen launches and reports the outcome
 * back to the page. jump puts a scheme on the url if it has none, parses the optional JSON payload
 * and tests the url against an ordered chain of substring checks. The first match starts its
 * screen and sends 1 through callJS. Unmatched urls, absent required payloads and any exception
 * send 0. Because several patterns are substrings of others, the order of the checks decides which
 * screen opens.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.a_auth.AuthSuccessActivity;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part1.activity.MagazineDirectoryActivity;
import com.brabenor.youjiang.a_part4.activity.ChangeSignatureActivity;
import com.brabenor.youjiang.a_part4.activity.CourseListActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MyCourseListActivity;
import com.brabenor.youjiang.a_part4.activity.PlayCourseActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.order.activity.WPTBalanceDetailActivity;
import com.brabenor.youjiang.module.order.activity.YJCoinHistoryActivity;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTServiceAgreementActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;

import java.util.List;

import org.json.JSONObject;

public class JsJumpNativeUtil {

    /**
     * Each constant is a full url built on BaseData.HTTPS_WEB_PREFIX and is matched with contains,
     * so an incoming url matches only when it carries that exact prefix after normalization.
     */
    private static final String NATIVE_HOME_1 = BaseData.HTTPS_WEB_PREFIX + "webApp/home/1";
    private static final String NATIVE_USER_CENTER = BaseData.HTTPS_WEB_PREFIX + "webApp/userCenter";
    private static final String NATIVE_WORKS = BaseData.HTTPS_WEB_PREFIX + "webApp/works";
    private static final String NATIVE_TOPIC = BaseData.HTTPS_WEB_PREFIX + "webApp/topic";
    private static final String NATIVE_LIVE = BaseData.HTTPS_WEB_PREFIX + "webApp/live/room";
    private static final String NATIVE_YJCOIN = BaseData.HTTPS_WEB_PREFIX + "webApp/partner/artmoney";
    private static final String NATIVE_BILL_DETAIL = BaseData.HTTPS_WEB_PREFIX + "webApp/billDetail";
    private static final String NATIVE_SELLER_ORDER_WAIT_PAY = BaseData.HTTPS_WEB_PREFIX + "webApp/order/pay";
    private static final String NATIVE_SELLER_ORDER_WAIT_SEND = BaseData.HTTPS_WEB_PREFIX + "webApp/order/waitSendGoods";
    private static final String NATIVE_SELLER_ORDER_WAIT_RECEIVE = BaseData.HTTPS_WEB_PREFIX + "webApp/order/waitReceiveGoods";
    private static final String NATIVE_PRESENTER_DATA = BaseData.HTTPS_WEB_PREFIX + "webApp/personal/introduction";
    private static final String NATIVE_POST_VIDEO = BaseData.HTTPS_WEB_PREFIX + "webApp/addVideo";
    private static final String NATIVE_IM_CHAT = BaseData.HTTPS_WEB_PREFIX + "webApp/im/chat";

    /**
     * Each path through this method ends in exactly one callJS, including the catch, so webView
     * must be non-null. A null url throws at startsWith and is reported as 0 by the catch.
     */
    public static void jump(Context context, WebView webView, String url, String json) {
        try {
            if (!url.startsWith("http")) {
                url = "https://" + url;
            }
            JSONObject jsonObject = null;
            // An empty payload, or the literal "undefined", leaves jsonObject null. Branches that
            // test for null report 0. Branches that read from it without a test throw
            // NullPointerException into the catch, which also reports 0.
            if (!StringUtil.isEmpty(json) && !"undefined".equals(json)) {
                jsonObject = new JSONObject(json);
            }
            // This check must come before the general "/webApp/home" test. Otherwise
            // ".../webApp/home/3" would open RECOMMEND instead of LIVE, while ".../webApp/home/1"
            // falls through to RECOMMEND.
            if (url.contains("webApp/home/3")) {
                MainActivity.startActivity(context, MainActivity.Page.LIVE);
                callJS(webView, 1);
            } else if (url.contains("/webApp/home")) {
                MainActivity.startActivity(context, MainActivity.Page.RECOMMEND);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_USER_CENTER)) {
                if (jsonObject != null) {
                    Intent i = new Intent(context, UserCenterActivity.class);
                    i.putExtra("uri", jsonObject.getString("uri"));
                    context.startActivity(i);
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains("/webApp/worksList")) {
                List<String> works = new Gson().fromJson(jsonObject.get("works").toString(), new TypeToken<List<String>>() {
                }.getType());
                JumpPageUtil.jumpVideoDetail(context, ListUtil.splice2String(",", works), jsonObject.getInt("index"));
                callJS(webView, 1);
            } else if (url.contains(NATIVE_WORKS)) {
                if (jsonObject != null) {
                    JumpPageUtil.jumpVideoDetail(context, jsonObject.getString("uri"));
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains(NATIVE_TOPIC)) {
                if (jsonObject != null) {
                    Intent i = new Intent(context, TopicActivity.class);
                    i.putExtra("uri", jsonObject.getString("uri"));
                    // "type" is optional. When present and not null it becomes the "position"
                    // extra, and a non-integer value throws into the catch.
                    if (jsonObject.has("type") && !jsonObject.isNull("type")) {
                        i.putExtra("position", jsonObject.getInt("type"));
                    }
                    context.startActivity(i);
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains(NATIVE_LIVE)) {
                if (jsonObject != null) {
                    JumpPageUtil.jumpLiveRoom(context, jsonObject.getString("uri"));
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains(NATIVE_YJCOIN)) {
                // No payload is read, so this branch succeeds even when jsonObject is null.
                Intent i = new Intent(context, YJCoinHistoryActivity.class);
                context.startActivity(i);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_BILL_DETAIL)) {
                if (jsonObject != null) {
                    Intent i = new Intent(context, WPTBalanceDetailActivity.class);
                    // getInt accepts a number or a numeric string; any other value for "id" throws
                    // into the catch.
                    i.putExtra("id", jsonObject.getInt("id"));
                    context.startActivity(i);
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains(NATIVE_SELLER_ORDER_WAIT_PAY)) {
                // The three seller order branches open the same list screen and differ only in the
                // OrderStateEnum passed as "orderType".
                Intent i = new Intent(context, YJSellerOrderListActivity.class);
                i.putExtra("orderType", OrderStateEnum.waitPay);
                context.startActivity(i);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_SELLER_ORDER_WAIT_SEND)) {
                Intent i = new Intent(context, YJSellerOrderListActivity.class);
                i.putExtra("orderType", OrderStateEnum.waitDeliver);
                context.startActivity(i);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_SELLER_ORDER_WAIT_RECEIVE)) {
                Intent i = new Intent(context, YJSellerOrderListActivity.class);
                i.putExtra("orderType", OrderStateEnum.waitConfirm);
                context.startActivity(i);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_PRESENTER_DATA)) {
                // This screen is opened with no extras and ignores any payload.
                Intent i = new Intent(context, ChangeSignatureActivity.class);
                context.startActivity(i);
                callJS(webView, 1);
            } else if (url.contains(NATIVE_POST_VIDEO)) {
                // Unwrap the context until the hosting Activity is reached
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    CheckPermission.publishVideo((Activity)context);
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains("webApp/shotVideo")) {
                // The same unwrapping as the video branch, because joinTopic needs an Activity. A
                // missing "name" or null payload throws only after unwrapping and is reported as
                // 0.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    TopicUtils.joinTopic((Activity) context, jsonObject.getString("name"));
                    callJS(webView, 1);
                } else {
                    callJS(webView, 0);
                }
            } else if (url.contains(NATIVE_IM_CHAT)) {
                // "uri", "name" and "head" are required, while "content" is optional and defaults
                // to an empty string.
                WPTLeaveMessageActivity.startActivity(context, jsonObject.getString("uri"), jsonObject.getString("name"), jsonObject.getString("head"), jsonObject.has("content") ? jsonObject.getString("content") : "");
                callJS(webView, 1);
            } else if (url.contains("/webApp/artisan")) {
                MainActivity.startActivity(context, MainActivity.Page.ARTISAN);
                callJS(webView, 1);
            } else if (url.contains("closeWebView")) {
                // Only a context that is itself an Activity is finished, with no unwrapping. A
                // wrapped context closes nothing but still reports 1.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                callJS(webView, 1);
            } else if (url.contains("webApp/openUserAgreement")) {
                WPTServiceAgreementActivity.start(context, "user");
                callJS(webView, 1);
            } else if (url.contains("webApp/openPrivacyClause")) {
                WPTServiceAgreementActivity.start(context, "privacy");
                callJS(webView, 1);
            } else if (url.contains("webApp/realNameSuccess")) {
                // finish is requested before "name" is read. A missing "name" therefore leaves the
                // Activity finishing while the page is told 0.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                AuthSuccessActivity.launch(context, 1, jsonObject.getString("name"));
                callJS(webView, 1);
            } else if (url.contains("webApp/users/goodWorkDetail")) {
                // Each remaining branch dereferences jsonObject without a null check, so an absent
                // payload or missing key reports 0 through the catch.
                MagnumOpusDetailActivity.launch(context, jsonObject.getString("id"));
                callJS(webView, 1);
            } else if (url.contains("webApp/users/personReportDetail")) {
                // The id is passed as a string together with a fixed title string for the report
                // screen.
                ReportDetailActivity.launch(context, jsonObject.getString("id"),
                    "报道详情");
                callJS(webView, 1);
            } else if (url.contains("webApp/users/myCourseList")) {
                MyCourseListActivity.launch(context);
                callJS(webView, 1);
            } else if (url.contains("webApp/users/CourseList")) {
                CourseListActivity.startActivity(context, jsonObject.getString("uri"));
                callJS(webView, 1);
            } else if (url.contains("webApp/users/CourseDetail")) {
                JumpPageUtil.jumpCourseDetail(context, jsonObject.getString("uri"));
                callJS(webView, 1);
            } else if (url.contains("webApp/users/CourseVideo")) {
                PlayCourseActivity.launch(context, jsonObject.getString("uri"));
                callJS(webView, 1);
            } else if (url.contains("webApp/magazineColumn")) {
                MagazineDirectoryActivity.startActivity(
                        context,
                        jsonObject.getString("uri")
                );
                callJS(webView, 1);
            } else if (url.contains("webApp/goods/detail")) {
                GoodsDetailActivity.start(context, jsonObject.getString("uri"));
                callJS(webView, 1);
            } else {
                callJS(webView, 0);
            }
        } catch (Exception e) {
            // JSON, null-pointer and Gson parse failures all end here. Any screen already started
            // in the try is not undone; the page is only told 0.
            callJS(webView, 0);
            e.printStackTrace();
        }
    }

    /**
     * Runs the page's myRespYjJumpNativeWithUrl function through a "javascript:" url, passing 1
     * for success or 0 for failure; the page must define that function for the result to arrive.
     */
    private static void callJS(WebView webView, int loadStatus) {
        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(" + loadStatus + ")");
    }
}
