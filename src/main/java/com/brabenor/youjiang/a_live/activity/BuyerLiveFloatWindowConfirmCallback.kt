package com.brabenor.youjiang.a_live.activity

import com.brabenor.youjiang.a_live.window.FloatWindowManager

/**
 * Answer of the float window permission dialog that FloatWindowPermissionRunnable opens over the
 * top activity: the choice is stored on the shared manager.
 */
object BuyerLiveFloatWindowConfirmCallback : FloatWindowManager.OnGlobalConfirmResult {

    override fun globalConfirmResult(needShow: Boolean) {
        FloatWindowManager.getInstance().needShow = needShow
    }
}
