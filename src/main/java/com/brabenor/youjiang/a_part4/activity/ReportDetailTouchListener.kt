/*
 * Intercepts touches from logged-out users. It starts login, hides the keyboard, and after a
 * successful login asks the activity to reset its login state.
 */
package com.brabenor.youjiang.a_part4.activity

import android.view.MotionEvent
import android.view.View
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.youjiang.module.login.YJLogin

class ReportDetailTouchListener(private val activity: ReportDetailActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes the touch so the view never receives it. When the user is logged
        // in, false lets normal handling go on.
        return if (!SettingsUtil.getLogin()) {
            val yjLogin = YJLogin(activity)
            yjLogin.startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    activity.resetLoginState()
                }
            })
            activity.hideKeyboard()
            true
        } else {
            false
        }
    }

}
