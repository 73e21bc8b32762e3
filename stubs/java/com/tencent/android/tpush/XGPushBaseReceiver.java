package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Tencent XG push SDK (not served): the receiver the app extends. No push
 * service runs here; a broadcast sent to the receiver is turned into the matching callback:
 * <ul>
 * <li>{@link #ACTION_PUSH_MESSAGE} with extras "title", "content", "custom_content" goes to
 * onTextMessage;</li>
 * <li>{@link #ACTION_FEEDBACK} with extra "action" = NotificationAction.clicked or delete type
 * (plus the same text extras) goes to onNotificationClickedResult.</li>
 * </ul>
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            Long action = readAction(intent);
            if (action == null) return;
            if (action == NotificationAction.clicked.getType() || action == NotificationAction.delete.getType()) {
                onNotificationClickedResult(context, new XGPushClickedResult(action, title, content, customContent));
            }
        }
    }

    /** The "action" extra may be sent as an int, a long or a string. */
    private static Long readAction(Intent intent) {
        if (intent.getExtras() == null) return null;
        Object value = intent.getExtras().get("action");
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);
}
