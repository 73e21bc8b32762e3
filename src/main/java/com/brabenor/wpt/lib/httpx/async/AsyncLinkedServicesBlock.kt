/*
 * Starts the service at index through CoroutineX.asyncLinkedService, with a callback built from
 * the same array, index, scope and interceptor; an out-of-range index throws first.
 */
package com.brabenor.wpt.lib.httpx.async

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope

fun asyncLinkedServicesBlock(
    services: Array<out LinkableService<*, *, *>>,
    index: Int,
    coroutineScope: CoroutineScope,
    interceptor: ResponseInterceptor?
) {
    val currentService = services[index]
    CoroutineX.asyncLinkedService(coroutineScope, currentService, interceptor, LinkedServicesCallback(LinkedServicesBlock(services, index, coroutineScope, interceptor), currentService))
}
