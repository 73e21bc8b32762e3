/*
 * Holds optional pause and resume callbacks; calling a setter again replaces the earlier block.
 */
package com.brabenor.youjiang.ext

class AnimatorPauseListenerWrapper {
    internal var onPause:(()->Unit)?=null
    internal var onResume:(()->Unit)?=null

    fun onPause(block:()->Unit){
        onPause=block;
    }

    fun onResume(block:()->Unit){
        onResume=block;
    }
}
