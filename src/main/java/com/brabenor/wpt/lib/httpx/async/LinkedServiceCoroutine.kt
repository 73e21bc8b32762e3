/*
 * Runs one linked service once, wraps its result or thrown error in a Response, and passes it to
 * callback.onSuccess. An interceptor, if given, sees the response first on the main dispatcher.
 * Returning true forwards the response, while calling onProceed relaunches the same service on
 * scope, so it runs again with the same callback.
 */
package com.brabenor.wpt.lib.httpx.async

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [LinkableService]协程
 *
 * @param service 待执行的[LinkableService]服务
 * @param interceptor [LinkableService]响应拦截器
 * @param callback [LinkableService]回调
 * @param scope 父协程域，用于重新执行[LinkableService]
 *
 */
internal class LinkedServiceCoroutine(
    private val service: LinkableService<*, *, *>,
    private val interceptor: ResponseInterceptor?,
    private val callback: LinkableService.Callback,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        val response = try {
            Response.success(service.execute())
        } catch (throwable: Throwable) {
            Response.fail(throwable)
        }

        // Without an interceptor, onSuccess is called on the current context;
        // LinkedServicesCallback switches to Main itself before calling onResponse.
        if (interceptor == null) {
            callback.onSuccess(response)
        } else {
            withContext(Dispatchers.Main) {
                if (interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                        override fun onProceed() {
                            CoroutineX.asyncLinkedService(
                                scope,
                                service,
                                interceptor,
                                callback
                            )
                        }
                    })) {
                    callback.onSuccess(response)
                }
            }
        }
    }
}
