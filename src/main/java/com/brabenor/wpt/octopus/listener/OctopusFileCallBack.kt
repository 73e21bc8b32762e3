/*
 * Callback for a file send that receives either an error or a possibly null JSON response.
 */
package com.brabenor.wpt.octopus.listener

/**
 * @description : 埋点发送文件回调
 */
interface OctopusFileCallBack {
    fun onError()

    fun onResponse(json: String?)
}
