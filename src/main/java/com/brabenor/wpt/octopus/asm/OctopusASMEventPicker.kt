package com.brabenor.wpt.octopus.asm

import android.view.View
import com.brabenor.wpt.octopus.base.OctopusReportAPI

/**
 * Click tracking: every onClick of the app calls trackViewOnClick first. The clicked view is
 * recorded as the page's jump point and a "click" event is reported when the view's config asks
 * for it.
 */
object OctopusASMEventPicker {

    @JvmStatic
    fun trackViewOnClick(view: View?) {
        if (view == null) {
            return
        }
        OctopusPickerHelper.handleJumpPoint(view)
        OctopusReportAPI.report(OctopusPickerHelper.createByConfig(view, "click"))
    }
}
