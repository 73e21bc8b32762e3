package com.brabenor.wpt.lib.httpx.service

import com.brabenor.wpt.lib.httpx.async.Response

/**
 * A request that CoroutineX.asyncIntervalService runs again and again: execute() makes one
 * request (on an IO thread); after the interceptor has let the response through,
 * onResponseProceed decides whether the next round starts.
 */
abstract class ResponseService {

    /**
     * Runs the request once and wraps its outcome.
     */
    abstract suspend fun execute(): Response<*>

    /**
     * @return true to run the request again
     */
    abstract fun onResponseProceed(response: Response<*>): Boolean
}
