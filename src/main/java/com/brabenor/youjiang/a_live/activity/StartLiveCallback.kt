/*
 * Opens a live room from a request that returns a play url. On success it reads the "url" field of
 * the response object and starts BuyerLiveActivity with the stored userUri and that url. On
 * failure it only shows a toast asking the user to check the network connection.
 */
package com.brabenor.youjiang.a_live.activity

import android.content.Context

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.util.ToastUtil

internal class StartLiveCallback(private val context: Context, private val userUri: String?) : OnNetworkCallback() {
    /**
     * 请求数据成功
     *
     * @param data
     */
    public override fun onResponse(data: JsonElement) {
        val url = data.getAsJsonObject().get("url")
        BuyerLiveActivity.Companion.start(context, userUri, url.getAsString())
    }

    /**
     * 请求数据失败
     *
     * @param msg
     * @param code
     */
    public override fun onFailure(msg: String?, code: Int) {
        ToastUtil.show("请检查网络连接是否正常")
    }
}
