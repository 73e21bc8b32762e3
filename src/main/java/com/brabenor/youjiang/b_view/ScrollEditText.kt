/*
 * An EditText that keeps drag gestures for its own scrolling inside scrollable parents. On a move
 * it stops ancestors from intercepting touches, and on release or cancel it lets them intercept
 * again.
 */
package com.brabenor.youjiang.b_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class ScrollEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
                // Reset on up and cancel so that later gestures can scroll the parent again.
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            }
        return super.onTouchEvent(event)
    }
}
