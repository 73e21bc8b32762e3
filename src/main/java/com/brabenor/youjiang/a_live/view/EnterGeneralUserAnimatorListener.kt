/*
 * Cleans up after an ordinary user's entry banner animation finishes, and acts only on the end
 * event. It removes the banner from the flTopMessage container and detaches itself from the
 * animator set. It then clears the view's playing flag and asks the view to handle its next top
 * message.
 */
package com.brabenor.youjiang.a_live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.widget.FrameLayout
import com.brabenor.youjiang.R

/**
 * 功能描述：普通用户进入动画监听
 */

internal class EnterGeneralUserAnimatorListener(
        private val runnable: EnterGeneralUserRunnable,
        private val animSet: AnimatorSet) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        runnable.liveIMView.findViewById<FrameLayout>(R.id.flTopMessage).removeView(runnable.viewEnterRoom)
        // Removing the listeners drops the set's reference to this listener and, through it, to
        // the runnable and banner view.
        animSet.removeAllListeners()
        // The flag is cleared before handleTopMessage is called, so that call sees no entry
        // animation playing.
        runnable.liveIMView.isPlayingEnterRoomAnimation = false
        runnable.liveIMView.handleTopMessage()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
