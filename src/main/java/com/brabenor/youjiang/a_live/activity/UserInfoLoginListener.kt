/*
 * Login listener that, after a successful login, opens a new LiveUserInfoDialog for the room's
 * author in the buyer role. It keeps the activity's follow state in step with follow changes made
 * in the dialog.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.module.login.YJLogin

class UserInfoLoginListener(private val activity: BuyerLiveActivity) : YJLogin.LoginListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onLoginSuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 248, arrayOf<Class<*>>(), Void::class.javaPrimitiveType).isSupported) return
        // Each !! here throws if mData or the needed author field is null, so the dialog is built
        // only when roomId, uri, headImage and nickname are all present.
        LiveUserInfoDialog(
                activity,
                LiveConfig.Role.BUYER,
                activity.mData?.roomId!!,
                activity.mData?.author?.uri!!,
                true
        ).apply {
            setUserInfo(
                    activity.mData?.author?.headImage!!,
                    activity.mData?.author?.nickname!!
            )
            setOnFollowChangeListener(object : LiveUserInfoDialog.OnFollowChangeListener {
                override fun onFollowChanged(isFollow: Boolean) {
                    if (PatchProxy.proxy(arrayOf<Any>((if (isFollow) 1 else 0).toByte()), this, changeQuickRedirect, false, 249, arrayOf(java.lang.Boolean.TYPE), Void::class.javaPrimitiveType).isSupported) return
                    // The follow flag is stored as an Int in the live data: 1 for followed, 0 for
                    // not followed.
                    activity.mData?.let {
                        it.isFollow = if (isFollow) {
                            1
                        } else {
                            0
                        }
                    }
                    // The follow icon is hidden once the author is followed and shown again after
                    // unfollowing, before refreshFollowStatus receives the new state.
                    if (isFollow) {
                        activity.findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
                    } else {
                        activity.findViewById<ImageView>(R.id.ivFollow).visibility = View.VISIBLE
                    }
                    activity.refreshFollowStatus(isFollow)
                }
            })
        }.show()
    }
}
