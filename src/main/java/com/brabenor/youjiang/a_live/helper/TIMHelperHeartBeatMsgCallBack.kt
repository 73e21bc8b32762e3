/*
 * Handles the IM SDK result of sending a heartbeat message: success is only logged, while failures
 * other than three listed codes stop the heartbeat and call TIMHelper.refreshSign.
 */
package com.brabenor.youjiang.a_live.helper

import android.util.Log

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack

class TIMHelperHeartBeatMsgCallBack : TIMValueCallBack<TIMMessage> {

    override fun onError(code: Int, desc: String) {
        Log.e(TIMHelper.TAG, "heart beat msg send failed. code:$code errmsg:$desc")
        when (code) {
            // These codes are only logged and the heartbeat keeps running.
            10017, 20012, 6200 -> {
            }
            else -> if (TIMHelper.imHeartBeat != null && !TIMHelper.imHeartBeat!!.isDisposed) {
                TIMHelper.imHeartBeat?.dispose()
                TIMHelper.refreshSign()
            }
        }
    }

    override fun onSuccess(msg: TIMMessage) {
        Log.d(TIMHelper.TAG, "heart beat msg send succ.")
    }
}
