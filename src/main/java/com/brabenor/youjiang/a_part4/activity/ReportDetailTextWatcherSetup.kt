/*
 * Wires the comment field's text watcher. Typing a single '@' opens the user-mention screen. After
 * each change, the send button turns gold and clickable when there is text, and grey and
 * unclickable when the field is empty.
 */
package com.brabenor.youjiang.a_part4.activity

import android.widget.TextView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.TextWatcherWrapper

class ReportDetailTextWatcherSetup(private val activity: ReportDetailActivity) : (TextWatcherWrapper) -> Unit {
    override fun invoke(it: TextWatcherWrapper) {
        it.on { s, start, before, count ->
            if (before == 0 && count == 1 && s[start] == '@') {
                activity.startAtUserActivity()
            }
        }
        it.after {
            if (it.isNotEmpty()) {
                activity.findViewById<TextView>(R.id.tv_send_comment).setTextColor(activity.resources.getColor(R.color.gold))
                activity.findViewById<TextView>(R.id.tv_send_comment).isClickable = true
            } else {
                activity.findViewById<TextView>(R.id.tv_send_comment).setTextColor(activity.resources.getColor(R.color.color_999999))
                activity.findViewById<TextView>(R.id.tv_send_comment).isClickable = false
            }
        }
    }
}
