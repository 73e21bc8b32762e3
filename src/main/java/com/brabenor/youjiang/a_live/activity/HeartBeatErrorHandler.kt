/*
 * RxJava error consumer that prints a non-null throwable's stack trace and does nothing else.
 */
package com.brabenor.youjiang.a_live.activity

import io.reactivex.functions.Consumer

object HeartBeatErrorHandler: Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        t?.printStackTrace()
    }

}
