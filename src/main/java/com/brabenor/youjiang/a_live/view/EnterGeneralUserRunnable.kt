/*
 * Shows the banner for an ordinary user entering the room. It sizes the card to the entry text
 * plus an extra width, then plays one animator set: slide in from the left, hold for stayTime,
 * fade out. The set gets EnterGeneralUserAnimatorListener, which removes the banner and moves the
 * view on to its next top message when the set ends.
 */
package com.brabenor.youjiang.a_live.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Layout
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.brabenor.youjiang.R
import kotlin.jvm.internal.Ref

/**
 * 功能描述：普通用户进入动画
 */

internal class EnterGeneralUserRunnable(
        val liveIMView: LiveIMView,
        val viewEnterRoom: View,
        val extraWidth: Ref.IntRef,
        val stayTime: Long) : Runnable {

    override fun run() {
        viewEnterRoom.visibility = View.VISIBLE
        val layoutParams = viewEnterRoom.findViewById<LinearLayout>(R.id.card_enterView).layoutParams
        // extraWidth is an IntRef read at run time, so any value the caller stores before this
        // runs is used.
        layoutParams.width = viewEnterRoom.findViewById<TextView>(R.id.tv_live_enter_room_text).width + extraWidth.element
        // This covers a text view not yet laid out. For example, text width 0 plus extra 20 gives
        // 20, which is at most 30, so the width becomes 2*20 plus the text's desired width
        // measured with the view's own paint.
        if(layoutParams.width <= 30) {
            layoutParams.width = 2 * layoutParams.width + Layout.getDesiredWidth(viewEnterRoom.findViewById<TextView>(R.id.tv_live_enter_room_text).text, viewEnterRoom.findViewById<TextView>(R.id.tv_live_enter_room_text).paint).toInt()
        }
        viewEnterRoom.findViewById<LinearLayout>(R.id.card_enterView).layoutParams = layoutParams
        val animSet = AnimatorSet()
        // The steps run one after another: 1000 ms slide from minus the banner width to 0, then
        // stayTime with alpha held at 1 as a pause, then a 1000 ms fade. The total is 2000 ms plus
        // stayTime.
        animSet.playSequentially(
                // -width >>> 0
                ObjectAnimator.ofFloat(viewEnterRoom, "translationX", (-viewEnterRoom.width).toFloat(), ConvertUtils.dp2px(0f).toFloat()).setDuration(1000),
                // stay for times
                ObjectAnimator.ofFloat(viewEnterRoom, "alpha", 1f, 1f).setDuration(stayTime),
                // alpha 1 >>> 0
                ObjectAnimator.ofFloat(viewEnterRoom, "alpha", 1f, 0f).setDuration(1000)
        )

        // The listener receives animSet so it can remove its own listeners once the set ends.
        animSet.addListener(EnterGeneralUserAnimatorListener(this, animSet))

        animSet.start()
    }
}
