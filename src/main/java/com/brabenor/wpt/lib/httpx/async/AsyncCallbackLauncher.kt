/*
 * Runs a suspend block on the IO dispatcher inside a GlobalScope coroutine, wraps its value or
 * caught Exception in a Result, and passes that Result to the callback on the Main dispatcher.
 */
package com.brabenor.wpt.lib.httpx.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AsyncCallbackLauncher {

    operator fun <T> invoke(
        block: suspend CoroutineScope.() -> T,
        callback: Callback<Result<T>>
    ) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(block())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.error(e)
                }
            }
            withContext(Dispatchers.Main) {
                // The callback is called once per invoke, only after the IO step has finished.
                callback.onResponse(result)
            }
        }
    }

}
