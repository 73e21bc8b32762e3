/*
 * Runs a callback once an animation ends, or at once when there is no animator.
 */
package com.brabenor.youjiang.ext

import android.animation.Animator

class AnimatePropsWrapper(private val animator:Animator?) {
    /**
     * A null animator calls block synchronously; otherwise block runs from onAnimationEnd, which
     * Android also calls after a cancel.
     */
    fun onEnd(block:()->Unit){
        when(animator){
            null ->{
                block()
            }
            else ->{

                animator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                            block()
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })
            }
        }
    }

}
