/*
 * Runs the director's view of a live room: it plays the room's stream, joins the room's IM group
 * and reacts to room events pushed over IM and EventBus. Entry goes through startActivity, which
 * fetches a play URL before launching. onCreate then loads the room detail into mData, and
 * setupView builds the player, chat, lottery and goods views from it. Once the detail has loaded,
 * a heartbeat is posted every five seconds. TIMHelper calls back into the SellerIMCallBack
 * overrides, which update mData and the views. onDestroy stops the player, the heartbeat and the
 * IM room and unregisters from EventBus.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.brabenor.yjlibrary.model.EventBusEvent
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.NetManager
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.MainActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.helper.FloatGoodsHelper
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType
import com.brabenor.youjiang.a_live.model.LiveConnectionStateBean
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType
import com.brabenor.youjiang.a_live.model.LivePraiseBean
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.a_live.model.WaitingResponseEvent
import com.brabenor.youjiang.a_live.view.GuideStationDialog
import com.brabenor.youjiang.a_live.view.ImmediatelyCreateAuctionDialog
import com.brabenor.youjiang.a_live.view.LiveBidView
import com.brabenor.youjiang.a_live.view.LiveCommentDialog
import com.brabenor.youjiang.a_live.view.LiveLotteryView
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.a_live.view.PrivateOrderDialog
import com.brabenor.youjiang.a_live.view.SellerPaySuccViewManager
import com.brabenor.youjiang.a_live.view.WaitingResponseDialog
import com.brabenor.youjiang.a_live.window.FloatWindowManager
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.AgreemenWrapContentDialog
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.Reward
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.util.NotchFitUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_director_live.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements TIMHelper.SellerIMCallBack because setupView passes this activity to
 * TIMHelper.joinRoom, so IM events arrive at the override methods below. Those overrides and the
 * network callbacks all read and write the shared mData.
 */
class DirectorLiveActivity : BaseActivity(), TIMHelper.SellerIMCallBack {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, userUri: String?) {
            val map = hashMapOf("userUri" to userUri!!)
            RetrofitUtil.post(context, "room/play-url", map, object : OnRetrofitCallback {
                override fun onResponse(result: BaseModel?) {
                    if (result != null && result.code == 0) {
                        // The key is read with ?., so a response without "playUrl" yields null and
                        // takes the empty-link toast branch.
                        val playUrl = Gson().fromJson(result.data.toString(), JsonObject::class.java)["playUrl"]?.asString

                        if (!TextUtils.isEmpty(playUrl)) {
                            start(context, userUri, playUrl)
                        } else {
                            ToastUtil.show("直播链接为空")
                        }
                    } else {
                        ToastUtil.show(result?.msg)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    ToastUtil.show("网络异常，请重试")
                }

                override fun onFinish() {
                }
            })
        }

