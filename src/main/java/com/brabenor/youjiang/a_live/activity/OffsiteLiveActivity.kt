/*
 * Runs a viewer's side of a co-host call: it pushes the user's own camera or voice stream into an
 * anchor's room while playing the anchor's stream and taking part in the room's chat and auctions.
 * onCreate reads the room uri and fetches room/room-detail into mData. setupView then picks a
 * landscape or portrait layout, starts the pusher after a delay and joins the IM room. loadPlayUrl
 * runs after setupView and starts the player on the view that setupView chose. IM events come back
 * through the OffsiteIMCallback and Pusher overrides, which update the bid panel, floating goods,
 * likes, private orders and the end-of-call dialogs. onStop and onStart switch the push mode, and
 * onDestroy flushes pending likes, reports the call end and releases the pusher, player and views.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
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
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.anim.LikeAnim
import com.brabenor.youjiang.a_live.helper.FloatGoodsHelper
import com.brabenor.youjiang.a_live.helper.LiveCallReceiver
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.helper.TXPusher
import com.brabenor.youjiang.a_live.interfaces.Pusher
import com.brabenor.youjiang.a_live.model.GetPushUrlBean
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.model.LiveIMBody
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType
import com.brabenor.youjiang.a_live.model.LiveIM_PrivateOrder
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType
import com.brabenor.youjiang.a_live.model.LivePraiseBean
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.a_live.view.BidSuccessDialog
import com.brabenor.youjiang.a_live.view.GlobalZoomView
import com.brabenor.youjiang.a_live.view.LiveBidView
import com.brabenor.youjiang.a_live.view.LiveIMView
import com.brabenor.youjiang.a_live.view.LiveLotteryView
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.a_live.view.ReceivePrivateOrderDialog
import com.brabenor.youjiang.a_order.OrderStateEnum
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.BindPhoneDialog
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.setIntervalClickListener
import com.brabenor.youjiang.model.CommitOrderInfo
import com.brabenor.youjiang.model.Reward
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.module.redpackage.dialog.SendPackDialog
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity
import com.brabenor.youjiang.util.NotchFitUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_offsite_live.*

import org.greenrobot.eventbus.EventBus

/**
 * 异地连麦页
 */
class OffsiteLiveActivity : BaseActivity(), TIMHelper.OffsiteIMCallback, Pusher {
    /**
     * Entry point used by other screens to open the co-host page for a room.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context, roomUri: String?, pushConfig: String) {
            // Opens nothing when roomUri is null or empty. pushConfig is the JSON string that
            // setupView later parses into GetPushUrlBean.
            if (TextUtils.isEmpty(roomUri)) return
            val intent = Intent(context, OffsiteLiveActivity::class.java)
            intent.putExtra("uri", roomUri)
            intent.putExtra("pushConfig", pushConfig)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
            // Activity caller instead gets its transition animation turned off.
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Request code passed to CommitOrderActivity when the auction winner taps pay in the
     * BidSuccessDialog.
     */
    private val REQUEST_COMMIT_GOODS_ORDER = 1000
    /**
     * Stays null until room/room-detail succeeds. setupView, addFollow, the click handlers and
     * several IM callbacks dereference it with !!, so they rely on the detail having loaded.
     */
    private var mData: LiveDetailBean? = null
    /**
     * Comes from the "uri" extra and is sent as userUri or anchorUri in every room request. Its !!
     * uses assume it was set.
     */
    var roomUri: String? = null
    /** 现价 */
    var nowBidPrice = 0
    /** 推流器 */
    private var pusher: TXPusher? = null
    /** 竞拍商品的数据 **/
    private var floatGoodsData: LiveBidDialogBean? = null
    /** 屏幕旋转后需要 recreate */
    private var needRecreate = false
    /** 连麦端播放window */
    var livePlayer: TXLivePlayer? = null
    /**
     * The video view that shows the anchor's stream. setupView sets it per layout, and
     * ibCommonVideoSwitch swaps it between viewCommonVideo and viewVideoPreview.
     */
    private var viewVideoPlay: TXCloudVideoView?=null
    /**
     * Only the landscape branch of setupView assigns this. In portrait it stays null, so the
     * player's loading-state updates do nothing.
     */
    var pbVideoLoading: ProgressBar? = null
    /** 视频正在播放 */
    var isVideoPlaying = false
    /** 浮动商品展示、竞拍状态处理 */
    private var floatGoodsHelper: FloatGoodsHelper? = null
    /** 私单 */
    private val listPrivateOrder = ArrayList<LiveIM_PrivateOrder>()
    /**
     * Created once on first use and reused for every queued private order. Its dismiss listener
     * shows the next order in the queue.
     */
    private var dialogPrivateOrder: ReceivePrivateOrderDialog? = null
    /** 点赞相关 */
    private var likeNumIncrease: Int = 0
    /**
     * Fires praise every 60 s. onDestroy cancels it.
     */
    private var praiseTimer: Timer? = null

