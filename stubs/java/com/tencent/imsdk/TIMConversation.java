package com.tencent.imsdk;

import java.util.Collections;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): a conversation. A message sent to a
 * group conversation reaches the group's other members: it is delivered, on the main thread, to every TIMMessageListener
 * registered in this process only when its sender (TIMMessage.setSender) is another member, never back to the logged-in
 * sender; the send callback then gets onSuccess.
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final TIMManager manager = TIMManager.getInstance();
        msg.sent(this, manager.getLoginUser());
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (type == TIMConversationType.Group && !msg.getSender().equals(manager.getLoginUser())) {
                    manager.deliver(Collections.singletonList(msg));
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }
}
