/*
 * Sends JSON messages through DurationImManager and matches replies to pending listeners by
 * request id. sendMessage stores the listener under requestId and schedules a timeout on the main
 * looper. handleMessageCallback reads ackRequestId from an incoming message and hands the message
 * to the matching listener. Whichever of reply or timeout removes the entry first wins, so each
 * stored listener gets at most one of these callbacks.
 */
package com.brabenor.wpt.lib.socket.helper

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.brabenor.wpt.lib.socket.DurationImManager
import com.brabenor.wpt.lib.socket.bean.DsActionBean
import com.brabenor.wpt.lib.socket.listener.OnMessageListener
import org.json.JSONObject

object ImSendUtil {
    private const val defaultMessageTimeOut = 5000L
    private const val LG = "LG"

    private val messageListenerMap = HashMap<String, OnMessageListener>()
    private val messageListenerHandler = Handler(Looper.getMainLooper())

    /**
     * 进行token鉴权
     */
    fun imTokenAuth() {
        // Does nothing when no token is stored; the auth message carries the token in a map under
        // the key token.
        val token = DurationImManager.getImToken()?.token

        token?.let {
            val actionBean: DsActionBean<Any> = DsActionBean(
                LG,
                hashMapOf("token" to token)
            )
            DurationImManager.sendMessage(Gson().toJson(actionBean))
        }
    }

    /**
     * @param message                  发送的消息
     * @param requestId
     * @param messageListener          返回业务接口
     * @param timeOut                  服务器处理消息最大响应时间
     */
    fun sendMessage(message: String?, requestId: String, messageListener: OnMessageListener, timeOut: Long = defaultMessageTimeOut) {
        if (ObjectUtils.isNotEmpty(message)) {
            messageListenerMap[requestId] = messageListener
            DurationImManager.sendMessage(message)
            // The timeout always runs; if a reply already removed the entry, remove returns null
            // and onFailure is skipped.
            messageListenerHandler.postDelayed({
                messageListenerMap.remove(requestId)?.onFailure()
            }, timeOut)
        }
    }

    fun sendMessage(message: Any?, requestId: String, messageListener: OnMessageListener, timeOut: Long = defaultMessageTimeOut) {
        if (ObjectUtils.isNotEmpty(message)) {
            messageListenerMap[requestId] = messageListener
            if (message is String) {
                DurationImManager.sendMessage(message)
            } else {
                DurationImManager.sendMessage(Gson().toJson(message))
            }
            messageListenerHandler.postDelayed({
                messageListenerMap.remove(requestId)?.onFailure()

            }, timeOut)
        }
    }

    fun handleMessageCallback(message: String?) {
        if (message.isNullOrEmpty()) return
        // For example, {"ackRequestId":"abc"} reaches the listener registered with requestId abc.
        // Input that is not JSON makes the JSONObject constructor throw.
        val requestId = JSONObject(message).optString("ackRequestId")
        if (ObjectUtils.isNotEmpty(requestId)) {
            messageListenerMap.remove(requestId)?.onMessage(message)
        }
    }
}
