/*
 * A CoordinatorLayout behavior for a header view that follows an AppBarLayout and adds
 * pull-to-zoom with pull-to-refresh. layoutDependsOn must run first, because it captures the
 * refresh layout, the app bar and the coViewPager that the touch code uses. A downward drag is
 * intercepted while the header is near rest. Then onTouchEvent makes the header taller and shifts
 * the app bar and pager by a third of the drag. On release it animates back, and if the pull went
 * past 40dp it shows the refresh indicator and calls the listener.
 */
package com.brabenor.youjiang.a_part4.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R

import kotlin.math.abs

class OrgPullZoomBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context,
    attrs
){

    /**
     * Zero means not yet known; the height is taken once, from the first measure pass where the
     * child already has a nonzero height.
     */
    private var defaultHeaderHeight = 0
    /**
     * Divisor applied to finger travel, so a 300px drag moves the app bar 100px.
     */
    private val DRAG_RATE = 3f

    /**
     * The value -1 means no gesture is being tracked; onTouchEvent resets these to -1 when a
     * gesture ends.
     */
    private var mDownX = -1f
    private var mDownY = -1f
    private var mLastY = -1f
    private var isPulling = false

    private var layoutAppbar: AppBarLayout? = null
    private var layoutRefresh: SwipeRefreshLayout? = null
    private var viewPager: ViewPager? = null
    private var onRefreshLinstener: SwipeRefreshLayout.OnRefreshListener? = null
    private var startRefreshTime = 0L

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener){
        onRefreshLinstener = listener
    }

    /**
     * Stopping is delayed so the indicator stays up for at least a second: started at t and
     * stopped at t+300ms, it hides after another 700ms.
     */
    fun setRefreshing(refreshing: Boolean) {

        if (!refreshing){

            // keep the refresh indicator visible for at least one second
            val delayTime = 1000 - (System.currentTimeMillis() - startRefreshTime)

            if (delayTime <= 0){
                layoutRefresh?.isRefreshing = false
            }else{
                layoutRefresh?.postDelayed(object : Runnable{
                    override fun run() {
                        layoutRefresh?.isRefreshing = false
                    }
                },delayTime)
            }

        }else{
            startRefreshTime = System.currentTimeMillis()
            layoutRefresh?.isRefreshing = true
        }
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // child.height is 0 before the first layout, so the capture happens on a later measure
        // pass.
        if (defaultHeaderHeight == 0) {
            defaultHeaderHeight = child.height
        }
        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AppBarLayout) {
            // This assumes the CoordinatorLayout sits directly inside a SwipeRefreshLayout, and
            // the cast throws otherwise.
            layoutRefresh = parent.parent as SwipeRefreshLayout
            layoutAppbar = dependency
            viewPager = parent.findViewById(R.id.coViewPager)
            true
        } else {
            false
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The child only follows the app bar when it has moved up; a positive top from the
        // pull-down offset is ignored here.
        if (dependency.top <= 0) {
            child.translationY = dependency.top.toFloat()
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.rawX
                mDownY = ev.rawY
                mLastY = mDownY
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.rawX - mDownX
                val moveY = ev.rawY - mDownY

                println("deltaY:$moveY")

                // Intercepts when the drag is mostly vertical, downward by more than 4px, and the
                // header is within 5px of rest. For example, moveX 2 and moveY 10 with
                // translationY 0 intercept unless a refresh is running. layoutRefresh must already
                // be set by layoutDependsOn.
                if (abs(moveY) > abs(moveX) && moveY > 4 && child.translationY > -5) {
                    if (!layoutRefresh!!.isRefreshing){
                        return true
                    }

                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }


    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {

        // Touch events can arrive here without this behavior having seen ACTION_DOWN, so the start
        // point falls back to the current event.
        if (mDownY == -1f) {
            mDownY = ev.rawY
        }
        if (mLastY == -1f) {
            mLastY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - mDownY
                if (deltaY > 0) {
                    val lp = child.layoutParams
                    // Example: a default height of 500 and a deltaY of 300 give 500 + 100 + 40 =
                    // 640px.
                    val targetHeight = defaultHeaderHeight + (deltaY / DRAG_RATE).toInt() + 40

                    if (lp != null) {
                        lp.height = targetHeight
                    }
                    child.layoutParams = lp

                    layoutAppbar?.translationY = deltaY / DRAG_RATE
                    viewPager?.translationY = deltaY / DRAG_RATE

                    isPulling = true

                }
                mLastY = ev.rawY
            }
            else -> {
                // Any action other than a move ends the gesture and clears the sentinels for the
                // next one.
                mDownY = -1f
                mLastY = -1f
                if (isPulling) {
                    val lp = child.layoutParams
                    // Animates from the app bar's current offset down to 0 over 200ms, shrinking
                    // the header back toward its default height in step.
                    val va = layoutAppbar?.let {
                        val ah = it.translationY
                        ValueAnimator.ofFloat(ah, 0f).setDuration(200)
                    }
                    va?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            val value = animation.animatedValue as Float
                            if (lp != null) {
                                lp.height = defaultHeaderHeight + value.toInt()
                            }
                            child.layoutParams = lp
                            layoutAppbar?.translationY = value
                            viewPager?.translationY = value
                        }
                    })
                    va?.start()
                    // The check reads the offset at release, because the animation starts at that
                    // same value. With DRAG_RATE 3, the finger must travel more than 120dp to
                    // trigger a refresh.
                    if (layoutAppbar?.translationY!! > DpUtil.dp2px(40f)) {
                        setRefreshing(true)
                        // The listener is expected to call setRefreshing(false) when its work
                        // finishes; otherwise the indicator stays up and further pulls are not
                        // intercepted.
                        onRefreshLinstener?.onRefresh()
                    }
                    isPulling = false
                }
            }
        }

        return super.onTouchEvent(parent, child, ev)
    }



}
