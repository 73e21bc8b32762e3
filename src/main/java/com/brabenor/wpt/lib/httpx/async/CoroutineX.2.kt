package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import com.brabenor.wpt.lib.httpx.service.ResponseInterceptor
import com.brabenor.wpt.lib.httpx.service.ResponseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineX {
    companion object {

        /**
         * 异步回调任务（一次性，有返回结果）
         *
         * @param T 返回结果类型
         * @param task 任务实例
         * @param callback 回调监听器
         */
        object AsyncCallbackLauncher {
            operator fun <T> invoke(task: Task<T>, callback: Callback<Result<T>>) {
                // GlobalScope is not tied to any caller's lifecycle, so the callback still fires
                // after the caller is gone.
                GlobalScope.launch {
                    asyncCallbackTask(task, callback)
                }
            }
        }

        object AsyncLiveDataLauncher {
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
            val result = withContext(Dispatchers.IO) {
                // Only Exception is turned into an error result; Errors still propagate.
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
                // setValue must be called on the main thread, which is why this runs on Main.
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

        private suspend fun <T> runIntervalTask(scope: CoroutineScope, task: IntervalTask<T>) {
            // The first round waits initialDelay() and every later round waits interval(); delay()
            // also ends the loop early if the scope is cancelled.
            if (task.executed) {
                delay(task.interval())
            } else {
                delay(task.initialDelay())
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    // Marked before execute(), so a failed first run still switches later rounds
                    // to interval() instead of initialDelay().
                    task.executed = true
                    Result.success(task.execute())
                } catch (e: Exception) {
                    Result.error(e)
                }
            }
            // onInterrupt runs on the main thread, and returning true stops the loop.
            val interrupt = withContext(Dispatchers.Main) {
                task.onInterrupt(result)
            }
            if (!interrupt) {
                // Each round launches a fresh coroutine in the same scope, so the loop lives only
                // as long as that scope.
                IntervalLoop(scope, task)
            }
        }

        /**
         * 循环执行 service：请求完成后交给拦截器和 service 决定是否继续
         */
        fun asyncIntervalService(scope: CoroutineScope, service: ResponseService, interceptor: ResponseInterceptor) {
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
            scope: CoroutineScope, service: ResponseService, interceptor: ResponseInterceptor, response: Response
        ) {
            // The next round can start two ways: the interceptor calls onProceed, or it returns
            // true and onResponseProceed also returns true.
            val intercept = interceptor.onResponseIntercept(response, object : ResponseInterceptor.Callback {
                override fun onProceed() {
                    asyncIntervalService(scope, service, interceptor)
                }
            })
            if (intercept) {
                if (service.onResponseProceed(response)) {
                    asyncIntervalService(scope, service, interceptor)
                }
            }
        }
    }
}
