/*
 * Runs the seller's side of a live room: it loads the room detail, fixes the screen orientation,
 * builds the views and the TXPusher, joins the IM room, then plays a three-second countdown before
 * pushing starts. Pushing starts either directly or after a forced share dialog; the
 * isForceSharing flag hands that case over to onStart. IM callbacks keep counters, bids, floating
 * goods, the lottery and connect-mic state in step with the server. A second player, livePlayer,
 * shows a connected guest and can swap surfaces with the host preview. The lifecycle methods pause
 * or resume both streams, and isUserClick keeps onClick inert until pushing has begun.
 */
package com.brabenor.youjiang.a_live.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.helper.FloatGoodsHelper
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.helper.TXPusher
import com.brabenor.youjiang.a_live.interfaces.Pusher
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType
import com.brabenor.youjiang.a_live.model.LiveClosePageBean
import com.brabenor.youjiang.a_live.model.LiveConnectionStateBean
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType
import com.brabenor.youjiang.a_live.model.LiveIM_ConnectSuccess
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType
import com.brabenor.youjiang.a_live.model.LivePraiseBean
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.a_live.view.GlobalZoomView
import com.brabenor.youjiang.a_live.view.ImmediatelyCreateAuctionDialog
import com.brabenor.youjiang.a_live.view.LiveBidView
import com.brabenor.youjiang.a_live.view.LiveLotteryView
import com.brabenor.youjiang.a_live.view.LiveShareDialog
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.a_live.view.PrivateOrderDialog
import com.brabenor.youjiang.a_live.view.SellerPaySuccViewManager
import com.brabenor.youjiang.a_live.view.WaitingResponseDialog
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.AgreemenWrapContentDialog
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ConnectMicListSellerDialog
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.YJApplication
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.model.ConnectMicList
import com.brabenor.youjiang.model.Reward
import com.brabenor.youjiang.model.ShareInfoBean
import com.brabenor.youjiang.util.NotchFitUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_seller_live.*
import org.greenrobot.eventbus.EventBus

/**
 * The host screen acts as the IM callback target for TIMHelper and as the listener for its own
 * TXPusher. All UI is built lazily in init, after the room detail has loaded.
 */
class SellerLiveActivity : BaseLiveActivity(), TIMHelper.SellerIMCallBack, Pusher, TXPusher.SellerPusherListener {

    /**
     * Publishes the host camera; it is created in setupView, so it stays null until init has run.
     */
    private var pusher: TXPusher? = null

    /**
     * Plays a connected guest's stream. It is created in initVideo and set back to null when the
     * connection ends or the activity is destroyed.
     */
    internal var livePlayer: TXLivePlayer? = null
    /**
     * The surface that livePlayer currently renders into. onClick compares it with viewCommonVideo
     * to tell whether the guest is in the small window or the big one.
     */
    private var viewVideoPlay: TXCloudVideoView? = null
    internal var pbVideoLoading: ProgressBar? = null
    internal var isVideoPlaying: Boolean = false
    /**
     * The room is keyed by the signed-in user's own uri, which is sent as userUri or uri in every
     * room request here.
     */
    private var roomUri = SettingsUtil.getUserUri()
    private var floatGoodsHelper: FloatGoodsHelper? = null
    internal val handler = Handler()
    /**
     * Set once init has run, so that a later configuration change does not inflate the layout a
     * second time.
     */
    private var isInit = false
    /**
     * True when liveType is 1. That room type is pushed in landscape and uses the pusher's
     * small-video window for the connected anchor.
     */
    private var isCompete: Boolean = false
    private var waitingResponseDialog: WaitingResponseDialog? = null
    private var connectMicListDialog: ConnectMicListSellerDialog? = null
    /**
     * The last connect result from room/play-url. onClick reads its littleAnchor to open the
     * guest's info dialog.
     */
    private var smallAnchorInfo: LiveIM_ConnectSuccess? = null

