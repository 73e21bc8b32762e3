/*
 * Runs one round of a repeating service: it waits, executes the service, and wraps the outcome as
 * a success or failure Response. Then, on the main dispatcher, the service or interceptor decides
 * whether CoroutineX.asyncIntervalService launches another round on parentScope. Repetition comes
 * from launching a fresh round rather than looping, so a round that schedules nothing ends the
 * cycle.
 */
package com.brabenor.wpt.lib.httpx.async

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * [IntervalService]协程
 *
 * @param service 待执行的[IntervalService]服务
 * @param interceptor [IntervalService]响应拦截器
 * @param parentScope 父协程域，用于实现类似递归效果
 *
 */
internal class IntervalServiceCoroutine(
    private val service: IntervalService<*>,
    private val interceptor: ResponseInterceptor?,
    private val parentScope: CoroutineScope
) {
    suspend fun run() {
        // The first round waits initialDelay; once responsed is set, each later round waits
        // interval instead.
        if (service.responsed) {
            delay(service.interval())
        } else {
            delay(service.initialDelay())
        }

        // Any Throwable from execute becomes a failed Response, so the decision step below still
        // runs.
        val response = try {
            Response.success(service.execute())
        } catch (throwable: Throwable) {
            Response.fail(throwable)
        }

        // Checked after execute, so a service terminated while its request ran drops that result
        // and schedules nothing.
        if (service.terminated) return

        if (interceptor == null) {
            withContext(Dispatchers.Main) {
                if (service.onResponseProceed(response)) {
                    CoroutineX.asyncIntervalService(
                        parentScope,
                        service,
                        interceptor
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                // The next round starts if the interceptor returns true and onResponseProceed also
                // returns true, or whenever the interceptor calls onProceed.
                if (interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                        override fun onProceed() {
                            CoroutineX.asyncIntervalService(
                                parentScope,
                                service,
                                interceptor
                            )
                        }
                    }) && service.onResponseProceed(response)) {
                    CoroutineX.asyncIntervalService(
                        parentScope,
                        service,
                        interceptor
                    )
                }
            }
        }
    }
}
