/*
 * Callback for leaving an IM group; failure is only logged, while success notifies the listener
 * and clears TIMHelper's room fields.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMCallBack
import com.brabenor.yjlibrary.util.LogUtil

class TIMHelperQuitRoomCallBack : TIMCallBack{
    override fun onError(code: Int, error: String?) {
        LogUtil.d(TIMHelper.TAG, "quit group failed. code: $code error: $error")
    }

    override fun onSuccess() {
        LogUtil.d(TIMHelper.TAG, "quit group succ.")
        TIMHelper.timHelperCallBack?.quitRoomSucc()
        // This is cleared after notifying, so quitRoomSucc still reaches the listener.
        TIMHelper.timHelperCallBack = null
        TIMHelper.teamId = null
        TIMHelper.roomId = null
        TIMHelper.roomUri = null
    }
}
