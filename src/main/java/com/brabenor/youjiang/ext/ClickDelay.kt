/*
 * Throttles view clicks: both setters store the interval in a view tag, and a click runs its
 * handler only when at least that many milliseconds have passed since the previous click, whose
 * time is kept in another tag.
 */
package com.brabenor.youjiang.ext

import android.view.View
import com.brabenor.youjiang.R

/**
 * 控件点击事件延迟
 *
 */

fun <T : View> T.setIntervalClickListener(time: Long = 800, block: (T) -> Unit) {
    clickInterval = time
    setOnClickListener {
        if (clickEnable()) block(it as T)
    }
}

fun <T : View> T.setIntervalClickListener(time: Long = 800, listener: View.OnClickListener) {
    clickInterval = time
    setOnClickListener {
        if (clickEnable()) listener.onClick(it as T)
    }
}

private fun <T: View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val flag = currentTime - clickLastTime < clickInterval
    // The time is saved even for a rejected click, so taps that keep coming faster than the
    // interval stay blocked.
    clickLastTime = currentTime
    return !flag
}

private var <T : View> T.clickLastTime: Long
    get() {
        return if(getTag(R.id.tag_click_last) != null) getTag(R.id.tag_click_last) as Long else -601
    }
    set(value) {
        setTag(R.id.tag_click_last, value)
    }

private var <T : View> T.clickInterval: Long
    get() {
        return if (getTag(R.id.tag_click_delay) != null) getTag(R.id.tag_click_delay) as Long else 600
    }
    set(value) {
        setTag(R.id.tag_click_delay, value)
    }
