/*
 * Runs one instant-messaging session for a live room as a singleton: it fetches a login signature
 * from the backend, logs in to the IM SDK, joins the room's group, and turns incoming text,
 * peer-to-peer custom and group system messages into calls on the registered callback interfaces.
 * Room state (teamId, roomId, roomUri, role), the active conversation, the callbacks, the retry
 * counters and the isReconnecting flag are shared by every method. The public joinRoom(...) must
 * run first, because it stores the room fields and callback that the login, dispatch and send
 * paths read. When no user is logged in, it goes through init and getUserSig; otherwise it goes
 * straight to the group join.
 */
package com.brabenor.youjiang.a_live.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupSystemElemType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserConfig
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.model.IMHistoryBean
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType
import com.brabenor.youjiang.a_live.model.LiveConnectionStateBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.a_live.model.LiveIMMessageBody
import com.brabenor.youjiang.a_live.model.LiveIM_AttentionType
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType
import com.brabenor.youjiang.a_live.model.LiveIM_FocusStatusChangedType
import com.brabenor.youjiang.a_live.model.LiveIM_InspectionEnterRoomType
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType
import com.brabenor.youjiang.a_live.model.LiveIM_PaySuccType
import com.brabenor.youjiang.a_live.model.LiveIM_PrivateOrder
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType
import com.brabenor.youjiang.a_live.model.LiveIM_SwitchStreamType
import com.brabenor.youjiang.a_live.model.LivePraiseBean
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.model.Reward
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONException

object TIMHelper {
    internal var TAG = "TIMHelper"
    /**
     * Group id used for applyJoinGroup and quitGroup. Incoming text messages are handled only when
     * their conversation peer equals this value.
     */
    internal var teamId: String? = null
    /**
     * Sent as the roomId parameter of the backend posts and put in the heartbeat body. While it is
     * empty, addChatHistory, sendJoinRoomMsg and sendShareMsg return without posting.
     */
    internal var roomId: String? = null
    /**
     * Group system payloads are dispatched only when their top-level userUri equals this value.
     * Payloads for any other uri are dropped.
     */
    internal var roomUri: String? = null
    /**
     * Controls the DIRECTOR text prefix, whether guidance barrage runs (DIRECTOR or OWNER only)
     * and the history type sent by addChatHistory.
     */
    internal var role: LiveConfig.Role? = null
    /**
     * Target of heartbeat and text sends. While it is null, both sends do nothing because of the
     * safe call.
     */
    internal var conversation: TIMConversation? = null
    /**
     * Receives the events shared by all roles. The three role-specific fields below are filled
     * from this same object when it also implements a sub-interface.
     */
    internal var timHelperCallBack: TIMHelperCallBack? = null
    /**
     * Kept so init and quitIM can unregister the same listener instance before replacing it, so
     * repeated logins never stack listeners.
     */
    private var msgListener: TIMMessageListener? = null
    /**
     * Set only by joinRoom and cleared by quitRoom. Events meant for one role reach these fields
     * through safe calls, so an unset role simply ignores them.
     */
    private var buyerIMCallBack: BuyerIMCallBack? = null
    private var sellerIMCallBack: SellerIMCallBack? = null
    private var offsiteIMCallBack: OffsiteIMCallback? = null
    private var gson = Gson()
    /**
     * Each retry method decrements its own counter. When the counter is at or below zero, it
     * reports imConnectFailed instead of retrying. Starting from 3, three retries run, and the
     * fourth failure is reported.
     */
    internal var retryLoginCounts = 3
    internal var retryJoinRoomCounts = 3
    internal var retryGetUserSig = 3
    /**
     * Makes reconnect and refreshSign start at most one signature cycle at a time. It is cleared
     * when any retry budget runs out.
     */
    internal var isReconnecting = false
    /**
     * Interval subscription from startImHeartBeat. It is disposed on quitRoom and whenever a retry
     * budget is exhausted.
     */
    internal var imHeartBeat: Disposable? = null
    /**
     * Delay in milliseconds before the guidance runnable fires. setGuideData replaces it with
     * guideTime seconds times 1000, so guideTime 30 gives 30000.
     */
    private var guidanceBarrageTime = 50000L // 引导弹幕时间
    internal var guidanceBarrageList = arrayListOf<String>() // 引导弹幕内容列表
    /**
     * Bound to the main looper, so the guidance runnable is posted to and runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val guidanceBarrageRunnable = TIMHelperGuidanceBarrageRunnable

    /**
     * 登录im
     */
    fun login() {
        init()
    }

    /**
     * Starts a fresh init only when no reconnect is already in progress. Unlike login, repeated
     * calls during a cycle are ignored.
     */
    fun reconnect() {
        if (!isReconnecting) {
            isReconnecting = true
            init()
        }
    }

