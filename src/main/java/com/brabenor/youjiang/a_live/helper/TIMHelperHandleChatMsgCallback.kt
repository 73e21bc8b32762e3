/*
 * Completes a chat message once the sender's profile arrives. It copies the id, avatar and
 * nickname onto the message body, then passes the body to the helper callback as a one-item list.
 */
package com.brabenor.youjiang.a_live.helper

import android.util.Log
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.brabenor.youjiang.a_live.model.LiveIMBody

class TIMHelperHandleChatMsgCallback(private val msgBody: LiveIMBody) : TIMValueCallBack<List<TIMUserProfile>> {

    override fun onSuccess(profiles: List<TIMUserProfile>?) {
        // Only the first profile is used, and a null list leaves all three fields null.
        msgBody.user_uri = profiles?.get(0)?.identifier
        msgBody.user_img = profiles?.get(0)?.faceUrl
        msgBody.user_nickname = profiles?.get(0)?.nickName

        val content = msgBody.message_string
        // When the marker is present, it is replaced with a space and the sender is shown as the
        // director.
        if (content.contains("#WPT_IM_DBY#")) {
            msgBody.message_string = content.replace("#WPT_IM_DBY#", " ")
            msgBody.user_nickname = "导播"
        }
        TIMHelper.timHelperCallBack?.receiveChatMsg(mutableListOf(msgBody))
    }

    override fun onError(code: Int, desc: String?) {
        Log.e(TIMHelper.TAG, "getSelfProfile failed: " + code + " desc:" + desc)
    }
}
