/*
 * IM SDK callback for a logout request that only logs the outcome, with the error code and info on
 * failure, and changes no state.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMCallBack
import com.brabenor.yjlibrary.util.LogUtil

class TIMHelperQuitLoginCallBack : TIMCallBack{
    override fun onError(error: Int, errorInfo: String?) {
        LogUtil.d(TIMHelper.TAG, "quit login failed. code : " + error + " error's : " + errorInfo)
    }

    override fun onSuccess() {
        LogUtil.d(TIMHelper.TAG, "quit login sudcc.")

    }
}
