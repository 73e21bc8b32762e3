/*
 * Collects optional callbacks for an animator's start, end, cancel and repeat events; each setter
 * replaces the earlier block, and the internal fields stay null until set.
 */
package com.brabenor.youjiang.ext

class AnimatorListenerWrapper {
    internal var onStart:(()->Unit)?=null
    internal var onEnd:(()->Unit)?=null
    internal var onCancel:(()->Unit)?=null
    internal var onRepeat:(()->Unit)?=null

    fun onStart(block:()->Unit){
        onStart=block;
    }

    fun onEnd(block:()->Unit){
                onEnd=block;
    }

    fun onCancel(block:()->Unit){
                onCancel=block;
    }

    fun onRepeat(block:()->Unit){
                onRepeat=block;
    }
}
