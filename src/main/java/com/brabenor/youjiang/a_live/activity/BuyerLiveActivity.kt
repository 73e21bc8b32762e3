/*
 * Runs the buyer side of a live room. It fetches the room detail for the "uri" extra, then builds
 * the player, chat, follow, like, bidding, lottery and mic-connection views from that data.
 * Control runs from onCreate to loadLiveData to setupView. After that, most updates come in
 * through the TIMHelper.BuyerIMCallBack methods, which change the shared mData in place and
 * refresh the views. The bid panel, floatGoodsHelper, floatGoodsData and nowBidPrice share state:
 * the helper's refresh callback feeds floatGoodsData, setBidViewData derives prices from it, and
 * toBid posts nowBidPrice. User-driven orientation switches set needRecreate first, so
 * onConfigurationChanged recreates the activity; onDestroy tears down the player, timers, IM room
 * and EventBus registration.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.makeramen.roundedimageview.RoundedImageView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.MainActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.anim.LikeAnim
import com.brabenor.youjiang.a_live.helper.FloatGoodsHelper
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean
import com.brabenor.youjiang.a_live.model.LiveConnectionStateBean
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType
import com.brabenor.youjiang.a_live.model.LiveIM_FocusStatusChangedType
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType
import com.brabenor.youjiang.a_live.model.LiveIM_PrivateOrder
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType
import com.brabenor.youjiang.a_live.model.LivePraiseBean
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.a_live.view.BidSuccessDialog
import com.brabenor.youjiang.a_live.view.LiveBidView
import com.brabenor.youjiang.a_live.view.LiveCommentDialog
import com.brabenor.youjiang.a_live.view.LiveIMView
import com.brabenor.youjiang.a_live.view.LiveLotteryView
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.a_live.view.ShoppingBagDialog
import com.brabenor.youjiang.a_live.view.heartview.HeartLayout
import com.brabenor.youjiang.a_live.window.FloatWindowManager
import com.brabenor.youjiang.a_order.OrderStateEnum
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_event.LoginEvent
import com.brabenor.youjiang.b_util.ActivityAdvertUtil
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.BindPhoneDialog
import com.brabenor.youjiang.b_view.ClearScreenLayout
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ConnectMicApplyDialog
import com.brabenor.youjiang.b_view.ConnectMicListBuyerDialog
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.YJApplication
import com.brabenor.youjiang.databinding.PopupLiveFullscreenTipBinding
import com.brabenor.youjiang.ext.dp
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.CommitOrderInfo
import com.brabenor.youjiang.model.ConnectMicCheck
import com.brabenor.youjiang.model.Reward
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.module.redpackage.dialog.SendPackDialog
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity
import com.brabenor.youjiang.util.NotchFitUtils
import com.youth.banner.Banner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间页面（买家版）
 */
class BuyerLiveActivity : BaseLiveActivity(), TIMHelper.BuyerIMCallBack {

    /**
     * onDestroy reads this flag: when true, it skips TIMHelper.quitRoom, so the IM room is not
     * left on destroy.
     */
    var isRestarting = false
    /**
     * Passed to CommitOrderActivity.startActivityForResult from the winner's pay path in
     * middleBeat. onActivityResult matches it and refreshes the shopping bag dialog.
     */
    internal val REQUEST_COMMIT_GOODS_ORDER = 1000
    /**
     * Anchor uri taken from the "uri" extra. It is sent as userUri or anchorUri to the room, share
     * and connection calls. Precondition: the intent must carry it, because loadLiveData and
     * several click paths dereference it with !!.
     */
    internal var roomUri: String? = null
    /**
     * Chosen in setupView by orientation and liveType before initVideo binds the player to it.
     * Reading it before the first successful room-detail response throws, because it is lateinit.
     */
    internal lateinit var videoView: TXCloudVideoView
    /**
     * Room detail parsed in loadLiveData. It is null until the first code-0 response. IM callbacks
     * and clicks then change its fields in place (roomStatus, likeNum, isFollow, connection,
     * roomNum, fansNum), so it is the single source the views are redrawn from.
     */
    internal var mData: LiveDetailBean? = null
    /**
     * Created once by initVideo. It is stopped and set to null in onDestroy, so every later use
     * goes through ?. and becomes a no-op after teardown.
     */
    internal var livePlayer: TXLivePlayer? = null
    /**
     * Set just before a user-requested orientation change (ibBack, back key, ibFullScreen).
     * onConfigurationChanged then recreates the activity once and clears it. Orientation changes
     * caused by the stream's resolution leave it false.
     */
    private var needRecreate = false
    /**
     * Guards checkWriteAddress to a single request per activity. It is saved in
     * onSaveInstanceState and read back in onCreate, so a recreated instance does not repeat the
     * request.
     */
    private var showAddressDialog = false

    /**
     * Set by player events: true on the first I-frame and on play begin, false on play end and on
     * stream errors. showSellerLeaveView(2) uses it to decide whether status 2 without video shows
     * the error image.
     */
    internal var isVideoPlaying = false
    /**
     * Likes tapped locally that are not yet reported. Each like tap adds one. praise() sends the
     * total and resets it to 0 only after a code-0 reply, so a failed send carries the count to
     * the next tick.
     */
    private var likeNumIncrease = 0
    /**
     * Created lazily on the first bag click and reused afterwards. onActivityResult feeds it fresh
     * data after an order is committed.
     */
    internal var dialogGoods: ShoppingBagDialog? = null
    //关注主播引导
    private var guideFollowDisposable: Disposable? = null
    /**
     * Popup anchored under ivFollow when the follow-guide delay fires. It is dismissed on a
     * follow, on a follow-button click and when the room ends.
     */
    internal var guideFollowPopup: PopupWindow? = null
    /**
     * Full-screen hint popup. Its close button dismisses it and sets the field to null; the
     * ibFullScreen click and the live-over view only dismiss it.
     */
    private var popFullScreen: PopupWindow? = null
    /**
     * True between onStop and onStart. showFloatWindow returns early while it is set, so a stopped
     * activity never opens the floating window.
     */
    private var isStop: Boolean = false
    /**
     * Calls praise() every minute after an initial one-minute delay. initPraiseTimer cancels any
     * previous instance before replacing it.
     */
    private var praiseTimer: Timer? = null
    /**
     * 1000 * 60 = 60,000 ms. It is the delay for both timers and the period of the praise timer;
     * the share-icon timer uses five times this value.
     */
    private val ONE_MINUTES_TIME = (1000 * 60).toLong()
    /**
     * Drives the share-icon swap. shareImage cancels it and sets it to null on its second toggle.
     */
    private var shareImageTimer: Timer? = null
    /**
     * Created once in setupView with the roomId current at that time. Its refresh callback is the
     * only writer of floatGoodsData.
     */
    private var floatGoodsHelper: FloatGoodsHelper? = null
    //连麦申请dialog
    private var dialogConnectApply: ConnectMicApplyDialog? = null
    /**
     * Latest goods data from the helper's callback. It drives the bid price arithmetic and the gid
     * checks in toBid, middleBeat and goodsFlowPatting.
     */
    private var floatGoodsData: LiveBidDialogBean? = null
    /**
     * Set on the first joinRoomSucc and forced to true in onRestoreInstanceState. The value lives
     * only in memory, so a fresh launch starts at false.
     */
    private var hadSendEnterRoomNotification = false//防止横竖屏切换收到多条入群通知
    /**
     * Created on the first chat click once mData exists, then reused, so its send listener is
     * attached only once.
     */
    private var liveCommentDialog: LiveCommentDialog? = null
    //活动广告
    private var activityAdvertUtil: ActivityAdvertUtil? = null
    //竞拍中，用户收到新竞拍消息前记录新竞拍的价格
    internal var nowBidPrice = 0
    /**
     * Last stream size from PLAY_EVT_CHANGE_RESOLUTION; both stay 0 until that event arrives.
     * setLiveConnectView uses them to place the mic-connection overlay, and showFloatWindow passes
     * them to the floating window.
     */
    internal var videoWidth = 0
    internal var videoHeight = 0

    /**
     * Used only for the delayed floating-window start. onDestroy clears all its pending callbacks.
     */
    internal val handler = Handler()

