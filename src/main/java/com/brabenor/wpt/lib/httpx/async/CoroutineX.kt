/*
 * Launches coroutine work and delivers the outcome on the main thread, either through a
 * MutableLiveData or a Callback. One-shot tasks and blocks run on Dispatchers.IO and are wrapped
 * in a Result. The service variants hand their launched coroutine to package workers together with
 * a ResponseInterceptor, which defaults to ServiceCreator.interceptor when omitted. Repeating jobs
 * never loop inside one coroutine: each round ends by launching the next round in the same scope,
 * so cancelling that scope stops the chain. Overloads without a scope build an unbound one from
 * GlobalScope's context.
 */
package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import com.brabenor.wpt.lib.httpx.service.ResponseService
import com.brabenor.wpt.lib.httpx.service.ServiceCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineX {
    companion object {

        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>,
            interceptor: ResponseInterceptor?
        ) {
            // The caller's scope is passed down as well as used to launch, so the worker can start
            // later rounds in the same scope.
            scope.launch {
                runAsyncService(block, interceptor, liveData, scope)
            }
        }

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

        /**
         * Same as the four-argument form, but takes the interceptor from
         * ServiceCreator.interceptor at call time.
         */
        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Response<T>>
        ) {
            asyncService(scope, block, liveData, ServiceCreator.interceptor)
        }

        fun <T> asyncService(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Response<T>>
        ) {
            asyncService(scope, block, callback, ServiceCreator.interceptor)
        }

        /**
         * Starts an interval service in the given scope; the rounds themselves are driven by
         * IntervalServiceCoroutine.
         */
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
            // GlobalScope's context is empty, so CoroutineScope() adds a fresh Job and no
            // dispatcher; each call gets its own scope, which nothing here ever cancels.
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
            // A new scope per call, so cancelling one unbound request does not affect the others.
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

        /**
         * Runs one linkable service and reports to the given LinkableService.Callback; internal,
         * so only this module can start a single link directly.
         */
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
        internal fun asyncLinkedServices(
            scope: CoroutineScope,
            interceptor: ResponseInterceptor?,
            index: Int,
            vararg services: LinkableService<*, *, *>
        ) {
            // An empty chain launches nothing, so no coroutine is started for it.
            if (services.isEmpty()) return
            scope.launch {
                runAsyncLinkedServices(services, index, scope, interceptor)
            }
        }

        /**
         * Public entry points always start the chain at index 0; only the internal overload can
         * resume from a later position.
         */
        fun asyncLinkedServices(
            scope: CoroutineScope,
            interceptor: ResponseInterceptor?,
            vararg services: LinkableService<*, *, *>
        ) {
            asyncLinkedServices(scope, interceptor, 0, *services)
        }

        fun asyncLinkedServices(
            scope: CoroutineScope,
            vararg services: LinkableService<*, *, *>
        ) {
            asyncLinkedServices(scope, ServiceCreator.interceptor, 0, *services)
        }

        /**
         * Generic block runner with no interceptor; the result type is Result, not Response.
         */
        fun <T> async(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            liveData: MutableLiveData<Result<T>>
        ) {
            scope.launch {
                // Runs the block on the IO dispatcher and posts the outcome on the main thread.
                withContext(Dispatchers.IO) {
                    try {
                        Result.success(block())
                    } catch (e: Exception) {
                        // Only Exception subclasses are caught and turned into an error Result;
                        // any other Throwable escapes the coroutine and no result is posted.
                        e.printStackTrace()
                        Result.error<T>(e)
                    }
                }.let {
                    withContext(Dispatchers.Main) {
                        // LiveData.setValue must be called on the main thread, which is why the
                        // result is delivered inside withContext(Dispatchers.Main).
                        liveData.value = it
                    }
                }
            }
        }

        // 带结果回调
        fun <T> async(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Result<T>>
        ) {
            scope.launch {
                runAsyncCallback(block, callback)
            }
        }

        /**
         * 协程通用异步任务
         * @param task 执行方法,方法会在子线程执行
         * @param liveData 执行结果,方法会在主线程执行
         * */
        fun <T> async(scope: CoroutineScope, task: Task<T>, liveData: MutableLiveData<Result<T>>) {
            // The body is shared with nothing else; runAsyncTask does the IO work and the
            // main-thread post.
            scope.launch {
                runAsyncTask(task, liveData)
            }
        }

        /**
         * 协程通用异步任务
         * @param task 执行方法,逻辑在子线程执行
         * @param callback 执行结果,结果在主线程执行
         * */
        fun <T> async(scope: CoroutineScope, task: Task<T>, callback: Callback<Result<T>>) {
            // Same flow as runAsyncTask but ends in callback.onResponse instead of setting a
            // LiveData.
            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        Result.success(task.execute())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.error(e)
                    }
                }
                // 回到主线程
                withContext(Dispatchers.Main) {
                    callback.onResponse(result)
                }
            }
        }

        // Body of async(scope, block, callback): the block runs on IO, the result is delivered on Main.
        private suspend fun <T> runAsyncCallback(
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Result<T>>
        ) {
            // block is invoked with the withContext scope as its receiver, so any coroutine it
            // starts is a child of the IO section.
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(block.invoke(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.error(e)
                }
            }
            // 回到主线程
            withContext(Dispatchers.Main) {
                callback.onResponse(result)
            }
        }

        // Body of async(scope, task, liveData).
        private suspend fun <T> runAsyncTask(task: Task<T>, liveData: MutableLiveData<Result<T>>) {
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(task.execute())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.error(e)
                }
            }
            // 回到主线程
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }

        /**
         * 异步回调任务（一次性，有返回结果）
         *
         * @param T 返回结果类型
         * @param task 任务实例
         * @param callback 回调监听器
         */
        object AsyncCallbackLauncher {
            /**
             * The invoke operator allows calls written as AsyncCallbackLauncher(task, callback);
             * it always launches in GlobalScope, so the task outlives any screen that started it.
             */
            operator fun <T> invoke(task: Task<T>, callback: Callback<Result<T>>) {
                GlobalScope.launch {
                    asyncCallbackTask(task, callback)
                }
            }
        }

        object AsyncLiveDataLauncher {
            /**
             * LiveData counterpart of AsyncCallbackLauncher, also launched in GlobalScope with no
             * way to cancel it from here.
             */
            operator fun <T> invoke(task: Task<T>, liveData: MutableLiveData<Result<T>>) {
                GlobalScope.launch {
                    asyncLiveDataTask(task, liveData)
                }
            }
        }

        /*
        处理单次任务：IO 线程执行，主线程回调
         */
        private suspend fun <T> asyncCallbackTask(task: Task<T>, callback: Callback<Result<T>>) {
            // The result is computed on IO and handed to the callback on Main; an exception from
            // execute becomes Result.error, not a crash.
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(task.execute())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.error(e)
                }
            }
            withContext(Dispatchers.Main) {
                callback.onResponse(result)
            }
        }

        private suspend fun <T> asyncLiveDataTask(task: Task<T>, liveData: MutableLiveData<Result<T>>) {
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(task.execute())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.error(e)
                }
            }
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }

        /**
         * 间隔循环任务
         */
        object IntervalLoop {
            operator fun <T> invoke(scope: CoroutineScope, task: IntervalTask<T>) {
                scope.launch {
                    runIntervalTask(scope, task)
                }
            }
        }

        /**
         * One round of an IntervalTask: wait, execute on IO, ask onInterrupt on Main, then maybe
         * schedule the next round.
         */
        private suspend fun <T> runIntervalTask(scope: CoroutineScope, task: IntervalTask<T>) {
            // The first round waits initialDelay; every later round waits interval. With
            // initialDelay 0 and interval 1000, the first execute runs at once and each later one
            // about 1000 ms after the previous onInterrupt returns, so the period is interval plus
            // execution time.
            if (task.executed) {
                delay(task.interval())
            } else {
                delay(task.initialDelay())
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    // executed is set before execute runs, so a round that throws still counts as
                    // executed and the next round uses interval.
                    task.executed = true
                    Result.success(task.execute())
                } catch (e: Exception) {
                    // Unlike the one-shot helpers, the exception is not printed; it reaches the
                    // task only through onInterrupt.
                    Result.error(e)
                }
            }
            // onInterrupt sees every round's Result, success or error, and its Boolean decides
            // whether the loop ends.
            val interrupt = withContext(Dispatchers.Main) {
                task.onInterrupt(result)
            }
            if (!interrupt) {
                // The next round is a new coroutine launched in the same scope rather than a loop
                // here, so the stack does not grow and cancelling the scope ends the chain.
                IntervalLoop(scope, task)
            }
        }

        /**
         * 循环执行 service：请求完成后交给拦截器和 service 决定是否继续
         */
        fun asyncIntervalService(scope: CoroutineScope, service: ResponseService, interceptor: ResponseInterceptor) {
            // Each round executes the service on IO and then judges the response on Main; no delay
            // is inserted between rounds in this loop.
            scope.launch {
                val response = withContext(Dispatchers.IO) {
                    service.execute()
                }
                withContext(Dispatchers.Main) {
                    asyncIntervalServiceResponse(scope, service, interceptor, response)
                }
            }
        }

        /**
         * 处理 service 的响应，满足条件时继续下一轮
         */
        private suspend fun asyncIntervalServiceResponse(
            scope: CoroutineScope, service: ResponseService, interceptor: ResponseInterceptor, response: Response<*>
        ) {
            // The interceptor gets a Callback whose onProceed starts another round, so it can
            // resume the loop itself when it returns false.
            val intercept = interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                override fun onProceed() {
                    asyncIntervalService(scope, service, interceptor)
                }
            })
            // When the interceptor returns true, the service's onResponseProceed decides whether
            // to run again; when it returns false, only a later onProceed call continues.
            if (intercept) {
                if (service.onResponseProceed(response)) {
                    asyncIntervalService(scope, service, interceptor)
                }
            }
        }

        // The coroutine bodies of asyncService, asyncIntervalService and asyncLinkedService(s): each
        // one hands over to the worker of this package that does the round.
        private suspend fun <T> CoroutineScope.runAsyncService(
            block: suspend CoroutineScope.() -> T,
            interceptor: ResponseInterceptor?,
            liveData: MutableLiveData<Response<T>>,
            scope: CoroutineScope
        ) {
            asyncServiceLiveData(block, interceptor, liveData, scope)
        }

        private suspend fun <T> CoroutineScope.runAsyncServiceCallback(
            block: suspend CoroutineScope.() -> T,
            interceptor: ResponseInterceptor?,
            callback: Callback<Response<T>>,
            scope: CoroutineScope
        ) {
            asyncServiceCallback(block, interceptor, callback, scope)
        }

        private suspend fun <T> runAsyncIntervalService(
            service: IntervalService<T>,
            interceptor: ResponseInterceptor?,
            scope: CoroutineScope
        ) {
            // A new IntervalServiceCoroutine is created per start, so state kept in it is not
            // shared between separate calls.
            IntervalServiceCoroutine(service, interceptor, scope).run()
        }

        private suspend fun <Data, Receive, Send> runAsyncLinkedService(
            service: LinkableService<Data, Receive, Send>,
            interceptor: ResponseInterceptor?,
            callback: LinkableService.Callback,
            scope: CoroutineScope
        ) {
            // A new LinkedServiceCoroutine is built for each linked-service launch.
            LinkedServiceCoroutine(service, interceptor, callback, scope).run()
        }

        /**
         * Not suspend: it only passes the chain, start index, scope and interceptor on to
         * asyncLinkedServicesBlock.
         */
        private fun runAsyncLinkedServices(
            services: Array<out LinkableService<*, *, *>>,
            index: Int,
            scope: CoroutineScope,
            interceptor: ResponseInterceptor?
        ) {
            asyncLinkedServicesBlock(services, index, scope, interceptor)
        }
    }
}
