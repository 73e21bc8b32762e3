package com.brabenor.wpt.lib.httpx.async

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope

/**
 * One step of a chain of linked services: the whole chain, the index of the service running now,
 * the scope the chain runs in and the interceptor its responses pass. LinkedServicesCallback
 * uses it to start the next service.
 */
internal class LinkedServicesBlock(
    val services: Array<out LinkableService<*, *, *>>,
    val index: Int,
    val scope: CoroutineScope,
    val interceptor: ResponseInterceptor?
)
