/*
 * Forwards every batch of incoming IM messages to TIMHelper.handleMsg and returns false.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener

object TIMHelperMessageListener : TIMMessageListener {

    override fun onNewMessages(msgList: List<TIMMessage>): Boolean {
        TIMHelper.handleMsg(msgList)
        return false
    }
}
