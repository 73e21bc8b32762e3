/*
 * Handles a click by logging it with the event tracker, clearing focus from the comment field, and
 * then hiding the soft keyboard for that field.
 */
package com.brabenor.youjiang.a_part4.activity

import android.os.Handler
import android.view.View
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.VideoDescriptionEditText

class ReportDetailFocusClickListener(private val activity: ReportDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        OctopusASMEventPicker.trackViewOnClick(v)
        activity.findViewById<VideoDescriptionEditText>(R.id.et_comment).clearFocus()
        // The hide is posted to this thread's looper 10 ms later, so it runs after the current
        // click handling has returned.
        Handler().postDelayed({
            KeyboardUtil.hide(activity, activity.findViewById(R.id.et_comment))
        }, 10)
    }
}
