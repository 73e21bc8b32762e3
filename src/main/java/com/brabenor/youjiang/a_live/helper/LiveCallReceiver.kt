/*
 * Keeps one call state and shows a receive dialog only when idle and the app is in the foreground;
 * the other methods only change the state, and only cancelCall also closes the dialog.
 */
package com.brabenor.youjiang.a_live.helper

import com.blankj.utilcode.util.ActivityUtils
import com.brabenor.youjiang.a_live.view.LiveCallReceiveDialog
import com.brabenor.youjiang.base.YJApplication
import com.brabenor.youjiang.model.ConnectMicStatus
import java.lang.ref.WeakReference

object LiveCallReceiver {

    enum class CallStatus {
        Idle, Waiting, Calling
    }

    private var state = CallStatus.Idle

    /**
     * Held weakly so this singleton does not keep the dialog alive.
     */
    private var wrDialog: WeakReference<LiveCallReceiveDialog>? = null

    fun receiveCall(roomUri: String, data: ConnectMicStatus) {
        if (state == CallStatus.Idle && YJApplication.MyActivitiesLife.isAppForeground()) {
            state = CallStatus.Waiting
            // State is already Waiting here, so with no top activity later calls are ignored until
            // a reset.
            val act = ActivityUtils.getTopActivity() ?: return
            val dialog = LiveCallReceiveDialog(act, roomUri, data)
            dialog.show()
            wrDialog = WeakReference(dialog)
        }
    }

    fun cancelCall() {
        state = CallStatus.Idle
        wrDialog?.get()?.dismiss()
    }

    fun reject() {
        state = CallStatus.Idle
    }

    fun connect() {
        state = CallStatus.Calling
    }

    fun hangUp() {
        state = CallStatus.Idle
    }

}
