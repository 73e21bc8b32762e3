/*
 * Single-method listener that receives one response of type T.
 */
package com.brabenor.wpt.lib.httpx.async

interface Callback<T> {
    fun onResponse(response: T)
}
