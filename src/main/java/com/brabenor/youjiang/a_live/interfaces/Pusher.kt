/*
 * Declares four no-argument callbacks for countdown, push start, push stop and network anomaly.
 */
package com.brabenor.youjiang.a_live.interfaces

interface Pusher {
    fun startCountdown()
    fun notifyStopPush()
    fun notifyStartPush()
    fun networkAnomaly()
}
