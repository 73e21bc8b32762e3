package com.tencent.imsdk;

import java.util.List;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): new messages. Returning true
 * consumes them, so listeners registered later do not get them.
 */
public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
