/*
 * Shared login listener whose success callback does nothing, for starting a login with no
 * follow-up action.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.brabenor.youjiang.module.login.YJLogin

object EmptyLoginListener: YJLogin.LoginListener {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onLoginSuccess() { }
}
