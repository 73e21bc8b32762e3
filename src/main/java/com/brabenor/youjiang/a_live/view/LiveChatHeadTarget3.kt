/*
 * Receives a loaded head image for one chat row. It draws that image over the row spannable's
 * first two characters, sets the result on the content TextView, and adds 1 dp line spacing.
 */
package com.brabenor.youjiang.a_live.view

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CenterImageSpan

internal class LiveChatHeadTarget3(
        private val adapter: LiveIMView.LiveChatAdapter,
        private val spannableString: SpannableString,
        private val helper: BaseViewHolder
) : LiveIMView.HeadTarget(adapter.context) {

    override fun setImageSpan(headImage: Drawable) {
        val span = CenterImageSpan(headImage)
        // The span runs from index 0 up to but not including 2, so the text must be at least two
        // characters long.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView = helper.getView<View>(R.id.tv_live_chat_item_content) as TextView
        textView.text = spannableString
        // The view is looked up again by the same id before 1 dp of extra line spacing is added,
        // with the multiplier left at 1.
        helper.getView<TextView>(R.id.tv_live_chat_item_content).setLineSpacing(DpUtil.dp2px(1f).toFloat(), 1f)
    }
}
