/*
 * Receives a loaded head image for one chat row and draws the row's text with it. The row's
 * spannable must hold a two-character placeholder at its start for the head image. When the viewer
 * has not followed, the spannable's second-to-last character is also covered by a follow badge
 * image. The finished spannable is put into the row's content TextView.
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

internal class LiveChatFollowBadgeHeadTarget(
        private val adapter: LiveIMView.LiveChatAdapter,
        private val spannableString: SpannableString,
        private val helper: BaseViewHolder
) : LiveIMView.HeadTarget(adapter.context) {

    override fun setImageSpan(headImage: Drawable) {
        val span = CenterImageSpan(headImage)
        // Characters 0 and 1 are replaced by the head image, so the text needs at least two
        // characters.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The badge is added only while the live view reports isFollow as false.
        if (!adapter.liveIMView.isFollow) {
            val drawable = adapter.context.resources
                    .getDrawable(R.mipmap.ic_live_get_follow)
            // The badge is given a fixed 63 by 17.5 dp box before it is wrapped in a span.
            drawable.setBounds(0, 0, DpUtil.dp2px(63f), DpUtil.dp2px(17.5f))
            val spanFollow = CenterImageSpan(drawable)
            // The badge covers only the second-to-last character. With length 20 it spans index
            // 18, and index 19 stays text.
            spannableString.setSpan(spanFollow, spannableString.length - 2, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val textView = helper.getView<View>(R.id.tv_live_chat_item_content) as TextView
        textView.text = spannableString
        // Lines get 2.5 dp of extra spacing, with a multiplier of 1.
        helper.getView<TextView>(R.id.tv_live_chat_item_content).setLineSpacing(DpUtil.dp2px(2.5f).toFloat(), 1f)
    }
}
