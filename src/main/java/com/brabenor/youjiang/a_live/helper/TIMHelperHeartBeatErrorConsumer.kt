/*
 * Rx error consumer that prints the stack trace of each throwable.
 */
package com.brabenor.youjiang.a_live.helper

import io.reactivex.functions.Consumer

object TIMHelperHeartBeatErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        t!!.printStackTrace()
    }
}
