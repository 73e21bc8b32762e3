/*
 * Handles the push SDK's callbacks for this app. A pass-through text message whose custom JSON
 * carries a "url" opens the live-connection page, but only while the app is in the foreground. A
 * notification click whose custom JSON carries a "url" reports the click to the server through
 * pushStatistical. The other callbacks only log whether a register, tag, account or attribute
 * operation succeeded, with errorCode 0 meaning success. The callbacks share no state, so each
 * runs on its own in whatever order the SDK calls them.
 */
package com.brabenor.youjiang.b_push;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonElement;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.base.YJApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送广播接收器
 */
public class PushReceiver extends XGPushBaseReceiver {

    public static final String LOG_TAG = "TPush";

    /**
     * 收到透传消息回调
     *
     * @param context
     * @param message
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogUtil.d(LOG_TAG, "onTextMessage() -> 收到消息，message:" + message.toString());
        // Custom content is the JSON string attached to the message. When it is null or empty,
        // nothing is parsed and the message is only logged.
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject customJson = new JSONObject(customContent);
                // isNull is true both for a missing key and for a JSON null, so a message without
                // a usable url does nothing.
                if (!customJson.isNull("url")) {
                    String url = customJson.getString("url");
                    //如果再前台
                    if (YJApplication.MyActivitiesLife.isAppForeground()) {
                        //跳转到连接页面
                        if (url.startsWith("yj://liveConnectionInit")) {
                            // The current top activity is used as the launching context instead of
                            // the receiver's context, so the jump happens inside the visible task.
                            JumpPageUtil.jumpPage(ActivityUtils.getTopActivity(), url);
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed. No navigation happens and the exception does not
                // reach the SDK.
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知展示
     *
     * @param context
     * @param notifiShowedRlt
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        LogUtil.d(LOG_TAG, "onNotificationShowedResult() -> 通知展示，notifiShowedRlt:" + notifiShowedRlt);
    }

    /**
     * 注册结果
     *
     * @param context
     * @param errorCode 0 成功，其他失败
     * @param message
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        String text;
        // On success the token comes from the result object. On failure the whole result is logged
        // through its toString.
        if (errorCode == 0) {
            text = "onRegisterResult() -> 注册成功，token:" + message.getToken();
        } else {
            text = "onRegisterResult() -> 注册失败，errorCode:" + errorCode + "，message:" + message;
        }
        LogUtil.d(LOG_TAG, text);
    }

    /**
     * 反注册结果
     *
     * @param context
     * @param errorCode
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        String text;
        if (errorCode == 0) {
            text = "onUnregisterResult() -> 反注册成功";
        } else {
            text = "onUnregisterResult() -> 反注册失败，errorCode:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    /**
     * 设置标签结果
     *
     * @param context
     * @param errorCode
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        String text;
        if (errorCode == 0) {
            text = "onSetTagResult() -> \"" + tagName + "\"设置成功";
        } else {
            text = "onSetTagResult() -> \"" + tagName + "\"设置失败，错误码:" + errorCode;
        }
        Log.d(LOG_TAG, text);
    }

    /**
     * 删除标签结果
     *
     * @param context
     * @param errorCode
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        String text;
        if (errorCode == 0) {
            text = "onDeleteTagResult() -> \"" + tagName + "\"删除成功";
        } else {
            text = "onDeleteTagResult() -> \"" + tagName + "\"删除失败，错误码:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
        String text;
        if (errorCode == 0) {
            text = "onSetAccountResult() -> \"" + accountName + "\"设置成功";
        } else {
            text = "onSetAccountResult() -> \"" + accountName + "\"设置失败，错误码:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
        String text;
        if (errorCode == 0) {
            text = "onDeleteAccountResult() -> \"" + accountName + "\"删除成功";
        } else {
            text = "onDeleteAccountResult() -> \"" + accountName + "\"删除失败，错误码:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
        String text;
        if (errorCode == 0) {
            text = "onSetAttributeResult() -> \"" + attributeName + "\"设置成功";
        } else {
            text = "onSetAttributeResult() -> \"" + attributeName + "\"设置失败，错误码:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
        String text;
        if (errorCode == 0) {
            text = "onDeleteAttributeResult() -> \"" + attributeName + "\"删除成功";
        } else {
            text = "onDeleteAttributeResult() -> \"" + attributeName + "\"删除失败，错误码:" + errorCode;
        }
        LogUtil.d(LOG_TAG, text);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Starts empty, so an action type that is neither clicked nor delete logs an empty line.
        String text = "";
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "onNotificationClickedResult() -> 通知被打开:" + message;
            String customContent = message.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject customJson = new JSONObject(customContent);
                    // 获取自定义key-value
                    if (!customJson.isNull("url")) {
                        // Only clicks, not deletions, with a non-null url are reported. The
                        // notification body from getContent is sent along with the url.
                        pushStatistical(customJson.getString("url"), message.getContent());
                    }
                } catch (JSONException e) {
                    // A parse failure skips the report, but the click is still logged below.
                    e.printStackTrace();
                }
            }
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "onNotificationClickedResult() -> 通知被清除:" + message;
        }
        // Logging happens after the branches, so the click report above is only started before
        // this runs and has not finished.
        LogUtil.d(LOG_TAG, text);
    }

    /**
     * @param url     推送的跳转链接
     * @param content 推送的通知内容
     */
    private void pushStatistical(String url, String content) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("url", url);
            map.put("content", content);
            // The try block catches exceptions thrown while the request is built or enqueued, not
            // failures delivered later to onFailure.
            RetrofitUtil.post("notify/click-push", map, new OnNetworkCallback() {
                @Override
                public void onResponse(JsonElement jsonElement) {
                    // content is captured from the enclosing parameter to label the log line.
                    LogUtil.d("推送统计成功:" + content);
                }

                @Override
                public void onFailure(String errMsg, int state) {
                    LogUtil.d("推送统计失败:" + content);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
