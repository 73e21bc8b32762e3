/*
 * Detects two-finger pinches and, without scaling itself, reports an integer zoom level between 0
 * and maxZoom through a listener. onInterceptTouchEvent tracks the gesture mode and the starting
 * finger spacing, and takes over the events from child views once the primary finger moves more
 * than 5 px while two fingers are down. From then on, onTouchEvent turns each change in spacing
 * into zoom steps. mode, startDistance and currentZoom are shared by both methods, and currentZoom
 * is kept across gestures, so each pinch continues from the last level.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * 捏合缩放，但不缩放自己，而是回调变化值
 */
class GlobalZoomView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    // 触摸状态常量
    private val NONE = 0
    /**
     * Set when the first finger goes down, but no branch here acts on DRAG except to rule out
     * ZOOM.
     */
    private val DRAG = 1 // 拖动
    private val ZOOM = 2 // 缩放

    // 当前触摸状态
    private var mode = NONE

    // 双指间初始距离
    private var startDistance = 0.0

    // 双指间终止距离
    private var endDistance = 0.0

    //两次测量的距离差对应的滑动距离
    private var distanceUnit = 5.0

    // 触屏点的坐标
    private var currentX = 0f
    private var currentY = 0f

    //当前的放大倍数
    private var currentZoom = 0

    //最大放大倍数
    private var maxZoom = 90

    private var zoomChangedListener: ZoomChangedListener? = null

    fun setZoomChangedListener(listener: ZoomChangedListener) {
        zoomChangedListener = listener
    }

    /**
     * 缩放时截断触摸事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch and goes straight to the default handling.
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mode = DRAG
                currentX = ev.x
                currentY = ev.y
            }
            // A second finger sets the spacing baseline that onTouchEvent measures against.
            MotionEvent.ACTION_POINTER_DOWN -> {
                mode = ZOOM
                startDistance = distance(ev)
            }
            // Lifting any finger ends zoom mode, so a new pinch needs another pointer-down.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> {
                mode = NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == ZOOM) {
                    val x2 = ev.x
                    val y2 = ev.y
                    // This is the primary pointer's travel since the last move, not the change in
                    // finger spacing.
                    val offsetX = x2 - currentX
                    val offsetY = y2 - currentY
                    currentX = x2
                    currentY = y2
                    //计算位移距离
                    val distance = Math.sqrt((offsetX * offsetX + offsetY * offsetY).toDouble())
                    // Returning true sends the rest of the gesture to this view's onTouchEvent
                    // instead of the children.
                    if (distance > 5) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> {
                // Clears both distances so the next pinch cannot reuse a stale baseline.
                mode = NONE
                startDistance = 0.0
                endDistance = 0.0
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == ZOOM) {
                    endDistance = distance(event)
                    // Also skips the 0.0 that distance returns when fewer than two pointers are
                    // present.
                    if (endDistance > 5) {
                        // For example, a spacing change from 300 to 350 gives 50 / 5 = 10 steps,
                        // so a level of 20 becomes 30, while a change from 300 to 250 gives -10.
                        val deltaDistance = (endDistance - startDistance) / distanceUnit
                        var zoom = (currentZoom + deltaDistance)
                        // Negative results clamp to 0 and anything above maxZoom clamps to 90.
                        if (zoom < 0) {
                            zoom = 0.0
                        }
                        // toInt drops the fraction, yet the baseline still advances. A 4 px change
                        // (0.8 of a step) therefore leaves the level unchanged.
                        currentZoom = if (zoom > maxZoom) maxZoom else zoom.toInt()
                        // Fires on every qualifying move, even when the level has not changed.
                        zoomChangedListener?.onZoomChanged(currentZoom)
                        startDistance = endDistance
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 计算两个手指之间的距离
     */
    fun distance(event: MotionEvent): Double {
        // With fewer than two pointers the result is 0.0, which the callers treat as no pinch.
        if (event.pointerCount < 2) {
            return 0.0
        }
        // Only pointer indices 0 and 1 are measured, so a third finger has no effect.
        val x = event.getX(1) - event.getX(0)
        val y = event.getY(1) - event.getY(0)
        return Math.sqrt((x * x + y * y).toDouble())
    }

    interface ZoomChangedListener {
        fun onZoomChanged(zoom: Int)
    }
}
