/*
 * Advances a chain of linked services. After one service responds, it asks that service on the
 * main dispatcher whether to continue. If so, it sets the transformed response as the next
 * service's param and launches that service.
 */
package com.brabenor.wpt.lib.httpx.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [LinkableService]回调
 *
 */
internal class LinkedServicesCallback(
    private val owner: LinkedServicesBlock,
    private val service: LinkableService<*, *, *>
) : LinkableService.Callback {
    override fun onSuccess(response: Response<*>) {
        owner.scope.launch {
            val next = withContext(Dispatchers.Main) { service.onResponse(response) }

            // With three services, index 2 is the last, so the chain ends there even when next is
            // true.
            if (next && owner.index < owner.services.size - 1) {
                (owner.services[owner.index + 1] as LinkableService<*, Any?, *>).param = service.transformParam(response)
                CoroutineX.asyncLinkedServices(
                    scope = owner.scope,
                    interceptor = owner.interceptor,
                    index = owner.index + 1,
                    services = *owner.services
                )
            }
        }
    }
}
