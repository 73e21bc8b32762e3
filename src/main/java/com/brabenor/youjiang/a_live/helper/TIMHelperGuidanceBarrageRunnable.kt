/*
 * Takes the oldest queued guidance barrage off TIMHelper's shared list and hands it to
 * receiveGuidanceBarrage; an empty queue does nothing.
 */
package com.brabenor.youjiang.a_live.helper

object TIMHelperGuidanceBarrageRunnable : Runnable {

    override fun run() {
        if (TIMHelper.guidanceBarrageList.isEmpty()) {
            return
        }
        var content = TIMHelper.guidanceBarrageList[0]
        TIMHelper.guidanceBarrageList.removeAt(0)
        TIMHelper.receiveGuidanceBarrage(content)
    }
}
