/*
 * Receives a loaded head image for one chat row. It places the image over the first two characters
 * of the row's spannable, puts the text into the row's content TextView, and adds 1 dp line
 * spacing.
 */
package com.brabenor.youjiang.a_live.view

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CenterImageSpan

internal class LiveChatHeadTarget2(
        private val adapter: LiveIMView.LiveChatAdapter,
        private val spannableString: SpannableString,
        private val helper: BaseViewHolder
) : LiveIMView.HeadTarget(adapter.context) {

    override fun setImageSpan(headImage: Drawable) {
        val span = CenterImageSpan(headImage)
        // The image covers indexes 0 and 1, so the caller must leave a two-character placeholder
        // at the start.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView = helper.getView<TextView>(R.id.tv_live_chat_item_content)
        textView.text = spannableString
        // The spacing is a fixed 1 dp added to each line, with the line height multiplier left at
        // 1.
        textView.setLineSpacing(DpUtil.dp2px(1f).toFloat(), 1f)
    }
}
