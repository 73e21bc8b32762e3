/*
 * Handles IM account status events: a forced offline notifies the callback and uploads a log, and
 * an expired signature triggers a refresh.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMUserStatusListener
import com.brabenor.yjlibrary.util.LogUtil

class TIMHelperUserStatusListener : TIMUserStatusListener {

    override fun onForceOffline() {
        LogUtil.d("IM被其他设备挤掉线")
        TIMHelper.timHelperCallBack?.forceOffline()
        TIMHelper.uploadIMLog("IM被挤掉线")
    }

    override fun onUserSigExpired() {
        LogUtil.d("IM签名过期")
        TIMHelper.refreshSign()
    }
}
