/*
 * Holds a process-wide background flag and a list of listeners that AppBackgroundObserver notifies
 * on each change.
 */
package com.brabenor.yjlibrary.util

object AppBackgroundUtil {
    /**
     * Reads true until the first start event arrives.
     */
    internal var isBackground = true

    private val observerList = mutableListOf<Observer>()

    fun isAppBackground() = isBackground

    fun observe(observer: Observer) {
        observerList.add(observer)
    }

    fun stopObserve(observer: Observer) {
        observerList.remove(observer)
    }

    /**
     * Removes every listener; the argument is not used.
     */
    fun clearObserver(observer: Observer) {
        observerList.clear()
    }

    internal fun dispatchBackgroundStatus(isAppBackground: Boolean) {
        observerList.forEach {
            it.onChange(isAppBackground)
        }
    }

    interface Observer {
        fun onChange(isAppBackground: Boolean)
    }
}