    /**
     * 退出im登录
     */
    fun quitIM() {
        // Removes the listener and installs an empty TIMUserConfig before logging out. This drops
        // the status and connection listeners that init attached.
        if (msgListener != null) {
            TIMManager.getInstance().removeMessageListener(msgListener)
        }
        TIMManager.getInstance().userConfig = TIMUserConfig()
        quitLogin()
    }

    /**
     * 初始化im
     */
    private fun init() {
        // Unregisters any previous listener first, so calling init again leaves exactly one
        // registration.
        msgListener?.let {
            TIMManager.getInstance().removeMessageListener(it)
        }
        msgListener = TIMHelperMessageListener
        TIMManager.getInstance().addMessageListener(msgListener)
        val userConfig = TIMUserConfig()
            .setUserStatusListener(TIMHelperUserStatusListener())
            .setConnectionListener(TIMHelperConnListener())
        userConfig.disableStorage()
        // The config carrying the user-status and connection listeners is installed before the
        // signature request, so it is already active when login follows.
        TIMManager.getInstance().userConfig = userConfig
        //初始化IM
        getUserSig()
    }

    /**
     * 获取用户签名
     */
    internal fun getUserSig() {
        // Logged-in users post to "im/user-sig" with no parameters. Guests instead send their imei
        // to "im/visitor-user-sig". The response is handled by TIMHelperGetUserSigCallback.
        val params = HashMap<String, String>()
        var path = "im/user-sig"

        if (!SettingsUtil.getLogin()) { // 游客，获取游客签名
            params["imei"] = SettingsUtil.getImei()
            path = "im/visitor-user-sig"
        }

        RetrofitUtil.post(null, path, params, TIMHelperGetUserSigCallback())
    }

    /**
     * 登录IM
     */
    internal fun loginIM() {
        // The login identity matches the signature endpoint chosen in getUserSig: the user uri
        // when logged in, the imei for guests. The signature itself is read from
        // LiveConfig.WPTTIMLIVE_USER_SIG.
        val userUri = if (SettingsUtil.getLogin()) SettingsUtil.getUserUri() else SettingsUtil.getImei()
        LogUtil.d(TAG, "im loging : uri: $userUri")
        TIMManager.getInstance().login(userUri, LiveConfig.WPTTIMLIVE_USER_SIG, TIMHelperLoginCallback())
    }

    /**
     * 进入直播间
     */
    fun joinRoom(teamId: String, roomId: String, roomUri: String, callback: TIMHelperCallBack, role: LiveConfig.Role) {
        // Stores all room state before any login or join step, because those steps read these
        // fields instead of taking parameters.
        this.timHelperCallBack = callback
        this.teamId = teamId
        this.roomId = roomId
        this.roomUri = roomUri
        this.role = role

        // The three checks are independent, so a callback that implements several sub-interfaces
        // is stored in each matching field.
        if (callback is BuyerIMCallBack) {
            this.buyerIMCallBack = callback
        }

        if (callback is SellerIMCallBack) {
            this.sellerIMCallBack = callback
        }

        if (callback is OffsiteIMCallback) {
            this.offsiteIMCallBack = callback
        }

        //判断是否登录
        if (StringUtil.isEmpty(TIMManager.getInstance().loginUser)) {
            login()
        } else {
            joinRoom()
        }


    }

    /**
     * 离开直播间
     */
    fun quitRoom() {
        // Stops the heartbeat, drops the role callbacks and cancels any pending guidance barrage.
        // The general timHelperCallBack stays set. The group is quit only when teamId is present.
        imHeartBeat?.dispose()

        buyerIMCallBack = null
        sellerIMCallBack = null
        offsiteIMCallBack = null

        handler.removeCallbacks(guidanceBarrageRunnable)

        if (StringUtil.isEmpty(teamId)) {
            return
        }
        TIMGroupManager.getInstance().quitGroup(teamId!!, TIMHelperQuitRoomCallBack())
    }

    /**
     * 加入直播间
     */
    internal fun joinRoom() {
        // Does nothing without a teamId. The join request is sent with an empty reason string.
        if (StringUtil.isEmpty(teamId)) {
            return
        }
        TIMGroupManager.getInstance().applyJoinGroup(teamId!!, "", TIMHelperJoinRoomCallback())
    }

    /**
     * 获取用户签名失败重试
     */
    internal fun retryGetUserSignature() {
        // Retrying here means requesting a new signature. When the budget is used up, the failure
        // is reported only if a general callback is registered.
        if (retryGetUserSig <= 0) {
            isReconnecting = false
            timHelperCallBack?.let {
                imHeartBeat?.dispose()
                it.imConnectFailed("获取用户签名失败!")
            }
            return
        }
        --retryGetUserSig
        getUserSig()
    }