    /**
     * The order matters: the saved showAddressDialog flag is restored before initView and
     * loadLiveData, so the later checkWriteAddress sees it. EventBus registration comes last and
     * is matched by unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN moves the window, rather than resizing the layout, when the chat keyboard
        // opens; the keep-screen-on flag stops the display sleeping during playback.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_buyer_live)
        roomUri = intent.getStringExtra("uri")
        if (savedInstanceState != null) {
            showAddressDialog = savedInstanceState.getBoolean("showAddressDialog", false)
        }
        initView()
        loadLiveData()
        setupActivityAdvert()
        EventBus.getDefault().register(this)
    }

    /**
     * Supplies the base class with a statistics payload that holds only the anchor uri.
     */
    override fun getStatisticsData(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("anchorUri", roomUri)
        return jsonObject
    }

    /**
     * Refreshes the private-order icon and the goods count each time the screen returns, for
     * example from an order page. Both return early while mData is null, so the first resume
     * before the detail loads does nothing, and loadLiveData repeats both calls after it succeeds.
     */
    override fun onResume() {
        super.onResume()
        loadPrivateOrderStatus()
        loadGoodsNum()
        val viewLottery = findViewById<LiveLotteryView>(R.id.viewLottery)
        viewLottery?.resume()
        // Any resume hides the auction tip, so it stays only for the visit in which setupView
        // placed it.
        if (findViewById<RelativeLayout>(R.id.rlAuctionTip) != null) {
            if (findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility != View.GONE) {
                findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility = View.GONE
            }
        }
    }

