/*
 * A ViewPager whose swiping can be turned off. When paging is disabled, both touch overrides
 * return false without calling super, so the pager neither intercepts nor consumes swipes and
 * touches still reach its children. setPagingEnabled toggles this, and paging is enabled by
 * default.
 */
package com.brabenor.youjiang.b_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

    private var isPagingEnabled = true

    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.isPagingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.isPagingEnabled) { super.onInterceptTouchEvent(ev)
        } else false
    }

    fun setPagingEnabled(isPagingEnabled: Boolean) {
        this.isPagingEnabled = isPagingEnabled
    }
}
