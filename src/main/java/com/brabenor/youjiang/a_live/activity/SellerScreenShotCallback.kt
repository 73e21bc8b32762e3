/*
 * Turns a finished screenshot into a LotteryManagerDialog. The image path is set on the dialog
 * before showDialog, which receives the author uri from the seller activity's room data and its
 * fragment manager.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import com.brabenor.youjiang.a_live.view.LotteryManagerDialog

class SellerScreenShotCallback(private val click: LotteryButtonClick) : ScreenShotListener {

    override fun onScreenShotGenerated(path: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 715, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return

        val dialog = LotteryManagerDialog()
        dialog.imagePath = path
        // mData and its author must both be non-null at this point, or the !! operators throw.
        dialog.showDialog(click.activity.mData!!.author!!.uri, click.activity.supportFragmentManager)
    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
