/*
 * Handles the reply to a live-address request: on success it opens DirectorLiveActivity with the
 * user URI and the returned URL, otherwise it shows a toast.
 */
package com.brabenor.youjiang.a_live.activity

import android.content.Context
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.util.ToastUtil

/**
 * 获取直播地址后进入导播页面的回调
 */
class StartActivityCallback(private val context: Context, private val userUri: String) : OnRetrofitCallback {

    override fun onResponse(result: BaseModel?) {
        // Code 0 means success; data must then be a JSON object holding a string url.
        if (result != null && result.code == 0) {
            DirectorLiveActivity.start(context, userUri, result.data.asJsonObject["url"].asString)
        } else {
            ToastUtil.show(result?.msg)
        }
    }

    override fun onFailure(t: Throwable?) {
        // Shown on transport failure, asking the user to check the network connection.
        ToastUtil.show("请检查网络连接是否正常")
    }

    override fun onFinish() {

    }

}
