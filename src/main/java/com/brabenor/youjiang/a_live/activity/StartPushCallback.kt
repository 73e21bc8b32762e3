/*
 * Handles the reply to the live-connection/start-push request that StartPushRunnable sends. A
 * successful response changes nothing here, while a failure calls the activity's showConnectEnd.
 */
package com.brabenor.youjiang.a_live.activity

import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback

internal class StartPushCallback(private val runnable: StartPushRunnable) : OnNetworkCallback() {

    override fun onResponse(data: JsonElement) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 600,
                arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onFailure(msg: String?, code: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg, code), this, changeQuickRedirect, false, 601,
                arrayOf(String::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // The message and code are not examined, so any failure leads to the same showConnectEnd
        // call, reached through the runnable that sent the request.
        runnable.activity.showConnectEnd()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
