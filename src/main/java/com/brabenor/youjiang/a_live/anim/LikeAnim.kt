/*
 * Plays tap feedback for a like: a scale pulse on one view and a floating marker on another that
 * rises and fades. The pulse is eight animators started together in one AnimatorSet. Their start
 * delays of 0, 100, 200 and 300 ms turn them into four back-to-back 100 ms steps on both axes,
 * 1.0→1.8→0.8→1.2→1.0, lasting 400 ms in all. The marker view's tag acts as a busy flag. While it
 * is true, a new tap replays only the pulse.
 */
package com.brabenor.youjiang.a_live.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.blankj.utilcode.util.ConvertUtils

object LikeAnim {
    fun start(ivLiveBuyerLike: View, ivAddLikeNum: View) {
        val one0_8AnimationX =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleX", 1.8f, 0.8f).setDuration(100)
        val one0_8AnimationY =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleY", 1.8f, 0.8f).setDuration(100)
        // Each later step waits for the one before it to finish, since every step lasts 100 ms.
        one0_8AnimationX.startDelay = 100
        one0_8AnimationY.startDelay = 100

        val one1_2AnimationX =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleX", 0.8f, 1.2f).setDuration(100)
        val one1_2AnimationY =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleY", 0.8f, 1.2f).setDuration(100)
        one1_2AnimationX.startDelay = 200
        one1_2AnimationY.startDelay = 200

        val one1_0AnimationX =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleX", 1.2f, 1.0f).setDuration(100)
        val one1_0AnimationY =
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleY", 1.2f, 1.0f).setDuration(100)
        one1_0AnimationX.startDelay = 300
        one1_0AnimationY.startDelay = 300

        val set = AnimatorSet()
        // All animators start at once here, so only their start delays set the order.
        set.playTogether(
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleX", 1.0f, 1.8f).setDuration(100),
            ObjectAnimator.ofFloat(ivLiveBuyerLike, "scaleY", 1.0f, 1.8f).setDuration(100),
            one0_8AnimationX,
            one0_8AnimationY,
            one1_2AnimationX,
            one1_2AnimationY,
            one1_0AnimationX,
            one1_0AnimationY
        )
        set.start()

        // the floating "+1" animation is still running
        if (ivAddLikeNum.tag == true) {
            return
        }
        // The marker rises 36 dp from its resting position over 300 ms.
        ivAddLikeNum.visibility = View.VISIBLE
        val moveAnimation = ObjectAnimator.ofFloat(
            ivAddLikeNum, "translationY",
            0f, -ConvertUtils.dp2px(36f).toFloat()
        ).setDuration(300)
        val alphaIn = ObjectAnimator.ofFloat(ivAddLikeNum, "alpha", 0f, 1f).setDuration(200)
        // The fade-out runs after the rise ends, so the marker vanishes at its raised spot. It
        // ends at alpha 0 and stays VISIBLE.
        val alphaOut = ObjectAnimator.ofFloat(ivAddLikeNum, "alpha", 1f, 0f).setDuration(400)
        moveAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                alphaIn.start()
                // The tag is set when the rise starts, so taps during the 300 ms rise are blocked.
                ivAddLikeNum.tag = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                alphaOut.start()
                // The tag clears before the 400 ms fade-out ends. A tap during the fade starts a
                // new rise from translationY 0.
                ivAddLikeNum.tag = false
            }

            override fun onAnimationCancel(animation: Animator) {
                alphaIn.cancel()
                alphaOut.cancel()
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        moveAnimation.start()
    }
}