        /**
         * The room uri goes in the "uri" extra, which onCreate reads as roomUri. From a
         * non-Activity context, FLAG_ACTIVITY_NEW_TASK is added because such a context has no task
         * to start into. From an Activity, the transition animation is turned off instead.
         */
        internal fun start(context: Context, roomUri: String, playUrl: String?) {
            val intent = Intent(context, DirectorLiveActivity::class.java)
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

    private var immediatelyCreateAuctionDialog: ImmediatelyCreateAuctionDialog? = null

    /**
     * When true, onDestroy skips TIMHelper.quitRoom and leaves the IM room joined.
     */
    internal var isRestarting = false

    internal var roomUri: String? = null

    /**
     * Starts as true and is reset from liveType == 1 after each room-detail load. It picks the
     * video layout and render mode, and decides whether the small-anchor callbacks react at all.
     */
    internal var isCompete = true

    /**
     * Room detail from room/room-detail. IM callbacks later change its counters, roomStatus,
     * connection and permission flags in place, so views re-read it rather than caching values.
     */
    internal var mData: LiveDetailBean? = null

    private var guideStationDialog: GuideStationDialog? = null

    /**
     * Carries the delayed float-window permission request; onDestroy removes all pending posts.
     */
    internal var handler = Handler()

    private var liveCommentDialog: LiveCommentDialog? = null

    private var privateOrderDialog: PrivateOrderDialog? = null

    private var heartBeatDisposable: Disposable? = null

    private var floatGoodsHelper: FloatGoodsHelper? = null

    private var livePlayer: TXLivePlayer? = null

    /**
     * The stream's pixel size as last reported by onNetStatus. setLiveConnectView uses it to map
     * connection coordinates onto the view.
     */
    internal var videoWidth = 0

    internal var videoHeight = 0

    /**
     * Set by the player's begin and end events. It gates showFloatWindow and picks which image
     * ivError shows for status 2.
     */
    internal var isVideoPlaying = false

    /**
     * True between onStop and onStart; showFloatWindow refuses to open while it is set.
     */
    private var isStop = false

    private var popLotteryTip: PopupWindow? = null

    private var livePaySuccViewManager: SellerPaySuccViewManager? = null

    /**
     * loadLiveData can run several times, so chat history is fetched only on the first setupView;
     * later reloads keep the messages already shown.
     */
    private var isFirstLoad = true

    private var waitingResponseDialog: WaitingResponseDialog? = null
    /**
     * 导播端
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // roomUri must be read from the intent before loadLiveData, because that call dereferences
        // it with !!.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_director_live)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        roomUri = intent.getStringExtra("uri")
        initView()
        loadLiveData()
    }

    override fun onResume() {
        super.onResume()
        viewLottery?.resume()
    }

    /**
     * Shows the guide-station entry only in compete mode. In compete mode the video area is 211dp
     * tall with a 60dp top margin; otherwise it fills the parent with no margin.
     */
    private fun resetCompeteView() {
        tvGuideStation.expandIf(isCompete)
        if (isCompete) {
            tvGuideStation.setOnClickListener {
                // A network type of 0 is treated as offline, so no dialog is opened.
                if (NetManager.getNetworkType() == 0) {
                    ToastUtil.show("似乎已断开与互联网的连接")
                    return@setOnClickListener
                }
                // Built once with the author uri and room uri, then reused on later clicks.
                if (guideStationDialog == null) {
                    guideStationDialog =
                        GuideStationDialog(mData?.author?.uri!!, roomUri!!)
                }
                guideStationDialog?.show(supportFragmentManager, "GuideStation")
            }
        }

        val lp = rl_video.layoutParams as RelativeLayout.LayoutParams
        if (isCompete) {
            lp.height = dpToPixel(211)
            lp.topMargin = dpToPixel(60)
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.topMargin = 0
        }
        rl_video.layoutParams = lp
    }

    private fun initView() {
        // Shows the network error layout at once when offline. connectedNetwork later hides it and
        // reloads.
        if (!NetworkUtils.isConnected()) {
            layoutLiveNetError?.showIf(true)
        }
        layoutClear.addClearViews(layoutCanClear)
        tvBottomChat.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        flCommonVideo.setOnClickListener(this)
        llCommonVoice.setOnClickListener(this)
        tvCustomOrder.setOnClickListener(this)
        // Balanced by the unregister in onDestroy; the @Subscribe methods below receive nothing
        // until this runs.
        EventBus.getDefault().register(this)
    }

    /**
     * Called from onCreate, from connectedNetwork and when IM reports room status 2. Each success
     * replaces mData, re-runs setupView and restarts the heartbeat.
     */
    private fun loadLiveData() {
        val map = hashMapOf("userUri" to roomUri!!)
        RetrofitUtil.post(this, "room/room-detail", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    mData = Gson().fromJson(result.data.toString(), LiveDetailBean::class.java)
                    // liveType 1 means compete mode. Any other value, including a missing field,
                    // gives false.
                    isCompete = mData?.liveType == 1
                    setupView()
                    initHeartBeat()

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
     * Reads a "state" string from caster/room-state into the status label, and collapses the label
     * when the string is empty.
     */
    private fun loadRoomState() {
        RetrofitUtil.post(
            "caster/room-state",
            mapOf("userUri" to roomUri),
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val state = data.asJsonObject["state"].asString
                    tv_live_state.expandIf(!TextUtils.isEmpty(state))
                    tv_live_state.text = state
                }

                override fun onFailure(msg: String?, code: Int) {
                    ToastUtil.show(msg.toString())
                }
            })
    }

    private fun setupView() {
        // Creates the player first, because the status branch below resumes it or pauses it.
        initVideo()
        // Statuses 1, 4, 5 and 6 show the ended overlay, 3 shows the away image, and 2 hides both
        // overlays and plays. Any other value, including null, changes nothing here.
        when (mData?.roomStatus) {
            1, 4, 5, 6 -> {
                showLiveOverView()
            }
            3 -> {
                showSellerLeaveView(1)
            }
            2 -> {
                ivError.visibility = View.GONE
                llOverView.visibility = View.GONE
                livePlayer?.run {
                    resume()
                    // Plays the URL fetched by startActivity from the intent extra, not
                    // mData.playUrl.
                    startPlay(intent.getStringExtra("playUrl"), 0)
                }
            }
        }

        val sign = mData!!.timId
        val room = mData!!.roomId
        // Runs on every setupView, so each reload rejoins IM with the freshly loaded timId and
        // roomId.
        TIMHelper.joinRoom(sign, room, roomUri!!, this, LiveConfig.Role.DIRECTOR)

        viewIM.init(LiveConfig.Role.DIRECTOR, mData?.roomId!!)
        if (isFirstLoad) {
            viewIM.getChatHistory(mData?.roomId.toString())
            isFirstLoad = false
        }
        viewIM.setCreatePrivateListener(createPrivateOrderListener)
        GlideLoader.loadImage(this, mData?.author?.headImage, ivHead)
        tvName.text = mData?.author?.nickname
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        // The fan count is shown only when it is above zero; fansNum!! throws if the field is
        // missing.
        tvFansNum.visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
        llUserInfo.setOnClickListener(this)
        tvLiveID.text = mData?.roomCode
        tvLikeNum.text = PriceUtil.getWan(mData?.likeNum.toString() + "")
        // The like tip shows once per install, because the flag is saved before the tip is
        // displayed.
        if (!SettingsUtil.getIfRecommendLiveLikeTip()) {
            SettingsUtil.setIfRecommendLiveLikeTip(true)
            rlLikeTip.visibility = View.VISIBLE
            btnLikeClose.setOnClickListener {
                rlLikeTip.visibility = View.GONE
            }
        }
        // The pay-success manager and the float goods helper are created only on the first load
        // and are kept across reloads.
        if (livePaySuccViewManager == null) {
            livePaySuccViewManager = SellerPaySuccViewManager(layoutPaySuccess)
        }
        if (floatGoodsHelper == null) {
            floatGoodsHelper =
                FloatGoodsHelper(
                    this,
                    llLiveFloatGoods,
                    mData?.roomId!!,
                    LiveConfig.Role.DIRECTOR
                )
        }
        refreshFloatGoodsView()
        // mData!!.author is read without a null check, so the room detail must include an author.
        viewLottery?.init(roomUri!!, mData!!.author.nickname, LiveConfig.Role.DIRECTOR)
        viewLottery?.callback = object : LiveLotteryView.LotteryCallback {
            override fun openLottery(nickName: String) {
                viewCenterBid.showLottery(nickName)
            }
        }

        tv_live_state.expandIf(!TextUtils.isEmpty(mData?.state))
        tv_live_state.text = mData?.state

        NotchFitUtils.fitFullScreenView(this, topView)
        NotchFitUtils.fitFullScreenView(this, ivClose)

        tvShare.setOnClickListener(this)
        tvAdmin.setOnClickListener(this)

        // Runs after isCompete has been recomputed, so the layout matches the loaded liveType.
        resetCompeteView()
        showLotteryBtn()
        setUpButtonState()
    }

    /**
     * The selected state mirrors the server permissions (1 means granted). livePermissionsChange
     * calls this again when IM changes them.
     */
    private fun setUpButtonState() {
        tvAdmin.isSelected = mData != null && mData!!.canAuction == 1
        tvCustomOrder.isSelected = mData != null && mData!!.allowSale == 1
    }

    /**
     * Returns false and shows an explanatory dialog when the clicked button's permission is not 1
     * or mData is missing. Other view ids always pass.
     */
    private fun checkoutButtonPermission(v: View): Boolean {
        when (v.id) {
            R.id.tvCustomOrder -> {
                if (mData == null || mData!!.allowSale != 1) {
                    AgreemenWrapContentDialog(
                        this, "权限暂未开通",
                        "您好，您尚未开通定制权限。<br><br>拥有此权限后，您可直接为粉丝创建他的专属定制订单，记录他的定制需求哦。高效好用，不再遗忘粉丝的定制需求和订单。<br><br>如需开通定制权限，请私信有匠小助手（有匠号：10000）。<br>"
                    ).apply { show() }
                    return false
                }
            }
            R.id.tvAdmin -> {
                if (mData == null || mData!!.canAuction != 1) {
                    AgreemenWrapContentDialog(
                        this, "权限暂未开通",
                        "您好，您尚未开通拍卖权限。<br><br>拥有此权限后，您可创建商品进行拍卖，活跃直播间氛围，快速涨粉！更重要的是可以卖卖卖，将自己的作品快速销售出去哦。<br><br>如需开通拍卖权限，请私信有匠小助手（有匠号：10000）。<br>"
                    ).apply { show() }
                    return false
                }
            }

        }
        return true
    }

    private fun showLotteryBtn() {
        // Clicks on the lottery button are throttled to one per 2000 ms.
        tvLiveLottery.setIntervalClickListener(2000L, DirectorLotteryButtonLambda(this))
        if (!SettingsUtil.getIfRecommendLiveLotteryTip()) {
            showLotteryTip()
        }
    }

    /**
     * Shows a one-time tip popup above the lottery button. The decor view is passed only so
     * inflation can build layout params; attachToRoot is false.
     */
    private fun showLotteryTip() {
        popLotteryTip = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context: Context = this
        val parent: ViewGroup? = if (context is Activity) {
            context.window.decorView as ViewGroup
        } else {
            null
        }
        val view = LayoutInflater.from(context).inflate(R.layout.pop_live_lottery_tip, parent, false) as FrameLayout
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            popLotteryTip?.dismiss()
            popLotteryTip = null
        }

        popLotteryTip?.contentView = view

        // Posting defers positioning until tvLiveLottery has been laid out, so getLocationOnScreen
        // gives real coordinates. The popup is placed dpToPixel(14) left of and dpToPixel(37)
        // above the button's top-left corner.
        tvLiveLottery.post {
            val lotteryLocation = IntArray(2)
            tvLiveLottery.getLocationOnScreen(lotteryLocation)
            val padding = dpToPixel(37)
            popLotteryTip?.showAtLocation(tvLiveLottery, Gravity.NO_GRAVITY,
                lotteryLocation[0] - dpToPixel(14),
                (lotteryLocation[1] - padding))
            // The tip is marked as seen only after it has actually been shown.
            SettingsUtil.setRecommendLiveLotteryTip(true)
        }
    }

