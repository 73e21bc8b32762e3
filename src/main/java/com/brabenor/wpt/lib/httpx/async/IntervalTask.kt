/*
 * Declares a repeating suspend job with an initial delay, an interval, a result hook and an
 * executed flag.
 */
package com.brabenor.wpt.lib.httpx.async

abstract class IntervalTask<T> {

  abstract fun initialDelay():Long

  abstract fun interval():Long

  abstract fun onInterrupt(result: Result<T>):Boolean

  var executed = false

  abstract suspend fun execute():T

}
