/*
 * Runs a suspend block on the IO dispatcher inside a GlobalScope coroutine, wraps its value or
 * caught Exception in a Result, and stores that Result in the given MutableLiveData.
 */
package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AsyncLiveDataLauncher {

    operator fun <T> invoke(
        block: suspend CoroutineScope.() -> T,
        liveData: MutableLiveData<Result<T>>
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
            // LiveData.value may only be set on the main thread, so delivery switches to Main.
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }
    }

}
