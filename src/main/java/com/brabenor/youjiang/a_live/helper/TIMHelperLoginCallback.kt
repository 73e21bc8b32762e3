/*
 * Handles the IM login result. Failures are logged and uploaded, then retried unless the code is
 * 7501; success resets the login retry count.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMCallBack
import com.brabenor.yjlibrary.util.LogUtil

class TIMHelperLoginCallback : TIMCallBack {

    override fun onError(code: Int, errmsg: String) {
        LogUtil.d(TIMHelper.TAG, "login failed. code:" + code + " errmsg:" + errmsg)
        TIMHelper.uploadIMLog("IM登录失败，code:" + code + " message:" + errmsg)
        //错误码 code 和错误描述 errmsg，可用于定位请求失败原因
        when (code) {
            7501 -> {
                //不重试
            }
            else -> {
                TIMHelper.retryLogin("code:" + code + " message:" + errmsg)
            }
        }
    }

    override fun onSuccess() {
        LogUtil.d(TIMHelper.TAG, "login succ")
        TIMHelper.retryLoginCounts = 3
        // Joining the room waits until a helper callback is registered.
        if (TIMHelper.timHelperCallBack != null) {
            TIMHelper.joinRoom()
        }
    }
}
