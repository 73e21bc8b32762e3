package com.brabenor.youjiang.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * VISIBLE when the condition holds, otherwise GONE (the view gives up its room).
 */
fun View.expandIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when show is true, otherwise GONE.
 */
fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when visible is true, otherwise GONE.
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when the condition holds, otherwise INVISIBLE (the view keeps its room).
 */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

/**
 * Click listener that ignores taps following the previous one too closely (see
 * setIntervalClickListener).
 */
fun <T : View> T.onSafeClick(block: (T) -> Unit) {
    setIntervalClickListener(block = block)
}

/**
 * The drawable resource at the start of the text, at its own size; 0 removes it.
 */
fun TextView.setDrawableLeft(resId: Int) {
    val drawables = compoundDrawables
    val left = if (resId == 0) null else context.getCompactDrawable(resId)
    left?.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight)
    setCompoundDrawables(left, drawables[1], drawables[2], drawables[3])
}

/**
 * The child views, in order.
 */
fun ViewGroup.children(): Iterable<View> = Iterable { ViewGroupIterator(this) }
