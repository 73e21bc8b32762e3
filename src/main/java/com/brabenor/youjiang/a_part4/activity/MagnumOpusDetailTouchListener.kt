/*
 * Blocks touches from logged-out users by starting the login flow, hiding the keyboard and
 * consuming the event; logged-in users get false, so normal handling continues.
 */
package com.brabenor.youjiang.a_part4.activity

import android.view.MotionEvent
import android.view.View
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.youjiang.module.login.YJLogin

class MagnumOpusDetailTouchListener(private val activity: MagnumOpusDetailActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!SettingsUtil.getLogin()) {
            YJLogin(activity).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    // After a successful login, the activity's login-dependent state is refreshed.
                    activity.resetLoginState()
                }
            })
            activity.hideKeyboard()
            // Returning true consumes the event, so the view's own touch handling does not run.
            return true
        }
        return false
    }

}
