/*
 * Supplies an optional header map to add to report requests.
 */
package com.brabenor.wpt.octopus.listener

/**
 * 上报参数增加
 */
interface OctopusHttpListener {
    fun initHeaderMap(): Map<String, String>?
}