    /**
     * Created on the main thread, so posted runnables touch views there. Runs the delayed pusher
     * start and the status hide, and onDestroy clears it.
     */
    val handler = Handler()
    /** 倒计时是否已显示 */
    private var hadShowCountdownView = false

    /**
     * Order matters: roomUri must be read before loadLiveData, because that call dereferences it
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offsite_live)
        // Stops the screen from sleeping while the call is in progress.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        roomUri = intent.getStringExtra("uri")
        initView()
        loadLiveData()
        if (!hadShowCountdownView) {
            hadShowCountdownView = true
            startCountdown()
        }
    }

    override fun onResume() {
        super.onResume()
        viewLottery?.resume()
    }

    /**
     * Zoom changes go to the pusher only once it exists. The pusher is created 1 s after
     * setupView, so zooms before then are dropped.
     */
    private fun initView() {
        viewZoom.setZoomChangedListener(object : GlobalZoomView.ZoomChangedListener {
            override fun onZoomChanged(zoom: Int) {
                pusher?.changeZoom(zoom)
            }
        })

        layoutClear.addClearViews(layoutCanClear)
        // The activity is the click listener, so ivClose is handled in onClick.
        ivClose.setOnClickListener(this)
    }

    /**
     * 添加关注
     */
    private fun addFollow() {
        // Posts follow/add with the author's uri and isLive "1". Code 0 marks the author as
        // followed locally, and any other code shows the server message.
        val map: HashMap<String, String> = HashMap()
        map["uri"] = mData?.author?.uri!!
        map["isLive"] = "1"
        RetrofitUtil.post(mContext, "follow/add", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (result.code == 0) {
                    updateFollowStatus(1)
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }
        })
    }

    /**
     * Keeps mData.isFollow and the follow button in viewIM in step; 1 means followed.
     */
    private fun updateFollowStatus(isFollow: Int) {
        mData?.isFollow = isFollow
        viewIM.setFollowState(isFollow == 1)
    }

    /**
     * 获取直播间数据
     */
    private fun loadLiveData() {
        // setupView must run before loadPlayUrl. initVideo binds the player to viewVideoPlay,
        // which only setupView assigns.
        val map: HashMap<String, String> = HashMap()
        map["userUri"] = roomUri!!
        RetrofitUtil.post(this, "room/room-detail", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    // The response data is turned back into JSON text and parsed into
                    // LiveDetailBean. This replaces any earlier mData.
                    mData = Gson().fromJson(result.data.toString(), LiveDetailBean::class.java)
                    setupView()
                    loadPlayUrl()
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFinish() {
            }

            override fun onFailure(t: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }
        })
    }

    /**
     * 根据数据初始化view
     */
    private fun setupView() {
        // 推流配置
        val bean: GetPushUrlBean = Gson().fromJson<GetPushUrlBean>(intent.getStringExtra("pushConfig"), GetPushUrlBean::class.java)

        // IMView
        viewIM.setFollowState(mData?.isFollow == 1)

        // liveType 1 is the landscape layout: the user's own preview goes in viewVideoPreview and
        // the anchor plays in videoCompetition. Any other type is portrait.
        if (mData?.liveType == 1) {
            // Both branches set this before changing orientation, so the next
            // onConfigurationChanged recreates the activity once.
            needRecreate = true
            setLandscape()
            cvCompetitionVideo.visibility = View.VISIBLE
            tvStreamStatus.visibility = View.VISIBLE
            push(viewVideoPreview, bean)
            viewVideoPlay = videoCompetition
            pbVideoLoading = pbCompetition
        } else {
            needRecreate = true
            setPortrait()
            // channel 1 is a video call: the user's own preview goes in the small viewCommonVideo
            // and the anchor plays in viewVideoPreview. Any other channel is voice-only.
            if (bean.channel == 1) {
                push(viewCommonVideo, bean)
                flCommonVideo.visibility = View.VISIBLE
                tvCommonVideoNick.text = SettingsUtil.getNickname()
                viewVideoPlay = viewVideoPreview
            } else {
                // With a null preview view the pusher gets no video surface. The layout shows the
                // user's avatar and nickname, and the camera-switch button is hidden.
                push(null, bean)
                llCommonVoice.visibility = View.VISIBLE
                GlideLoader.loadImage(mContext, SettingsUtil.getHeadImg(), ivCommonVoiceHead, R.mipmap.img_default_head)
                tvCommonVoiceNick.text = SettingsUtil.getNickname()
                ivSwitchCamrea.visibility = View.GONE
                viewVideoPlay = viewVideoPreview
            }
        }

        // 进直播间
        if (mData?.roomStatus == 1 ||
                mData?.roomStatus == 5 ||
                mData?.roomStatus == 6) {
            // Room statuses 1, 5 and 6 only show the end dialog. Status 4 also reports the call
            // end and stops pushing. The IM room is joined below in every case.
            showLiveOverView()
        } else if (mData?.roomStatus == 4) {
            disablePush()
        }
        // Joins the chat room in the OFFSITE role with this activity as the callback target, so IM
        // events arrive at the overrides further down.
        TIMHelper.joinRoom(mData!!.timId, mData!!.roomId, roomUri!!, this, LiveConfig.Role.OFFSITE)
        viewIM.init(LiveConfig.Role.OFFSITE, mData!!.roomId)
        viewIM.getChatHistory(mData!!.roomId)

        // 关注按钮点击事件
        viewIM.onFollowClickListener = object : LiveIMView.OnFollowClickListener {
            override fun onAddFollow() {
                addFollow()
            }
        }

        // The helper is built only when none exists. Each goods refresh stores the latest auction
        // data in floatGoodsData and reprices the bid panel through setBidViewData.
        if (floatGoodsHelper == null) {
            floatGoodsHelper = FloatGoodsHelper(this, llLiveFloatGoods, mData?.roomId!!, LiveConfig.Role.OFFSITE)
            floatGoodsHelper!!.setGoodsRefreshCallback(object : FloatGoodsHelper.OnGoodsDataRefreshed {
                override fun onRefresh(goodsData: LiveBidDialogBean) {
                    this@OffsiteLiveActivity.floatGoodsData = goodsData
                    setBidViewData()
                }
            })
        }
        refreshFloatGoodsView()
        // The floating goods label opens the bid panel only while its text reads "出个价". Any other
        // state ignores the tap.
        tvLiveFloatGoodsState.setIntervalClickListener {
            if (it.text.toString() == "出个价") {
                showBottomBidView()
            }
        }

        // When a lottery opens, the winner's nickname is shown in viewCenterBid.
        viewLottery?.init(roomUri!!, mData!!.author.nickname, LiveConfig.Role.OFFSITE)
        viewLottery?.callback = object : LiveLotteryView.LotteryCallback {
            override fun openLottery(nickname: String) {
                viewCenterBid.showLottery(nickname)
            }
        }

        // hasUnpaidOrder 1 shows the pending-payment shortcut, which opens the buyer order list in
        // onClick.
        ivToBePay?.visibility = if (mData?.hasUnpaidOrder == 1) View.VISIBLE else View.GONE
        ivToBePay?.setOnClickListener(this)

        // 显示直播数据
        GlideLoader.loadImage(mContext, mData?.author?.headImage, ivHead, R.mipmap.img_default_head)
        tvName.text = mData?.author?.nickname
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        // The fans label is hidden while the count is 0 or less. roomNumChanged applies the same
        // rule.
        tvFansNum.visibility = if (mData!!.fansNum > 0) View.VISIBLE else View.GONE
        llUserInfo.setOnClickListener(this)
        tvLiveID.text = mData?.roomCode

        // LikeNum
        initPraiseTimer()
        // Counts above 100000 are shown as "10万+": 100001 shows "10万+" and 100000 shows "100000".
        // praise, praiseDataUpdate and the like click use the same format.
        tvLikenum.text = if (mData!!.likeNum > 100000) "10万+" else "${mData?.likeNum}"
        layoutLikeAnim.showAnim3Sec()

        // Shifts the top bar and close button so they clear a display notch in full-screen mode.
        NotchFitUtils.fitFullScreenView(this, topView)
        NotchFitUtils.fitFullScreenView(this, ivClose)

        // 红包
        ivCupTea.expandIf(mData?.redPacketOpen == 1)

        ivSwitchCamrea.setOnClickListener(this)
        ivShare.setOnClickListener(this)
        llLike.setOnClickListener(this)
        ivCupTea.setOnClickListener(this)
        flCommonVideo.setOnClickListener(this)
        ibCommonVideoSwitch.setOnClickListener(this)
    }

    /**
     * pusher init push stream
     */
    private fun push(viewPreview: TXCloudVideoView?, config: GetPushUrlBean) {
        // The pusher is created and started 1000 ms later, so pusher is null until then. onStart,
        // onStop, switchCamera and zoom calls made earlier are skipped.
        handler.postDelayed({
            pusher = TXPusher(this@OffsiteLiveActivity, roomUri!!, LiveConfig.Role.OFFSITE, viewPreview, config)
            pusher?.startPush()
        }, 1000)
    }

    /**
     * 获取播放url
     */
    private fun loadPlayUrl() {
        // Requests the anchor's play address with type "1". On success it reads the "url" string
        // from data and plays it as RTMP live.
        val map = HashMap<String, String>()
        map["userUri"] = roomUri!!
        map["type"] = "1"
        RetrofitUtil.post("room/play-url", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                initVideo()
                // resume runs before startPlay on the player returned by initVideo. If initVideo
                // kept an existing playing player, that player is also given the new url.
                livePlayer?.apply {
                    resume()
                    val jsonObject: JsonObject = data.asJsonObject
                    val url: JsonElement = jsonObject.get("url")
                    startPlay(url.asString, TXLivePlayer.PLAY_TYPE_LIVE_RTMP)
                }
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }

        })
    }

    /**
     * 准备直播视频资源
     */
    private fun initVideo() {
        // Keeps the current player while it is playing. Otherwise it builds a new one, for example
        // after a network disconnect has cleared isVideoPlaying.
        if (livePlayer != null && isVideoPlaying) return

        //创建player对象
        livePlayer = TXLivePlayer(this)
        val mPlayerConfig = TXLivePlayConfig()
        // Allows up to 10 reconnect attempts at an interval of 4 before playback gives up.
        mPlayerConfig.setConnectRetryCount(10)
        mPlayerConfig.setConnectRetryInterval(4)
        livePlayer?.setConfig(mPlayerConfig)

        livePlayer?.setPlayerView(viewVideoPlay)
        livePlayer?.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, param: Bundle?) {
                // PLAY_BEGIN marks the stream as playing and hides the spinner, and LOADING shows
                // the spinner. NET_DISCONNECT clears isVideoPlaying so the next initVideo replaces
                // the player.
                when (event) {
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        isVideoPlaying = true
                        pbVideoLoading?.visibility = View.GONE
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_LOADING -> pbVideoLoading?.visibility = View.VISIBLE
                    TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> isVideoPlaying = false
                }
            }

            override fun onNetStatus(status: Bundle?) {
            }
        })
    }

    /**
     * Works out the lowest valid bid: beginPrice when nothing has reached it yet, otherwise
     * currentPrice plus one step. For example, begin 100 with current 0 and step 10 gives 100, and
     * current 120 gives 130.
     */
    private fun setBidViewData() {
        floatGoodsData?.apply {
            val nowPrice: Int = if (this.currentPrice < this.beginPrice && this.beginPrice > 0) {
                this.beginPrice
            } else {
                this.currentPrice + this.increasePrice
            }
            // While the bid panel is open, refreshes keep the price the user has adjusted. Only a
            // closed or missing panel resets it to the new minimum.
            if (layoutBuyerLiveBid == null || layoutBuyerLiveBid.visibility != View.VISIBLE) {
                nowBidPrice = nowPrice
            }
            tvSubPrice.text = "-${this.increasePrice}"
            tvAddPrice.text = "+${this.increasePrice}"
            tvBidPrice.text = "¥$nowBidPrice"
            tvSubPrice.setOnClickListener {
                // Minus cannot go below the minimum of the latest refresh. With minimum 130, step
                // 10 and price 150, taps give 140, then 130, then stay at 130.
                if (nowBidPrice - increasePrice >= nowPrice) {
                    nowBidPrice -= increasePrice
                    tvBidPrice.text = "¥$nowBidPrice"
                }
            }
            // Plus has no upper limit. Both listeners are replaced on every refresh, so they use
            // the latest step.
            tvAddPrice.setOnClickListener {
                nowBidPrice += increasePrice
                tvBidPrice.text = "¥$nowBidPrice"
            }

            tvBid.setIntervalClickListener {
                toBid()
            }
        }
    }

    /**
     * Fills the panel before showing it. In liveType 2 the bottom bar is hidden so the two don't
     * overlap. setBiding tells the helper that a bid is in progress.
     */
    private fun showBottomBidView() {
        setBidViewData()
        layoutBuyerLiveBid?.visibility = View.VISIBLE
        if (mData?.liveType == 2) {
            layoutLiveOffsiteBottom?.visibility = View.GONE
        }
        floatGoodsHelper?.setBiding(true)
        refreshFloatGoodsView()
    }

    /**
     * Undoes showBottomBidView. onClick calls it before handling any click.
     */
    private fun closeBottomBidView() {
        layoutBuyerLiveBid?.visibility = View.GONE
        if (mData?.liveType == 2) {
            layoutLiveOffsiteBottom?.visibility = View.VISIBLE
        }
        floatGoodsHelper?.setBiding(false)
    }

    /**
     * 出价
     */
    internal fun toBid() {
        // Sends nothing when no goods id is known. Otherwise it posts auction/bid with the chosen
        // price.
        if (StringUtil.isEmpty(floatGoodsData?.gid)) return
        val map: HashMap<String, String> = HashMap()
        map["gid"] = floatGoodsData?.gid!!
        map["bidAmount"] = nowBidPrice.toString()
        RetrofitUtil.post(this, "auction/bid", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result?.code == 0) {
                    closeBottomBidView()
                } else {
                    // Code 1624 opens BindPhoneDialog. Other failures show the message and reset
                    // the price to the minimum, using the same formula as setBidViewData.
                    if (result?.code == 1624) {
                        BindPhoneDialog(mContext).show()
                    } else {
                        ToastUtil.show(result?.msg)
                        floatGoodsData?.apply {
                            nowBidPrice = if (this.currentPrice < this.beginPrice && this.beginPrice > 0) {
                                this.beginPrice
                            } else {
                                this.currentPrice + this.increasePrice
                            }
                            this@OffsiteLiveActivity.tvBidPrice.text = "¥$nowBidPrice"
                        }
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

    /**
     * 离开
     */
    private fun showLeaveDialog() {
        // Confirming ends this page and reopens the same room in BuyerLiveActivity as a regular
        // viewer.
        CommonAlertDialog.Builder(this)
                .setTitle("确定要退出连麦吗？")
                .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                    }
                })
                .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                        callFinish()
                        BuyerLiveActivity.startActivity(mContext, roomUri)
                    }
                }).build().show()
    }

    /**
     * 停止推流并显示直播结束
     */
    private fun disablePush() {
        // Reports the end to the server, stops the local stream, then shows the end dialog.
        notifyStopPush()
        pusher?.stopPush()
        showLiveOverView()
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the button that finishes the page.
     */
    private fun showLiveOverView() {
        CommonAlertDialog.Builder(this).setTitle("直播已结束").setRightButton("确定",
                object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        callFinish()
                    }
                }).setCancelable(false).build().show()
    }

    /**
     * Hangs up the call receiver before asking the user to return to the room as a viewer.
     */
    fun showConnectEnd() {
        LiveCallReceiver.hangUp()
        CommonAlertDialog.Builder(this).setTitle("连麦已结束")
                .setRightButton("返回直播间", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        callFinish()
                        BuyerLiveActivity.startActivity(mContext, roomUri)
                    }
                }).setRightButtonColor(ContextCompat.getColor(mContext, R.color.gold))
                .setCancelable(false)
                .build().show()
    }

    /**
     * Shows queued private orders one at a time. The head of the queue is shown and removed, and
     * dismissing it calls this again for the next. Orders that arrive while one is open stay
     * queued until then.
     */
    private fun showPrivateDialog() {
        if (ListUtil.isEmpty(listPrivateOrder)) return
        if (dialogPrivateOrder == null) {
            dialogPrivateOrder = ReceivePrivateOrderDialog(mContext)
            dialogPrivateOrder!!.setOnDismissListener {
                showPrivateDialog()
            }
        }
        if (dialogPrivateOrder!!.isShowing) return
        dialogPrivateOrder?.setData(listPrivateOrder[0])
        dialogPrivateOrder?.show()
        listPrivateOrder.removeAt(0)
    }

    /**
     * First runs 60 s after setup and then every 60 s, on the Timer's own thread rather than the
     * main thread.
     */
    private fun initPraiseTimer() {
        praiseTimer = Timer()
        praiseTimer!!.schedule(object : TimerTask() {
            override fun run() {
                praise()
            }
        }, 60 * 1000L, 60 * 1000L)
    }

    /**
     * Sends nothing when no new likes exist. On success it adopts the server's total likeNum and
     * resets the local counter.
     */
    private fun praise() {
        if (likeNumIncrease == 0) return
        val map: HashMap<String, String> = HashMap()
        map["roomId"] = mData?.roomId.toString()
        map["likeNum"] = likeNumIncrease.toString()
        RetrofitUtil.post(this, "room/like", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    mData?.apply {
                        this.likeNum = result.data.asJsonObject.get("likeNum").asInt
                    }
                    tvLikenum.text = if (mData!!.likeNum > 100000) "10万+" else "${mData?.likeNum}"
                    likeNumIncrease = 0
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {
            }

            override fun onFinish() {
            }
        })
    }

    /* 自定义回调 | IM监听回调 */

    private fun refreshFloatGoodsView() {
        // Asks the helper to reload the floating goods. The helper reports new data back through
        // the refresh callback set in setupView.
        floatGoodsHelper?.refreshGoods()
    }

    /**
     * intervalRange(0, 4, 0, 1 s) emits 0, 1, 2 and 3 one second apart. The first three show the
     * 3, 2 and 1 images, and completion after 3 hides the view and shows the success toast.
     */
    override fun startCountdown() {
        if (isFinishing) return
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ivCountDown.visibility = View.VISIBLE }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it) {
                        0L -> ivCountDown.setImageResource(R.mipmap.live_count_down3)
                        1L -> ivCountDown.setImageResource(R.mipmap.live_count_down2)
                        2L -> ivCountDown.setImageResource(R.mipmap.live_count_down1)
                    }
                }.doOnComplete {
                    ivCountDown.visibility = View.GONE
                    ToastUtil.show("连麦成功")
                }.subscribe()
    }

    /**
     * Shows the voice-call status in green, then hides the stream-status label 500 ms later.
     */
    override fun notifyStartPush() {
        tvCommonVoiceStatus?.text = "通话中..."
        tvCommonVoiceStatus?.setTextColor(0xff5c8d27.toInt())
        handler.postDelayed({
            tvStreamStatus?.visibility = View.GONE
        }, 500)
    }

    /**
     * Fire-and-forget report to live-connection/end with no callback, so its result is ignored.
     */
    override fun notifyStopPush() {
        val map: HashMap<String, String> = HashMap()
        map["anchorUri"] = roomUri!!
        RetrofitUtil.post(this, "live-connection/end", map, null)
    }

    /**
     * Shows the red away status when the pusher reports a network problem.
     */
    override fun networkAnomaly() {
        tvCommonVoiceStatus?.text = "暂时离开"
        tvCommonVoiceStatus?.setTextColor(0xffee485c.toInt())
    }

    override fun sendTextMsgSucc() {

    }

    override fun sendTextMsgFailed() {

    }

    override fun quitRoomSucc() {

    }

    /**
     * After a reconnect, the chat is cleared and reloaded from history so messages are not
     * duplicated. The reconnect button is made clickable again in every case.
     */
    override fun joinRoomSucc() {
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            viewIM?.clearChatMsg()
            viewIM?.getChatHistory(mData?.roomId.toString())
        }
        viewIM?.findViewById<TextView>(R.id.tvReconnection)?.isClickable = true
    }

    /**
     * Both dialog buttons only dismiss it. The dialog is skipped while the activity is finishing.
     */
    override fun imConnectFailed(msg: String) {
        if (viewIM.isReconnecting) {
            viewIM.isReconnecting = false
            ToastUtil.show("连接失败, 请重试")
        }
        viewIM?.findViewById<TextView>(R.id.tvReconnection)?.isClickable = true
        CommonAlertDialog.Builder(this)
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
                .build().apply {
                    if (!isFinishing && this != null) this.show()
                }
    }

    /**
     * A dissolved IM group is treated as the end of the live.
     */
    override fun groupDissolution() {
        showLiveOverView()
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, because it could not be shown
     * then.
     */
    override fun forceOffline() {
        if (isFinishing || isDestroyed) return
        CommonAlertDialog.Builder(this).setTitle("您已在其他设备登录")
                .setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        callFinish()
                    }
                }).build().show()
    }

    override fun showFloatGoodsView() {
        refreshFloatGoodsView()
    }

    /**
     * Reacts only when the unsold item is the one currently shown: it hides the goods, reloads
     * them and closes the bid panel.
     */
    override fun goodsFlowPatting(body: LiveIM_FlowPattingType) {
        if (body.gid == floatGoodsData?.gid) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
            closeBottomBidView()
        }
    }

    /**
     * Only private orders aimed at the logged-in user are queued.
     */
    override fun receivePrivateOrder(body: LiveIM_PrivateOrder) {
        if (body.isIsPrivate && body.targetUserUri == SettingsUtil.getUserUri()) {
            listPrivateOrder.add(body)
            showPrivateDialog()
        }
    }

    override fun lotteryStatusChanged(lottery: RoomLottery) {
        viewLottery?.refreshLottery(lottery.lotteryUri)
    }

    override fun liveReward(reward: Reward) {
        viewCenterBid.showReward(reward, LiveConfig.Role.OFFSITE)
    }

    override fun receiveChatMsg(chatMsg: MutableList<LiveIMBody>, isNotify: Boolean) {
        viewIM.receiveMsg(chatMsg, isNotify)
    }

    /**
     * Updates mData and the labels with the new viewer and fan counts. Fans follow the same
     * hide-at-zero rule as setupView.
     */
    override fun roomNumChanged(body: LIveIM_RoomNumChangedType) {
        mData?.roomNum = body.roomNum
        mData?.fansNum = body.fansNum
        tvViewNum.text = "${mData?.roomNum} 观看"
        tvFansNum.text = "${mData?.fansNum} 粉丝"
        tvFansNum.visibility = if (mData!!.fansNum > 0) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same status mapping as setupView: 1, 5 and 6 end the live, and 4 also stops the
     * push.
     */
    override fun liveStatusChanged(status: LiveIM_RoomStatusType) {
        if (status.roomStatus == 1 ||
                status.roomStatus == 5 ||
                status.roomStatus == 6) {
            showLiveOverView()
        } else if (status.roomStatus == 4) {
            disablePush()
        }
    }

    /**
     * Only ever raises the count, so a lower server total does not undo local taps that are not
     * yet sent. For example, local 105 and server 103 leaves 105 shown.
     */
    override fun praiseDataUpdate(body: LivePraiseBean.DataBean) {
        if (mData!!.likeNum < body.allLikeNum) {
            mData?.likeNum = body.allLikeNum
            tvLikenum.text = if (mData!!.likeNum > 100000) "10万+" else "${mData?.likeNum}"
            layoutLikeAnim.showAnim3Sec()
        }
    }

    override fun bidReceived(body: LiveIM_BidNotifyType) {
        viewCenterBid.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.BID)
        refreshFloatGoodsView()
    }

    /**
     * Hides the goods when the sold id matches the shown item or no item is known. The winner gets
     * a pay dialog; everyone else sees the sale in viewCenterBid.
     */
    override fun middleBeat(body: LiveIM_MiddleBeatType) {
        if (body.gid == floatGoodsData?.gid || StringUtil.isEmpty(floatGoodsData?.gid)) {
            floatGoodsHelper?.hideView()
            refreshFloatGoodsView()
            closeBottomBidView()
        }
        if (SettingsUtil.getLogin() && SettingsUtil.getUserUri() == body.buyerUri) {
            this.ivToBePay?.visibility = View.VISIBLE
            val bidSuccessDialog = BidSuccessDialog(this)
            bidSuccessDialog.setData(body.gid, body.cover, body.endPrice)
            bidSuccessDialog.setPayListener(object : BidSuccessDialog.PayListener {
                override fun toPay() {
                    this@OffsiteLiveActivity.ivToBePay?.visibility = View.GONE
                    floatGoodsData?.apply {
                        // An order is opened only if the shown goods are still the sold item, with
                        // quantity 1 at the final price.
                        if (this.gid == body.gid) {
                            val commitInfo = CommitOrderInfo(mData!!.author.nickname, body.gid, body.cover, this.name, body.endPrice.toString(), 1, this.productionCycle, CommitOrderInfo.OrderType.liveGoods)
                            CommitOrderActivity.startActivityForResult(this@OffsiteLiveActivity, commitInfo, REQUEST_COMMIT_GOODS_ORDER, true)
                        }
                    }
                }
            })
            bidSuccessDialog.show()
        } else {
            viewCenterBid.showBid(body.buyerName, body.endPrice, LiveBidView.BidType.GET)
        }
    }

    override fun connectHangUp() {
        showConnectEnd()
    }

    override fun onBackPressed() {
        showLeaveDialog()
    }

    /**
     * channel here comes from mData.connection, not from the pushConfig extra that setupView used.
     * Channel 1 restarts camera push after the picture push, and other channels restart the push.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().post(EventBusModel(52))
        if (mData?.connection?.channel == 1) {
            pusher?.closePicutrePushAndStart()
        } else {
            pusher?.startPush()
        }
        livePlayer?.resume()
    }

    /**
     * Going to the background keeps the call alive unless the activity is finishing: channel 1
     * switches to openPicturePush, and other channels stop pushing. Playback is paused either way.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishing) {
            if (mData?.connection?.channel == 1) {
                pusher?.openPicturePush()
            } else {
                pusher?.stopPush()
            }
        }
        livePlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flushes likes that have not been sent, then, unless the activity is being recreated,
        // tells the server the connection has ended before the pusher is destroyed.
        praiseTimer?.cancel()
        praise()
        if (!isChangingConfigurations) notifyStopPush()
        // The pusher is released before the preview views it may draw on are destroyed.
        pusher?.destroy()
        viewVideoPreview?.onDestroy()
        videoCompetition?.onDestroy()
        viewCommonVideo?.onDestroy()
        viewLottery?.onDestroy()
        viewCenterBid?.onDestory()
        livePlayer?.stopPlay(true)
        livePlayer = null
        viewIM?.destory()
        // Recreating for a configuration change keeps the call, so hangUp and notifyStopPush run
        // only on a real destroy.
        if (!isChangingConfigurations) LiveCallReceiver.hangUp()
        // Drops the pending pusher start and status-hide runnables, so neither runs after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        hadShowCountdownView = true
    }

    /**
     * needRecreate is cleared before recreate, so only the first configuration change after
     * setupView rebuilds the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (needRecreate) {
            needRecreate = false
            recreate()
        }
    }

    /**
     * Any click handled here first closes the bid panel. The price buttons and tvBid use their own
     * listeners instead.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        closeBottomBidView()
        when (v?.id) {
            R.id.ivClose -> showLeaveDialog()
            R.id.llUserInfo -> LiveUserInfoDialog(this, LiveConfig.Role.OFFSITE, mData?.roomId!!, mData?.author?.uri!!, true)
                    .apply {
                        setUserInfo(mData?.author?.headImage!!, mData?.author?.nickname!!)
                        setFansNum(mData!!.fansNum)
                        show()
                    }
            R.id.ivSwitchCamrea -> pusher?.switchCamera()
            // A successful share posts a share message to the room and marks the lottery as
            // shared. The lottery uri and the statistics tag go along with the share.
            R.id.ivShare -> {
                val map = hashMapOf("uri" to roomUri!!)
                val dialog = ShareCommonDialog.showShareDialog(this,
                        "preview/share-preview", "preview/share-qr", map, object : ShareUtil.OnShareCallback {
                    override fun onSuccess() {
                        ToastUtil.show("分享成功")
                        TIMHelper.sendShareMsg()
                        viewLottery?.setShared()
                    }

                    override fun onCancel() {
                        ToastUtil.show("取消分享")
                    }

                },hashMapOf("lotteryUri" to viewLottery?.mData?.lotteryUri))
                val extJson = JsonObject().apply {
                    addProperty("anchorUri", roomUri)
                }
                dialog.setStatisticsInfo("yj_live_room", extJson)
            }
            // Requires login. Each tap adds 1 to the shown count and to likeNumIncrease, which
            // praise reports later.
            R.id.llLike -> YJLogin(this).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    mData?.apply {
                        layoutLikeAnim.addFavor(4)
                        LikeAnim.start(this@OffsiteLiveActivity.ivLiveBuyerLike, this@OffsiteLiveActivity.ivAddLikeNum)
                        likeNumIncrease += 1
                        this.likeNum = this.likeNum + 1
                        tvLikenum.text = "${if (this.likeNum > 100000) "10万+" else "${this.likeNum}"}"
                    }
                }
            })
            // Opens the red-packet dialog for this room after login.
            R.id.ivCupTea -> // 发红包
                YJLogin(mContext).startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        SendPackDialog(this@OffsiteLiveActivity, roomUri, 2).show()
                    }
                })
            // The small window opens the anchor's profile only while it shows the anchor's stream.
            R.id.flCommonVideo -> {
                if (viewVideoPlay == viewCommonVideo) {
                    LiveUserInfoDialog(this, LiveConfig.Role.OFFSITE, mData?.roomId!!, mData?.author?.uri!!, true)
                            .apply {
                                setUserInfo(mData?.author?.headImage!!, mData?.author?.nickname!!)
                                setFansNum(mData!!.fansNum)
                                show()
                            }
                }
            }
            // Swaps the two windows between the user's own preview and the anchor's stream. The
            // small window's nickname label follows whichever stream it shows.
            R.id.ibCommonVideoSwitch -> {
                if (viewVideoPlay == viewCommonVideo) {
                    pusher?.switchPreviewView(viewCommonVideo)
                    livePlayer?.setPlayerView(viewVideoPreview)
                    tvCommonVideoNick.text = SettingsUtil.getNickname()
                    viewVideoPlay = viewVideoPreview
                } else {
                    pusher?.switchPreviewView(viewVideoPreview)
                    livePlayer?.setPlayerView(viewCommonVideo)
                    tvCommonVideoNick.text = mData?.author?.nickname!!
                    viewVideoPlay = viewCommonVideo
                }
            }
            // Hides the shortcut and opens the buyer's order list filtered to orders waiting for
            // payment.
            R.id.ivToBePay -> {
                ivToBePay?.visibility = View.GONE
                val intent = Intent(this, YJBuyerOrderListActivity::class.java).apply {
                    putExtra("orderType", OrderStateEnum.waitPay)
                }
                startActivity(intent)
            }
        }
    }

}
