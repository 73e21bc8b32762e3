/*
 * Mirrors asyncServiceCallback, but the Response is set as the value of a MutableLiveData instead
 * of going to a callback, with the same optional interceptor gate and retry.
 */
package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The block runs in the receiver scope; a retry goes through coroutineScope.
suspend fun <T> CoroutineScope.asyncServiceLiveData(
    block: suspend CoroutineScope.() -> T,
    interceptor: ResponseInterceptor?,
    mutableLiveData: MutableLiveData<Response<T>>,
    coroutineScope: CoroutineScope
) {
    // Any Throwable, cancellation included, becomes a failed Response.
    val response: Response<T> = try {
        Response.success(block(this))
    } catch (e: Throwable) {
        Response.fail(e)
    }
    if (interceptor == null) {
        // setValue must run on the main thread, hence the switch to Dispatchers.Main before
        // assigning.
        withContext(Dispatchers.Main) {
            mutableLiveData.value = response
        }
    } else {
        withContext(Dispatchers.Main) {
            interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                override fun onProceed() {
                    CoroutineX.asyncService(coroutineScope, block, mutableLiveData, interceptor)
                }
            }).let {
                // On false this response is dropped, and the LiveData keeps its previous value.
                if (it) {
                    mutableLiveData.value = response
                }
            }
        }
    }
}
