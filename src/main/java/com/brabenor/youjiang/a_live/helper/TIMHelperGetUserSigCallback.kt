/*
 * Handles the server reply for the IM user signature. On success it stores the signature and
 * starts IM login; otherwise it asks TIMHelper to retry the request.
 */
package com.brabenor.youjiang.a_live.helper

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.a_live.LiveConfig

class TIMHelperGetUserSigCallback : OnRetrofitCallback {

    override fun onResponse(result: BaseModel?) {
        if (result != null && result.code == 0) {
            // A good reply restores the retry budget to 3.
            TIMHelper.retryGetUserSig = 3
            val jsonObject = result.data.asJsonObject
            val userSig: JsonElement = jsonObject["userSig"]
            LiveConfig.WPTTIMLIVE_USER_SIG = userSig.asString
            TIMHelper.loginIM()
        } else {
            // A null result or a nonzero code both come here, and msg is null when result is null.
            ToastUtil.show(result?.msg)
            TIMHelper.retryGetUserSignature()
        }
    }

    override fun onFailure(t: Throwable) {
        TIMHelper.retryGetUserSignature()
    }

    override fun onFinish() {
    }
}
