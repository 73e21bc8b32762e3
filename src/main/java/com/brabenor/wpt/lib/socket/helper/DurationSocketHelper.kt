/*
 * Fetches and refreshes the socket token through DurationImService, running each call via
 * CoroutineX with a SocketInterceptor and reporting the outcome to the supplied listener.
 * getWebSocketToken ignores calls while an earlier fetch is still waiting for its response.
 * refreshToken has no such guard and skips empty tokens.
 */
package com.brabenor.wpt.lib.socket.helper

import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.wpt.lib.httpx.async.CoroutineX
import com.brabenor.wpt.lib.httpx.async.Response
import com.brabenor.wpt.lib.httpx.service.ServiceCreator
import com.brabenor.wpt.lib.socket.bean.SocketTokenBean
import com.brabenor.wpt.lib.socket.interceptor.SocketInterceptor
import com.brabenor.wpt.lib.socket.listener.DurationSocketUpdateListener
import com.brabenor.wpt.lib.socket.service.DurationImService

class DurationSocketHelper(var listener: DurationSocketUpdateListener) {
    private var requestingToken = false

    private val imService: DurationImService = ServiceCreator.create(DurationImService::class.java)

    fun getWebSocketToken() {
        // A second call made before onResponse arrives is dropped, so only one fetch is in flight
        // at a time.
        if (requestingToken) return
        requestingToken = true
        CoroutineX.asyncServiceUnbinding(
            {
                imService.getWebSocketToken()
            },
            object : com.brabenor.wpt.lib.httpx.async.Callback<Response<SocketTokenBean>> {
                override fun onResponse(response: Response<SocketTokenBean>) {
                    // The flag is cleared before the listener is notified, so a listener reacting
                    // to an error can call getWebSocketToken again at once.
                    requestingToken = false
                    if (response.isSuccess())
                        listener.getWebSocketTokenSuccess(response.data)
                    else {
                        listener.getWebSocketTokenError()
                    }
                }

            },
            SocketInterceptor()
        )
    }

    /**
     * 刷新token
     */
    fun refreshToken(token: String) {
        if (ObjectUtils.isEmpty(token)) return
        CoroutineX.asyncServiceUnbinding(
            {
                imService.refreshToken(token = token)
            },
            object : com.brabenor.wpt.lib.httpx.async.Callback<Response<SocketTokenBean>> {
                override fun onResponse(response: Response<SocketTokenBean>) {
                    if (response.isSuccess())
                        // Only the token string is passed on; the url in the response is not
                        // forwarded.
                        listener.refreshTokenSuccess(response.data?.token)
                    else
                        listener.refreshTokenError()
                }

            },
            SocketInterceptor()
        )

    }
}
