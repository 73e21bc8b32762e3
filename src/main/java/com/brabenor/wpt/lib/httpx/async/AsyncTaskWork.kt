/*
 * When run is called, executes the stored task on the IO dispatcher, wraps its return value or
 * caught Exception in a Result, and sets that on the LiveData on Main.
 */
package com.brabenor.wpt.lib.httpx.async

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncTaskWork(
    private val task: Task<*>,
    private val liveData: MutableLiveData<Result<Any?>>
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            try {
                Result.success(task.execute())
            } catch (e: Exception) {
                e.printStackTrace()
                // The explicit type argument makes this branch a Result<Any?>, which matches the
                // success branch and the LiveData's type.
                Result.error<Any?>(e)
            }
        }
        withContext(Dispatchers.Main) {
            liveData.value = result
        }
    }

}
