package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData

import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import com.brabenor.wpt.lib.httpx.service.ServiceCreator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineX {

    companion object {

        /**
         * Starts the request in the given scope and reports the Response to the LiveData.
         * Cancelling the scope cancels the request.
         */
        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>,
            interceptor: ResponseInterceptor?
        ) {
            scope.launch {
                runAsyncService(block, interceptor, liveData, scope)
            }
        }

        /**
         * Same as the LiveData variant, but the Response is delivered to the callback.
         */
        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Response<T>>,
            interceptor: ResponseInterceptor?
        ) {
            scope.launch {
                runAsyncServiceCallback(block, interceptor, callback, scope)
            }
        }

        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>
        ) {
            // Falls back to the interceptor held by ServiceCreator, read at the time of the call.
            // Passing null explicitly is only possible through the four-argument overload.
            asyncService(scope, block, liveData, ServiceCreator.interceptor)
        }

        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Response<T>>
        ) {
            asyncService(scope, block, callback, ServiceCreator.interceptor)
        }

        fun <T> asyncIntervalService(
            scope: CoroutineScope,
            service: IntervalService<T>,
            interceptor: ResponseInterceptor?
        ) {
            scope.launch {
                runAsyncIntervalService(service, interceptor, scope)
            }
        }

        fun <T> asyncIntervalService(
            scope: CoroutineScope, service: IntervalService<T>
        ) {
            asyncIntervalService(scope, service, ServiceCreator.interceptor)
        }

        fun <T> asyncIntervalService(
            service: IntervalService<T>,
            interceptor: ResponseInterceptor?
        ) {
            // GlobalScope's context holds no Job, so CoroutineScope() adds a fresh one. This
            // launch is therefore cancelled by no lifecycle owner, and with no dispatcher set it
            // runs on Dispatchers.Default.
            asyncIntervalService(CoroutineScope(GlobalScope.coroutineContext), service, interceptor)
        }

        fun <T> asyncIntervalService(service: IntervalService<T>) {
            asyncIntervalService(
                CoroutineScope(GlobalScope.coroutineContext), service, ServiceCreator.interceptor
            )
        }

        // Runs the service in a scope that is not bound to any lifecycle owner.
        fun <T> asyncServiceUnbinding(
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>,
            interceptor: ResponseInterceptor?
        ) {
            // A new scope is built on each call, so these requests cannot be cancelled as a group.
            asyncService(CoroutineScope(GlobalScope.coroutineContext), block, liveData, interceptor)
        }

        fun <T> asyncServiceUnbinding(
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Response<T>>,
            interceptor: ResponseInterceptor?
        ) {
            asyncService(CoroutineScope(GlobalScope.coroutineContext), block, callback, interceptor)
        }

        fun <T> asyncServiceUnbinding(
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>
        ) {
            asyncService(
                CoroutineScope(GlobalScope.coroutineContext),
                block,
                liveData,
                ServiceCreator.interceptor
            )
        }

        fun <T> asyncServiceUnbinding(
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Response<T>>
        ) {
            asyncService(
                CoroutineScope(GlobalScope.coroutineContext),
                block,
                callback,
                ServiceCreator.interceptor
            )
        }

        internal fun <Data, Receive, Send> asyncLinkedService(
            scope: CoroutineScope,
            service: LinkableService<Data, Receive, Send>,
            interceptor: ResponseInterceptor?,
            callback: LinkableService.Callback
        ) {
            scope.launch {
                runAsyncLinkedService(service, interceptor, callback, scope)
            }
        }

        // Runs the chain of services starting at the given index.
        private fun asyncLinkedServices(
            scope: CoroutineScope,
            interceptor: ResponseInterceptor?,
            index: Int,
            vararg services: LinkableService<*, *, *>
        ) {
            // An empty chain launches nothing, so no coroutine is started.
            if (services.isEmpty()) return
            scope.launch {
                runAsyncLinkedServices(services, index, scope, interceptor)
            }
        }

        fun asyncLinkedServices(
            scope: CoroutineScope,
            interceptor: ResponseInterceptor?,
            vararg services: LinkableService<*, *, *>
        ) {
            // Index 0 runs the chain from its first service.
            asyncLinkedServices(scope, interceptor, 0, *services)
        }

        fun asyncLinkedServices(
            scope: CoroutineScope,
            vararg services: LinkableService<*, *, *>
        ) {
            asyncLinkedServices(scope, ServiceCreator.interceptor, 0, *services)
        }

        /**
         * Wraps the block's value or thrown Exception in a Result, so the LiveData receives one
         * value per call.
         */
        fun <T> async(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Result<T>>
        ) {
            scope.launch {
                // Runs the block on the IO dispatcher and posts the outcome on the main thread.
                withContext(Dispatchers.IO) {
                    // Only Exception is caught, so an Error thrown by the block escapes launch to
                    // the scope's handler instead of reaching the LiveData.
                    try {
                        Result.success(block())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.error<T>(e)
                    }
                }.let {
                    // MutableLiveData.setValue must run on the main thread, so delivery switches
                    // to Dispatchers.Main after the IO work ends.
                    withContext(Dispatchers.Main) {
                        liveData.value = it
                    }
                }
            }
        }

        fun <T> async(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Result<T>>
        ) {
            scope.launch {
                runAsyncCallback(block, callback)
            }
        }

        fun <T> async(scope: CoroutineScope, task: Task<T>, liveData: MutableLiveData<Result<T>>) {
            scope.launch {
                runAsyncTask(task, liveData)
            }
        }
    }

}
