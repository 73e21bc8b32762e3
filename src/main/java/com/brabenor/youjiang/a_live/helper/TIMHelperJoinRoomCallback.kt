/*
 * Reacts to the result of joining the live room's IM group. Failure logs, schedules a retry and
 * uploads a log. Success resets the retry count, opens the group conversation and notifies the
 * callback; for non-buyer roles it also restarts the heartbeat.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.youjiang.a_live.LiveConfig

class TIMHelperJoinRoomCallback : TIMCallBack {

    override fun onError(code: Int, desc: String?) {
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        LogUtil.d(TIMHelper.TAG, "join group failed. code : " + code + " error's : " + desc + "  groupId: " + TIMHelper.teamId)
        TIMHelper.retryJoinRoom("code:" + code + " message:" + desc)
        TIMHelper.uploadIMLog("IM进入房间失败，code:" + code + " message:" + desc + " groupId: " + TIMHelper.teamId)
    }

    override fun onSuccess() {
        TIMHelper.retryJoinRoomCounts = 3
        LogUtil.d(TIMHelper.TAG, "join room succ groupId: " + TIMHelper.teamId)
        TIMHelper.conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, TIMHelper.teamId)

        TIMHelper.timHelperCallBack?.joinRoomSucc()

        if (TIMHelper.role != LiveConfig.Role.BUYER) {
            // Disposing the old heartbeat before starting a new one keeps two from running at
            // once.
            TIMHelper.imHeartBeat?.dispose()
            TIMHelper.startImHeartBeat()
        }
        // The reconnecting flag is cleared only after the room is usable again.
        TIMHelper.isReconnecting = false
    }
}
