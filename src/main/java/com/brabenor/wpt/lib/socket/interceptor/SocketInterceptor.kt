/*
 * Handles special server response codes before the default handling. A 3999 code sets
 * DurationImManager's socket-cancel flag, and every code then goes to the parent interceptor,
 * whose result is returned.
 */
package com.brabenor.wpt.lib.socket.interceptor

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import com.brabenor.wpt.lib.socket.DurationImManager

class SocketInterceptor : ResponseInterceptor() {
    override fun onResponseIntercept(serverCode: Int, message: String?, callback: Callback): Boolean {
        //处理相关异常
        when (serverCode) {
            3999 -> handle3999(message)
        }
        // The result always comes from the parent, so a 3999 code only adds the flag as a side
        // effect.
        return super.onResponseIntercept(serverCode, message, callback)
    }

    /**
     *
     * 3999 取消 socket
     *
     * @return Boolean 始终返回 true
     */
    private fun handle3999(message: String?): Boolean {
        DurationImManager.isCancelSocket = true
        return true
    }
}
