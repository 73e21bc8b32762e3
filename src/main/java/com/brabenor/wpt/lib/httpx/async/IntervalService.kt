/*
 * Base class for a repeated service call: subclasses supply the call, its delays and a response
 * handler, while terminate and revival toggle whether responses reach onResponse.
 */
package com.brabenor.wpt.lib.httpx.async

abstract class IntervalService<T> {

    internal var responsed = false
    internal var terminated = false

    internal fun onResponseProceed(response: Response<*>): Boolean {
        // Set before the terminated check, so arrival is recorded even for a terminated service.
        responsed = true
        if (terminated) {
            return false
        }
        return onResponse(response as Response<T>)
    }

    fun terminate() {
        terminated = true
    }

    fun revival() {
        terminated = false
    }

    abstract suspend fun execute(): T
    //初始化延时时间
    abstract fun initialDelay(): Long
    //接口响应间隔
    abstract fun interval(): Long
    //接口响应
    abstract fun onResponse(response: Response<T>): Boolean
}