    /**
     * 登陆失败重试
     */
    internal fun retryLogin(msg: String) {
        // A login failure is retried by fetching a new signature, not by calling loginIM again, so
        // a stale signature is replaced. When exhausted, the failure message passed in is
        // forwarded to imConnectFailed.
        if (retryLoginCounts <= 0) {
            isReconnecting = false
            timHelperCallBack?.let {
                imHeartBeat?.dispose()
                it.imConnectFailed(msg)
            }
            return
        }
        --retryLoginCounts
        getUserSig()
    }

    /**
     * 加入直播间失败重试
     */
    internal fun retryJoinRoom(msg: String) {
        // Retries only the group join. The earlier login is kept.
        if (retryJoinRoomCounts <= 0) {
            isReconnecting = false
            timHelperCallBack?.let {
                imHeartBeat?.dispose()
                it.imConnectFailed(msg)
            }
            return
        }
        --retryJoinRoomCounts
        joinRoom()
    }


    /**
     * 启动网络心跳检测
     */
    fun startImHeartBeat() {
        // Emits every 5000 ms, with the first tick after 5 seconds, and both subscription and
        // delivery are on the main thread. Each tick and any error go to the TIMHelperHeartBeat
        // consumers.
        imHeartBeat = Observable.interval(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TIMHelperHeartBeatTickConsumer, TIMHelperHeartBeatErrorConsumer)
    }


