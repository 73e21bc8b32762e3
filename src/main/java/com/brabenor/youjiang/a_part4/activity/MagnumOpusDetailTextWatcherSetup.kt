/*
 * Watches the comment input. A single typed '@' opens the user picker, and the send button is gold
 * and clickable while the text is non-empty, grey and unclickable when it is empty.
 */
package com.brabenor.youjiang.a_part4.activity

import android.widget.TextView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.TextWatcherWrapper

class MagnumOpusDetailTextWatcherSetup(private val activity: MagnumOpusDetailActivity) : (TextWatcherWrapper) -> Unit {

    override fun invoke(wrapper: TextWatcherWrapper) {

        // Typing a single '@' opens the user picker
        wrapper.on { s, start, before, count ->
            if (before == 0 && count == 1 && s[start] == '@') {
                activity.startAtUserActivity()
            }
        }
        wrapper.after{ s ->
            if (s.isNotEmpty()) {
                activity.findViewById<TextView>(R.id.tv_send_comment).setTextColor(activity.resources.getColor(R.color.gold))
                activity.findViewById<TextView>(R.id.tv_send_comment).isClickable = true
            } else {
                activity.findViewById<TextView>(R.id.tv_send_comment).setTextColor(activity.resources.getColor(R.color.color_999999))
                activity.findViewById<TextView>(R.id.tv_send_comment).isClickable = false
            }
        }
    }


}
