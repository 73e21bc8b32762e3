/*
 * Watches the IM connection and, after a disconnect, restarts sign-in by requesting a fresh user
 * signature.
 */
package com.brabenor.youjiang.a_live.helper

import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMManager
import com.brabenor.yjlibrary.util.StringUtil

class TIMHelperConnListener : TIMConnListener {

    override fun onConnected() {
    }

    override fun onDisconnected(code: Int, desc: String?) {
        // This runs only when the SDK reports no logged-in user, so a session that is still logged
        // in is left alone.
        if (StringUtil.isEmpty(TIMManager.getInstance().loginUser)) {
            TIMHelper.getUserSig()
        }
    }

    override fun onWifiNeedAuth(name: String?) {
    }
}