    /**
     * 根据连麦信息显示连麦窗口
     */
    internal fun setLiveConnectView() {
        // All three connection views are hidden first. Each later branch shows at most one of
        // them; liveType other than 2 or status 1 leaves all hidden.
        llCommonConnecting.visibility = View.GONE
        flCommonVideo.visibility = View.GONE
        llCommonVoice.visibility = View.GONE
        if (mData == null || mData?.liveType != 2) {
            return
        }
        if (mData?.connection?.status == 1) {
            return
        }

        if (mData?.connection?.status == 2) {
            llCommonConnecting.visibility = View.VISIBLE
            tvCommonVoiceConnectingNick.text = mData?.connection?.nickname
            return
        }

        // Channel 1 overlays a frame on the connected user's area. The connection's dx, dy, width
        // and height are fractions of the stream and are mapped onto the view while allowing for
        // the part the player crops.
        if (mData?.connection?.channel == 1) {
            flCommonVideo.visibility = View.VISIBLE
            tvCommonVideoNick.text = mData?.connection?.nickname
            val videoFrameWidth = viewVideo.width.toFloat()
            val videoFrameHeight = viewVideo.height.toFloat()
            val videoViewRate = videoFrameWidth / videoFrameHeight
            val videoStreamRate = videoWidth * 1.0F / videoHeight
            // The view is relatively wider than the stream, so the stream fills the width and is
            // cropped top and bottom. Example: view 1080x1080 and stream 720x1280 give
            // exceedHeight 1280 − 720 = 560 and a rate of 0.4375.
            if (videoViewRate > videoStreamRate) {
                // 画面按宽铺满时，上下被裁掉的视频高度
                val exceedHeight: Float = videoHeight - videoWidth * 1.0F * videoFrameHeight / videoFrameWidth
                val exceedHeightRate = exceedHeight / videoHeight * 1.0F
                // 换算到裁剪后可见区域中的纵向位置
                val dy: Float =
                    (mData?.connection?.dy!! * videoHeight - (exceedHeight / 2.0F)) / (videoHeight - exceedHeight)
                val currentLayout =
                    flCommonVideo.layoutParams as RelativeLayout.LayoutParams
                currentLayout.width =
                    (1.0F * mData?.connection?.width!! * videoFrameWidth).toInt() + 4
                currentLayout.height =
                    (1.0F * mData?.connection?.height!! * (videoFrameHeight + videoFrameHeight * exceedHeightRate)).toInt() + 4
                currentLayout.leftMargin = (mData?.connection?.dx!! * videoFrameWidth).toInt() - 2
                currentLayout.topMargin = (dy * videoFrameHeight).toInt() - 2
                flCommonVideo.layoutParams = currentLayout
            } else {
                // 画面按高铺满时，左右被裁掉的视频宽度
                val exceedWidth: Float = videoWidth - videoHeight * 1.0F * videoFrameWidth / videoFrameHeight
                val exceedWidthRate = exceedWidth / videoWidth * 1.0F
                // 换算到裁剪后可见区域中的横向位置
                val dx: Float =
                    (mData?.connection?.dx!! * videoWidth - (exceedWidth / 2.0F)) / (videoWidth - exceedWidth)

                val currentLayout =
                    flCommonVideo.layoutParams as RelativeLayout.LayoutParams
                currentLayout.width =
                    (1.0F * mData?.connection?.width!! * (videoFrameWidth + videoFrameWidth * exceedWidthRate)).toInt() + 4
                currentLayout.height =
                    (1.0F * mData?.connection?.height!! * videoFrameHeight).toInt() + 4
                currentLayout.leftMargin =
                    (dx * videoFrameWidth).toInt() - 2
                currentLayout.topMargin = (mData?.connection?.dy!! * videoFrameHeight).toInt() - 2
                flCommonVideo.layoutParams = currentLayout
            }
        } else if (mData?.connection?.channel == 2) {
            // Channel 2 is a voice connection: it shows the avatar, with a default head image as
            // placeholder, and the nickname instead of a video frame.
            llCommonVoice.visibility = View.VISIBLE
            GlideLoader.loadImage(mContext, mData?.connection?.avatar, ivCommonVoiceHead, R.mipmap.img_default_head)
            tvCommonVoiceNick.text = mData?.connection?.nickname
        }
    }

