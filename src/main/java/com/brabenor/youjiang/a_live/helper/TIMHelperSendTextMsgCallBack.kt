/*
 * Handles the IM SDK result of sending a chat text message. On failure it shows a toast chosen by
 * error code and tells the listener. On success it adds the text to chat history and builds a
 * LiveIMBody for the sender's own message from stored settings and the given inviteCmd. It then
 * hands that body to the listener as a received chat message and posts the guidance barrage
 * runnable.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.model.LiveIMBody

class TIMHelperSendTextMsgCallBack(private val content: String, private val key: String, private val inviteCmd : LiveIMBody): TIMValueCallBack<TIMMessage> {
    override fun onError(code : Int, desc : String) {
        LogUtil.d(TIMHelper.TAG, "send message failed. code: $code errmsg: $desc")
        when (code) {
            10016 -> ToastUtil.show(desc)
            10017, 20012 -> ToastUtil.show("您已被主播禁言，无法在当前直播间发言")//10017被禁言
            80001 -> {
                ToastUtil.show("您发送的内容涉及敏感词，发送失败")
                TIMHelper.receiveRiskAlertMsg()
            }
            else -> ToastUtil.show("发送失败 错误码：$code ，$desc")
        }
        // The listener hears of every failure, whichever toast was shown.
        TIMHelper.timHelperCallBack?.sendTextMsgFailed()
    }

    override fun onSuccess(msg: TIMMessage) {
        LogUtil.d(TIMHelper.TAG, "SendMsg ok")
        TIMHelper.addChatHistory(content,key)

        val liveIMBody = LiveIMBody()
        liveIMBody.user_nickname = SettingsUtil.getNickname()
        try {
            // Keeps the image URL up to the first "/w/" and appends "/w/96"; e.g. "a/w/640/x"
            // becomes "a/w/96".
            liveIMBody.user_img = SettingsUtil.getHeadImg().split("/w/")[0]+"/w/96"
        }catch (e:Exception){
            liveIMBody.user_img = SettingsUtil.getHeadImg()
        }

        liveIMBody.user_uri = SettingsUtil.getUserUri()
        liveIMBody.buyerLevel = inviteCmd.buyerLevel
        liveIMBody.identity = inviteCmd.identity
        // 设置是否为导播组成员消息
        liveIMBody.message_type = if(TIMHelper.role == LiveConfig.Role.DIRECTOR) 2 else 1
        liveIMBody.message_string = content
        // 从文字中检测是否为导播组消息
        if (liveIMBody.message_string.contains("#WPT_IM_DBY#")) {
            liveIMBody.message_string = liveIMBody.message_string.replace("#WPT_IM_DBY#", "")
            liveIMBody.user_nickname = "导播"
        }
        // Nothing is shown if no listener is set, but the guidance runnable is still posted.
        TIMHelper.timHelperCallBack?.run {
            sendTextMsgSucc()
            receiveChatMsg(mutableListOf(liveIMBody), true)
        }
        TIMHelper.postGuidanceBarrageRunnable()
    }
}
