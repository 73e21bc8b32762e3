/*
 * Receives a loaded head image for one chat row. It draws the image over characters 3 and 4 of the
 * row's spannable, then sets the text on the content TextView. Line spacing is not touched.
 */
package com.brabenor.youjiang.a_live.view

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CenterImageSpan

internal class LiveChatHeadTarget6(
        private val adapter: LiveIMView.LiveChatAdapter,
        private val spannableString: SpannableString,
        private val helper: BaseViewHolder
) : LiveIMView.HeadTarget(adapter.context) {

    override fun setImageSpan(headImage: Drawable) {
        val span = CenterImageSpan(headImage)
        // Indexes 3 and 4 take the image, leaving the first three characters as text, and the
        // spannable must be at least five characters long.
        spannableString.setSpan(span, 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView = helper.getView<TextView>(R.id.tv_live_chat_item_content)
        textView.text = spannableString
    }
}