    /**
     * Receives WaitingResponseEvent on the main thread. One dialog is reused and refilled for each
     * event; mData!! requires the room detail to be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showWaitingResponseDialog(model: WaitingResponseEvent) {
        if (waitingResponseDialog == null) {
            waitingResponseDialog = WaitingResponseDialog(this)
        }
        waitingResponseDialog?.setConnectionData(
            model.authorUri, model.userUri,
            model.headImage, model.nickname, mData!!.liveType
        )?.show()
    }

    /**
     * This and showFloatWindowEvent both take EventBusModel, so every such post reaches both,
     * including posts made by this activity; each filters by its event id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventBusModel) {
        if (event.getEvent() == EventBusEvent.NOT_DIRECTOR_PERMISSIONS) {
            immediatelyCreateAuctionDialog?.dismiss()
            guideStationDialog?.dismiss()
            // On losing director permission, the activity closes and tells the server it has left.
            callFinish()
            notifyExit()
        }
    }

    /**
     * 切换模式
     */
    private fun switchRenderMode(mode: Int) {
        if (mode == 3) {
            livePlayer?.setRenderMode(1)
        } else {
            livePlayer?.setRenderMode(0)
        }
    }

    private fun initVideo() {
        // The guard makes repeated setupView calls reuse one player and one listener.
        if (livePlayer != null) {
            return
        }
        livePlayer = TXLivePlayer(this)
        val mPlayConfig = TXLivePlayConfig()
        mPlayConfig.setConnectRetryCount(10)
        mPlayConfig.setConnectRetryInterval(4)

        livePlayer?.setConfig(mPlayConfig)

        livePlayer?.setPlayerView(viewVideo)
        if (isCompete) {
            // In compete mode the render mode follows mData.currentLayout, so mData must already
            // be set; loadLiveData assigns it before setupView calls this.
            switchRenderMode(mData!!.currentLayout)
        } else {
            livePlayer?.setRenderMode(0)
        }
        livePlayer?.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, param: Bundle?) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                        ivError.visibility = View.GONE
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        ivError.visibility = View.GONE
                        isVideoPlaying = true
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        isVideoPlaying = false
                        // When playback ends, the room status is checked with the server instead
                        // of assuming the room has closed.
                        showSellerLeaveView(2)
                    }
                }
            }

            override fun onNetStatus(status: Bundle?) {
                if (status == null) {
                    return
                }
                val width = status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH)
                val height = status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT)
                // The connection overlay is recomputed only when the reported stream size changes,
                // since its geometry depends on that size.
                if (width != videoWidth || height != videoHeight) {
                    videoWidth = width
                    videoHeight = height
                    setLiveConnectView()
                }
            }
        })

    }

    private fun initHeartBeat() {
        // Disposes any earlier timer so reloads never leave two heartbeats running.
        // Observable.interval first fires after one full 5-second period, and results are
        // delivered on the main thread.
        heartBeatDisposable?.dispose()
        heartBeatDisposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(interval: Long) {
                    sendHeartBeat()
                }

            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * 心跳包
     */
    private fun sendHeartBeat() {
        val map = hashMapOf("roomId" to mData?.roomId!!)
        RetrofitUtil.post(this, "room/director-heart-beat", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result == null || result.code != 0) {
                    ToastUtil.show(result?.msg)
                    callFinish()
                }
            }

            override fun onFailure(t: Throwable?) {
                LogUtil.e("导播心跳发送失败")
            }

            override fun onFinish() {
                }
        })
    }

    /**
     * Saves the player's current frame to one fixed cache file, overwritten on each call. The
     * listener fires only when a frame was captured and saved; otherwise nothing is reported.
     */
    internal fun getScreenShot(listener: ScreenShotListener) {
        livePlayer?.snapshot(object : TXLivePlayer.ITXSnapshotListener {
            override fun onSnapshot(bitmap: Bitmap?) {
                if (bitmap == null) {
                    return
                }
                val path = Utils.getApp().cacheDir.absolutePath + "/live_snapshot.jpg"
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                    listener.onScreenShotGenerated(path)
                }
            }
        })
    }

    private fun showChatInput() {
        if (mData == null) {
            return
        }
        // The comment dialog is built once. Blacklisted users see a busy message and their text is
        // not sent.
        if (liveCommentDialog == null) {
            liveCommentDialog = LiveCommentDialog(this).apply {
                sendListener = object : LiveCommentDialog.SendListener {
                    override fun onSend(msg: String, msgTag: String) {
                        if (mData!!.isIsBlackUser) {
                            ToastUtil.show("系统繁忙，暂时无法发送信息")
                            return
                        }
                        TIMHelper.sendTextMsg(
                            mContext,
                            msg,
                            msgTag
                        )
                    }

                }
            }
        }
        liveCommentDialog?.show()
    }

    private fun showLiveOverView() {
        // Pauses playback and shows the ended overlay. Both of its buttons open another screen and
        // then close this one.
        livePlayer?.pause()
        llOverView.visibility = View.VISIBLE
        GlideLoader.loadImage(mContext, mData?.author?.headImage, ivOverHead)
        tvOverName.text = mData?.roomName
        tvOverMessage.text = "本次直播已结束，去别的直播间看看~"
        tvOverHome.setOnClickListener {
            MainActivity.startActivity(mContext, MainActivity.Page.RECOMMEND)
            callFinish()
        }
        tvShopHome.setOnClickListener {
            val intent = Intent(mContext, UserCenterActivity::class.java)
            intent.putExtra("uri", roomUri)
            startActivity(intent)
            callFinish()
        }

        guideStationDialog?.dismiss()
        EventBus.getDefault().post(EventBusModel(50))
        loadHotLiveRoom()
        popLotteryTip?.dismiss()
        viewLottery?.dismissDialog()
    }

    private fun loadHotLiveRoom() {
        RetrofitUtil.post(
            "room/recommend-living", null, object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                }

                override fun onFailure(msg: String?, code: Int) {
                }
            }
        )
    }

    /**
     * State 1 shows the away image. State 2 follows a playback end: offline shows the network
     * error layout, otherwise the server status is fetched and dispatched with the same mapping as
     * setupView.
     */
    internal fun showSellerLeaveView(state: Int) {
        when (state) {
            1 -> {
                ivError.setImageResource(R.mipmap.live_goback)
                ivError.visibility = View.VISIBLE
            }
            2 ->
                if (!NetworkUtils.isConnected()) {
                    layoutLiveNetError?.visibility = View.VISIBLE
                } else {
                    val map = hashMapOf("userUri" to roomUri!!)
                    RetrofitUtil.post("room/room-status", map, object : OnNetworkCallback() {
                        override fun onResponse(data: JsonElement) {
                            // The fetched status is stored only when mData exists. With mData
                            // null, the when below matches nothing and no view changes.
                            if (mData != null) {
                                val roomStatus = data.asJsonObject["roomStatus"].asInt
                                mData?.roomStatus = roomStatus
                            }

                            when (mData?.roomStatus) {
                                1, 4, 5, 6
                                -> {
                                    showLiveOverView()
                                }

                                3 -> {
                                    showSellerLeaveView(1)
                                }

                                // Status 2 means the room is live, so the error image appears only
                                // if the player is not actually playing.
                                2 ->
                                    if (isVideoPlaying) {
                                        ivError.visibility = View.GONE
                                    } else {
                                        ivError.setImageResource(R.mipmap.live_goback_error)
                                        ivError.visibility = View.VISIBLE
                                    }
                            }
                        }

                        override fun onFailure(msg: String?, code: Int) {
                            ToastUtil.show(msg)
                        }
                    })
                }
        }
    }

    private fun notifyExit() {
        // The call is made without a callback, so its outcome is never checked.
        RetrofitUtil.post(this, "group/director-close", null, null)
    }

    private fun goodsManage() {
        // The click is reported before any check, so it is sent even when creation is refused
        // below.
        RetrofitUtil.post("auction/click-add-goods", null, null)
        // A visible float goods bar blocks creating another auction item. Otherwise a snapshot of
        // the stream is handed to a new creation dialog.
        if (llLiveFloatGoods.visibility == View.VISIBLE) {
            ToastUtil.show("当前有商品正在拍卖，请稍后再来创建")
            return
        }
        getScreenShot(object : ScreenShotListener {
            override fun onScreenShotGenerated(path: String) {
                immediatelyCreateAuctionDialog = ImmediatelyCreateAuctionDialog(this@DirectorLiveActivity)
                immediatelyCreateAuctionDialog?.setLocalPath(path)
                immediatelyCreateAuctionDialog?.show()
            }
        })
    }

    private fun refreshFloatGoodsView() {
        floatGoodsHelper?.refreshGoods()
    }

    /**
     * Only a connected, non-Wi-Fi network triggers the data-usage toast.
     */
    override fun onNetworkStatusChanged() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        if (!NetworkUtils.isWifiConnected()) {
            ToastUtil.show("当前非WIFI播放，注意流量消耗")
        }
    }

    override fun connectedNetwork() {
        super.connectedNetwork()
        // Reloads only if the error layout was showing, so recovering the network without an
        // earlier failure does nothing.
        if (layoutLiveNetError != null && layoutLiveNetError?.visibility == View.VISIBLE) {
            layoutLiveNetError?.visibility = View.GONE
            loadLiveData()
        }
    }

    override fun brokenNetwork() {
        super.brokenNetwork()
        layoutLiveNetError?.visibility = View.VISIBLE
    }

    override fun quitRoomSucc() {

    }

    override fun joinRoomSucc() {
        // After a manual reconnect, old messages are cleared and history is fetched again so the
        // chat is not duplicated. The reconnect button becomes clickable again in every case.
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            viewIM?.clearChatMsg()
            viewIM?.getChatHistory(mData?.roomId.toString())
        }

        viewIM?.findViewById<TextView>(R.id.tvReconnection)?.isClickable = true
    }

    override fun imConnectFailed(msg: String) {
        viewIM?.findViewById<TextView>(R.id.tvReconnection)?.isClickable = true
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            ToastUtil.show("连接失败, 请重试")
        }
        // Both buttons only dismiss the dialog. It is not shown once the activity is finishing.
        val dialog = CommonAlertDialog.Builder(this)
            .setContent("聊天信息获取失败 $msg")
            .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                }
            })
            .setRightButton("重试", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                }
            })
            .build()

        if (!isFinishing && dialog != null) {
            dialog.show()
        }
    }

    override fun sendTextMsgSucc() {

    }

    override fun sendTextMsgFailed() {

    }

    override fun receiveChatMsg(chatMsg: MutableList<LiveIMBody>, isNotify: Boolean) {
        viewIM?.receiveMsg(chatMsg, isNotify)
    }

    /**
     * Updates the cached counts and relabels the counters, with the same zero rule for fans as
     * setupView.
     */
    override fun roomNumChanged(body: LIveIM_RoomNumChangedType) {
        mData?.roomNum = body.roomNum
        mData?.fansNum = body.fansNum
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        tvFansNum.visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
    }

    override fun liveStatusChanged(status: LiveIM_RoomStatusType) {
        // The new status is stored first, so later checks of mData.roomStatus see it. Status 2
        // reloads the whole room detail, which rejoins IM and restarts the heartbeat.
        mData?.roomStatus = status.roomStatus
        when (status.roomStatus) {
            1, 4, 5, 6 -> {
                FloatWindowManager.getInstance().dismissWindow()
                showLiveOverView()
            }
            2 -> {
                loadLiveData()
            }
            3 ->
                showSellerLeaveView(1)
        }
    }

    override fun switchStream(currentFlowState: Int) {

    }

    override fun praiseDataUpdate(body: LivePraiseBean.DataBean) {
        // The count only moves upward, so a stale, smaller total that arrives late is ignored.
        // Example: current 1200, incoming 1150 leaves 1200.
        if (mData!!.likeNum < body.allLikeNum) {
            mData?.likeNum = body.allLikeNum
            tvLikeNum.text = PriceUtil.getWan("" + body.allLikeNum)
        }
    }

    override fun waitingNumChange(waiting: Int) {
    }

    override fun groupDissolution() {
        showLiveOverView()
    }

    /**
     * Shows a bid notice and refreshes the goods bar; middleBeat below does the same with the GET
     * type.
     */
    override fun bidReceived(body: LiveIM_BidNotifyType) {
        viewCenterBid?.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.BID)
        refreshFloatGoodsView()
    }

    override fun middleBeat(body: LiveIM_MiddleBeatType) {
        viewCenterBid?.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.GET)
        refreshFloatGoodsView()
    }

    override fun paySucc(body: LiveIMBody) {
        livePaySuccViewManager?.show(mutableListOf(body))
    }

    override fun goodsFlowPatting(body: LiveIM_FlowPattingType) {
        // Acts only when the event's gid matches the item shown in the float goods bar.
        if (body.gid == floatGoodsHelper?.mData?.gid) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
        }
    }

    override fun lotteryStatusChanged(lottery: RoomLottery) {
        viewLottery?.refreshLottery(lottery.lotteryUri)
        // Lottery status 2 also posts an EventBus event.
        if (lottery.lotteryStatus == 2) {
            EventBus.getDefault().post(EventBusModel(65))
        }
    }

    override fun liveReward(reward: Reward) {
        viewCenterBid.showReward(reward, LiveConfig.Role.DIRECTOR)
    }

    override fun showFloatGoodsView() {
        refreshFloatGoodsView()
    }

    /**
     * The small-anchor callbacks react only in compete mode; in other modes they are ignored.
     */
    override fun smallAnchorReject() {
        if (isCompete) {
            ToastUtil.show("对方拒绝连麦")
            dismissWaiting()
            EventBus.getDefault().post(EventBusModel(39))
        }
    }

    override fun smallAnchorAccept(url: String) {
        if (isCompete) {
            ToastUtil.show("连线成功")
            dismissWaiting()
            EventBus.getDefault().post(EventBusModel(40))
        }
    }

    private fun dismissWaiting() {
        // Dismisses the dialog returned by isSmallAnchor(), if there is one.
        waitingResponseDialog?.apply {
            isSmallAnchor()?.dismiss()
        }
    }

    override fun smallAnchorExit() {
        if (isCompete) {
            EventBus.getDefault().post(EventBusModel(41))
            ToastUtil.show("连线已结束")
        }
    }

    override fun connectStatusChange(connectInfo: LiveConnectionStateBean) {
        // Only liveType 2 rooms use connection views. Status 1 hides them without storing the
        // info; any other status is stored and laid out.
        if (mData != null && mData!!.liveType == 2) {
            if (connectInfo.status == 1) {
                llCommonConnecting.visibility = View.GONE
                flCommonVideo.visibility = View.GONE
                llCommonVoice.visibility = View.GONE
            } else {
                mData?.connection = connectInfo
                setLiveConnectView()
            }
        }

    }

    override fun smallAnchorPushStatusChange(status: Int) {
        // Status 1 labels the voice connection as in a call; any other value labels it as
        // temporarily away.
        if (status == 1) {
            tvCommonVoiceStatus?.text = "通话中..."
            tvCommonVoiceStatus?.setTextColor(0xff5c8d27.toInt())
        } else {
            tvCommonVoiceStatus?.text = "暂时离开"
            tvCommonVoiceStatus?.setTextColor(0xffee485c.toInt())

        }
    }

    override fun livePermissionsChange(type: String, value: Int) {
        // Unknown permission types change nothing, but the button state is still refreshed.
        when (type) {
            "canAuction" -> {
                mData?.canAuction = value
            }
            "allowSale" -> {
                mData?.allowSale = value
            }
        }
        setUpButtonState()
    }

    /**
     * Back press never closes directly; it goes through the confirm dialog, which also notifies
     * the server.
     */
    override fun onBackPressed() {
        showLeaveDialog()
    }

    private fun showLeaveDialog() {
        CommonAlertDialog.Builder(this)
            .setTitle("确定要退出直播吗？")
            .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                }
            })
            .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                    callFinish()
                    notifyExit()
                }
            }).build()
            .show()
    }

    override fun switchPlayUrl(playUrl: String) {
        // Restarts playback on the URL pushed over IM, with the same second argument as setupView.
        livePlayer?.startPlay(playUrl, 0)
    }

    override fun liveState(liveState: String, currentLayout: Int) {
        tv_live_state.expandIf(!TextUtils.isEmpty(liveState))
        tv_live_state.text = liveState

        // The render mode follows the layout pushed with the state, using the same mapping as at
        // startup.
        switchRenderMode(currentLayout)
    }

    override fun videoUrl(currentUrl: String) {
        val model = EventBusModel(48)
        model.setData(currentUrl)
        EventBus.getDefault().post(model)
    }

    /**
     * Resumes a player paused in onStop. The flag lets showFloatWindow run again.
     */
    override fun onStart() {
        super.onStart()
        isStop = false
        EventBus.getDefault().post(EventBusModel(52))
        livePlayer?.resume()
    }

    override fun onStop() {
        super.onStop()
        isStop = true
        livePlayer?.pause()
    }

    /**
     * Stops the player and heartbeat before leaving IM, so no heartbeat fires on a destroyed
     * screen. The IM room is kept when isRestarting is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        livePlayer?.stopPlay(true)
        heartBeatDisposable?.dispose()
        if (!isRestarting) {
            TIMHelper.quitRoom()
        }
        viewIM?.destory()
        viewLottery?.onDestroy()
        viewCenterBid?.onDestory()
        floatGoodsHelper?.destory()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFloatWindowEvent(event: EventBusModel) {
        // Other EventBusModel events are ignored here.
        if (event.getEvent() == 54) {
            showFloatWindow()
        }
    }

    fun showFloatWindow() {
        // The float window needs active playback and a started activity.
        if (!isVideoPlaying || isStop) {
            return
        }

        FloatWindowManager.getInstance().setExtras(LiveConfig.Role.DIRECTOR, roomUri, mData!!.timId, mData!!.playUrl)
        val permission = FloatWindowManager.getInstance().checkPermission()
        // The permission is requested at most once per install, after a 300 ms delay. Once the
        // flag is saved, a missing permission silently skips the window; with permission granted,
        // IM is handed to the small window before it opens.
        if (!SPUtils.getInstance().getBoolean("has_request_float_permission", false) && !permission) {
            handler.postDelayed({ FloatWindowManager.getInstance().requestPermission() }, 300)
            SPUtils.getInstance().put("has_request_float_permission", true)
        } else {
            if (permission) {
                TIMHelper.destoryToSmallWindow()
                FloatWindowManager.getInstance().showFloatWindow()
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Opens the connected user's info dialog. The connection's uri, avatar and nickname
            // are all required (!!).
            R.id.flCommonVideo,
            R.id.llCommonVoice -> {
                val dialog = LiveUserInfoDialog(
                    this,
                    LiveConfig.Role.DIRECTOR,
                    mData?.roomId!!,
                    mData?.connection?.userUri!!,
                    false
                )
                dialog.setUserInfo(mData?.connection?.avatar!!, mData?.connection?.nickname!!)
                dialog.setupCreateOrder(createPrivateOrderListener)
                dialog.show()
            }
            R.id.ivClose -> showLeaveDialog()
            R.id.tvShare -> {
                // Shares the room by its uri, with statistics keyed by the anchor uri.
                val param = hashMapOf("uri" to roomUri!!)
                val dialog = ShareCommonDialog.showShareDialog(
                    this, "preview/share-preview", "preview/share-qr", param,
                    DirectorShareCallback()
                )
                val map = JsonObject().apply {
                    addProperty("anchorUri", roomUri)
                }
                dialog.setStatisticsInfo("yj_live_room", map)
            }

            R.id.tvBottomChat -> {
                // Login is required before the chat input opens.
                YJLogin(this).startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        showChatInput()
                    }
                })
            }

            R.id.tvAdmin -> {
                if (checkoutButtonPermission(v)) {
                    goodsManage()
                }
            }

            R.id.tvCustomOrder -> {
                // The double-click check runs first, so a rapid second tap never shows the
                // permission dialog.
                if (!ClickController.isDoubleClick(v) && checkoutButtonPermission(v)) {
                    createCustomOrder()
                }
            }

            R.id.llUserInfo -> {
                val dialog = LiveUserInfoDialog(
                    this,
                    LiveConfig.Role.DIRECTOR,
                    mData?.roomId!!,
                    mData?.author?.uri!!,
                    true
                )
                dialog.setUserInfo(mData?.author?.headImage!!, mData?.author?.nickname!!)
                dialog.setFansNum(mData?.fansNum!!)
                dialog.show()
            }
        }
    }

    /**
     * Clears any user info first, so this path always opens a blank order, unlike
     * createPrivateOrderListener.
     */
    private fun createCustomOrder() {
        if (privateOrderDialog == null) {
            privateOrderDialog = PrivateOrderDialog(this)
        }
        privateOrderDialog?.clearUserInfo()
        privateOrderDialog?.show()
    }

    /**
     * Shared by the chat view and the connection user dialog. Pre-fills the reused order dialog
     * with the chosen user's nickname and uri.
     */
    private val createPrivateOrderListener: PrivateOrderDialog.OnCreateOrderDialogListener =
        object : PrivateOrderDialog.OnCreateOrderDialogListener {
            override fun onShowOrderDialog(nickName: String?, viewUri: String) {
                if (privateOrderDialog == null) {
                    privateOrderDialog = PrivateOrderDialog(this@DirectorLiveActivity)
                }
                privateOrderDialog?.setUserInfo(nickName, viewUri)
                privateOrderDialog?.show()
            }
        }

    override fun forceOffline() {}
}
