/*
 * Clickable text span that drops repeat taps: onSpanClick forwards to the subclass's
 * onNoDoubleClick only when more than 500 ms have passed since the last accepted click.
 */
package com.brabenor.youjiang.view

import android.graphics.Color
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.view.qmui.QMUITouchableSpan

import java.util.Calendar

/**
 * @Description: 防重复点击的ClickableSpan
 */
abstract class FSAltClickAbleSpan : QMUITouchableSpan {
    /**
     * Kept per span instance; it starts at 0, so the first click always passes.
     */
    private var lastClickTime: Long = 0

    constructor() : this(Color.parseColor("#999999")) {}
    constructor(textColor: Int) : super(textColor, textColor, 0, 0) {}

    override fun onSpanClick(widget: View?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(widget),
                this,
                changeQuickRedirect,
                false,
                9019,
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val currentTime: Long = Calendar.getInstance().timeInMillis
        // Only accepted clicks move the window: clicks at 1000, 1300 and 1600 ms fire the first
        // and third, since 300 is not over 500 but 600 is.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            onNoDoubleClick(widget)
        }
    }

    abstract fun onNoDoubleClick(widget: View?)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
