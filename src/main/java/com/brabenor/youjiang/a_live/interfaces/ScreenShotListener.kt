/*
 * A single callback that receives a generated screenshot's path.
 */
package com.brabenor.youjiang.a_live.interfaces

interface ScreenShotListener {
    fun onScreenShotGenerated(path: String)
}
