/*
 * Plays an entrance animation for the view held in viewEnterRoom inside LiveIMView: the view
 * slides in from the right edge, holds for stayTime milliseconds, then slides out past the left
 * edge. The three steps run back to back in one AnimatorSet, so a run takes 2000 ms plus stayTime.
 * When the set ends, the view is removed and LiveIMView is told it may handle its top messages
 * again.
 */
package com.brabenor.youjiang.a_live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.R

import kotlin.jvm.internal.Ref

/**
 * 特殊用户进场动画
 */
class EnterSpecialUserRunnable(private val liveIMView: LiveIMView, private val viewEnterRoom: Ref.ObjectRef<View>, private val stayTime: Long) : Runnable {
    override fun run() {
        // Returns early when PatchProxy reports that the redirect in changeQuickRedirect handles
        // this call, so the body below is skipped; most methods in these files open with the same
        // guard.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1337, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        viewEnterRoom.element!!.visibility = View.VISIBLE
        var startX = liveIMView.width.toFloat()
        var endX = 0f
        // Portrait stops the view at the left edge (endX 0), while landscape centres it: a 1000 px
        // LiveIMView and a 400 px view give endX 300. Both widths are read here, so layout must
        // already be done.
        if (liveIMView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            endX = (liveIMView.width - viewEnterRoom.element!!.width) / 2f
        }
        val set = AnimatorSet()
        // The middle step animates alpha from 1 to 1, so it only holds the view still for
        // stayTime. The last step ends at minus the view's width, fully off screen.
        set.playSequentially(
                ObjectAnimator.ofFloat(viewEnterRoom.element, "translationX",
                        startX, endX).setDuration(1000),
                ObjectAnimator.ofFloat(viewEnterRoom.element, "alpha",
                        1f, 1f).setDuration(stayTime),
                ObjectAnimator.ofFloat(viewEnterRoom.element, "translationX",
                        endX, -viewEnterRoom.element!!.width.toFloat()).setDuration(1000))
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 1338, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                    return
                }
                liveIMView.findViewById<FrameLayout>(R.id.flTopMessage)!!.removeView(viewEnterRoom.element)//移除view
                set.removeAllListeners()
                // The flag is cleared before handleTopMessage runs, so that call sees no animation
                // in progress.
                liveIMView.isPlayingEnterRoomAnimation = false
                liveIMView.handleTopMessage()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
        set.start()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
