package com.brabenor.wpt.lib.httpx.async

interface Callback<T> {
    /**
     * response may be null, so implementations must handle null.
     */
    fun onResponse(response: T?)
}
