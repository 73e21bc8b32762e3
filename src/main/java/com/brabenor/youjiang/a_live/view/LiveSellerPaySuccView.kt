/*
 * Shows incoming payment messages as a bottom-anchored chat list inside a FrameLayout. receiveMsg
 * appends each batch and scrolls to the newest item, unless the scroll listener has marked the
 * list as moving. It also trims old items so the list stays bounded. The inner adapter renders
 * type 8 items by parsing each message's JSON content for a title and an amount, and it colours
 * the amount inside the text.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonParser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveIMBody

/**
 * 直播间付款成功消息列表
 */
class LiveSellerPaySuccView : FrameLayout {

    var contentView: View
    var chatRlv: RecyclerView
    var chatAdapter: LiveSellerPaySuccAdapter

    /**
     * Written by the scroll listener and read by receiveMsg, so new messages do not yank the list
     * while the user is dragging it or it is still settling.
     */
    var chatListScrolling: Boolean = false
    lateinit var mContext: Context

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mContext = context
        // The layout is inflated without a parent and attached afterwards through addView.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_live_pay_suc, null)
        chatRlv = contentView.findViewById(R.id.rlv_live_chat)
        chatAdapter = LiveSellerPaySuccAdapter(mContext)

        val manager = LinearLayoutManager(mContext)
        // Stacking from the end keeps a short list against the bottom, like a chat.
        manager.stackFromEnd = true
        chatRlv.layoutManager = manager
        chatRlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 1377, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                    return
                }
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state, and any other state counts as scrolling.
                chatListScrolling = newState != 0
            }
        })
        chatAdapter.setOnItemClickListener { adapter, view, position ->
        }
        chatRlv.adapter = chatAdapter
        addView(contentView)
    }

    fun receiveMsg(msgList: List<LiveIMBody>) {
        if (PatchProxy.proxy(arrayOf<Any?>(msgList), this, changeQuickRedirect, false, 1374, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }


        Log.d("Live", "receive pay msg : " + msgList[0].message_string)
        chatAdapter.addData(msgList)
        if (!chatListScrolling) {
            chatRlv.scrollToPosition(chatAdapter.itemCount - 1)
        }
        // At 500 or more items the oldest 200 are dropped in one step, so 510 items become 310.
        // They are cleared from the adapter's backing list, and then the removal is reported so
        // RecyclerView stays in sync.
        if (chatAdapter.data.size >= 500) {
            try {
                chatAdapter.data.subList(0, 200).clear()
                chatAdapter.notifyItemRangeRemoved(0, 200)
            } catch (e: Exception) {

            }

        }
    }

    inner class LiveSellerPaySuccAdapter(var context: Context) : BaseMultiItemQuickAdapter<LiveIMBody, BaseViewHolder>(ArrayList()) {

        init {
            // View type 8 maps to the item_live_paysucc layout, and it is the only type convert
            // fills in.
            addItemType(8, R.layout.item_live_paysucc)
        }

        public override fun convert(helper: BaseViewHolder, item: LiveIMBody) {
            if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 1379, arrayOf<Class<*>>(BaseViewHolder::class.java, LiveIMBody::class.java), Void.TYPE).isSupported) {
                return
            }
            when (helper.itemViewType) {
                8 -> {
                    // messageContent must parse to a JSON object. A missing title or totalFee
                    // becomes null, and a null amount is printed as the text "null".
                    val payObj = JsonParser().parse(item.messageContent)
                    val payMsgObj = payObj.asJsonObject
                    val title = if (payMsgObj.get("title") != null) payMsgObj.get("title").asString else null
                    val userStr = item.user_nickname
                    val totalFee = if (payMsgObj.get("totalFee") != null) payMsgObj.get("totalFee").asDouble else null
                    helper.getView<TextView>(R.id.title_live_layout_paysucc_item).text = title
                    // The prefix " 付款 " is 4 characters and the suffix " 元" is 2. With a formatted
                    // amount of "12.0", the text is 10 characters long, and the highlight span
                    // below runs from 4 to 8, covering exactly the amount.
                    val content = " 付款 ${if (totalFee != null) PriceUtil.formatByComma(totalFee, 1) else null} 元"
                    val priceStr = SpannableString(content)
                    val highColor = ForegroundColorSpan(Color.parseColor("#ab3b3a"))
                    // The whole text first gets the grey base colour, and then the amount alone is
                    // overlaid with the red span.
                    priceStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_333333)), 0, priceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    priceStr.setSpan(highColor, 4, priceStr.length - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    helper.getView<TextView>(R.id.tv_pay_price).text = priceStr
                    helper.getView<TextView>(R.id.tv_pay_user).text = userStr
                }
            }
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
