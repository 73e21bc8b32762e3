package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineX {
    companion object {

        // 带结果回调
        fun <T> async(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> T,
            callback: Callback<Result<T>>
        ) {
            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        // The receiver is the IO context's scope, so the block runs on the IO
                        // dispatcher rather than in the caller's context.
                        Result.success(block.invoke(this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any Exception becomes Result.error instead of failing the scope; a
                        // Throwable that is not an Exception still propagates and no result is
                        // delivered.
                        Result.error(e)
                    }
                }
                // 回到主线程
                withContext(Dispatchers.Main) {
                    // Runs only if the scope is still active after the task finishes; a cancelled
                    // scope skips the callback.
                    callback.onResponse(result)
                }
            }
        }

        /**
         * 协程通用异步任务
         * @param task 执行方法,方法会在子线程执行
         * @param liveData 执行结果,方法会在主线程执行
         * */
        fun <T> async(
            scope: CoroutineScope,
            task: Task<T>,
            liveData: MutableLiveData<Result<T>>
        ) {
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
                    // Assigning value directly requires the main thread, which this switch
                    // provides; observers receive the result synchronously.
                    liveData.value = result
                }
            }
        }

        /**
         * 协程通用异步任务
         * @param task 执行方法,逻辑在子线程执行
         * @param callback 执行结果,结果在主线程执行
         * */
        fun <T> async(scope: CoroutineScope, task: Task<T>, callback: Callback<Result<T>>) {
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
    }
}
