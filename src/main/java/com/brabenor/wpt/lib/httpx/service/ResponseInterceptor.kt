/*
 * Turns a finished Response into either a server code and message or its throwable, then hands
 * that to overridable hooks. In this base class both hooks return true and never call the
 * callback.
 */
package com.brabenor.wpt.lib.httpx.service

import com.brabenor.wpt.lib.httpx.async.Response
import com.brabenor.wpt.lib.httpx.retrofit.WPTServerException

/**
 * 响应拦截器
 * */
open class ResponseInterceptor {

    @Synchronized
    fun onResponseIntercept(response: Response<*>, callback: Callback): Boolean {
        return if (response.isSuccess) {
            // Success is reported as code 0 with message "success", so subclasses handle success
            // and server errors in one hook.
            onResponseIntercept(0, "success", callback)
        } else {
            val e = response.throwable
            if (e is WPTServerException) {
                onResponseIntercept(e.serverCode, e.serverMessage, callback)
            } else {
                onExceptionIntercept(e, callback)
            }
        }
    }

    @Synchronized
    open fun onResponseIntercept(
        serverCode: Int,
        message: String?,
        callback: Callback
    ): Boolean {
        return true
    }

    @Synchronized
    open fun onExceptionIntercept(throwable: Throwable?, callback: Callback): Boolean {
        return true
    }

    interface Callback {
        fun onProceed()
    }

}
