/*
 * Runs a suspending block in the receiver scope, wraps its result or thrown error in a Response,
 * and hands that to the callback on the main dispatcher; a given interceptor sees the response
 * first, and its onProceed reruns the block through CoroutineX.asyncService on coroutineScope.
 */
package com.brabenor.wpt.lib.httpx.async

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//异步回调
suspend fun <T> CoroutineScope.asyncServiceCallback(
    block: suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    callback: Callback<Response<T>>,
    coroutineScope: CoroutineScope
) {
    val response: Response<T> = try {
        Response.success(block(this))
    } catch (e: Throwable) {
        Response.fail(e)
    }
    if (interceptor == null) {
        withContext(Dispatchers.Main) {
            callback.onResponse(response)
        }
    } else {
        withContext(Dispatchers.Main) {
            interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                override fun onProceed() {
                    CoroutineX.asyncService(coroutineScope, block, callback, interceptor)
                }
            }).let {
                // Only a true return delivers this response now.
                if (it) {
                    callback.onResponse(response)
                }
            }
        }
    }

}
