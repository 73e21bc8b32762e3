/*
 * Turns a URL requested by a web page into a native screen. It matches the URL against four fixed
 * web paths in order, takes "uri" and "type" from an optional JSON message, and starts the
 * matching activity. It reports back by loading a JavaScript call on the WebView: 1 means the jump
 * happened and 0 means it failed. Any exception during matching or launching reports 0.
 */
package com.brabenor.youjiang.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.tencent.smtt.sdk.WebView;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.mainpage.event.MainTabChangeEvent;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.util.app.JumpPageUtil;
import com.brabenor.youjiang.util.data.GsonUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：WEB跳转多Activity
 */

public class URLJumpActivityUtil {
    /**
     * Each constant is matched with contains, so it can appear anywhere in the incoming URL,
     * including before a query string.
     */
    public static final String NATIVE_HOME_1 = BaseData.HTTPS_WEB_PREFIX + "webApp/home/1";//首页
    private static final String NATIVE_USER_CENTER = BaseData.HTTPS_WEB_PREFIX + "webApp/userCenter";
    public static final String NATIVE_WORKS = BaseData.HTTPS_WEB_PREFIX + "webApp/works";
    public static final String NATIVE_TOPIC = BaseData.HTTPS_WEB_PREFIX + "webApp/topic";


    /**
     * WEB端返回 原生 可跳转 结果监听
     * <p>
     * 1 成功 跳转页面
     * <p>
     * 0 失败 或者无法跳转
     *
     * @param webView
     */
    public static void webJumpNative(Context mContext, WebView webView, String webUrl, String msgJsonStr) {
        try {
            if (TextUtils.isEmpty(webUrl)) {
                webNativeJumpFail(webView);
            } else {

                if (!webUrl.startsWith("http")) {
                    webUrl = "https://" + webUrl;
                }

                Map<String, Object> msgBean = null;
                if (EmptyUtils.isNotEmpty(msgJsonStr)) {
                    // The message is parsed only when non-empty. Otherwise msgBean stays null: the
                    // works and topic branches then report failure, and the user center opens
                    // without extras.
                    msgBean = GsonUtils.changeJsonToMaps(msgJsonStr);
                }

                // The order of these checks decides which screen wins when a URL contains more
                // than one path.
                if (webUrl.contains(NATIVE_HOME_1)) {
                    webNativeJumpMainSuccess(mContext, webView, 0, null);
                } else if (webUrl.contains(NATIVE_USER_CENTER)) {
                    Bundle bundle = new Bundle();
                    if (EmptyUtils.isNotEmpty(msgBean)) {
                        // String concatenation turns a missing "uri" into the text "null" rather
                        // than leaving the extra absent.
                        bundle.putString("uri", "" + msgBean.get("uri"));
                    }
                    webNativeJumpPageSuccess(mContext, webView, UserCenterActivity.class, bundle);
                } else if (webUrl.contains(NATIVE_WORKS)) {
                    if (EmptyUtils.isNotEmpty(msgBean)) {
                        // This branch starts the screen through JumpPageUtil and sends its own
                        // JavaScript result instead of using the helpers below.
                        JumpPageUtil.startVideoDetail("" + msgBean.get("uri"), mContext);
                        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(1)");
                    } else {
                        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(0)");
                    }
                } else if (webUrl.contains(NATIVE_TOPIC)) {

                    if (EmptyUtils.isNotEmpty(msgBean)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uri", "" + msgBean.get("uri"));
                        if (msgBean.get("type") != null) {
                            // The "type" value is parsed from its string form; for example "2"
                            // becomes position 2. Text that is not an integer throws
                            // NumberFormatException, and the catch below reports 0.
                            bundle.putInt("position", Integer.valueOf(msgBean.get("type").toString()));
                        }

                        webNativeJumpPageSuccess(mContext, webView, TopicActivity.class, bundle);
                    } else {
                        webNativeJumpFail(webView);
                    }
                } else {
                    webNativeJumpFail(webView);
                }
            }
        } catch (Exception e) {
            // Parsing errors, bad numbers and launch errors all end here and send 0 to the page.
            webNativeJumpFail(webView);
            e.printStackTrace();
        }
    }

    //web 跳转 原生page 成功
    public static void webNativeJumpPageSuccess(Context mContext, WebView webView, Class<?> classTemp, Bundle bundle) {
        // A null bundle starts the activity without extras.
        Intent intent = new Intent(mContext, classTemp);
        if (bundle != null) intent.putExtras(bundle);
        mContext.startActivity(intent);
        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(1)");
    }

    //web 跳转 原生Main 成功
    public static void webNativeJumpMainSuccess(Context mContext, WebView webView, int fgIndex, Bundle bundle) {
        // fgIndex 0 posts tab event 1 and fgIndex 1 posts tab event 2. -1 or any other value opens
        // the main screen without a tab event.
        Intent intent = new Intent(mContext, WPTNewMainActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        mContext.startActivity(intent);
        if (fgIndex != -1) {
            switch (fgIndex) {
                case 0:
                    //首页
                    EventBus.getDefault().post(new MainTabChangeEvent(1));
                    break;
                case 1:
                    EventBus.getDefault().post(new MainTabChangeEvent(2));
                    break;
            }
        }
        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(1)");
    }

    public static void webNativeJumpFail(WebView webView) {
        // The JavaScript call with argument 0 is the page's only failure signal.
        webView.loadUrl("javascript:myRespYjJumpNativeWithUrl(0)");
    }


}
