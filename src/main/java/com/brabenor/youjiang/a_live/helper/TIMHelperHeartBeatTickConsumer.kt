/*
 * Each Rx tick calls TIMHelper.startSendHeartBeatMsg; the tick value is ignored.
 */
package com.brabenor.youjiang.a_live.helper

import io.reactivex.functions.Consumer

object TIMHelperHeartBeatTickConsumer : Consumer<Long> {

    override fun accept(t: Long?) {
        TIMHelper.startSendHeartBeatMsg()
    }
}