    /**
     * Stays false until pushing has actually started. onClick ignores every click while it is
     * false.
     */
    internal var isUserClick = false
    /**
     * Room detail parsed from room/room-detail. Many later steps use mData!!, so they must not run
     * before the detail has loaded.
     */
    internal var mData: LiveDetailBean? = null
    private var livePaySuccViewManager: SellerPaySuccViewManager? = null
    private var privateOrderDialog: PrivateOrderDialog? = null
    private var connectionState: LiveConnectionStateBean? = null
    private var shareInfo: ShareInfoBean? = null
    /**
     * Set when the share dialog was shown instead of pushing. The next onStart starts the push and
     * clears it.
     */
    private var isForceSharing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Nothing else is built here; the layout waits for the room detail, because the
        // orientation depends on liveType.
        loadRoomDetail()
    }

    override fun onResume() {
        super.onResume()
        viewLottery?.resume()
    }

    /**
     * When the landscape request from loadRoomDetail rotates the screen, this runs init in the new
     * orientation. The isInit check keeps later changes from rebuilding the UI.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isInit) {
            init()
        }
    }

    /**
     * The layout must be set before initView touches any synthetic view, and isInit is set before
     * setupView so that a configuration change during setup does not re-enter.
     */
    private fun init() {
        setContentView(R.layout.activity_seller_live)
        initView()
        isInit = true
        setupView()
        startCountdown()
    }

    private fun initView() {
        // Zoom gestures reach the camera only while the pusher shows the host in the big video.
        viewZoom.setZoomChangedListener(object : GlobalZoomView.ZoomChangedListener {
            override fun onZoomChanged(zoom: Int) {
                if (pusher?.isBigVideo == true) {
                    pusher?.changeZoom(zoom)
                }
            }
        })
        layoutClear.addClearViews(layoutCanClear)
        tvSwitchCamrea.setOnClickListener(this)
        tvGoOn.setOnClickListener(this)
        tvClose.setOnClickListener(this)
        tvLeave.setOnClickListener(this)
        flCommonVideo?.setOnClickListener(this)
        llCommonVoice?.setOnClickListener(this)
        ibCommonVideoSwitch?.setOnClickListener(this)
    }


    /**
     * Fetches the room detail, picks the orientation and then builds the UI. A rejected response
     * or a network error only shows a toast, so the screen stays without a layout.
     */
    private fun loadRoomDetail() {
        val subMap = HashMap<String, String>()
        subMap["userUri"] = roomUri
        RetrofitUtil.post(this, "room/room-detail", subMap, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result == null || result.code != 0) {
                    ToastUtil.show(result?.msg)
                    return
                }
                mData = Gson().fromJson(result.data.toString(), LiveDetailBean::class.java)
                connectionState = mData?.connection
                isCompete = mData?.liveType == 1

                // Non-compete rooms are locked to portrait, and init runs right away in the else
                // branch below.
                if (!isCompete) {
                    initPortraitScreen()
                }

                // A compete room that is still portrait requests landscape and leaves init to
                // onConfigurationChanged. A compete room that is already landscape goes straight
                // to init.
                if (isCompete && isVerticalScreen()) {
                    initLandscapeScreen()
                } else {
                    init()
                }
                // Called for every room type, so a guest who is already connected is shown as soon
                // as the page opens.
                loadPlayUrl()
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        // Only liveType 2 rooms get the connect-mic button. Its badge shows the waiting count and
        // is hidden at zero.
        if (mData?.liveType == 2) {
            llConnectMic?.visibility = View.VISIBLE
            llConnectMic?.setOnClickListener(this)
            if (mData!!.connectWaiting > 0) {
                tvConnectMicNum?.text = mData!!.connectWaiting.toString()
                tvConnectMicNum?.visibility = View.VISIBLE
            } else {
                tvConnectMicNum?.visibility = View.GONE
            }
        }

        // The pusher renders the host preview into txSurfaceView. Compete rooms also get the small
        // window and the server's connection state.
        pusher = TXPusher(this, roomUri, LiveConfig.Role.OWNER, txSurfaceView)
        pusher?.setRoomStatus(mData?.roomStatus)
        if (isCompete) pusher?.setSmallVideoView(smallVideoView)
        pusher?.setSellerPusherListener(this)

        if (mData?.liveType == 1) {
            pusher?.setConnectionState(connectionState)
        }

        // Joins the IM room as OWNER with this activity as the callback. The chat view loads its
        // history for the same room id.
        TIMHelper.joinRoom(mData!!.timId, mData!!.roomId, roomUri!!, this, LiveConfig.Role.OWNER)
        viewIM.init(LiveConfig.Role.OWNER, mData!!.roomId)
        viewIM.getChatHistory(mData!!.roomId)
        viewIM.setCreatePrivateListener(createPrivateOrderListener)

        GlideLoader.loadImage(mContext, mData?.author?.headImage, ivHead, R.mipmap.img_default_head)
        tvName.text = mData?.author?.nickname
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        // The fan count line is hidden when the count is zero; a null fansNum would throw at the
        // !!.
        tvFansNum.visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
        llUserInfo.setOnClickListener(this)
        tvLiveID.text = mData?.roomCode
        tvLikeNum.text = PriceUtil.getWan("${mData?.likeNum}")
        // The like tip is shown only once: the flag is stored before the tip appears.
        if (!SettingsUtil.getIfRecommendLiveLikeTip()) {
            SettingsUtil.setIfRecommendLiveLikeTip(true)
            rlLikeTip.visibility = View.VISIBLE
            btnLikeClose.setOnClickListener({ rlLikeTip.visibility = View.GONE })
        }


        // Status 4 disables pushing, which toasts, ends the live and finishes the activity at
        // once.
        if (mData?.roomStatus == 4) disablePush()

        // Both helpers are created only if absent, so they are never replaced.
        if (livePaySuccViewManager == null) livePaySuccViewManager = SellerPaySuccViewManager(layoutLiveSellerPaySucc)
        if (floatGoodsHelper == null) floatGoodsHelper = FloatGoodsHelper(this, llLiveFloatGoods, mData?.roomId!!, LiveConfig.Role.OWNER)

        viewLottery?.let {
            viewLottery?.init(roomUri, mData!!.author.nickname, LiveConfig.Role.OWNER)
        }
        viewLottery?.callback = object : LiveLotteryView.LotteryCallback {
            override fun openLottery(nickname: String) {
                viewCenterBid.showLottery(nickname)
            }
        }

        // Loads the floating goods for this room right away instead of waiting for the first IM
        // update.
        refreshFloatGoodsView()

        NotchFitUtils.fitFullScreenView(SellerLiveActivity@ this, topView)
        NotchFitUtils.fitFullScreenView(SellerLiveActivity@ this, ivClose)


        tvGoodsManage.setOnClickListener(this)
        tvCustomOrder.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        showLotteryBtn()
        // Marks the three feature buttons as selected from the permission flags in mData.
        setUpButtonState()
    }

    /**
     * A button counts as enabled only when its flag equals 1. A missing mData leaves all three
     * unselected.
     */
    private fun setUpButtonState() {
        tvGoodsManage.isSelected = mData != null && mData!!.canAuction == 1
        tvConnectMic.isSelected = mData != null && mData!!.canConnect == 1
        tvCustomOrder.isSelected = mData != null && mData!!.allowSale == 1
    }

    /**
     * Returns false, and shows an explanatory dialog, when the clicked feature's flag is not 1 or
     * mData is missing. Ids other than the three gated buttons always pass.
     */
    private fun checkoutButtonPermission(v: View): Boolean {
        // 检查按钮对应的权限，未开通时弹窗提示
        when (v.id) {
            R.id.tvGoodsManage -> if (mData == null || mData!!.canAuction != 1) {
                AgreemenWrapContentDialog(this, "权限暂未开通", "您好，您尚未开通拍卖权限。<br><br>" +
                        " 拥有此权限后，您可创建商品进行拍卖，活跃直播间氛围，快速涨粉！更重要的是可以卖卖卖，将自己的作品快速销售出去哦。<br><br>" +
                        " 如需开通拍卖权限，请私信有匠小助手（有匠号：10000）。<br>").show()
                return false
            }


            R.id.tvCustomOrder -> if (mData == null || mData!!.allowSale != 1) {
                AgreemenWrapContentDialog(this, "权限暂未开通", "您好，您尚未开通定制权限。<br><br>" +
                        "拥有此权限后，您可直接为粉丝创建他的专属定制订单，记录他的定制需求哦。高效好用，不再遗忘粉丝的定制需求和订单。<br><br>" +
                        "如需开通定制权限，请私信有匠小助手（有匠号：10000）。<br>").show()
                return false
            }


            R.id.llConnectMic -> if (mData == null || mData!!.canConnect != 1) {
                AgreemenWrapContentDialog(this, "权限暂未开通", "您好，您尚未开通连麦权限。<br><br>拥有此权限后，您可一边干活一边与粉丝沟通哦。不仅可以沟通商品定制，还可以聊天鉴宝、咨询答疑呢，沟通更高效！<br><br>如需开通连麦权限，请私信有匠小助手（有匠号：10000）。<br>").show()
                return false
            }
        }

        return true
    }

    /**
     * The lottery button ignores repeated clicks within 2000 ms. Its one-time tip shows until the
     * stored flag is set.
     */
    private fun showLotteryBtn() {
        tvLiveLottery.setIntervalClickListener(2000L, LotteryButtonClick(this))
        if (!SettingsUtil.getIfRecommendLiveLotteryTip()) showLotteryTip()
    }

    /**
     * Shows a popup just above the lottery button, with a background for portrait or for
     * landscape.
     */
    private fun showLotteryTip() {
        val pop = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val context: Context = this
        // The popup is inflated against the decor view only to get proper layout params;
        // attachToRoot is false.
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_live_lottery_tip, if (context is Activity)
                    context.window.decorView as ViewGroup else null, false) as FrameLayout
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener(LotteryTipDismissListener(pop))
        val layout = contentView.findViewById<RelativeLayout>(R.id.rlBg)
        if (isVerticalScreen())
            layout.setBackgroundResource(R.mipmap.ic_live_lottery_tip_v)
        else
            layout.setBackgroundResource(R.mipmap.ic_live_lottery_tip_h)
        pop.contentView = contentView
        // The 200 ms delay gives the button time to be laid out, so getLocationInWindow returns
        // its real position.
        tvLiveLottery?.postDelayed({
            val location = IntArray(2)
            tvLiveLottery?.getLocationInWindow(location)
            val popContentHeight = 37.dpToPixel()
            val popX: Int
            val popY: Int
            if (isVerticalScreen()) {
                // For example, with the button at x=500 px and 3.0 density, portrait places the
                // popup at 500-42=458 px and 111 px (37dp) above the button's top. Landscape
                // shifts it 104dp left instead.
                popX = location[0] - 14.dpToPixel()
                popY = location[1] - popContentHeight
            } else {
                popX = location[0] - 104.dpToPixel()
                popY = location[1] - popContentHeight
            }
            pop.showAtLocation(tvLiveLottery, Gravity.NO_GRAVITY, popX, popY)
            // The flag is set only after the popup is shown, so a finish before the delay ends
            // lets the tip appear again next time.
            SettingsUtil.setRecommendLiveLotteryTip(true)
        }, 200)
    }

    /**
     * Asks room/play-url, with type "2", for the guest stream. A response with an empty url leaves
     * the views untouched.
     */
    private fun loadPlayUrl() {
        val data = HashMap<String, String>()
        data["userUri"] = roomUri!!
        data["type"] = "2"

        RetrofitUtil.post("room/play-url", data, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val liveConnectBean = Gson().fromJson(data.toString(), LiveIM_ConnectSuccess::class.java)
                if (!StringUtil.isEmpty(liveConnectBean.url)) setLiveConnectView(liveConnectBean)
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    /**
     * Shows a successful connection. Compete rooms (liveType 1) hand the url to the pusher's small
     * window; other rooms play it with livePlayer.
     */
    private fun setLiveConnectView(data: LiveIM_ConnectSuccess) {
        waitingResponseDialog?.isSmallAnchor()?.dismiss()
        smallAnchorInfo = data
        if (mData != null && mData!!.liveType == 1) pusher?.switchSmallVideo(data.url)
        else {
            connectMicListDialog?.dismiss()
            // Channel 1 is a video guest: the host preview moves into the small viewCommonVideo
            // and the guest plays full size in txSurfaceView.
            if (data.littleAnchor.channel == 1) {
                pusher?.switchPreviewView(viewCommonVideo)
                viewVideoPlay = txSurfaceView
                flCommonVideo.visibility = View.VISIBLE
                tvCommonVideoNick.text = SettingsUtil.getNickname()

                initVideo()
                livePlayer?.resume()
                livePlayer?.startPlay(data.url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)

            } else if (data.littleAnchor.channel == 2) {
                tvCommonVoiceStatus?.text = "通话中..."
                tvCommonVoiceStatus?.setTextColor(0xff5c8d27L.toInt())
                llCommonVoice.visibility = View.VISIBLE
                GlideLoader.loadImage(mContext, data.littleAnchor.avatar, ivCommonVoiceHead, R.mipmap.img_default_head)
                tvCommonVoiceNick.text = data.littleAnchor.nickname

                initVideo()
                livePlayer?.resume()
                livePlayer?.startPlay(data.url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
            }
        }
    }

    /**
     * Creates and configures a new player unless one already exists and is playing. The player
     * retries the connection 10 times, 4 apart, and renders into viewVideoPlay, so that field must
     * be set first.
     */
    private fun initVideo() {
        if (livePlayer != null && isVideoPlaying) return
        livePlayer = TXLivePlayer(this)
        val config = TXLivePlayConfig()
        config.setConnectRetryCount(10)
        config.setConnectRetryInterval(4)
        livePlayer?.setConfig(config)
        livePlayer?.setPlayerView(viewVideoPlay)
        livePlayer?.setPlayListener(SellerVideoPlayListener(this))
    }

    override fun showProgressBar(show: Boolean) {
        progressBar?.expandIf(show)
    }

    /**
     * Reads the current orientation, not the requested one, so it is still portrait right after
     * initLandscapeScreen until the rotation happens.
     */
    private fun isVerticalScreen(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun initLandscapeScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun initPortraitScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Fetches the share preview for the forced share. onFinish runs forceShare on success, on a
     * rejected response and on a network error alike, so pushing starts either way.
     */
    private fun loadForceShareInfo() {
        val data = HashMap<String, String>()
        data["uri"] = roomUri
        data["isLiveShare"] = "1"
        RetrofitUtil.post(mContext, "preview/share-preview", data, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result!!.code == 0) {
                    shareInfo = Gson().fromJson(result.data.toString(), ShareInfoBean::class.java)
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                forceShare()
            }
        })
    }

    /**
     * Falls back to pushing at once, and enables clicks, when there is no share info, the activity
     * is gone or WeChat is not installed. Otherwise it shows the share dialog and leaves the start
     * to onStart.
     */
    private fun forceShare() {
        var wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
        if (shareInfo == null || isDestroyed || !wxapi.isWXAppInstalled) {
            pusher?.startPush()
            isUserClick = true
        } else {
            LiveShareDialog(this, shareInfo, roomUri).show()
            isForceSharing = true
        }
    }


    /**
     * Shows the leave layer at once and fills it from room/pause-layer when the response arrives.
     */
    private fun showLeavePage() {
        llLeave.visibility = View.VISIBLE
        RetrofitUtil.post(this, "room/pause-layer", null, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result == null || result.code != 0) {
                    ToastUtil.show(result?.msg)
                    return
                }

                val leaveBean = Gson().fromJson(result.data.toString(), LiveClosePageBean::class.java)
                GlideLoader.loadImage(mContext, leaveBean.author.headImage, ivLeaveHead, R.mipmap.img_default_head)
                tvLeaveName.text = leaveBean.author.nickname
                tvLeaveViewNum.text = "${leaveBean.roomNum}"
                tvLeaveFollowNum.text = "${leaveBean.addFollowNum}"
                // The duration in seconds is split into hours, minutes and seconds. For example,
                // 3725 gives h=1, m=(3725-3600)/60=2, s=3725-3600-120=5, shown as 01:02:05.
                val time = leaveBean.time - leaveBean.startTime
                val h = time / 3600
                val m = (time - h * 3600) / 60
                val s = time - h * 3600 - m * 60
                val df = DecimalFormat("00")
                tvLeaveTime.text = "- 直播时长：${df.format(h)}:${df.format(m)}:${df.format(s)} -"

                // The replay can be saved only for lives of at least 1800 seconds; shorter ones
                // hide the save options.
                if (leaveBean.time - leaveBean.startTime >= 1800) {
                    tvSaveInfo?.text = "选择保存-您可在主页查看直播回放，最长保留1个月\n选择不保存-直播回放不再展示，请慎重选择"
                    rgSave?.visibility = View.VISIBLE
                } else {
                    tvSaveInfo?.text = "本场直播时长小于30分钟，不可保存回放。"
                    rgSave?.visibility = View.GONE
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Finishes right away without waiting for the room/end-live response that notifyStopPush
     * sends.
     */
    private fun disablePush() {
        ToastUtil.show("您的直播权限已被关闭，若有疑问请联系有匠小助手")
        notifyStopPush()
        callFinish()
    }

    internal fun getScreenShot(listener: ScreenShotListener) {
        pusher?.getScreenShot(listener)
    }


    /**
     * Reports the click to the server first. It refuses while the floating goods panel is visible;
     * otherwise it takes a pusher screenshot and opens the auction dialog with that image.
     */
    private fun goodsManage() {
        RetrofitUtil.post("auction/click-add-goods", null, null)
        if (llLiveFloatGoods.visibility == View.VISIBLE) {
            ToastUtil.show("当前有商品正在拍卖，请稍后再来创建")
        } else {
            getScreenShot(object : ScreenShotListener {
                override fun onScreenShotGenerated(path: String) {
                    val createAuctionDialog = ImmediatelyCreateAuctionDialog(this@SellerLiveActivity)
                    createAuctionDialog.setLocalPath(path)
                    createAuctionDialog.show()
                }
            })
        }
    }

    override fun onNetworkStatusChanged() {
        pusher?.onNetworkStatusChanged()
    }

    /**
     * 开播倒计时动画
     */
    override fun startCountdown() {
        // intervalRange emits 0, 1, 2 and 3, one second apart, starting at once. 0 to 2 show the
        // 3, 2 and 1 images, and the fourth tick only leads into completion, about three seconds
        // after the start.
        if (isFinishing) {
            return
        }
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    ivCountDown.visibility = View.VISIBLE
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it) {
                        0L -> ivCountDown.setImageResource(R.mipmap.live_count_down3)
                        1L -> ivCountDown.setImageResource(R.mipmap.live_count_down2)
                        2L -> ivCountDown.setImageResource(R.mipmap.live_count_down1)
                    }
                }
                .doOnComplete {
                    ivCountDown.visibility = View.GONE
                    // On completion, status 3 starts pushing and enables clicks directly. Every
                    // other status goes through loadForceShareInfo and the forced share first.
                    if (mData!!.roomStatus == 3) {
                        // 房间状态为3时不需要分享，直接开始推流
                        isUserClick = true
                        isForceSharing = false
                        pusher?.startPush()
                    } else {
                        loadForceShareInfo()
                    }
                }
                .subscribe()
    }

    /**
     * 通知服务端开始直播
     */
    override fun notifyStartPush() {
        // The share button label is reset once pushing is reported. The response is handled by
        // NotifyStartPushCallback.
        tvShare.text = "分享"
        RetrofitUtil.post("room/live-real-push", null, NotifyStartPushCallback())
    }

    /**
     * 停止直播
     */
    override fun notifyStopPush() {
        // tvClose stays unclickable until the request finishes, so repeated taps cannot send
        // room/end-live twice. Only a successful response finishes the activity.
        tvClose.isClickable = false
        val subMap = HashMap<String, String>()
        // Only liveType 2 rooms send the replay choice from the leave layer's radio button.
        if (mData?.liveType == 2) {
            subMap["replaySave"] = if (rbSave!!.isChecked) "1" else "0"
        }
        RetrofitUtil.post("room/end-live", subMap, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                callFinish()
            }

            override fun onFinish() {
                tvClose.isClickable = true
            }
        })
    }

    /**
     * Sends room/pause-live without waiting for a result; the caller finishes the activity right
     * after.
     */
    private fun notifyPausePush() {
        val subMap = HashMap<String, String>()
        if (mData?.liveType == 2) {
            subMap["replaySave"] = if (rbSave!!.isChecked) "1" else "0"
        }
        RetrofitUtil.post(this, "room/pause-live", subMap, null)
    }

    override fun forceOffline() {

    }

    override fun networkAnomaly() {

    }

    override fun groupDissolution() {

    }

    override fun quitRoomSucc() {

    }

    /*---------------------------------IM回调----------------------------------*/
    override fun joinRoomSucc() {
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            viewIM?.clearChatMsg()
            viewIM?.getChatHistory(mData!!.roomId)
        }
        viewIM?.let {
            val tvReconnection = it.findViewById<TextView>(R.id.tvReconnection)
            tvReconnection?.isClickable = true
        }
    }

    /**
     * Shared by the chat view and the guest info dialog. A single PrivateOrderDialog is created
     * lazily and reused with the chosen user's details.
     */
    private val createPrivateOrderListener = object : PrivateOrderDialog.OnCreateOrderDialogListener {
        override fun onShowOrderDialog(nickname: String?, viewUserUri: String) {
            if (privateOrderDialog == null) privateOrderDialog = PrivateOrderDialog(this@SellerLiveActivity)
            privateOrderDialog?.setUserInfo(nickname, viewUserUri)
            privateOrderDialog?.show()
        }
    }

    /**
     * Ends any reconnect attempt and then offers a dialog to cancel or retry joining IM. The
     * dialog cannot be dismissed by back or outside taps, and it is not shown while finishing.
     */
    override fun imConnectFailed(msg: String) {
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            ToastUtil.show("重连失败, 请重试")
        }
        viewIM?.let {
            val tvReconnection = it.findViewById<TextView>(R.id.tvReconnection)
            tvReconnection?.isClickable = true
        }

        // IM进群失败时，弹窗询问用户是否重试
        val dialog = CommonAlertDialog.Builder(this)
                .setContent("聊天信息获取失败 $msg")
                .setLeftButton("取消", ImConnectFailedDismissListener())
                .setRightButton("重试", ImConnectFailedRetryListener())
                .build()
        if (!isFinishing) {
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun receiveChatMsg(chatMsg: MutableList<LiveIMBody>, isNotify: Boolean) {
        viewIM.receiveMsg(chatMsg, isNotify)
    }

    override fun paySucc(body: LiveIMBody) {
        livePaySuccViewManager?.show(mutableListOf(body))
    }

    /**
     * Updates both counts from the IM body; the fans line hides at zero, as in setupView.
     */
    override fun roomNumChanged(body: LIveIM_RoomNumChangedType) {
        mData?.roomNum = body.roomNum
        mData?.fansNum = body.fansNum
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        tvFansNum.visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
    }

    override fun liveStatusChanged(status: LiveIM_RoomStatusType) {
        if (status.roomStatus == 4)
            disablePush()
    }

    override fun praiseDataUpdate(body: LivePraiseBean.DataBean) {
        // The like count only ever grows, so a late message with a lower total is ignored.
        if (mData?.likeNum!! < body.allLikeNum) {
            mData?.likeNum = body.allLikeNum
            tvLikeNum.text = PriceUtil.getWan("${body.allLikeNum}")
        }
    }

    override fun liveState(state: String, currentLayout: Int) {

    }

    override fun switchPlayUrl(playUrl: String) {

    }

    override fun videoUrl(currentUrl: String) {

    }

    override fun sendTextMsgFailed() {

    }

    override fun sendTextMsgSucc() {

    }

    /**
     * A bid and a middle beat both show the banner, with BID or GET, and reload the floating
     * goods.
     */
    override fun bidReceived(body: LiveIM_BidNotifyType) {
        viewCenterBid?.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.BID)
        refreshFloatGoodsView()
    }

    override fun middleBeat(body: LiveIM_MiddleBeatType) {
        viewCenterBid?.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.GET)
        refreshFloatGoodsView()
    }

    override fun showFloatGoodsView() {
        refreshFloatGoodsView()
    }

    /**
     * Only reacts when the message concerns the goods currently in the floating panel.
     */
    override fun goodsFlowPatting(body: LiveIM_FlowPattingType) {
        if (body.gid == floatGoodsHelper?.mData?.gid) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
        }

    }

    override fun lotteryStatusChanged(lottery: RoomLottery) {
        viewLottery?.refreshLottery(lottery.lotteryUri)
        // Lottery status 2 also posts EventBusModel(65) to any subscribers.
        if (lottery.lotteryStatus == 2) {
            EventBus.getDefault().post(EventBusModel(65))
        }
    }

    override fun liveReward(reward: Reward) {
        viewCenterBid.showReward(reward, LiveConfig.Role.OWNER)
    }

    /**
     * Flow states 2 and 3 show the full-screen or small living icon; any other state hides the
     * icon.
     */
    override fun switchStream(currentFlowState: Int) {
        when (currentFlowState) {
            2 -> {
                ivStreamStatus.visibility = View.VISIBLE
                ivStreamStatus.setImageResource(R.mipmap.icon_fullscreen_living)
            }
            3 -> {
                ivStreamStatus.visibility = View.VISIBLE
                ivStreamStatus.setImageResource(R.mipmap.icon_small_living)
            }
            else -> {
                ivStreamStatus.visibility = View.GONE
            }
        }
    }

    /*--------------------------------连麦---------------------------------*/
    override fun smallAnchorReject() {
        ToastUtil.show("对方拒绝连麦")
        waitingResponseDialog?.isSmallAnchor()?.dismiss()
        connectMicListDialog?.refresh()
    }

    /**
     * The accept callback's url is not used; loadPlayUrl fetches the current url from the server
     * instead.
     */
    override fun smallAnchorAccept(playUrl: String) {
        ToastUtil.show("连麦成功")
        loadPlayUrl()
    }

    /**
     * Only compete rooms restore the big video here; other room types tear down in
     * connectStatusChange.
     */
    override fun smallAnchorExit() {
        ToastUtil.show("连麦结束，对方已挂断")
        if (mData != null && mData!!.liveType == 1) pusher?.switchBigVideo()
    }


    override fun waitingNumChange(waiting: Int) {
        if (waiting > 0) {
            tvConnectMicNum?.text = waiting.toString()
            tvConnectMicNum?.visibility = View.VISIBLE
        } else {
            tvConnectMicNum?.visibility = View.GONE
        }
        connectMicListDialog?.refresh()
    }

    /**
     * Only status 1 in liveType 2 rooms ends a connection here: the guest player is stopped and
     * released, the preview goes back to txSurfaceView, and both guest panels hide.
     */
    override fun connectStatusChange(connectInfo: LiveConnectionStateBean) {
        if (mData?.liveType != 2 || connectInfo.status != 1) return
        livePlayer?.setPlayerView(null)
        livePlayer?.stopPlay(true)
        livePlayer = null
        pusher?.switchPreviewView(txSurfaceView)
        flCommonVideo.visibility = View.GONE
        llCommonVoice.visibility = View.GONE
    }

    /**
     * Status 1 shows the in-call text in green; any other status shows the away text in red.
     */
    override fun smallAnchorPushStatusChange(status: Int) {
        if (status == 1) {
            tvCommonVoiceStatus?.text = "通话中..."
            tvCommonVoiceStatus?.setTextColor(0xff5c8d27L.toInt())
        } else {
            tvCommonVoiceStatus?.text = "暂时离开"
            tvCommonVoiceStatus?.setTextColor(0xffee485cL.toInt())
        }
    }

    /**
     * Unknown permission types change nothing, but the button states are refreshed either way.
     */
    override fun livePermissionsChange(type: String, value: Int) {
        when (type) {
            "canAuction" -> mData?.canAuction = value
            "canConnect" -> mData?.canConnect = value
            "allowSale" -> mData?.allowSale = value
        }
        setUpButtonState()
    }

    /**
     * Posts EventBusModel(52) on every start. After a forced share, the first return starts
     * pushing and enables clicks. Otherwise the pusher leaves picture mode and resumes.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().post(EventBusModel(52))
        if (isForceSharing) {
            pusher?.startPush()
            isForceSharing = false
            isUserClick = true
        } else {
            pusher?.closePicutrePushAndStart()
            pusher?.start()
        }
        livePlayer?.resume()
    }

    /**
     * Nothing is paused while ImageBrowseActivity is on top. Otherwise, unless finishing, the
     * pusher switches to picture push and stops; the guest player pauses in both cases.
     */
    override fun onStop() {
        super.onStop()
        if (ImageBrowseActivity::class.java != YJApplication.MyActivitiesLife.getTopActivity()?.get()?.javaClass) {
            if (!isFinishing) {
                pusher?.openPicturePush()
                pusher?.stop()
            }
            livePlayer?.pause()
        }
    }

    /**
     * Releases the pusher, IM room, video views, lottery, bid view, goods helper and guest player.
     */
    override fun onDestroy() {
        super.onDestroy()
        pusher?.destroy()
        TIMHelper.quitRoom()
        viewIM?.destory()
        viewCommonVideo?.onDestroy()
        txSurfaceView?.onDestroy()
        smallVideoView?.onDestroy()
        viewLottery?.onDestroy()
        viewCenterBid?.onDestory()
        floatGoodsHelper?.destory()
        livePlayer?.stopPlay(true)
        livePlayer = null
    }

    /**
     * Back never finishes directly; it opens the leave layer, where the host picks close or leave.
     */
    override fun onBackPressed() {
        showLeavePage()
    }

    /**
     * All clicks are ignored until pushing has started, as isUserClick shows.
     */
    override fun onClick(v: View?) {
        if (!isUserClick) return
        super.onClick(v)
        when (v?.id) {
            R.id.tvGoodsManage -> if (!ClickController.isDoubleClick(v) && checkoutButtonPermission(v)) goodsManage()
            R.id.tvCustomOrder -> if (!ClickController.isDoubleClick(v) && checkoutButtonPermission(v)) createCustomOrder()
            // Gated by the connect permission. The list dialog is created once; picking a user
            // opens the waiting dialog for that user.
            R.id.llConnectMic -> {
                if (!checkoutButtonPermission(v)) return
                if (connectMicListDialog == null) {
                    connectMicListDialog = ConnectMicListSellerDialog(this, roomUri, mData != null && mData!!.isConnectOpen == 1, object : ConnectMicListSellerDialog.OnConnectStart {
                        override fun startConnect(user: ConnectMicList?) {
                            if (waitingResponseDialog == null) {
                                waitingResponseDialog = WaitingResponseDialog(mContext)
                            }
                            waitingResponseDialog?.
                                    setConnectionData(roomUri, user!!.userUri, user.avatar, user.nickname, mData!!.liveType)
                                    ?.show()
                        }
                    })
                }
                connectMicListDialog?.show()
            }
            R.id.tvShare -> {
                val shareMap = hashMapOf(Pair("uri", roomUri!!))
                val shareDialog = ShareCommonDialog.showShareDialog(this@SellerLiveActivity,
                        "preview/share-preview", "preview/share-qr",
                        shareMap, object : ShareUtil.OnShareCallback {
                    // A successful share also sends an IM share message and marks the lottery as
                    // shared.
                    override fun onSuccess() {
                        ToastUtil.show("分享成功")
                        TIMHelper.sendShareMsg()
                        viewLottery?.setShared()
                    }

                    override fun onCancel() {
                        ToastUtil.show("取消分享")
                    }

                })
                shareDialog.setStatisticsInfo("yj_live_room", JsonObject().apply { addProperty("anchorUri", roomUri) })
            }
            // tvClose ends the live, and finishes only after the server confirms.
            R.id.tvClose -> notifyStopPush()
            // tvLeave stores the current camera facing, pauses the live and finishes without
            // waiting.
            R.id.tvLeave -> {
                SettingsUtil.setLeaveCameraOrientation(pusher?.frontCamera!!)
                notifyPausePush()
                callFinish()
            }
            R.id.tvGoOn -> llLeave.visibility = View.GONE
            R.id.tvSwitchCamrea -> pusher?.switchCamera()
            R.id.llUserInfo -> {
                val userDialog = LiveUserInfoDialog(this, LiveConfig.Role.OWNER, mData!!.roomId,
                        mData!!.author.uri, true)
                userDialog.setUserInfo(mData!!.author.headImage, mData!!.author.nickname)
                userDialog.setFansNum(mData!!.fansNum)
                userDialog.show()
            }
            // If the small window shows the host's own preview and the call is not voice-only, the
            // host's info opens. Otherwise the guest's info opens, with the option to create an
            // order.
            R.id.flCommonVideo, R.id.llCommonVoice -> {
                if (viewVideoPlay != viewCommonVideo && smallAnchorInfo?.littleAnchor?.channel != 2) {
                    val userDialog = LiveUserInfoDialog(this, LiveConfig.Role.OWNER, mData!!.roomId,
                            mData!!.author.uri, true)
                    userDialog.setUserInfo(mData!!.author.headImage, mData!!.author.nickname)
                    userDialog.setFansNum(mData!!.fansNum)
                    userDialog.show()
                } else {
                    val userDialog = LiveUserInfoDialog(this, LiveConfig.Role.OWNER, mData!!.roomId,
                            smallAnchorInfo!!.littleAnchor!!.userUri, false)
                    userDialog.setUserInfo(smallAnchorInfo!!.littleAnchor!!.avatar, smallAnchorInfo!!.littleAnchor!!.nickname)
                    userDialog.setupCreateOrder(createPrivateOrderListener)
                    userDialog.show()
                }
            }
            // Swaps the host preview and the guest stream between the small and big surfaces,
            // updates the small window's name to match, and records the new viewVideoPlay.
            R.id.ibCommonVideoSwitch -> {
                if (viewVideoPlay == viewCommonVideo) {
                    pusher?.switchPreviewView(viewCommonVideo)
                    livePlayer?.setPlayerView(txSurfaceView)
                    tvCommonVideoNick.text = SettingsUtil.getNickname()
                    viewVideoPlay = txSurfaceView
                } else {
                    pusher?.switchPreviewView(txSurfaceView)
                    livePlayer?.setPlayerView(viewCommonVideo)
                    tvCommonVideoNick.text = smallAnchorInfo?.littleAnchor?.nickname
                    viewVideoPlay = viewCommonVideo
                }
            }
            R.id.ivClose -> showLeavePage()
        }

    }

    /**
     * Reuses the shared order dialog but clears any user set by the chat or guest dialogs.
     */
    private fun createCustomOrder() {
        if (privateOrderDialog == null) privateOrderDialog = PrivateOrderDialog(this)
        privateOrderDialog?.clearUserInfo()
        privateOrderDialog?.show()
    }

    private fun refreshFloatGoodsView() {
        floatGoodsHelper?.refreshGoods()
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; an Activity caller
     * gets no transition animation instead.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, SellerLiveActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                context.overridePendingTransition(0, 0)
            }
            context.startActivity(intent)
        }
    }


}
