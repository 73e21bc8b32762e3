/*
 * Shows a live room's chat as a RecyclerView of chat, bid, gift and system rows, with a banner
 * area above it that shows one entry notice at a time. Incoming messages go through receiveMsg,
 * where filterMsg moves types 12 and 20 into a queue. handleTopMessage drains that queue through
 * topMsgHandler, and every other type goes to LiveChatAdapter, which picks a layout per
 * message_type and draws avatars as image spans through HeadTarget. getChatHistory loads past
 * messages and adds them on a timer; until that ends, isHistoryBlock holds live messages in
 * listBlockMsg so they land after the history. init(role, roomId) must run before forbidAll or any
 * type 561 row, because both read lateinit fields.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.model.IMHistoryBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.b_util.UserLevelUtil
import com.brabenor.youjiang.b_view.CenterImageSpan
import com.brabenor.youjiang.b_view.CommonAlertDialog

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.synthetic.main.view_live_chat.view.*

class LiveIMView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // Set only by destory(). Once true, handleTopMessage stops taking banners from the queue and
    // topMsgHandler ignores messages still pending.
    private var destory: Boolean = false
    private var forbidAll: Boolean = false
    // True while the list is dragged or settling. scrollToLastMsg skips its auto-scroll then, so
    // new rows don't pull the list away from where the user is reading.
    private var isChatListScrolling: Boolean = false
    // True from the start of a history drip until the final release posted by addHistoryData.
    // While it holds, receiveMsg buffers into listBlockMsg instead of the adapter.
    private var isHistoryBlock: Boolean = false
    // Marks that a banner is on screen in flTopMessage. handleTopMessage returns early while it is
    // set, so queued banners play strictly one after another. The delayed removal in
    // enterSpecialUser and enterGeneralUser clears it.
    @Volatile
    internal var isPlayingEnterRoomAnimation: Boolean = false
    // Set when the user confirms a chat reconnect; nothing in this class sets it back.
    var isReconnecting: Boolean = false
    var onFollowClickListener: OnFollowClickListener? = null
    internal lateinit var role: LiveConfig.Role
    internal lateinit var roomId: String
    var createPrivateListene: PrivateOrderDialog.OnCreateOrderDialogListener? = null
    // Live messages that arrived during a history drip, already filtered. They are flushed through
    // receiveMsg and then cleared when the drip ends.
    private var listBlockMsg = mutableListOf<LiveIMBody>()
    // FIFO queue of type 12 and 20 messages waiting for the banner; filterMsg appends and
    // handleTopMessage takes from index 0.
    private var listTopMessage: MutableList<LiveIMBody> = ArrayList()
    // Stored by setFollowState, which also rebinds every row.
    var isFollow = true
    private lateinit var chatAdapter: LiveChatAdapter
    // Receives taps on clickable chat rows and on type 12 banners. It is nulled in
    // onDetachedFromWindow, and both call sites check for null before using it.
    private var liveIMMsgClickListener: LiveIMMsgClickListener? = null

    fun setCreatePrivateListener(listener: PrivateOrderDialog.OnCreateOrderDialogListener) {
        this.createPrivateListene = listener
    }

    init {
        // Inflated with a null root, so the layout root's own layout_* attributes are not applied;
        // addView gives it FrameLayout's default params instead.
        addView(LayoutInflater.from(context).inflate(R.layout.view_live_chat, null))
        rvMessage.layoutManager = LinearLayoutManager(context)
        rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, meaning dragging or settling, counts as scrolling.
                isChatListScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        chatAdapter = LiveChatAdapter(context)
        // Only rows of types 1, 2, 6, 9, 10 and 15 are forwarded. Notice, payment, gift and prize
        // rows (88888, 9527, 88887, 8, 561, 65536, 65537) ignore taps.
        chatAdapter.setOnItemClickListener { _, _, position ->
            val message_type = chatAdapter.getItem(position)?.message_type
            if (message_type == 1
                    || message_type == 2
                    || message_type == 6
                    || message_type == 9
                    || message_type == 10
                    || message_type == 15) {
                liveIMMsgClickListener?.onChatItemClick(chatAdapter.getItem(position)!!)
            }
        }
        rvMessage.adapter = chatAdapter
        listTopMessage = ArrayList()
        tvReconnection.setOnClickListener {
            showReconnectImDialog()
        }
        tvForbidAll.setOnClickListener {
            showForbidAllDialog()
        }
        // Chat rows and welcome banners open the sender's card (or follow, for type 10).
        liveIMMsgClickListener = ChatItemClickListener(this, context)
    }

    // Built with the no-argument Handler constructor, so it runs on the looper of the thread that
    // creates the view. handleTopMessage sends it what=1 messages carrying a LiveIMBody, and these
    // are dropped once destory is set.
    private val topMsgHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (!destory && msg != null && msg.what == 1) {
                showEnterRoomMsg(msg.obj as LiveIMBody)
            }
        }
    }

    // OWNER and DIRECTOR get the forbid-all button, and OWNER, DIRECTOR and OFFSITE get reconnect.
    // llOperation is made visible when either applies and is never hidden here. Both fields set
    // here are lateinit and are read later by forbidAll and by type 561 rows.
    fun init(role: LiveConfig.Role, roomId: String) {
        this.role = role
        this.roomId = roomId
        if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
            tvForbidAll.visibility = View.VISIBLE
            llOperation.visibility = View.VISIBLE
        } else {
            tvForbidAll.visibility = View.GONE
        }
        if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR || role == LiveConfig.Role.OFFSITE) {
            tvReconnection.visibility = View.VISIBLE
            llOperation.visibility = View.VISIBLE
        } else {
            tvReconnection.visibility = View.GONE
        }
    }

    // Two-button confirm where only the right button acts. It reconnects through TIMHelper, then
    // makes the reconnect button unclickable and sets isReconnecting; this class never makes the
    // button clickable again.
    private fun showReconnectImDialog() {
        CommonAlertDialog.Builder(context)
                .setTitle("确定要重连聊天吗？")
                .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                    }
                })
                .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                        TIMHelper.reconnect()
                        tvReconnection.isClickable = false
                        isReconnecting = true
                    }

                }).build().show()
    }

    // The title follows the current forbidAll state, asking to lift the ban when it is on or to
    // impose it when it is off. The request itself is in forbidAll().
    private fun showForbidAllDialog() {
        CommonAlertDialog.Builder(context)
                .setTitle(if (forbidAll) "确定要取消全部禁言吗？" else "确定要全部禁言吗？")
                .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                    }
                })
                .setRightButton("确认", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                        forbidAll()
                    }
                }).build().show()
    }

    // Sends the opposite of the current state: "Off" when forbidAll is true, "On" otherwise. The
    // flag and the button label flip only on code 0, so a rejected call leaves the UI as it was.
    // The loading dialog is closed in onFinish rather than in each branch.
    private fun forbidAll() {
        MyLoadingDialog.show(context)
        val map = HashMap<String, String>()
        map["roomId"] = roomId
        map["onOff"] = if (forbidAll) "Off" else "On"
        RetrofitUtil.post(context, "im/forbid-open-all", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    if (!forbidAll) {
                        ToastUtil.show("全部禁言成功")
                        tvForbidAll.text = "取消全部禁言"
                    } else {
                        ToastUtil.show("成功取消全部禁言")
                        tvForbidAll.text = "全部禁言"
                    }
                    // Flipped after the texts above are chosen, so those branches read the old
                    // state.
                    forbidAll = !forbidAll
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }
        })
    }

    // An empty roomId returns without a request. On success the list is reset to a single notice
    // row of type 88888 holding the warning text. The history is then dripped in and the guide
    // data passed to TIMHelper. A non-zero code toasts the server message, and failures are
    // silent.
    fun getChatHistory(roomId: String) {
        if (StringUtil.isEmpty(roomId)) {
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["roomId"] = roomId
        RetrofitUtil.post(context, "im/get-room-msg", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    // result.data is turned back into a string and parsed again with Gson into
                    // IMHistoryBean.
                    val imHistoryBean = Gson().fromJson(result.data.toString(), IMHistoryBean::class.java)
                    val head = LiveIMBody()
                    head.message_type = 88888
                    head.message_string = imHistoryBean.warning
                    // setNewData replaces any earlier rows, so loading history twice does not
                    // stack two copies under the header.
                    chatAdapter.setNewData(mutableListOf(head))
                    addHistoryData(convertToLiveImBody(imHistoryBean.list))
                    TIMHelper.setGuideData(imHistoryBean)
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {}
            override fun onFinish() {}
        })
    }

    // Copies each history entry field by field. Type "0" becomes chat row type 1, and any other
    // value becomes type 2, the director style in convert. An empty input gives an empty list.
    fun convertToLiveImBody(data: List<IMHistoryBean.ListBean>): List<LiveIMBody> {
        val liveImBodies: MutableList<LiveIMBody> = ArrayList()
        for (bean in data) {
            val liveIMBody = LiveIMBody()
            liveIMBody.buyerLevel = bean.buyerLevel
            liveIMBody.message_string = bean.content
            liveIMBody.user_uri = bean.userinfoUri
            liveIMBody.user_nickname = bean.nickname
            liveIMBody.user_img = bean.headimgurl
            liveIMBody.identity = bean.identity
            liveIMBody.message_type = if (bean.type == "0") 1 else 2
            liveImBodies.add(liveIMBody)
        }
        return liveImBodies
    }

    // Each message is posted at SystemClock.uptimeMillis() plus a delay that steps up every four
    // items. With time 1000 and ten messages, items 0–3 appear at 1000 ms, 4–7 at 2000 ms and 8–9
    // at 3000 ms, and the release runs at 3000 ms too. The posts use this view as their token so
    // onDetachedFromWindow can cancel them.
    private fun addHistoryData(data: List<LiveIMBody>, time: Long = 1000L) {
        // With nothing to add, isHistoryBlock is left as it was and no flush is scheduled.
        if (data.size == 0) {
            return
        }
        isHistoryBlock = true
        for (i in data.indices) {
            // history messages appear in groups of four, one group per delay step
            val addTime = time + i / 4 * time
            // handler is the View's own handler; the ?. means nothing is posted when it is null.
            handler?.postAtTime({
                chatAdapter.addData(mutableListOf(data[i]))
                scrollToLastMsg()
            }, this, SystemClock.uptimeMillis() + addTime)

            // Scheduled once, with the last batch's delay, on rvMessage rather than the
            // token-tagged handler. It lifts the block so buffered live messages follow the
            // history.
            if (i == data.size - 1) {
                rvMessage.postDelayed({
                    isHistoryBlock = false
                    // receiveMsg runs with isHistoryBlock already false, so the buffer goes to the
                    // adapter; the buffer is emptied right after.
                    receiveMsg(listBlockMsg)
                    listBlockMsg.clear()
                }, addTime)
            }
        }
    }

    // Jumps without animation to the last row unless the user is scrolling.
    private fun scrollToLastMsg() {
        if (!isChatListScrolling) {
            rvMessage.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    // Removes every row, including the notice header from getChatHistory.
    fun clearChatMsg() {
        chatAdapter.setNewData(ArrayList())
    }

    // Empty input returns at once. Otherwise filterMsg first splits off the banner types, and the
    // rest is appended or, during a history drip, buffered. A full notifyDataSetChanged happens
    // only when isNotify is true.
    fun receiveMsg(msgList: MutableList<LiveIMBody>, isNotify: Boolean = false) {
        if (msgList.size == 0) {
            return
        }
        for (item in msgList) {
            LogUtil.d("receive chat msg : " + item.message_string)
        }

        if (!isHistoryBlock) {
            chatAdapter.addData(filterMsg(msgList))
            if (isNotify) {
                chatAdapter.notifyDataSetChanged()
            }
            scrollToLastMsg()
        } else {
            listBlockMsg.addAll(filterMsg(msgList))
        }

    }

    // Changes msgList in place through its iterator. Each type 12 or 20 item is removed, queued
    // for the banner, and handleTopMessage is called for it; other items keep their order. The
    // same list object is returned, so input [1, 12, 2] comes back as [1, 2] with the 12 queued,
    // and the caller's list has shrunk too.
    private fun filterMsg(msgList: MutableList<LiveIMBody>): MutableList<LiveIMBody> {
        val iterator = msgList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            when (item.message_type) {
                // Types 12 and 20 are treated the same here; enterGeneralUser styles them
                // differently.
                12 -> {
                    iterator.remove()
                    listTopMessage.add(item)
                    handleTopMessage()
                }
                20 -> {
                    iterator.remove()
                    listTopMessage.add(item)
                    handleTopMessage()
                }
            }
        }
        return msgList
    }

    // Inner class so rows can read role from the view. Each message_type is registered with one of
    // five layouts, and convert fills that layout's views per type.
    inner class LiveChatAdapter(var context: Context) : BaseMultiItemQuickAdapter<LiveIMBody, BaseViewHolder>(ArrayList()) {
        val liveIMView: LiveIMView get() = this@LiveIMView

        init {
            addItemType(1, R.layout.live_layout_chat_item)
            addItemType(2, R.layout.live_layout_chat_item)
            addItemType(9, R.layout.live_layout_chat_item)
            addItemType(10, R.layout.live_layout_chat_item)
            addItemType(6, R.layout.live_layout_chat_back_item)
            addItemType(8, R.layout.live_layout_chat_back_item)
            addItemType(65537, R.layout.live_layout_chat_back_item)
            addItemType(561, R.layout.live_layout_chat_back_item)
            addItemType(15, R.layout.live_layout_chat_middlebeat)
            addItemType(65536, R.layout.live_layout_chat_middlebeat)
            addItemType(88888, R.layout.live_layout_chat_item_convention)
            addItemType(9527, R.layout.live_layout_chat_item_convention)
            addItemType(88887, R.layout.live_layout_chat_speech_guidance_barrage)
        }

        /**
         * Rows are recycled, so the previous Glide target kept in the content TextView's tag is
         * cleared before the new one is stored. Otherwise a slow avatar for an earlier message
         * could write its text onto this row.
         */
        private fun bindHeadTarget(helper: BaseViewHolder, target: HeadTarget): HeadTarget {
            val tv = helper.getView<TextView>(R.id.tv_live_chat_item_content)
            (tv.tag as? HeadTarget)?.let { Glide.with(context).clear(it) }
            tv.tag = target
            return target
        }

        /**
         * Avatar rows start their text with spaces that an image span later covers. Their text is
         * set only from HeadTarget callbacks: first with the default head when loading starts,
         * then with the loaded image.
         */
        public override fun convert(helper: BaseViewHolder, item: LiveIMBody) {
            when (helper.itemViewType) {
                1 -> {
                    val tv_content = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    // The same shadow is used on every text chat type: 1.5 dp radius with a 1.5 dp
                    // downward offset.
                    tv_content.setShadowLayer(ConvertUtils.dp2px(1.5f).toFloat(), 0f, ConvertUtils.dp2px(1.5f).toFloat(), Color.parseColor("#801f1f1f"))

                    // An identity above 300 picks getIMArtisanOrgIcon; any other value picks the
                    // buyer level icon.
                    val drawable: Drawable = if (item.identity > 300) {
                        context.resources.getDrawable(UserLevelUtil.getIMArtisanOrgIcon(item.identity))
                    } else {
                        context.resources.getDrawable(UserLevelUtil.getBuyerLevelIcon(item.buyerLevel))
                    }
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val imageSpan = CenterImageSpan(drawable)
                    // Index 0 is a space, 1–2 receive the avatar span, 3–4 ("等级") the level icon,
                    // 5 is a space, and the nickname starts at 6. For nickname "Tom" the color
                    // span 5..9 covers " Tom", leaving the colon and message uncolored.
                    val spString = SpannableString("   等级 " + item.user_nickname + ": " + item.message_string)

                    spString.setSpan(imageSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spString.setSpan(ForegroundColorSpan(Color.parseColor("#dec08d")), 5, item.user_nickname.length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    //Glide V4的用法
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))
                }
                2 -> {
                    val tv_content = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    tv_content.setShadowLayer(ConvertUtils.dp2px(1.5f).toFloat(), 0f, ConvertUtils.dp2px(1.5f).toFloat(), Color.parseColor("#801f1f1f"))
                    // The whole line is colored, and the avatar covers indices 1–2 of the leading
                    // spaces as in type 1.
                    val spString = SpannableString("   导播: " + item.message_string)
                    spString.setSpan(ForegroundColorSpan(Color.parseColor("#fdd835")), 0, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .centerCrop()
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))

                }
                9 -> {
                    val tv_content = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    tv_content.setShadowLayer(ConvertUtils.dp2px(1.5f).toFloat(), 0f, ConvertUtils.dp2px(1.5f).toFloat(), Color.parseColor("#801f1f1f"))
                    // Same avatar and span layout as type 2, with a green color over the whole
                    // line.
                    val spString = SpannableString("   " + item.user_nickname + "分享了直播间")
                    spString.setSpan(ForegroundColorSpan(Color.parseColor("#add5a2")), 0, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .centerCrop()
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))
                }
                10 -> {
                    val tv_content = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    tv_content.setShadowLayer(ConvertUtils.dp2px(1.5f).toFloat(), 0f, ConvertUtils.dp2px(1.5f).toFloat(), Color.parseColor("#801f1f1f"))
                    val spString = SpannableString("   " + item.user_nickname + "关注了直播间   ")
                    spString.setSpan(ForegroundColorSpan(Color.parseColor("#add5a2")), 0, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .centerCrop()
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))
                }
                // Bid row: message_string is the amount, formatted with commas by
                // PriceUtil.formatByComma(..., 1). The avatar here is a normal ImageView, not a
                // span.
                6 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_99d32f2f_r14)
                    GlideLoader.loadImage(mContext, item.user_img, helper.getView<ImageView>(R.id.ivHead), R.mipmap.img_default_head)
                    val tvContent = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    tvContent.text = item.user_nickname + "：出价 " + PriceUtil.formatByComma(item.message_string, 1) + " 元"
                }
                15 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_99d32f2f_r14)
                    // Indices 0–1 are "恭喜" and 2–5 are spaces. The avatar span covers 4–5, and the
                    // color runs from 6, where the nickname starts, to the end.
                    val spString = SpannableString("恭喜    " + item.user_nickname + " 以 " + PriceUtil.formatByComma(item.message_string, 1) + " 元中拍!")
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spString.setSpan(ForegroundColorSpan(Color.parseColor("#dec08d")), 6, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .centerCrop()
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))
                }
                65536 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_99e35821_r14)
                    // Same index layout as type 15, with a different card background.
                    val spString = SpannableString("恭喜    " + item.user_nickname + " 中奖")
                    val target = object : HeadTarget(context) {
                        override fun setImageSpan(headImage: Drawable) {
                            spString.setSpan(CenterImageSpan(headImage), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spString.setSpan(ForegroundColorSpan(Color.parseColor("#dec08d")), 6, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            helper.getView<TextView>(R.id.tv_live_chat_item_content).text = spString
                        }
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(item.user_img)
                            .centerCrop()
                            .transform(RoundedCornersTransformation(100, 0))
                            .into(bindHeadTarget(helper, target))
                }
                65537 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_99e35821_r14)
                    GlideLoader.loadImage(mContext, item.user_img, helper.getView<ImageView>(R.id.ivHead), R.mipmap.img_default_head)
                    val content = helper.getView<TextView>(R.id.tv_live_chat_item_content)
                    content.text = item.user_nickname + " 已领奖"
                }
                561 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.round_99a08765_bg_14dp_corner)
                    GlideLoader.loadImage(mContext, item.user_img, helper.getView<ImageView>(R.id.ivHead), R.mipmap.img_default_head)
                    // Owner and director see the amount, while everyone else sees a line without
                    // it. This reads the lateinit role, so init must have run first.
                    val content: String = if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
                        item.user_nickname + " 请您喝茶 " + PriceUtil.formatByComma(item.message_string, 1) + " 元"
                    } else {
                        item.user_nickname + " 请主播喝了杯茶"
                    }
                    helper.getView<TextView>(R.id.tv_live_chat_item_content).text = content
                }
                8 -> {
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_b3d32f2f_r14)
                    GlideLoader.loadImage(mContext, item.user_img, helper.getView<ImageView>(R.id.ivHead), R.mipmap.img_default_head)
                    helper.getView<TextView>(R.id.tv_live_chat_item_content).text = item.user_nickname + "付款成功"
                }
                // Types 9527 and 88888 share the notice layout and show only message_string; 88888
                // is the header getChatHistory inserts.
                9527 -> {
                    helper.getView<TextView>(R.id.contentText).text = item.message_string
                }
                88888 -> {
                    helper.getView<TextView>(R.id.contentText).text = item.message_string
                }
                88887 -> {
                    // Text-only card with no avatar; the string is shown as received.
                    val cardview = helper.getView<LinearLayout>(R.id.cardview)
                    cardview.background = context.resources.getDrawable(R.drawable.bg_99d32f2f_r5)
                    helper.getView<TextView>(R.id.tv_live_chat_item_content).text = item.message_string
                }
            }
        }
    }

    // Glide target that feeds an avatar drawable to setImageSpan. When loading starts it passes a
    // 20 dp default head, then the loaded bitmap wrapped in CircleDrawable at its own size. The
    // subclasses in convert put it into a span and set the text again each time, so a row is drawn
    // twice.
    abstract class HeadTarget(private val context: Context) : SimpleTarget<Bitmap>() {
        override fun onLoadStarted(placeholder: Drawable?) {
            val defaultHead = context.resources.getDrawable(R.mipmap.img_default_head)
            defaultHead.setBounds(0, 0, ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
            setImageSpan(defaultHead)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val headImage = CircleDrawable(resource)
            headImage.setBounds(0, 0, headImage.intrinsicWidth, headImage.intrinsicHeight)
            setImageSpan(headImage)
        }

        abstract fun setImageSpan(headImage: Drawable)
    }

    public interface OnFollowClickListener {
        fun onAddFollow()
    }

    // Called with the LiveIMBody of the tapped row or banner.
    public interface LiveIMMsgClickListener {
        fun onChatItemClick(liveIMBody: LiveIMBody)
    }

    // Starts the next banner if none is playing, and an empty queue hides flTopMessage. Otherwise
    // the flag is set before posting, so repeated calls from filterMsg return early, and the head
    // item goes to topMsgHandler for a later loop pass. When a banner's 3 s timer ends it clears
    // the flag and calls this again, which walks the queue until it is empty.
    internal fun handleTopMessage() {
        if (isPlayingEnterRoomAnimation) {
            return
        }
        if (ListUtil.isEmpty(listTopMessage)) {
            flTopMessage.visibility = View.GONE
            return
        } else {
            flTopMessage.visibility = View.VISIBLE
            isPlayingEnterRoomAnimation = true
        }

        if (!destory) {
            val msg = Message()
            msg.what = 1
            msg.obj = listTopMessage[0]
            topMsgHandler.sendMessage(msg)
            listTopMessage.removeAt(0)
        }
    }

    // A buyerLevel of 6 or more, or a rank of 3 or more, gets a special banner; anything else gets
    // the general banner keyed on message_type.
    private fun showEnterRoomMsg(msgBody: LiveIMBody?) {
        if (msgBody == null) {
            return
        }
        if (msgBody.buyerLevel >= 6 || msgBody.rank >= 3) {
            enterSpecialUser(msgBody)
        } else {
            enterGeneralUser(msgBody)
        }
    }

    // rank is checked before buyerLevel, and rank 3 or more uses the artisan layout. For rank 4
    // the level icon is fixed and star 1–3 picks a tag icon. For rank 3, star 1–5 picks the level
    // icon, and other star values leave id 0, so no icon is set. Buyer level 6 and up with rank
    // under 3 uses the VIP layout.
    private fun enterSpecialUser(msgBody: LiveIMBody) {
        var enterView: View? = null
        if (msgBody.rank >= 3) {
            enterView = LayoutInflater.from(context).inflate(R.layout.view_live_enter_room_artisan,
                    flTopMessage, false)
            val ivHead = enterView.findViewById<ImageView>(R.id.ivHead)
            GlideLoader.loadImage(context, msgBody.user_img, ivHead)

            var resIdLv = 0
            if (msgBody.rank == 4) {
                resIdLv = R.mipmap.icon_jia_1
            } else if (msgBody.rank == 3) {
                when (msgBody.star) {
                    1 -> resIdLv = R.mipmap.icon_shi_v1_1
                    2 -> resIdLv = R.mipmap.icon_shi_v2_1
                    3 -> resIdLv = R.mipmap.icon_shi_v3_1
                    4 -> resIdLv = R.mipmap.icon_shi_v4_1
                    5 -> resIdLv = R.mipmap.icon_shi_v5_1
                }
            }

            enterView.findViewById<ImageView>(R.id.ivLv).setImageResource(resIdLv)

            enterView.findViewById<TextView>(R.id.tvNickname).text = msgBody.user_nickname
            if (msgBody.rank == 4) {
                val jiaIcon = when (msgBody.star) {
                    1 -> R.mipmap.icon_jia_v1_1
                    2 -> R.mipmap.icon_jia_v2_1
                    3 -> R.mipmap.icon_jia_v3_1
                    else -> 0
                }
                enterView.findViewById<ImageView>(R.id.ivJiaTag).setImageResource(jiaIcon)
                enterView.findViewById<ImageView>(R.id.ivJiaTag).visibility = View.VISIBLE
            } else {
                enterView.findViewById<ImageView>(R.id.ivJiaTag).visibility = View.GONE
            }

        } else {
            if (msgBody.buyerLevel >= 6) {
                enterView = LayoutInflater.from(context).inflate(R.layout.view_live_enter_room_vip,
                        flTopMessage, false)
                enterView.findViewById<ImageView>(R.id.ivLv).setImageResource(UserLevelUtil.getBuyerLevelIcon(
                        msgBody.buyerLevel))
                enterView.findViewById<TextView>(R.id.tvNickname).text = msgBody.user_nickname
            }
        }

        if (enterView == null) {
            return
        }

        // Added invisible and made visible on the next post, once the view is attached. After 3000
        // ms it is removed, the flag is cleared and the next queued banner starts.
        enterView.visibility = View.INVISIBLE
        flTopMessage.addView(enterView)
        val showTime = 3000L
        enterView.post(object : Runnable {
            override fun run() {
                enterView?.visibility = View.VISIBLE
                enterView?.postDelayed({
                    flTopMessage.removeView(enterView)
                    isPlayingEnterRoomAnimation = false
                    handleTopMessage()
                }, showTime)
            }
        })
    }

    // The left margin starts at 10 dp. Type 20 adds 16 dp and shows the inspection icon. Type 12
    // shows a welcome text and, when tapped with a non-empty user_uri, passes the message to
    // liveIMMsgClickListener. Other types get the layout with no text set here.
    private fun enterGeneralUser(msgBody: LiveIMBody) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_live_enter_room, flTopMessage, false)
        var marginLeft = DpUtil.dp2px(10f)
        when (msgBody.message_type) {
            20 -> {
                inflate.findViewById<ImageView>(R.id.headImg).visibility = View.VISIBLE
                inflate.findViewById<ImageView>(R.id.headImg).setImageResource(R.mipmap.icon_live_inspection)

                inflate.findViewById<TextView>(R.id.tv_live_enter_room_text).text = msgBody.user_nickname + " 进入直播间"

                inflate.findViewById<LinearLayout>(R.id.card_enterView).background = context.resources.getDrawable(R.drawable.round_cca08765_bg_4dp_corner)
                marginLeft += ConvertUtils.dp2px(16f)
            }
            12 -> {
                inflate.findViewById<TextView>(R.id.tv_live_enter_room_text).text = "欢迎 " + msgBody.user_nickname + " 进入房间"
                inflate.findViewById<LinearLayout>(R.id.card_enterView).background = context.resources.getDrawable(
                        R.drawable.round_cca08765_bg_4dp_corner)
                inflate.setOnClickListener {
                    if (StringUtil.isEmpty(msgBody.user_uri)) {
                        return@setOnClickListener
                    }

                    if (liveIMMsgClickListener != null) {
                        liveIMMsgClickListener!!.onChatItemClick(msgBody)
                    }
                }
            }
        }

        inflate.visibility = View.INVISIBLE
        flTopMessage.addView(inflate)
        val showTime = 3000L
        inflate.post(object : Runnable {
            override fun run() {
                // The margin is applied inside the post, after addView has given the view its
                // params; if the params are not FrameLayout's, the margin is skipped.
                val params = inflate.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    params.leftMargin = marginLeft
                    inflate.layoutParams = params
                }
                inflate.visibility = View.VISIBLE
                inflate.postDelayed({
                    flTopMessage.removeView(inflate)
                    isPlayingEnterRoomAnimation = false
                    handleTopMessage()
                }, showTime)
            }
        })
    }

    // Only sets the flag. Queued banners stop advancing and pending top messages are ignored, but
    // history rows and banner timers already scheduled still run unless the view is detached.
    fun destory() {
        destory = true
    }

    // Cancels pending history rows posted with this view as token and drops the click listener.
    // The release posted on rvMessage and the banner timers are not cancelled here.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(this)
        liveIMMsgClickListener = null
    }

    // Rebinds every row; when not following, it also jumps to the bottom unless the user is
    // scrolling.
    fun setFollowState(isFollow: Boolean) {
        this.isFollow = isFollow
        chatAdapter.notifyDataSetChanged()
        if (!isFollow) {
            scrollToLastMsg()
        }
    }
}
