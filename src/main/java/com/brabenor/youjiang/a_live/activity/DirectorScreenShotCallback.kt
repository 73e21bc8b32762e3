/*
 * Takes the screenshot path that DirectorLotteryButtonLambda requested and opens a
 * LotteryManagerDialog with it on the activity's support fragment manager.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import com.brabenor.youjiang.a_live.view.LotteryManagerDialog

internal class DirectorScreenShotCallback(private val parent: DirectorLotteryButtonLambda) : ScreenShotListener {

    override fun onScreenShotGenerated(path: String) {
        if (PatchProxy.proxy(arrayOf<Any>(path), this, changeQuickRedirect, false, 387,
                arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        val dialog = LotteryManagerDialog()
        // The image path is set before showDialog, so the dialog already has it when it is shown.
        dialog.imagePath = path
        // Both mData and its author must be non-null here, or !! throws NullPointerException;
        // inside apply, uri is the author's.
        parent.activity.mData!!.author!!.apply {
            dialog.showDialog(uri, parent.activity.supportFragmentManager)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