    /**
     * One-time setup that does not depend on room data. It shows the swipe guide the first time,
     * shows the network-error overlay when offline, registers the clearable area, routes static
     * clicks to onClick and starts the share-icon timer.
     */
    private fun initView() {
        val llLiveGuide = findViewById<LinearLayout>(R.id.llLiveGuide)
        // The stored flag is set right after expanding the guide, so later launches skip it while
        // the setting persists.
        if (!SettingsUtil.getIfRecommendLeftSwipClean()) {
            llLiveGuide.expandIf(true)
            SettingsUtil.setIfRecommendLeftSwipClean(true)
        }
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(R.id.layoutBuyerLiveNetError)?.apply {
                showIf(true)
            }
        }
        val mClearScreenLayout = findViewById<ClearScreenLayout>(R.id.layoutClear)
        // layoutCanClear is the content that the clear-screen swipe removes. The banner is
        // excluded so that swiping it does not also clear the screen.
        mClearScreenLayout.addClearViews(findViewById<View>(R.id.layoutCanClear))
        mClearScreenLayout.setNoScrollView(findViewById<Banner>(R.id.activityBanner))
        findViewById<TextView>(R.id.tvLiveGuideKnow).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLoad).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageButton>(R.id.ibFullScreen).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flCommonVideo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCommonVoice).setOnClickListener(this)
        initShareImageTimer()
    }

    /**
     * Posts room-detail for roomUri. On code 0 it parses into mData, then runs setupView and
     * refreshes the private-order icon and the goods count. It also runs on reconnection, on
     * tvLoad and when the IM reports status 2, so setupView can run many times; initVideo and
     * floatGoodsHelper guard themselves against being rebuilt.
     */
    private fun loadLiveData() {
        val param = HashMap<String, String>()
        param["userUri"] = roomUri!!
        RetrofitUtil.post(this, "room/room-detail", param, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    mData = Gson().fromJson(result.data.toString(), LiveDetailBean::class.java)
                    // mData is stored first, but the views are not touched if the activity is
                    // already closing.
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    setupView()
                    loadPrivateOrderStatus()
                    loadGoodsNum()
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Picks the video view: portrait with liveType 1 uses videoViewLand, and every other case uses
     * videoViewPort. It then binds the player, routes by roomStatus, joins the IM room and fills
     * the header, counters, goods, lottery and tips. initVideo keeps the first player binding, so
     * later calls do not rebind to a newly chosen view.
     */
    private fun setupView() {
        if (isPortrait()) {
            if (mData != null && mData!!.liveType == 1) {
                findViewById<TXCloudVideoView>(R.id.videoViewPort).visibility = View.GONE
                findViewById<TXCloudVideoView>(R.id.videoViewLand).visibility = View.VISIBLE
                videoView = findViewById(R.id.videoViewLand)
                findViewById<TextView>(R.id.tvConnect)?.visibility = View.GONE
            } else {
                findViewById<TXCloudVideoView>(R.id.videoViewPort).visibility = View.VISIBLE
                findViewById<TXCloudVideoView>(R.id.videoViewLand).visibility = View.GONE
                videoView = findViewById(R.id.videoViewPort)
                findViewById<TextView>(R.id.tvConnect)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvConnect)?.setOnClickListener(this)
            }
        } else {
            (findViewById<LinearLayout>(R.id.llWaterMark).layoutParams as ViewGroup.MarginLayoutParams).rightMargin = DpUtil.dp2px(26.0f)
            findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
            //横屏时点击退回竖屏
            findViewById<View>(R.id.ibBack).setOnClickListener {
                // Set before setPortrait so that the resulting configuration change recreates the
                // activity in the portrait layout.
                needRecreate = true
                setPortrait()
            }
            findViewById<TXCloudVideoView>(R.id.videoViewPort).visibility = View.VISIBLE
            findViewById<TXCloudVideoView>(R.id.videoViewLand).visibility = View.GONE
            videoView = findViewById(R.id.videoViewPort)
        }
        initVideo()
        val liveData = mData
        // The full-screen button appears only in portrait with liveType 1. The hint is shown once,
        // and is skipped while the swipe guide is visible; tvLiveGuideKnow shows it later instead.
        if (isPortrait() && liveData != null && liveData.liveType == 1) {
            findViewById<ImageButton>(R.id.ibFullScreen).visibility = View.VISIBLE
            if (!SettingsUtil.getIfRecommendFullScreenLive() && findViewById<LinearLayout>(R.id.llLiveGuide).visibility != View.VISIBLE) {
                showFullscreenTip()
            }
        } else {
            findViewById<ImageButton>(R.id.ibFullScreen).visibility = View.GONE
        }

        // Status 1, 4 or 5 shows the live-over view. Status 2 hides it and starts playback. Status
        // 3 shows the anchor-away image. Status 6 opens the preview page and finishes. A null or
        // other status leaves the video area unchanged.
        when (mData?.roomStatus) {
            1, 4, 5 -> {
                showLiveOverView()
            }
            2 -> {
                findViewById<LinearLayout>(R.id.llOverView).visibility = View.GONE
                livePlayer?.apply {
                    resume()
                    // Uses the "playUrl" extra. playUrlChanged overwrites that extra, so a
                    // repeated setupView plays the newest URL.
                    startPlay(intent.getStringExtra("playUrl"), TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
                }
                playerLog("setupView", "resume player")
            }
            3 -> {
                showSellerLeaveView(1)
            }
            6->{
                LivePreviewDetailActivity.startActivity(this,roomUri)
                callFinish()
            }
        }

        // Joins with this activity as the callback target. It runs on every setupView, and
        // joinRoomSucc's flag keeps the entry notification to one. Requires mData to be non-null.
        TIMHelper.joinRoom(mData!!.timId, mData!!.roomId, roomUri!!, this, LiveConfig.Role.BUYER)
        // The IM view is keyed by roomId, and chat history is requested with the same id as a
        // string.
        findViewById<LiveIMView>(R.id.viewIM).init(LiveConfig.Role.BUYER, mData?.roomId!!)
        findViewById<LiveIMView>(R.id.viewIM).getChatHistory("" + mData?.roomId)
        findViewById<LiveIMView>(R.id.viewIM).onFollowClickListener = object : LiveIMView.OnFollowClickListener {
            override fun onAddFollow() {
                addFollow()
            }
        }

        GlideLoader.loadImage(mContext, mData?.author?.headImage, findViewById<RoundImageView>(R.id.ivHead)!!, R.mipmap.img_default_head)
        findViewById<TextView>(R.id.tvName).text = mData?.author?.nickname
        findViewById<TextView>(R.id.tvViewNum).text = mData?.roomNum.toString() + " 观看"
        findViewById<TextView>(R.id.tvFansNum).text = mData?.fansNum.toString() + " 粉丝"
        // The fans label is hidden when the count is 0; roomNumChanged applies the same rule.
        findViewById<TextView>(R.id.tvFansNum).visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llUserInfo).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLiveID).text = mData?.roomCode
        // The follow button and the three-minute guide are set up only when isFollow is 0.
        if (mData != null && mData!!.isFollow == 0) {
            findViewById<ImageView>(R.id.ivFollow).visibility = View.VISIBLE
            initFollowGuide()
        } else {
            findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
        }
        refreshFollowStatus(if (mData != null) mData!!.isFollow == 1 else false)
        findViewById<ImageView>(R.id.ivToBePay).visibility = if (mData != null && mData!!.hasUnpaidOrder == 1) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivToBePay).setOnClickListener(this)
        initPraiseTimer()
        // Counts above 100000 show the capped label: 100000 shows "100000", while 100001 shows the
        // cap. praise, praiseDataUpdate and the like click use the same rule.
        findViewById<TextView>(R.id.tvLikenum).text = if ((mData?.likeNum ?: 0) > 100000) "10万+" else mData?.likeNum.toString() + ""
        findViewById<HeartLayout>(R.id.layoutLikeAnim).showAnim3Sec()

        // Built only once, so later setupView calls keep the first roomId and callback. Each
        // refresh stores the goods and rebuilds the bid prices.
        if (floatGoodsHelper == null) {
            floatGoodsHelper = FloatGoodsHelper(this, findViewById<LinearLayout>(R.id.llLiveFloatGoods), mData?.roomId!!,LiveConfig.Role.BUYER)
            floatGoodsHelper!!.setGoodsRefreshCallback(object :FloatGoodsHelper.OnGoodsDataRefreshed{
                override fun onRefresh(goodsData: LiveBidDialogBean) {
                    floatGoodsData = goodsData
                    setBidViewData()
                }
            })
        }
        // Results arrive asynchronously through the refresh callback set above, not as a return
        // value.
        refreshFloatGoodsView()
        // Opens the bid panel only when the state label holds exactly the bid-prompt text; any
        // other state text does nothing.
        findViewById<TextView>(R.id.tvLiveFloatGoodsState).setIntervalClickListener {
            if (it.text.toString() == "出个价") {
                showBottomBidView()
            }
        }
        // The lottery view gets the anchor uri and nickname. Its open-lottery callback forwards
        // the winner's nickname to the centre bid view's announcement.
        findViewById<LiveLotteryView>(R.id.viewLottery)?.apply {
            init(this@BuyerLiveActivity.roomUri!!, this@BuyerLiveActivity.mData!!.author.nickname, LiveConfig.Role.BUYER)
        }
        findViewById<LiveLotteryView>(R.id.viewLottery)?.apply {
            callback = object : LiveLotteryView.LotteryCallback {
                override fun openLottery(nickname: String) {
                    this@BuyerLiveActivity.findViewById<LiveBidView>(R.id.viewCenterBid).showLottery(nickname)
                }
            }
        }
        // Pads the top bar and the close button for display cutouts.
        NotchFitUtils.fitFullScreenView(this, findViewById<RelativeLayout>(R.id.topView))
        NotchFitUtils.fitFullScreenView(this, findViewById<ImageView>(R.id.ivClose))
        findViewById<ImageView>(R.id.ivFollow).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLiveBuyerGoodsBag).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLiveBuyerChat).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCupTea).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llLike).setOnClickListener(this)
        checkWriteAddress()
        setupButtonState()

        //分享提示
        if (!SettingsUtil.getIfRecommendLiveShareTip()) {
            SettingsUtil.setIfRecommendLiveShareTip(true)
            findViewById<RelativeLayout>(R.id.rlShareTip).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnShareClose).setOnClickListener {
                findViewById<RelativeLayout>(R.id.rlShareTip).visibility = View.GONE
            }
        }

        if (findViewById<RelativeLayout>(R.id.rlAuctionTip) != null) {
            if (findViewById<TextView>(R.id.tvConnect).visibility == View.VISIBLE) {
                // The auction tip needs all three conditions: the connect button is visible, the
                // share tip is not showing, and the stored setting still allows it, which
                // setShowLiveAuctionTip then changes.
                if (!(findViewById<RelativeLayout>(R.id.rlShareTip).visibility == View.VISIBLE || !SettingsUtil.getIsShowLiveAuctionTip())) {
                    SettingsUtil.setShowLiveAuctionTip()
                    findViewById<Button>(R.id.btnAuctionClose).setOnClickListener {
                        findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility = View.GONE
                    }
                    // Posted so that the connect button has been laid out before
                    // getLocationOnScreen. The tip's left margin becomes the button's screen x
                    // minus 54.dp.
                    findViewById<TextView>(R.id.tvConnect).post(object : Runnable {
                        override fun run() {
                            val params = findViewById<RelativeLayout>(R.id.rlAuctionTip).layoutParams as RelativeLayout.LayoutParams
                            val intArray = IntArray(2)
                            findViewById<TextView>(R.id.tvConnect).getLocationOnScreen(intArray)
                            params.leftMargin = intArray[0] - 54.dp
                            findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility = View.VISIBLE
                        }
                    })
                }
            }

        }
    }

    /**
     * Connect visibility follows canConnect == 1, and red-packet visibility follows redPacketOpen
     * == 1. Both stay false while mData is null.
     */
    private fun setupButtonState() {
        findViewById<TextView>(R.id.tvConnect)?.isShow(mData != null && mData!!.canConnect == 1)
        findViewById<ImageView>(R.id.ivCupTea)?.isShow(mData != null && mData!!.redPacketOpen == 1)
    }

    //初始化腾讯云播放器
    private fun initVideo() {
        // Returns if a player already exists, so repeated setupView calls reuse the first player
        // and view binding.
        if (livePlayer != null) {
            return
        }
        livePlayer = TXLivePlayer(this)
        val livePlayConfig = TXLivePlayConfig()
        // The connection retry count is 10, with an interval of 4 as set on TXLivePlayConfig.
        livePlayConfig.setConnectRetryCount(10)
        livePlayConfig.setConnectRetryInterval(4)
        livePlayer?.setConfig(livePlayConfig)
        livePlayer?.setPlayerView(videoView)
        livePlayer?.setPlayListener(object : ITXLivePlayListener {
            // The first I-frame marks playback and hides the error image. Disconnect and URL
            // errors clear isVideoPlaying and re-query the room status through
            // showSellerLeaveView(2). A resolution change records the size and switches
            // orientation.
            override fun onPlayEvent(event: Int, param: Bundle) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_RECV_FIRST_I_FRAME -> {
                        if (isPortrait()) {
                            findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
                        }
                        findViewById<ImageView>(R.id.ivError).visibility = View.GONE
                        findViewById<HeartLayout>(R.id.layoutLikeAnim).showAnim3Sec()
                        isVideoPlaying = true
                        playerLog("onPlayEvent", "PLAY_EVT_RECV_FIRST_I_FRAME")
                    }
                    TXLiveConstants.PLAY_ERR_NET_DISCONNECT,
                    TXLiveConstants.PLAY_ERR_HLS_KEY,
                    TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL -> {
                        isVideoPlaying = false
                        showSellerLeaveView(2)
                        playerLog("onPlayEvent", "PLAY_ERR_NET_DISCONNECT" + "||" + param.getString(TXLiveConstants.EVT_DESCRIPTION))
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        isVideoPlaying = true
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        isVideoPlaying = false
                    }
                    TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                        val width = param.getInt(TXLiveConstants.EVT_PARAM1)
                        videoWidth = width
                        val height = param.getInt(TXLiveConstants.EVT_PARAM2)
                        videoHeight = height
                        // 720x1280 (narrower than tall) selects portrait; 1280x720 or a square
                        // frame selects landscape. needRecreate is not set here, so this switch
                        // does not recreate the activity.
                        if (width < height) {
                            setPortrait()
                        } else {
                            setLandscape()
                        }
                    }
                }
            }

            override fun onNetStatus(status: Bundle) {

            }
        })
    }

    //连麦信息
    internal fun setLiveConnectView() {
        findViewById<FrameLayout>(R.id.flCommonVideo).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCommonVoice).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCommonConnecting).visibility = View.GONE
        //确保是连麦模式
        if (mData == null || mData!!.liveType != 2) {
            return
        }
        //确保状态是连麦中
        if (mData?.connection == null || mData?.connection?.status!! != 1) {
            //对方是否在申请连麦队列
            if (mData?.connection != null && mData?.connection?.status!! == 2) {
                //不是自己
                if (mData?.connection?.userUri != SettingsUtil.getUserUri()) {
                    findViewById<LinearLayout>(R.id.llCommonConnecting).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCommonVoiceConnectingNick).text = mData?.connection?.nickname
                }
                return
            }
            if (mData?.connection?.channel == 1) {
                //小主播连麦 视频
                findViewById<FrameLayout>(R.id.flCommonVideo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCommonVideoNick).text = mData?.connection?.nickname
                // dx, dy, width and height are fractions of the stream frame, and the frame is
                // scaled to fill the view with one axis cropped. The math removes the cropped part
                // before mapping the fractions to view pixels.
                val vw = findViewById<TXCloudVideoView>(R.id.videoViewPort).width
                val vh = findViewById<TXCloudVideoView>(R.id.videoViewPort).height
                val viewRatio = vw.toFloat() / vh.toFloat()
                val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
                //判断视频的长宽比和播放窗口的长宽比，得出黑边处理方法
                if (viewRatio > videoRatio) {
                    // The view is relatively wider than the stream, so rows are cropped. hei is
                    // the cropped height in stream pixels and rate is its share. nowDy re-centres
                    // dy within the visible rows, and the height grows by (1 + rate).
                    val hei = (videoHeight - videoWidth * 1.0f * vh / vw).toFloat()
                    val rate = hei * 1.0f / videoHeight
                    val nowDy = (videoHeight * mData?.connection?.dy!! - hei / 2) / (videoHeight - hei)
                    val lParam = findViewById<FrameLayout>(R.id.flCommonVideo).layoutParams as RelativeLayout.LayoutParams
                    lParam.width = (vw * mData?.connection?.width!!).toInt() + 4
                    lParam.height = (vh * (1 + rate) * mData?.connection?.height!!).toInt() + 4
                    lParam.leftMargin = (vw * mData?.connection?.dx!!).toInt() - 2
                    lParam.topMargin = (vh * nowDy).toInt() - 2
                    findViewById<FrameLayout>(R.id.flCommonVideo).layoutParams = lParam
                } else {
                    // The view is relatively taller, so columns are cropped. Example: a 1080x1920
                    // view and a 720x1080 stream give wid = 720 - 607.5 = 112.5 and rate ≈ 0.156.
                    // dx 0.5 stays 0.5, giving leftMargin 540 - 2 = 538. A width fraction of 0.3
                    // gives width (1248.75 * 0.3).toInt() + 4 = 378.
                    val wid = (videoWidth - videoHeight * 1.0f * vw / vh).toFloat()
                    val rate = wid * 1.0f / videoWidth
                    val nowDx = (videoWidth * mData?.connection?.dx!! - wid / 2) / (videoWidth - wid)
                    val lParam = findViewById<FrameLayout>(R.id.flCommonVideo).layoutParams as RelativeLayout.LayoutParams
                    lParam.width = (vw * (1 + rate) * mData?.connection?.width!!).toInt() + 4
                    lParam.height = (vh * mData?.connection?.height!!).toInt() + 4
                    lParam.leftMargin = (vw * nowDx).toInt() - 2
                    lParam.topMargin = (vh * mData?.connection?.dy!!).toInt() - 2
                    findViewById<FrameLayout>(R.id.flCommonVideo).layoutParams = lParam
                }
            } else if (mData?.connection?.channel == 2) {
                //小主播连麦 语音
                findViewById<LinearLayout>(R.id.llCommonVoice).visibility = View.VISIBLE
                GlideLoader.loadImage(mContext, mData?.connection?.avatar, findViewById<RoundImageView>(R.id.ivCommonVoiceHead)!!, R.mipmap.img_default_head)
                findViewById<TextView>(R.id.tvCommonVoiceNick).text = mData?.connection?.nickname
            }
        }
    }

    //活动广告
    private fun setupActivityAdvert() {
        // The banner shows or hides as the util reports its advert state.
        if (activityAdvertUtil == null) {
            activityAdvertUtil = ActivityAdvertUtil("live")
        }
        activityAdvertUtil?.setAdvertStateListener(object : ActivityAdvertUtil.OnAdvertStateListener {
            override fun onState(status: Boolean) {
                findViewById<Banner>(R.id.activityBanner).visibility = if (status) View.VISIBLE else View.GONE
            }
        })
        activityAdvertUtil?.setAdvertClickListener { }
        activityAdvertUtil?.setUpBannerActivityAdvert(findViewById<Banner>(R.id.activityBanner), roomUri)
    }

    /**
     * The flag is set before the request, so repeated setupView calls post check-receive-address
     * at most once per instance.
     */
    private fun checkWriteAddress() {
        if (showAddressDialog) {
            return
        }
        showAddressDialog = true
        RetrofitUtil.post("buyer/check-receive-address", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
            }
        })
    }

    /**
     * The popup hangs under ibFullScreen. The stored flag is set as soon as it is shown, so it
     * appears once even if it is never closed.
     */
    private fun showFullscreenTip() {
        popFullScreen = PopupWindow(WRAP_CONTENT, WRAP_CONTENT)
        val binding = DataBindingUtil.inflate<PopupLiveFullscreenTipBinding>(LayoutInflater.from(this), R.layout.popup_live_fullscreen_tip, null, false)
        binding.ibClose.setOnClickListener {
            popFullScreen?.dismiss()
            popFullScreen = null
        }
        popFullScreen?.contentView = binding.root
        popFullScreen?.showAsDropDown(findViewById<ImageButton>(R.id.ibFullScreen))
        SettingsUtil.setIfRecommendFullScreenLive(true)
    }

    //进入房间3分钟后提示关注
    private fun initFollowGuide() {
        // Emits a weak reference to the activity after 180,000 ms on the main thread. The
        // subscriber re-checks that the activity is alive before showing the popup.
        // updateFollowStatus and onDestroy dispose it to cancel.
        guideFollowDisposable = Observable.create<WeakReference<BuyerLiveActivity>> { emitter ->
            emitter.onNext(WeakReference<BuyerLiveActivity>(this@BuyerLiveActivity))
            emitter.onComplete()
        }.delay(1000 * 60 * 3.toLong(), TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe { reference ->
            val activity = reference.get() ?: return@subscribe
            if (activity.isFinishing || activity.isDestroyed) {
                return@subscribe
            }
            activity.guideFollowPopup?.showAsDropDown(activity.findViewById<ImageView>(R.id.ivFollow))
        }
    }

    //定时点赞
    private fun initPraiseTimer() {
        // Cancelling first keeps a single timer when setupView runs again. The first tick comes
        // one minute after the latest call.
        praiseTimer?.cancel()
        praiseTimer = Timer()
        praiseTimer?.schedule(object : TimerTask() {
            override fun run() {
                praise()
            }
        }, ONE_MINUTES_TIME, ONE_MINUTES_TIME)
    }

    /**
     * First tick after 60,000 ms, then every 300,000 ms. Each tick moves to the UI thread before
     * changing the icon.
     */
    private fun initShareImageTimer() {
        try {
            shareImageTimer = Timer()
            shareImageTimer?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { shareImage() }
                }
            }, ONE_MINUTES_TIME, ONE_MINUTES_TIME * 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tick that finds the tag "share" swaps to the alternate icon and retags the view. The next
     * tick sees the new tag, restores the default icon and stops the timer. If the tag is not
     * "share" on the first tick, the icon is restored and the timer stops at once.
     */
    internal fun shareImage() {
        if ("share" == findViewById<ImageView>(R.id.ivShare).tag) {
            findViewById<ImageView>(R.id.ivShare)?.setImageResource(R.mipmap.ic_wechat_share)
            findViewById<ImageView>(R.id.ivShare)?.tag = "wechat"
        } else {
            findViewById<ImageView>(R.id.ivShare)?.setImageResource(R.mipmap.live_share)
            shareImageTimer?.cancel()
            shareImageTimer = null
        }
    }

    //上传点赞数
    private fun praise() {
        // No request is made when there are no new likes.
        if (likeNumIncrease == 0) {
            return
        }
        val param = HashMap<String, String>()
        param["roomId"] = mData?.roomId.toString()
        param["likeNum"] = likeNumIncrease.toString()
        RetrofitUtil.post(this, "room/like", param, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    // The server total replaces the local count, and the pending count is reset
                    // only on this code-0 path.
                    mData?.apply {
                        likeNum = result.data.asJsonObject.get("likeNum").asInt
                    }
                    findViewById<TextView>(R.id.tvLikenum).text = if ((mData?.likeNum ?: 0) > 100000) "10万+" else mData?.likeNum.toString() + ""
                    likeNumIncrease = 0
                } else {
                    ToastUtil.show(result?.msg)
                }

            }

            override fun onFailure(t: Throwable?) {}

            override fun onFinish() {}
        })
    }

    //主播不在线情况
    internal fun showSellerLeaveView(liveStatus: Int) {
        when (liveStatus) {
            1 -> {
                findViewById<ImageView>(R.id.ivError).setImageResource(R.mipmap.live_goback)
                findViewById<ImageView>(R.id.ivError).visibility = View.VISIBLE
            }
            2 -> {
                if (!NetworkUtils.isConnected()) {
                    findViewById<View>(R.id.layoutBuyerLiveNetError).visibility = View.VISIBLE
                } else {
                    val param = HashMap<String, String>()
                    param["userUri"] = roomUri!!
                    RetrofitUtil.post("room/room-status", param, object : OnNetworkCallback() {
                        override fun onResponse(data: JsonElement) {
                            mData?.apply {
                                roomStatus = data.asJsonObject.get("roomStatus").asInt
                            }
                            if (mData?.roomStatus == 2 && !isVideoPlaying) {
                                findViewById<ImageView>(R.id.ivError).setImageResource(R.mipmap.live_goback_error)
                                findViewById<ImageView>(R.id.ivError).visibility = View.VISIBLE
                            } else if (mData?.roomStatus == 3) {
                                showSellerLeaveView(1)
                            } else if (mData?.roomStatus == 1 || mData?.roomStatus == 4 || mData?.roomStatus == 5) {
                                showLiveOverView()
                            }
                        }

                        override fun onFailure(msg: String, code: Int) {
                            ToastUtil.show(msg)
                        }
                    })
                }
            }
        }
    }

    //直播结束
    private fun showLiveOverView() {
        // Pauses the player rather than stopping it, so the liveStatusChanged status-2 path can
        // resume it.
        livePlayer?.pause()
        playerLog("showLiveOverView", "pause player")
        findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llOverView).visibility = View.VISIBLE
        GlideLoader.loadImage(mContext, mData?.author?.headImage, findViewById<RoundedImageView>(R.id.ivOverHead))
        findViewById<TextView>(R.id.tvOverName).text = mData?.author?.nickname
        findViewById<TextView>(R.id.tvOverMessage).text = "本次直播已结束，去别的直播间看看~"
        // Both buttons finish this screen after navigating: one to the recommend tab, the other to
        // the anchor's user centre for roomUri.
        findViewById<TextView>(R.id.tvOverHome).setOnClickListener {
            MainActivity.startActivity(mContext, MainActivity.Page.RECOMMEND)
            callFinish()
        }
        findViewById<TextView>(R.id.tvShopHome).setOnClickListener {
            var intent = Intent(mContext, UserCenterActivity::class.java);
            intent.putExtra("uri", roomUri)
            startActivity(intent)
            callFinish()
        }
        loadHotLiveRoom()
        // Clears popups and the lottery dialog so that nothing floats over the ended-room overlay.
        guideFollowPopup?.dismiss()
        popFullScreen?.dismiss()
        findViewById<LiveLotteryView>(R.id.viewLottery)?.dismissDialog()
    }

    private fun loadHotLiveRoom() {
        RetrofitUtil.post("room/recommend-living", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
            }
        })
    }

    //聊天输入
    private fun showChatInput() {
        // No-op until the room detail has loaded.
        if (mData == null) {
            return
        }
        if (liveCommentDialog == null) {
            liveCommentDialog = LiveCommentDialog(this)
            liveCommentDialog!!.sendListener = object : LiveCommentDialog.SendListener {
                override fun onSend(content: String, key: String) {
                    // Blacklisted users see a busy toast and their message is not sent; otherwise
                    // the content and key go to TIMHelper.
                    if (mData?.isIsBlackUser!!) {
                        ToastUtil.show("系统繁忙，暂时无法发送信息")
                        return
                    }
                    TIMHelper.sendTextMsg(mContext, content, key)
                }
            }
        }
        liveCommentDialog!!.show()
    }

    /**
     * Posts follow/add for the author with isLive=1. Code 0 applies the follow state locally.
     * onFinish dismisses the shared loading dialog whatever the outcome; a null result fails on
     * !!.
     */
    private fun addFollow() {
        val param = HashMap<String, String>()
        param["uri"] = mData!!.author.uri
        param["isLive"] = 1.toString()
        RetrofitUtil.post(mContext, "follow/add", param, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result!!.code == 0) {
                    updateFollowStatus(1)
                } else {
                    ToastUtil.show(result.msg)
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

    /**
     * Shared by addFollow and the IM focus callback. It writes isFollow, toggles the follow button
     * and the IM view's follow state, and on a follow cancels the pending guide and closes its
     * popup. An unfollow (0) shows the button again but does not restart the guide.
     */
    private fun updateFollowStatus(isFollowed: Int) {
        mData?.isFollow = isFollowed
        findViewById<ImageView>(R.id.ivFollow).visibility = if (isFollowed == 1) View.GONE else View.VISIBLE
        refreshFollowStatus(isFollowed == 1)
        if (isFollowed == 1) {
            guideFollowDisposable?.dispose()
            guideFollowPopup?.dismiss()
        }
    }

    internal fun refreshFollowStatus(isFollowed: Boolean) {
        findViewById<LiveIMView>(R.id.viewIM).setFollowState(isFollowed)
    }

    /**
     * The suggested bid is the start price while currentPrice is below a positive beginPrice;
     * otherwise it is currentPrice plus one increment. Example: begin 500, current 0, step 50
     * gives 500; current 600 gives 650.
     */
    private fun setBidViewData() {
        if (floatGoodsData == null) {
            return
        }
        val getMoney = if (floatGoodsData!!.currentPrice < floatGoodsData!!.beginPrice && floatGoodsData!!.beginPrice > 0) {
            floatGoodsData!!.beginPrice
        } else {
            floatGoodsData!!.currentPrice + floatGoodsData!!.increasePrice
        }
        //用户未竞拍数据加载前的初始化。
        if (findViewById<View>(R.id.layoutBuyerLiveBid).visibility != View.VISIBLE) {
            nowBidPrice = getMoney
        }
        findViewById<TextView>(R.id.tvSubPrice)?.text = "-${floatGoodsData!!.increasePrice}"
        findViewById<TextView>(R.id.tvAddPrice)?.text = "+${floatGoodsData!!.increasePrice}"
        findViewById<TextView>(R.id.tvBidPrice)?.text = "¥$nowBidPrice"

        // Listeners are reattached on every call and read floatGoodsData when tapped, so they use
        // the newest goods. Example with current 600 and step 50: 700 becomes 650, and 650 stays
        // because it is not above 650.
        findViewById<TextView>(R.id.tvSubPrice).setOnClickListener {
            if (nowBidPrice > floatGoodsData!!.currentPrice + floatGoodsData!!.increasePrice) {
                nowBidPrice -= floatGoodsData!!.increasePrice.toInt()
            } else if (nowBidPrice > floatGoodsData!!.currentPrice && floatGoodsData!!.beginPrice > floatGoodsData!!.currentPrice) {
                nowBidPrice = floatGoodsData!!.currentPrice.toInt()
            }
            findViewById<TextView>(R.id.tvBidPrice)?.text = "¥$nowBidPrice"
        }
        findViewById<TextView>(R.id.tvAddPrice).setOnClickListener {
            // Raises the price by one step only when it is already above currentPrice. Example:
            // 650 becomes 700.
            if (nowBidPrice > floatGoodsData!!.currentPrice) {
                nowBidPrice += floatGoodsData!!.increasePrice.toInt()
            }
            findViewById<TextView>(R.id.tvBidPrice)?.text = "¥$nowBidPrice"
        }
        findViewById<TextView>(R.id.tvBid).setIntervalClickListener {
            //出价
            toBid()
        }
    }

    /**
     * Recomputes prices before showing the panel. It then hides the bottom bar in portrait, or
     * makes chat INVISIBLE in landscape; onClick treats INVISIBLE chat as a sign the panel is
     * open. It also tells the helper that bidding is in progress.
     */
    internal fun showBottomBidView() {
        setBidViewData()
        findViewById<View>(R.id.layoutBuyerLiveBid)?.visibility = View.VISIBLE
        if (isPortrait()) {
            findViewById<View>(R.id.layoutLiveBuyerBottom).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvLiveBuyerChat).visibility = View.INVISIBLE
        }
        floatGoodsHelper?.setBiding(true)
        refreshFloatGoodsView()
    }

    /**
     * Undoes showBottomBidView. onClick calls it before handling any routed click, so tapping any
     * of those views closes the panel.
     */
    private fun closeBottomBidView() {
        findViewById<View>(R.id.layoutBuyerLiveBid)?.visibility = View.GONE
        if (isPortrait()) {
            findViewById<View>(R.id.layoutLiveBuyerBottom).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvLiveBuyerChat).visibility = View.VISIBLE
        }
        floatGoodsHelper?.setBiding(false)
    }

    //出价
    internal fun toBid() {
        // Without a goods gid there is nothing to bid on, so no request is made.
        if (StringUtil.isEmpty(floatGoodsData?.gid)) {
            return
        }
        val param = HashMap<String, String>()
        param["gid"] = floatGoodsData?.gid!!
        param["bidAmount"] = nowBidPrice.toString()
        RetrofitUtil.post(this, "auction/bid", param, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                // Code 0 closes the panel. Code 1624 opens BindPhoneDialog. Any other code shows
                // the message and resets nowBidPrice with the same start-price-or-next-step rule
                // as setBidViewData. Network failures only show a toast.
                if (result != null && result.code == 0) {
                    closeBottomBidView()
                } else if (result != null && result.code == 1624) {
                    BindPhoneDialog(mContext).show()
                } else {
                    ToastUtil.show(result?.msg)
                    floatGoodsData?.apply {
                        nowBidPrice = if (currentPrice < beginPrice && beginPrice > 0) beginPrice else currentPrice + increasePrice
                        findViewById<TextView>(R.id.tvBidPrice)?.text = "¥$nowBidPrice"
                    }
                }
            }

            override fun onFailure(t: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }
        })
    }

    //个人定向金额数量
    private fun loadPrivateOrderStatus() {
        // Skipped until the detail loads. The private-order icon shows when privateGoodsNum is
        // above 0. Failures and non-zero codes leave the icon as it was.
        if (mData == null) {
            return
        }
        var param = HashMap<String, String>()
        param["roomId"] = mData?.roomId!!
        RetrofitUtil.post(this, "auction/private-goods-num", param, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    var num = result.data.asJsonObject.get("privateGoodsNum").asInt
                    if (num > 0) {
                        findViewById<ImageView>(R.id.ivPrivateOrder).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.ivPrivateOrder).visibility = View.GONE
                    }
                }
            }

            override fun onFailure(t: Throwable?) {
            }

            override fun onFinish() {
            }
        })
    }

    //购物袋数量
    private fun loadGoodsNum() {
        // Skipped until the detail loads. A count of 120 shows "99+", 5 shows "5", and 0 switches
        // to the plain icon with an empty badge.
        if (mData == null) {
            return
        }
        RetrofitUtil.post("auction/get-goods-count", hashMapOf("roomId" to mData!!.roomId), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val result = data.asJsonObject.get("goodsCount").asInt
                if (result > 0) {
                    findViewById<ImageView>(R.id.ivLiveBuyerGoodsBag).setImageResource(R.mipmap.live_goods_bag)
                    if (result > 99) {
                        findViewById<TextView>(R.id.tvLiveGoodsBagNum).text = "99+"
                    } else {
                        findViewById<TextView>(R.id.tvLiveGoodsBagNum).text = result.toString()
                    }
                } else {
                    findViewById<ImageView>(R.id.ivLiveBuyerGoodsBag).setImageResource(R.mipmap.live_buy)
                    findViewById<TextView>(R.id.tvLiveGoodsBagNum).text = ""
                }
            }
        })
    }

    //刷新悬浮视图
    private fun refreshFloatGoodsView() {
        // Only asks the helper to reload; new data arrives through the callback registered in
        // setupView.
        floatGoodsHelper?.refreshGoods()
    }

    override fun onNetworkStatusChanged() {
        // Warns only when connected through something other than Wi-Fi.
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            ToastUtil.show("当前非WIFI播放，注意流量消耗")
        }
    }

    override fun connectedNetwork() {
        super.connectedNetwork()
        // Reloads only if the error overlay was showing, so a reconnection while the overlay is
        // hidden triggers no reload.
        if (findViewById<View>(R.id.layoutBuyerLiveNetError) != null && findViewById<View>(R.id.layoutBuyerLiveNetError).visibility == View.VISIBLE) {
            findViewById<View>(R.id.layoutBuyerLiveNetError)?.visibility = View.GONE
            loadLiveData()
        }
    }

    override fun brokenNetwork() {
        super.brokenNetwork()
        findViewById<View>(R.id.layoutBuyerLiveNetError)?.visibility = View.VISIBLE
    }

    override fun imConnectFailed(msg: String) {

    }

    override fun joinRoomSucc() {
        // The entry message goes out on the first successful join of this instance only; later
        // joins from repeated setupView calls are silent.
        if (!hadSendEnterRoomNotification) {
            hadSendEnterRoomNotification = true
            TIMHelper.sendJoinRoomMsg()
        }
    }

    override fun sendTextMsgSucc() {

    }

    override fun sendTextMsgFailed() {

    }

    override fun quitRoomSucc() {

    }

    override fun roomNumChanged(body: LIveIM_RoomNumChangedType) {
        // Writes the IM counts into mData first so that later redraws agree, then applies the same
        // label rules as setupView.
        mData?.roomNum = body.roomNum
        mData?.fansNum = body.fansNum
        findViewById<TextView>(R.id.tvViewNum).text = mData?.roomNum.toString() + " 观看"
        findViewById<TextView>(R.id.tvFansNum).text = mData?.fansNum.toString() + " 粉丝"
        findViewById<TextView>(R.id.tvFansNum).visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
    }

    override fun receiveChatMsg(chatMsg: MutableList<LiveIMBody>, isNotify: Boolean) {
        findViewById<LiveIMView>(R.id.viewIM)?.receiveMsg(chatMsg, isNotify)
    }

    /**
     * Refreshes both the floating goods and the bag count when the IM announces goods.
     */
    override fun showFloatGoodsView() {
        refreshFloatGoodsView()
        loadGoodsNum()
    }

    override fun groupDissolution() {
        showLiveOverView()
    }

    /**
     * Shows a one-button dialog that finishes the room; skipped when the activity is already
     * closing.
     */
    override fun forceOffline() {
        if (this.isFinishing || this.isDestroyed) {
            return
        }
        CommonAlertDialog.Builder(this).setTitle("您已在其他设备登录").setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
            override fun onClick(dialog: Dialog, view: View) {
                callFinish()
            }
        }).build().show()
    }

    /**
     * The new status is written to mData before routing. Status 1, 4 or 5 ends the room and closes
     * the floating window. Status 2 resumes and reloads the detail, which runs setupView and
     * startPlay again. Status 3 pauses and shows the away image. Status 6 closes the floating
     * window and opens the preview without finishing this screen.
     */
    override fun liveStatusChanged(liveStatus: LiveIM_RoomStatusType) {
        //全屏直播间隐藏关闭按钮
        if (!isPortrait()) {
            findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
        }
        mData?.roomStatus = liveStatus.roomStatus
        when (liveStatus.roomStatus) {
            1, 4, 5 -> {
                showLiveOverView()
                FloatWindowManager.getInstance().dismissWindow()
            }
            2 -> {
                livePlayer?.resume()
                playerLog("liveStatusChanged", "resume player")
                findViewById<ImageView>(R.id.ivError).visibility = View.GONE
                loadLiveData()
            }
            3 -> {
                livePlayer?.pause()
                playerLog("liveStatusChanged", "pause player")
                showSellerLeaveView(1)
            }
            6->{
                FloatWindowManager.getInstance().dismissWindow()
                LivePreviewDetailActivity.startActivity(this,roomUri)
            }
        }
    }

    override fun bidReceived(body: LiveIM_BidNotifyType) {
        // The refresh leads the helper callback to update floatGoodsData, which moves the
        // suggested bid to the new price.
        findViewById<LiveBidView>(R.id.viewCenterBid).showBid(body.buyerName, body.endPrice, LiveBidView.BidType.BID)
        refreshFloatGoodsView()
    }

    override fun middleBeat(body: LiveIM_MiddleBeatType) {
        // Clears the floating goods and the bid panel when the hammered goods is the one shown, or
        // when no goods is tracked.
        if (body.gid == floatGoodsData?.gid || StringUtil.isEmpty(floatGoodsData?.gid)) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
            closeBottomBidView()
        }
        // The winning logged-in user sees the unpaid icon and the success dialog; everyone else
        // sees the won-by animation.
        if (SettingsUtil.getLogin() && SettingsUtil.getUserUri().equals(body.buyerUri)) {
            findViewById<ImageView>(R.id.ivToBePay).visibility = View.VISIBLE
            val dialog = BidSuccessDialog(this)
            dialog.setData(body.gid, body.cover, body.endPrice)
            dialog.setPayListener(object : BidSuccessDialog.PayListener {
                override fun toPay() {
                    findViewById<ImageView>(R.id.ivToBePay).visibility = View.GONE
                    // Pay builds an order only if the floating goods still matches the won gid;
                    // otherwise the tap just hides the unpaid icon. Event 54 is handled by this
                    // activity's own subscriber, which calls showFloatWindow.
                    if (floatGoodsData?.gid == body.gid) {
                        val commitOrderInfo = CommitOrderInfo(mData!!.author.nickname,
                                body.gid, body.cover, floatGoodsData?.name, body.endPrice.toString(), 1, floatGoodsData?.productionCycle, CommitOrderInfo.OrderType.liveGoods)
                        CommitOrderActivity.startActivityForResult(this@BuyerLiveActivity, commitOrderInfo, REQUEST_COMMIT_GOODS_ORDER,true)
                        EventBus.getDefault().post(EventBusModel(54))
                        }
                }
            })
            dialog.show()
        } else {
            findViewById<LiveBidView>(R.id.viewCenterBid).showBid(body.buyerName, body.endPrice, LiveBidView.BidType.GET)
        }
        loadGoodsNum()
    }

    override fun bidSuccess() {

    }

    override fun goodsFlowPatting(body: LiveIM_FlowPattingType) {
        // Unlike middleBeat, only an exact gid match clears the goods views; the bag count reloads
        // either way.
        if (body.gid == floatGoodsData?.gid) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
            closeBottomBidView()
        }
        loadGoodsNum()
    }

    override fun lotteryStatusChanged(lottery: RoomLottery) {
        findViewById<LiveLotteryView>(R.id.viewLottery)?.refreshLottery(lottery.lotteryUri)
    }

    override fun liveReward(reward: Reward) {
        findViewById<LiveBidView>(R.id.viewCenterBid).showReward(reward,LiveConfig.Role.BUYER)
    }

    override fun praiseDataUpdate(body: LivePraiseBean.DataBean) {
        // Only larger totals are applied, so a lagging IM total never rolls back local taps.
        // Example: local 120 and pushed 118 keeps 120.
        if (mData?.likeNum!! < body.allLikeNum) {
            mData?.likeNum = body.allLikeNum
            findViewById<TextView>(R.id.tvLikenum).text = if (mData?.likeNum!! > 100000) "10万+" else mData?.likeNum.toString() + ""
            findViewById<HeartLayout>(R.id.layoutLikeAnim).showAnim3Sec()
        }
    }

    override fun focusStatusChanged(body: LiveIM_FocusStatusChangedType) {
        updateFollowStatus(body.isAttention)
    }

    override fun receivePrivateOrder(body: LiveIM_PrivateOrder) {
        loadPrivateOrderStatus()
    }

    override fun playUrlChanged(playUrl: String) {
        // Writes the URL back into the intent so that a later setupView starts the same stream.
        intent.putExtra("playUrl", playUrl)
        livePlayer?.resume()
        livePlayer?.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
        playerLog("playUrlChanged", "resume player")
    }

    override fun connectStatusChange(connectInfo: LiveConnectionStateBean) {
        // Applies only to liveType 2. Status 1 hides every overlay; any other status redraws
        // through setLiveConnectView, which reads the connection just stored.
        if (mData != null && mData!!.liveType == 2) {
            mData?.connection = connectInfo
            if (connectInfo.status == 1) {
                findViewById<LinearLayout>(R.id.llCommonConnecting).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flCommonVideo).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llCommonVoice).visibility = View.GONE
            } else {
                setLiveConnectView()
            }
        }
    }

    override fun smallAnchorPushStatusChange(status: Int) {
        // Status 1 shows the in-call text in green; any other value shows the away text in red.
        // The ARGB literals are Long in Kotlin, so toInt() is needed.
        if (status == 1) {
            findViewById<TextView>(R.id.tvCommonVoiceStatus)?.text = "通话中..."
            findViewById<TextView>(R.id.tvCommonVoiceStatus)?.setTextColor(0xFF5C8D27.toInt())
        } else {
            findViewById<TextView>(R.id.tvCommonVoiceStatus)?.text = "暂时离开"
            findViewById<TextView>(R.id.tvCommonVoiceStatus)?.setTextColor(0xFFEE485C.toInt())
        }
    }

    private fun checkConnectRequirement() {
        // Disabling the button until onFinish prevents overlapping queue-info requests from
        // repeated taps.
        findViewById<TextView>(R.id.tvConnect)?.isClickable = false
        val param = HashMap<String, String>()
        param["anchorUri"] = roomUri!!
        RetrofitUtil.post("normal-connection/queue-info", param, object : OnNetworkCallback() {
            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                val bean = Gson().fromJson(data, ConnectMicCheck::class.java)
                // The apply dialog (created once, then reused) opens only when connecting is open,
                // the queue is not full and the user is not already queued; in every other case
                // the queue list opens with the returned state.
                if (bean.isConnectOpen != 0 && bean.isFull != 1 && bean.inTheQueue != 1) {
                    if (dialogConnectApply == null) {
                        dialogConnectApply = ConnectMicApplyDialog(mContext, roomUri!!)
                    }
                    dialogConnectApply?.show()
                } else {
                    ConnectMicListBuyerDialog(mContext, roomUri!!, bean).show()
                }
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tvConnect)?.isClickable = true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes an existing bag dialog after returning from order commit; it needs mData to be
        // loaded.
        if (requestCode == REQUEST_COMMIT_GOODS_ORDER) {
            if (dialogGoods != null) {
                dialogGoods?.setData(mData!!.author, mData!!.roomId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isStop = false
        // Posts event 52 and resumes playback each time the screen becomes visible.
        EventBus.getDefault().post(EventBusModel(52))
        livePlayer?.resume()
        playerLog("onStart", "resume player")
    }

    override fun onStop() {
        super.onStop()
        isStop = true
        // Pauses only when YJApplication reports the app in the foreground; otherwise the player
        // is not paused here.
        if (YJApplication.MyActivitiesLife.isAppForeground()) {
            livePlayer?.pause()
            playerLog("onStop", "pause player")
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        onDestroy()
    }

    /**
     * Flushes pending likes, stops and releases the player, then the views. It quits the IM room
     * unless isRestarting is set, cancels both timers and the follow guide, clears the handler and
     * unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        praise()
        val stopCode = livePlayer?.stopPlay(true)
        livePlayer = null
        playerLog("onDestroy", "stop player：$stopCode")
        findViewById<TXCloudVideoView>(R.id.videoViewLand)?.onDestroy()
        findViewById<TXCloudVideoView>(R.id.videoViewPort)?.onDestroy()
        findViewById<LiveLotteryView>(R.id.viewLottery)?.onDestroy()
        findViewById<LiveBidView>(R.id.viewCenterBid)?.onDestory()
        if (!isRestarting) {
            TIMHelper.quitRoom()
        }
        findViewById<LiveIMView>(R.id.viewIM)?.destory()
        floatGoodsHelper?.destory()
        praiseTimer?.cancel()
        praiseTimer?.purge()
        shareImageTimer?.cancel()
        shareImageTimer?.purge()
        guideFollowDisposable?.dispose()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The tag carries the caller's name, so the player lifecycle can be traced per method.
     */
    private fun playerLog(method: String, msg: String) {
        Log.d("playerLog:$method", msg)
    }

    /**
     * In landscape, back returns to portrait through a recreate instead of leaving the room.
     */
    override fun onBackPressed() {
        if (isPortrait()) {
            super.onBackPressed()
        } else {
            needRecreate = true
            setPortrait()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLoginState(event: LoginEvent) {
        // After a login, refreshes the private-order icon, which depends on the user.
        if (SettingsUtil.getLogin()) {
            loadPrivateOrderStatus()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFloatWindowEvent(event: EventBusModel) {
        // Reacts only to event 54, which middleBeat's pay path and the unpaid icon post before
        // leaving for an order page.
        if (event.event == 54) {
            showFloatWindow()
        }
    }


    /**
     * Does nothing while stopped. It passes the role, uri, timId, mData's playUrl, the video size
     * and liveType to the manager and requires mData. Without permission, the first attempt stores
     * a flag and shows the window after 300 ms; later attempts without permission do nothing. With
     * permission, IM is handed to the small window before it is shown.
     */
    fun showFloatWindow() {
        if (isStop) {
            return
        }
        FloatWindowManager.getInstance().setExtras(LiveConfig.Role.BUYER, roomUri, mData!!.timId, mData!!.playUrl)
        FloatWindowManager.getInstance().setVideoSize(videoWidth, videoHeight)
        FloatWindowManager.getInstance().setLiveType(mData!!.liveType)
        val checkPermission = FloatWindowManager.getInstance().checkPermission()
        if (!SPUtils.getInstance().getBoolean("has_request_float_permission", false) && !checkPermission) {
            //开启悬浮窗
            handler.postDelayed({ FloatWindowManager.getInstance().showFloatWindow() }, 300)
            SPUtils.getInstance().put("has_request_float_permission", true)
        } else if (checkPermission) {
            TIMHelper.destoryToSmallWindow()
            //开启悬浮窗
            FloatWindowManager.getInstance().showFloatWindow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the address-check flag so that onCreate can restore it.
        outState.putBoolean("showAddressDialog", showAddressDialog)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A restored instance counts the entry notification as already sent, so recreation does
        // not announce the user again.
        hadSendEnterRoomNotification = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recreates only after a user-requested switch; the flag is cleared first so that the
        // recreate happens once.
        if (needRecreate) {
            needRecreate = false
            recreate()
        }
    }

    /**
     * Any click routed here first closes the bid panel and runs the base handler. Most actions
     * then go through YJLogin.startLogin and run only in its success callback.
     */
    override fun onClick(v: View?) {
        closeBottomBidView()
        super.onClick(v)
        when (v?.id) {
            R.id.ivFollow -> YJLogin(this).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    guideFollowPopup?.dismiss()
                    addFollow()
                }
            })
            // Optimistic like: shows the hearts and the +1 animation, adds one to the pending and
            // displayed counts, and leaves the upload to the next praise tick.
            R.id.llLike -> YJLogin(this).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    val data = mData ?: return
                    findViewById<HeartLayout>(R.id.layoutLikeAnim).addFavor(4)
                    LikeAnim.start(findViewById<ImageView>(R.id.ivLiveBuyerLike), findViewById<ImageView>(R.id.ivAddLikeNum))
                    likeNumIncrease++
                    data.likeNum = data.likeNum + 1
                    findViewById<TextView>(R.id.tvLikenum).text = if ((data.likeNum) > 100000) "10万+" else "" + data.likeNum
                }
            })
            R.id.tvLiveBuyerChat -> {
                // INVISIBLE chat means the landscape bid panel was open, so that tap is ignored.
                if (findViewById<TextView>(R.id.tvLiveBuyerChat).visibility == View.INVISIBLE) {
                    return
                }
                YJLogin(this@BuyerLiveActivity).startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        showChatInput()
                    }
                })
            }
            R.id.llUserInfo -> YJLogin(this).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    val data = mData ?: return
                    LiveUserInfoDialog(this@BuyerLiveActivity, LiveConfig.Role.BUYER, data.roomId, data.author.uri, false, false).apply { setUserInfo(data.author.headImage, data.author.nickname) }.show()
                }
            })
            // Shows the connected user's profile; this requires mData and a connection with uri,
            // avatar and nickname.
            R.id.flCommonVideo, R.id.llCommonVoice -> {
                val mDialog = LiveUserInfoDialog(this, LiveConfig.Role.BUYER, mData!!.roomId, mData?.connection?.userUri!!, viewUserIfOwner = false, viewUserIfSmallAnchor = true)
                mDialog.setUserInfo(mData?.connection?.avatar!!, mData!!.connection?.nickname!!)
                mDialog.show()
            }
            R.id.ivShare -> {
                // A successful share posts the share message to IM and marks the lottery as
                // shared. The current lottery uri, possibly null, goes with the share-image
                // parameters.
                val shareApiParam = hashMapOf("uri" to roomUri!!)
                val callback :ShareUtil.OnShareCallback = object : ShareUtil.OnShareCallback{
                    override fun onSuccess() {
                        ToastUtil.show("分享成功")
                        TIMHelper.sendShareMsg()
                        findViewById<LiveLotteryView>(R.id.viewLottery)?.setShared()
                    }

                    override fun onCancel() {
                        ToastUtil.show("取消分享")
                    }
                }
                var lotteryUri = findViewById<LiveLotteryView>(R.id.viewLottery)?.mData?.lotteryUri
                val imgParams = hashMapOf("lotteryUri" to lotteryUri)
                val shareDialog = ShareCommonDialog.showShareDialog(this@BuyerLiveActivity, "preview/share-preview", "preview/share-qr", shareApiParam,callback,imgParams)
                var jsonObject = JsonObject()
                jsonObject.addProperty("anchorUri",roomUri)
                shareDialog.setStatisticsInfo("yj_live_room",jsonObject)
            }
            R.id.tvLoad -> {
                ToastUtil.show("正在尝试重新加载")
                // The toast always shows, but the reload happens only when a connection exists.
                if (NetworkUtils.isConnected()) {
                    findViewById<View>(R.id.layoutBuyerLiveNetError)?.visibility = View.GONE
                    loadLiveData()
                }
            }
            R.id.ibFullScreen -> {
                popFullScreen?.dismiss()
                // The flag is set before setLandscape so that the configuration change recreates
                // the activity.
                needRecreate = true
                setLandscape()
            }
            R.id.ivClose -> {
                callFinish()
            }
            R.id.tvConnect -> {
                // A logged-out tap only starts login, and its success does nothing, so the user
                // must tap again. The auction tip is hidden either way.
                if (SettingsUtil.getLogin()) {
                    checkConnectRequirement()
                } else {
                    YJLogin(this).startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {
                        }
                    })
                }
                if (findViewById<RelativeLayout>(R.id.rlAuctionTip) != null) {
                    if (findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility != View.GONE) {
                        findViewById<RelativeLayout>(R.id.rlAuctionTip).visibility = View.GONE
                    }
                }
            }
            R.id.ivLiveBuyerGoodsBag -> {
                YJLogin(this).startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        val data = mData ?: return
                        // The dialog is created once, and its data is refreshed on every open.
                        if (dialogGoods == null) {
                            dialogGoods = ShoppingBagDialog(this@BuyerLiveActivity)
                        }
                        dialogGoods?.setData(data.author, data.roomId)
                        dialogGoods?.show()
                    }
                })
            }
            R.id.ivCupTea -> {
                YJLogin(mContext).startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        SendPackDialog(this@BuyerLiveActivity, roomUri, 2).show()
                    }

                })
            }
            R.id.ivToBePay ->{
                // The unpaid icon is hidden on tap before the waitPay order list opens, and event
                // 54 is posted.
                findViewById<ImageView>(R.id.ivToBePay).visibility = View.GONE
                startActivity(Intent(this,YJBuyerOrderListActivity::class.java).apply {
                    putExtra("orderType", OrderStateEnum.waitPay as Serializable)
                })
                EventBus.getDefault().post(EventBusModel(54))
            }
            R.id.tvLiveGuideKnow->{
                var llLiveGuide = findViewById<LinearLayout>(R.id.llLiveGuide)
                // The full-screen hint deferred by setupView while the guide was open is shown
                // here, if it has not been shown yet, in portrait and for liveType 1.
                llLiveGuide.expandIf(false)
                if(!SettingsUtil.getIfRecommendFullScreenLive() && isPortrait()){
                    mData?.run {
                        if(liveType == 1){
                            showFullscreenTip()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, userUri: String?) {
            val param = HashMap<String, String>()
            param["userUri"] = userUri!!
            RetrofitUtil.post("room/play-url", param, context, object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    start(context, userUri, data.asJsonObject.get("playUrl")?.asString)
                }
            })
        }

        /**
         * Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; from an
         * Activity, the transition animation is set to none.
         */
        internal fun start(context: Context, roomUri: String?, playUrl: String?) {
            val intent = Intent(context, BuyerLiveActivity::class.java)
            intent.putExtra("uri", roomUri)
            intent.putExtra("playUrl", playUrl)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                context.overridePendingTransition(0, 0)
            }
            context.startActivity(intent)
        }
    }

}