    /**
     * 发送心跳消息
     */
    internal fun startSendHeartBeatMsg() {
        // Builds a custom-element message whose JSON body carries the current user's avatar and
        // uri along with roomUri and roomId. Gson serializes it into UTF-8 bytes.
        val msgBody = LiveIMMessageBody<Any>()
        val liveIMBody = LiveIMBody()

        try {
            liveIMBody.user_nickname = ""
            liveIMBody.user_img = SettingsUtil.getHeadImg()
            liveIMBody.user_uri = SettingsUtil.getUserUri()
            liveIMBody.message_type = 99999
            liveIMBody.message_string = ""
            msgBody.type = "99999"
            msgBody.content = ""
            msgBody.data = mutableListOf(liveIMBody)
            msgBody.show = arrayListOf()
            msgBody.userinfoUri = roomUri
            msgBody.roomId = roomId
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val message = TIMMessage()
        val elem = TIMCustomElem()
        elem.data = gson.toJson(msgBody).toByteArray(Charsets.UTF_8)
        elem.desc = ""
        message.addElement(elem)

        // Sent over the room conversation. With no conversation, nothing is sent and the callback
        // is never invoked.
        conversation?.sendMessage(message, TIMHelperHeartBeatMsgCallBack())
    }

    /**
     * 刷新签名
     */
    internal fun refreshSign() {
        // Fetches a new signature without re-running init, so the existing listeners and user
        // config stay in place. It shares the reconnect guard.
        if (!isReconnecting) {
            isReconnecting = true
            getUserSig()
        }
    }

    /**
     * 登出IM
     */
    private fun quitLogin() {
        TIMManager.getInstance().logout(TIMHelperQuitLoginCallBack())
    }


    /**
     * 发送文字消息
     */
    fun sendTextMsg(context: Context, content: String, key: String = "") {
        // Blank or whitespace-only text is rejected with a toast. Text containing a phone number
        // is blocked and a local risk alert entry is injected instead.
        if (TextUtils.isEmpty(content.trim().toString())) {
            ToastUtil.show("消息不能为空")
            return
        }

        //检测手机号
        if (StringUtil.checkContainMobile(content)) {
            ToastUtil.show("您发送的内容涉及敏感词，发送失败")
            receiveRiskAlertMsg()
            return
        }

        // The outgoing message keeps a fixed order: the text element first, then a custom badge
        // element. handleChatMsg on receivers reads index 0 as text and index 1 as badge.
        val message = TIMMessage()
        val textElem = TIMTextElem()
        textElem.text = content
        // For DIRECTOR, "hi" is sent as "#WPT_IM_DBY#hi". Receivers see the prefix and mark the
        // entry with message_type 2 instead of 1.
        if (role == LiveConfig.Role.DIRECTOR) {
            textElem.text = "#WPT_IM_DBY#" + textElem.text
        }
        // addElement returns 0 on success. Any other code aborts the send before the badge is
        // built.
        if (message.addElement(textElem) != 0) {
            LogUtil.d(TAG, "addElement failed")
            return
        }

        val addElem = TIMCustomElem()
        val buyerBadge = LiveIMBody()
        try {
            buyerBadge.identity = SettingsUtil.getIdentity()
            buyerBadge.buyerLevel = SettingsUtil.getWptLevel()
            buyerBadge.user_img = SettingsUtil.getHeadImg()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The badge JSON holds the sender's identity, level and avatar. Receivers parse buyerLevel
        // and identity from it.
        addElem.data = gson.toJson(buyerBadge).toByteArray()
        if (message.addElement(addElem) != 0) {
            LogUtil.d(TAG, "addElement failed")
            ToastUtil.show("附加消息失败")
            return
        }

        // The send callback gets the unprefixed original content and the quick-reply key, along
        // with the badge.
        conversation?.sendMessage(message, TIMHelperSendTextMsgCallBack(content, key, buyerBadge))
    }


    /**
     * 触发风险提示消息
     */
    internal fun receiveRiskAlertMsg() {
        // Builds a local-only chat entry from LiveConfig.riskAlert and hands it to the callback.
        // Nothing is sent over IM.
        timHelperCallBack?.let {
            val body = LiveIMBody()
            body.message_string = LiveConfig.riskAlert
            body.message_type = 9527
            it.receiveChatMsg(mutableListOf(body))
        }
    }


    /**
     * 设置引导数据
     */
    fun setGuideData(history: IMHistoryBean?) {
        // Applies only to DIRECTOR or OWNER roles with a history present. It replaces the guidance
        // list, sets the delay, shows guideShare at once and schedules the next run.
        if (history != null && (role == LiveConfig.Role.DIRECTOR || role == LiveConfig.Role.OWNER)) {
            guidanceBarrageList.clear()
            guidanceBarrageList.addAll(history.guideList)
            guidanceBarrageTime = history.guideTime * 1000L
            receiveGuidanceBarrage(history.guideShare)
        }
    }

    /**
     * 发送引导弹幕
     */
    internal fun postGuidanceBarrageRunnable() {
        // Removing before posting keeps at most one pending run. Because handleChatMsg calls this
        // for every room text message, guidance fires only after guidanceBarrageTime passes with
        // no incoming chat, 50000 ms by default.
        if (role == LiveConfig.Role.DIRECTOR || role == LiveConfig.Role.OWNER) {
            handler.removeCallbacks(guidanceBarrageRunnable)
            handler.postDelayed(guidanceBarrageRunnable, guidanceBarrageTime)
        }
    }


    /**
     * 接收引导弹幕
     */
    fun receiveGuidanceBarrage(sendBarrage: String) {

        // Injects the barrage text as a local chat entry, then reschedules the runnable.
        timHelperCallBack?.let {
            val bean = LiveIMBody()
            bean.message_string = sendBarrage
            bean.message_type = 88887
            it.receiveChatMsg(mutableListOf(bean))
        }

        postGuidanceBarrageRunnable()

    }


    /**
     * 处理消息
     */
    internal fun handleMsg(msgList: List<TIMMessage>) {
        // Elements are dispatched one by one, each in its own try/catch, so a bad element is
        // logged and the rest of the list still runs. For a room text message, the Text element
        // triggers handleChatMsg, which reads both elements. Its Custom element is skipped because
        // custom elements are handled only for C2C conversations.
        for (msg in msgList) {
            val elemCount = msg.elementCount
            var j = 0L
            while (j < elemCount) {
                val elem = msg.getElement(j.toInt())
                val elemType = elem.type
                when (elemType) {
                    TIMElemType.Text //普通消息
                    -> try {
                        // Only text whose conversation peer equals the joined teamId is shown.
                        // Messages for any other group are only logged.
                        if (!TextUtils.isEmpty(msg.conversation.peer) && teamId == msg.conversation.peer) { // 接收房间消息
                            handleChatMsg(msg)
                        } else {
                            LogUtil.d(TAG, "receive wrong room message: expect:${teamId} received:${msg.conversation.peer}")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    TIMElemType.Custom //自定义消息
                    -> try {
                        if (msg.conversation.type == TIMConversationType.C2C) {
                            handleCostumMsg(elem)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    TIMElemType.GroupSystem //群系统消息, 如解散群，用户加入退出群
                    -> try {
                        handleGroupSystemMsg(elem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    else -> {
                    }
                }
                j++
            }
        }
    }

    /**
     * 处理聊天消息
     */
    private fun handleChatMsg(msg: TIMMessage) {
        // Each received room text restarts the guidance timer. The optional element at index 1
        // supplies buyerLevel and identity. If either key is missing, the asInt call throws, and
        // handleMsg's catch drops the message.
        if (msg.getElement(0).type == TIMElemType.Text) {
            postGuidanceBarrageRunnable()
            val bodyBean = LiveIMBody()

            if (msg.getElement(1) != null && msg.getElement(1).type == TIMElemType.Custom) {
                val se: TIMCustomElem = msg.getElement(1) as TIMCustomElem
                val json = String(se.data, Charsets.UTF_8)
                val o = JsonParser().parse(json).asJsonObject
                bodyBean.buyerLevel = o.get("buyerLevel").asInt
                bodyBean.identity = o.get("identity").asInt
            }
            bodyBean.message_string = (msg.getElement(0) as TIMTextElem).text
            with(bodyBean) {
                // Type 2 marks text that carries the DIRECTOR prefix added in sendTextMsg. All
                // other text gets type 1.
                message_type = if (message_string.contains("#WPT_IM_DBY#")) 2 else 1
            }


            // The chat entry is finished by TIMHelperHandleChatMsgCallback once the sender's
            // profile lookup returns. The true flag is passed on to getUsersProfile.
            val users: ArrayList<String> = arrayListOf(msg.sender)
            TIMFriendshipManager.getInstance().getUsersProfile(users, true, TIMHelperHandleChatMsgCallback(bodyBean))

        }
    }

    /**
     * 处理自定义消息
     */
    private fun handleCostumMsg(msg: TIMElem) {
        // Expects a JSON object with an integer "type". Payloads without it return early, and
        // types not listed fall through without effect.
        val json = String((msg as TIMCustomElem).data, Charsets.UTF_8)
        val o = JsonParser().parse(json).asJsonObject
        if (!o.has("type")) {
            return
        }

        LogUtil.d("receive c2c msg: $o")

        when (o.get("type").asInt) {
            540 -> { //通知买手有连麦申请，打开点对点通话
                val anchorUri = o.get("anchorUri")
                JumpPageUtil.showReceiveLiveCall(anchorUri.asString)
            }
            541 -> { // 观众取消连麦，关闭点对点通话
                LiveCallReceiver.cancelCall()
            }
            542 -> { // 观众拒绝连麦
                sellerIMCallBack?.smallAnchorReject()
            }
            543 -> { //主播同意连麦
                val playUrl = o.get("playUrl").asString
                sellerIMCallBack?.smallAnchorAccept(playUrl)
            }
            544 -> { // 观众主动结束连麦
                sellerIMCallBack?.smallAnchorExit()
                offsiteIMCallBack?.connectHangUp()
            }
            547 -> { // 等待数量
                val waiting = o.get("waiting").asInt
                sellerIMCallBack?.waitingNumChange(waiting)
            }
        }


    }

    /**
     * 处理系统消息
     */
    private fun handleGroupSystemMsg(msg: TIMElem) {
        // Only the custom-info subtype is parsed. The payload must be non-empty JSON whose userUri
        // matches roomUri. For most types, the handler reads the first element of the "data"
        // array.
        if (msg is TIMGroupSystemElem && msg.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO) {
            val userData = msg.userData
            val jsonData = String(userData, Charsets.UTF_8)
            LogUtil.d(TAG, "receive system msg: $jsonData")
            if (TextUtils.isEmpty(jsonData)) return
            val o = JsonParser().parse(jsonData).asJsonObject
            val targetUri = o.get("userUri")?.asString
            if (targetUri != roomUri) return
            when (o.get("type")?.asInt) {
                3, //点赞
                -> {
                    // Each list type uses its own TypeToken subclass, so Gson keeps the generic
                    // element type.
                    val praiseList = gson.fromJson<List<LivePraiseBean.DataBean>>(o.getAsJsonArray("data").toString(), TIMHelperPraiseDataBeanListToken().type)
                    if (praiseList.isNotEmpty()) {
                        timHelperCallBack?.praiseDataUpdate(praiseList[0])
                    }
                }
                4, //直播状态改变
                -> {
                    val statusList = gson.fromJson<List<LiveIM_RoomStatusType>>(o.getAsJsonArray("data").toString(), TIMHelperRoomStatusTypeListToken().type)
                    timHelperCallBack?.liveStatusChanged(statusList[0])
                }
                6, //有人出价
                -> {
                    val bidNotifyList = gson.fromJson<List<LiveIM_BidNotifyType>>(o.getAsJsonArray("data").toString(), TIMHelperBidNotifyTypeListToken().type)
                    // bidSuccess fires only for a logged-in user whose uri equals the buyerUri of
                    // the first bid. Every bid is still shown as a chat entry and passed to
                    // bidReceived.
                    if (SettingsUtil.getLogin() && bidNotifyList.size > 0) {
                        if (bidNotifyList[0].buyerUri == SettingsUtil.getUserUri()) { //出价成功
                            buyerIMCallBack?.bidSuccess()
                        }
                    }

                    //跑马灯消息
                    val body = LiveIMBody()
                    body.user_uri = bidNotifyList[0].buyerUri
                    body.user_nickname = bidNotifyList[0].buyerName
                    body.user_img = bidNotifyList[0].headImage
                    body.message_string = bidNotifyList[0].endPrice.toString()
                    body.message_type = 6
                    timHelperCallBack?.receiveChatMsg(mutableListOf(body))
                    timHelperCallBack?.bidReceived(bidNotifyList[0])

                }
                8, //支付成功
                -> {
                    val paySuccList = gson.fromJson<List<LiveIM_PaySuccType>>(o.getAsJsonArray("data").toString(), TIMHelperPaySuccTypeListToken().type)

                    //跑马灯消息
                    val body = LiveIMBody()
                    // The whole first payment record is stored as JSON in messageContent. The same
                    // body goes to both the chat list and the seller's paySucc.
                    body.messageContent = gson.toJson(paySuccList[0])
                    body.user_nickname = paySuccList[0].nickname
                    body.user_uri = paySuccList[0].buyerUri
                    body.message_type = 8
                    body.user_img = paySuccList[0].headImage
                    timHelperCallBack?.receiveChatMsg(mutableListOf(body))

                    sellerIMCallBack?.paySucc(body)
                }
                9, //即时聊天信息
                -> {
                    val chatMsgList = gson.fromJson<MutableList<LiveIMBody>>(o.getAsJsonArray("data").toString(), TIMHelperLiveIMBodyListToken().type)
                    timHelperCallBack?.receiveChatMsg(chatMsgList)
                }
                10, //关注
                -> {
                    val attentionList = gson.fromJson<List<LiveIM_AttentionType>>(o.getAsJsonArray("data").toString(), TIMHelperAttentionTypeListToken().type)
                    //添加到跑马灯
                    val body = LiveIMBody()
                    body.user_img = attentionList[0].headImage
                    body.user_nickname = attentionList[0].attentionUserName
                    body.user_uri = attentionList[0].attentionUserinfoUri
                    body.message_type = 10
                    timHelperCallBack?.receiveChatMsg(mutableListOf(body))
                }
                11, //展示商品浮窗
                -> {
                    timHelperCallBack?.showFloatGoodsView()
                }
                12, //上墙消息
                -> {
                    val wallMsgList = gson.fromJson<MutableList<LiveIMBody>>(o.getAsJsonArray("data").toString(), TIMHelperLiveIMBodyListTokenAlt().type)
                    timHelperCallBack?.receiveChatMsg(wallMsgList)
                }
                13, //人数变化
                -> {
                    // The count change always goes to roomNumChanged. A toast appears only when
                    // desc is non-empty.
                    val roomNumChangedList = gson.fromJson<List<LIveIM_RoomNumChangedType>>(o.getAsJsonArray("data").toString(), TIMHelperRoomNumChangedTypeListToken().type)
                    timHelperCallBack?.roomNumChanged(roomNumChangedList[0])
                    if (!StringUtil.isEmpty(roomNumChangedList[0].desc)) {
                        ToastUtil.show(roomNumChangedList[0].desc)
                    }
                }
                15, //秒拍
                -> {
                    val middleBeatList = gson.fromJson<List<LiveIM_MiddleBeatType>>(o.getAsJsonArray("data").toString(), TIMHelperMiddleBeatTypeListToken().type)

                    //跑马灯消息
                    val body = LiveIMBody()
                    body.user_uri = middleBeatList[0].buyerUri
                    body.user_nickname = middleBeatList[0].buyerName
                    body.user_img = middleBeatList[0].headImage
                    body.message_string = middleBeatList[0].endPrice.toString()
                    body.message_type = 15
                    timHelperCallBack?.receiveChatMsg(mutableListOf(body))

                    timHelperCallBack?.middleBeat(middleBeatList[0])
                }
                18, //直播用户焦点状态
                -> {
                    val focusStatusList = gson.fromJson<List<LiveIM_FocusStatusChangedType>>(o.getAsJsonArray("data").toString(), TIMHelperFocusStatusChangedTypeListToken().type)
                    // Only a logged-in user's own entry is forwarded. Guests, empty lists and
                    // entries for another uri return without a callback.
                    if (!(focusStatusList.size > 0 && SettingsUtil.getLogin())) {
                        return
                    }
                    if (SettingsUtil.getLogin() && SettingsUtil.getUserUri() != focusStatusList[0].userUri) {
                        return
                    }

                    buyerIMCallBack?.focusStatusChanged(focusStatusList[0])

                }
                19, // 直播品漂流
                -> {
                    val flowPattingList = gson.fromJson<List<LiveIM_FlowPattingType>>(o.getAsJsonArray("data").toString(), TIMHelperFlowPattingTypeListToken().type)
                    // An empty list ends handling, so no callback is invoked.
                    if (flowPattingList.size == 0) return

                    timHelperCallBack?.goodsFlowPatting(flowPattingList[0])
                }
                20, //验场用户间隔时间进场推送信息
                -> {
                    val inspectionList = gson.fromJson<List<LiveIM_InspectionEnterRoomType>>(o.getAsJsonArray("data").toString(), TIMHelperInspectionEnterRoomTypeListToken().type)
                    if (inspectionList.size == 0) return
                    val body = LiveIMBody()
                    body.user_nickname = inspectionList[0].nickname
                    body.user_img = inspectionList[0].img
                    body.message_type = 20
                    timHelperCallBack?.receiveChatMsg(mutableListOf(body))
                }
                35, //切流
                -> {
                    val switchStreamList = gson.fromJson<List<LiveIM_SwitchStreamType>>(o.getAsJsonArray("data").toString(), TIMHelperSwitchStreamTypeListToken().type)
                    if (switchStreamList.size == 0 && (role != LiveConfig.Role.OWNER || role != LiveConfig.Role.OFFSITE)) return

                    sellerIMCallBack?.switchStream(switchStreamList[0].currentFlowState)
                }
                535, // 1v1推送信息
                -> {
                    val privateOrderList = gson.fromJson<List<LiveIM_PrivateOrder>>(o.getAsJsonArray("data").toString(), TIMHelperPrivateOrderListToken().type)
                    if (privateOrderList.size == 0 && role != LiveConfig.Role.BUYER) return

                    buyerIMCallBack?.receivePrivateOrder(privateOrderList[0])
                    offsiteIMCallBack?.receivePrivateOrder(privateOrderList[0])
                }
                536, // 播放地址改变
                -> {
                    // The play url is read straight from the first data object and sent to both
                    // buyer and seller callbacks. Whichever field is set receives it.
                    val playUrl = o.getAsJsonArray("data")[0].asJsonObject.get("playUrl").asString
                    buyerIMCallBack?.playUrlChanged(playUrl)
                    sellerIMCallBack?.switchPlayUrl(playUrl)
                }
                560, // 抽奖
                -> {
                    // If Gson yields null, handling ends before any callback.
                    val roomLottery = gson.fromJson(o.getAsJsonArray("data")[0].asJsonObject.toString(), RoomLottery::class.java)
                            ?: return

                    timHelperCallBack?.lotteryStatusChanged(roomLottery)
                    // Only lottery states 2 and 4 also add a chat entry. Each is labelled with a
                    // different message_type, and its winner fields may be null.
                    if (roomLottery.lotteryStatus == 4 || roomLottery.lotteryStatus == 2) { // 时间到开始抽奖 4 | 花完点赞直接开奖 2
                        val bean = LiveIMBody()
                        bean.user_nickname = roomLottery.winnerInfo?.nickname
                        bean.user_img = roomLottery.winnerInfo?.avatar
                        when {
                            roomLottery.lotteryStatus == 2 -> bean.message_type = 65536 // 系统送礼
                            roomLottery.lotteryStatus == 4 -> bean.message_type = 65537 // 中奖玩家送礼
                        }
                        timHelperCallBack?.receiveChatMsg(mutableListOf(bean))
                    }
                }
                561, // 直播间点赞
                -> {
                    val reward = gson.fromJson(o.getAsJsonArray("data")[0].asJsonObject.toString(), Reward::class.java)
                            ?: return

                    timHelperCallBack?.liveReward(reward)

                    val bean = LiveIMBody()
                    // userUri has already been checked to equal roomUri above, so the entry always
                    // carries the room's uri.
                    bean.user_uri = o.get("userUri").asString
                    bean.user_nickname = reward.nickname
                    bean.user_img = reward.avatar
                    // The reward amount is divided by 100 before being put in the chat text.
                    bean.message_string = (reward.money / 100).toString()
                    bean.message_type = 561
                    timHelperCallBack?.receiveChatMsg(mutableListOf(bean))
                }
                548 -> { // 连麦信息
                    val data = o.getAsJsonArray("data")
                    // This local Gson shadows the shared field for this branch only.
                    val gson = Gson()
                    val connectInfo = gson.fromJson(data[0].asJsonObject.toString(), LiveConnectionStateBean::class.java)
                    buyerIMCallBack?.connectStatusChange(connectInfo)
                    sellerIMCallBack?.connectStatusChange(connectInfo)
                }
                549 -> { // 小主播推流状态改变
                    val data = o.getAsJsonArray("data")[0].asJsonObject
                    val status = data.get("status").asInt
                    buyerIMCallBack?.smallAnchorPushStatusChange(status)
                    sellerIMCallBack?.smallAnchorPushStatusChange(status)
                }
                545 -> { // 拍摄状态改变
                    val data = o.getAsJsonArray("data")
                    val state = data[0].asJsonObject["state"].asString
                    val currentLayout = data[0].asJsonObject["currentLayout"].asInt
                    sellerIMCallBack?.liveState(state, currentLayout)
                }
                546 -> { // 视频链接改变
                    // Unlike the other branches, this one reads currentUrl from the top-level
                    // object, not from "data".
                    val currentUrl = o["currentUrl"].asString
                    sellerIMCallBack?.videoUrl(currentUrl)
                }
                562 -> { // 连麦相关授权变化
                    val data = o.getAsJsonArray("data")[0].asJsonObject
                    sellerIMCallBack?.livePermissionsChange(data.get("type").asString, data.get("value").asInt)
                }
                else -> {
                }

            }
        }

        // Runs for every group system element, separately from the custom-info branch. Deleting
        // the group notifies groupDissolution, and a quit notice triggers a rejoin through
        // joinRoom.
        if (msg is TIMGroupSystemElem) {
            if (msg.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                timHelperCallBack?.groupDissolution()
            } else if (msg.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE) {
                joinRoom()
            }
        }
    }

    /**
     * 上传日志
     */
    fun uploadIMLog(content: String) {
        // Posts the content to "room/error-report" with no result handler.
        RetrofitUtil.post("room/error-report", hashMapOf(Pair("content", content)), null)
    }


    /**
     * im聊天记录
     */
    internal fun addChatHistory(content: String, key: String = "") {
        // Without a roomId, nothing is posted. type is "1" for DIRECTOR and "0" otherwise.
        // quickReplyKey is added only when a key is given.
        if (StringUtil.isEmpty(roomId)) {
            return
        }
        val params = HashMap<String, String>()
        params["roomId"] = roomId!!
        params["content"] = content
        params["type"] = if (role == LiveConfig.Role.DIRECTOR) "1" else "0"
        if (!StringUtil.isEmpty(key)) {
            params["quickReplyKey"] = key
        }
        RetrofitUtil.post(null, "im/add-room-msg", params, null)
    }

    /**
     * im连接
     */
    fun sendJoinRoomMsg() {
        // Both posts use the same map. "source" is added to it after the first post is issued and
        // before the second.
        if (StringUtil.isEmpty(roomId)) {
            return
        }
        val params = HashMap<String, String>()
        params["roomId"] = roomId!!

        RetrofitUtil.post(null, "im/connect-tim-l", params, null)

        params["source"] = "1"
        RetrofitUtil.post(null, "im/send-welcome-tip-l", params, null)
    }


    /**
     * 分享成功通知
     */
    fun sendShareMsg() {
        // Posts only roomId to the share tip endpoint, and only when a roomId is set.
        if (StringUtil.isEmpty(roomId)) {
            return
        }
        val params = HashMap<String, String>()
        params["roomId"] = roomId!!

        RetrofitUtil.post(null, "im/send-share-tip-l", params, null)
    }

    fun destoryToSmallWindow() {
    }

    /**
     * Events shared by every role. receiveChatMsg defaults isNotify to false, and every call in
     * this object leaves it at that default.
     */
    interface TIMHelperCallBack {

        fun receiveChatMsg(chatMsg: MutableList<LiveIMBody>, isNotify: Boolean = false);
        fun sendTextMsgSucc()
        fun sendTextMsgFailed()
        fun imConnectFailed(msg: String)
        fun joinRoomSucc()
        fun quitRoomSucc()
        fun forceOffline()
        fun groupDissolution()
        fun praiseDataUpdate(body: LivePraiseBean.DataBean)
        fun showFloatGoodsView()
        fun roomNumChanged(body: LIveIM_RoomNumChangedType)
        fun middleBeat(body: LiveIM_MiddleBeatType)
        fun bidReceived(body: LiveIM_BidNotifyType)
        fun liveStatusChanged(status: LiveIM_RoomStatusType)
        fun goodsFlowPatting(body: LiveIM_FlowPattingType)
        fun liveReward(reward: Reward)
        fun lotteryStatusChanged(lottery: RoomLottery)
    }

    /**
     * Buyer-only events. The dispatch code reaches them only when the callback given to joinRoom
     * implements this interface.
     */
    interface BuyerIMCallBack : TIMHelperCallBack {
        fun focusStatusChanged(body: LiveIM_FocusStatusChangedType)
        fun receivePrivateOrder(body: LiveIM_PrivateOrder)
        fun bidSuccess()
        fun playUrlChanged(playUrl: String)
        fun smallAnchorPushStatusChange(status: Int)
        fun connectStatusChange(connectInfo: LiveConnectionStateBean)
    }

    /**
     * Seller-side events, including the small-anchor call flow that handleCostumMsg drives from
     * C2C types 542, 543, 544 and 547.
     */
    interface SellerIMCallBack : TIMHelperCallBack {
        fun switchStream(currentFlowState: Int)
        fun paySucc(body: LiveIMBody)
        fun smallAnchorReject() // 小主播拒绝连线
        fun smallAnchorAccept(playUrl: String) // 小主播接受连线
        fun smallAnchorExit() // 小主播主动结束连线
        fun switchPlayUrl(playUrl: String) // 播放地址改变
        fun waitingNumChange(waiting: Int) // 等待数量
        fun smallAnchorPushStatusChange(status: Int) // 小主播推流状态改变
        fun connectStatusChange(connectInfo: LiveConnectionStateBean)
        fun liveState(state: String, currentLayout: Int)   // 拍摄状态改变
        fun videoUrl(currentUrl: String)   // 视频链接改变
        fun livePermissionsChange(type: String, value: Int)
    }

    /**
     * Offsite role events. It shares receivePrivateOrder with the buyer interface and is also told
     * when the peer-to-peer call is ended with type 544.
     */
    interface OffsiteIMCallback : TIMHelperCallBack {
        fun receivePrivateOrder(body: LiveIM_PrivateOrder)
        fun connectHangUp() // 买手结束通话
    }
}
