/*
 * Shows a dialog with a live-room lottery card and handles the viewer's action on it: sharing the
 * room, claiming a prize, or booking the next draw. The lottery data lives in viewLottery.mData.
 * loadLottery fetches the status, stores it through viewLottery.setLotteryData and then redraws
 * with setData. The single action button picks its handler from its current caption, so setData
 * must set the caption before any click. The share, claim and booking callbacks each either change
 * viewLottery's data and redraw, or leave the dialog.
 */
package com.brabenor.youjiang.a_live.view

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.model.CommitOrderInfo
import com.brabenor.youjiang.module.login.YJLogin
import kotlinx.android.synthetic.main.dialog_buyer_lottery.*

class BuyerLotteryDialog(val viewLottery: LiveLotteryView, var lotteryUri: String, val roomUri: String, val liveAuthorNick: String)
    : BaseDialog(viewLottery.context) {

    // Built on the first share and reused afterwards, so the statistics info is attached only
    // once.
    private var shareDialog: ShareCommonDialog? = null

    init {
        setContentView(R.layout.dialog_buyer_lottery)
        // The dialog is centred at 85% width only in portrait; in landscape the BaseDialog window
        // settings are left as they are.
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if(isPortrait){
            setWindowAttr(Gravity.CENTER, 0.85f)
        }
        ibClose.setOnClickListener {
            dismiss()
        }
        // The action is chosen from the caption that setData wrote. Example: "已参与，继续分享提高中奖率"
        // contains "分享", so it shares; "领奖超时，预约下场抽奖" contains "预约", so it books the next draw. A
        // logged-out user who taps a share caption is sent to login, and nothing runs after a
        // successful login.
        btnOperation.setOnClickListener {
            val text = btnOperation.text.toString()
            if(text.contains("分享")){
                if(SettingsUtil.getLogin()){
                    share()
                }else{
                    YJLogin(context).startLogin(object : YJLogin.LoginListener{
                        override fun onLoginSuccess() {}
                    })
                }
            } else if(btnOperation.text.toString() == "立即领奖"){
                receiveLottery()
            }else if(btnOperation.text.toString().contains("预约")){
                appointmentLottery()
            }
        }
    }

    // setData draws the cached mData at once, and the request started just before it redraws the
    // card when the response arrives.
    override fun show() {
        loadLottery(lotteryUri)
        setData()
        super.show()
    }

    // Unlike show, this does not draw the cached data; the card changes only when the status
    // response arrives.
    fun refresh(lotteryUri: String){
        this.lotteryUri = lotteryUri
        loadLottery(lotteryUri)
    }

    // The response is parsed into RoomLottery and handed to the lottery view first, because
    // setData reads everything from viewLottery.mData.
    private fun loadLottery(lotteryUri: String){
        val map = HashMap<String, String>()
        map["lotteryUri"] = lotteryUri
        RetrofitUtil.post("live-lottery/get-status", map, object : OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                val roomLottery = Gson().fromJson<RoomLottery>(data.toString(), RoomLottery::class.java)
                viewLottery.setLotteryData(roomLottery)
                setData()
            }
        })
    }

    // The lotteryUri is read from viewLottery.mData each time, so a reused share dialog gets the
    // current lottery. After a successful share, the view is marked as shared and the card is
    // redrawn.
    private fun share(){
        if(shareDialog == null){
            val mapParams = HashMap<String, String>()
            mapParams["uri"] = roomUri
            shareDialog = ShareCommonDialog.showShareDialog(context, "preview/share-preview", "preview/share-qr", mapParams,
                    object : ShareUtil.OnShareCallback {
                        override fun onSuccess() {
                            ToastUtil.show("分享成功")
                            TIMHelper.sendShareMsg()
                            viewLottery.setShared()
                            setData()
                        }

                        override fun onCancel() {
                            ToastUtil.show("取消分享")
                        }
                    }, hashMapOf("lotteryUri" to viewLottery.mData?.lotteryUri))
            // Only the room URI goes into the statistics payload, under the key anchorUri.
            shareDialog?.setStatisticsInfo("yj_live_room", JsonObject().apply {
                addProperty("anchorUri", roomUri)
            })
        }else{
            // On later shares the cached dialog only gets fresh URL parameters and is shown again.
            shareDialog?.setShareUrlParams(hashMapOf("lotteryUri" to viewLottery.mData?.lotteryUri))
            shareDialog?.show()
        }
    }

    // Posts the room URI, then turns the returned prize into an order and leaves this dialog for
    // the order screen.
    private fun receiveLottery(){
        val map = HashMap<String, String>()
        map["userUri"] = roomUri
        RetrofitUtil.post("live-lottery/receive", map, object : OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                val lotteryReceive = Gson().fromJson<RoomLottery.LotteryReceive>(data.toString(), RoomLottery.LotteryReceive::class.java)
                // The order is for one item of live-goods type, credited to the live author's
                // nickname.
                CommitOrderActivity.startActivity(context, CommitOrderInfo(liveAuthorNick, lotteryReceive?.gid, lotteryReceive?.cover,
                        lotteryReceive?.name, lotteryReceive?.currentPrice, 1, lotteryReceive?.productionCycle, CommitOrderInfo.OrderType.liveGoods), true)
                dismiss()
            }
        })
    }

    // Booking the next draw. On success, the local flag is set instead of reloading, so the button
    // turns to "已预约" right away.
    private fun appointmentLottery(){
        val map = HashMap<String, String>()
        map["anchorUri"] = roomUri
        RetrofitUtil.post("live-lottery/appoint", map, object : OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                viewLottery.mData?.appointmentInfo?.isAppointment = 1
                setData()
            }
        })
    }

    /**
     * 设置抽奖卡片
     */
    private fun setData(){
        // Every view goes back to its default first, because setData runs again on each status
        // change and the branches below only switch views on.
        tvPeople.visibility = View.GONE
        tvGoodsName.visibility = View.VISIBLE
        tvGoodsPost.visibility = View.GONE
        btnOperation.visibility = View.GONE
        tvTip.visibility = View.GONE
        tvAward.visibility = View.GONE
        llAwardWinner.visibility = View.GONE
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gold))

        // showOtherUserWin adds a bottom margin to the button, so it is cleared here for the other
        // states.
        val buttonLayoutParam = btnOperation.layoutParams as LinearLayout.LayoutParams
        buttonLayoutParam.bottomMargin = 0
        btnOperation.layoutParams = buttonLayoutParam

        // The title block defaults to sw_114px. Only the open state (1) makes it taller, and the
        // height is written back after the when.
        val layoutParams = llTitle.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.sw_114px)
        // Status 1 is an open draw. In 2, 3, 4 and 5 the current user is compared with the winner:
        // 2 offers claiming, 3 and 5 are an expired claim, and 4 shows the claimed notice. 6
        // closes the dialog. Any other value leaves only the defaults.
        when(viewLottery.mData?.lotteryStatus){
            1 -> {
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.sw_160px)
                btnOperation.visibility = View.VISIBLE
                tvGoodsPost.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                // The non-null assertion relies on a matched status of 1, which already implies
                // mData is present.
                viewLottery.mData!!.participateInfo.apply {
                    if(this.isParticipate){
                        tvTitle.setTextColor(0xffd33a4d.toInt())
                        tvTitle.text = "拉人越多，中奖概率越高"
                        tvPeople.visibility = View.VISIBLE
                        tvPeople.text = "已成功拉来用户 ${this.followerNum} 人"
                        // Both captions in this branch contain "分享", so either one routes the
                        // click to share.
                        btnOperation.text = "已参与，继续分享提高中奖率"
                    }else{
                        tvTitle.text = "分享直播间即可参与抽奖"
                        btnOperation.text = "立即分享"
                    }
                    btnOperation.setBackgroundResource(R.drawable.round_d33a4d_bg_4dp_corner)
                    btnOperation.isClickable = true
                    tvTip.text = "小贴士：分享直播间带来用户越多且下载APP人数越多，中奖率越高！中奖后需在5分钟内领取，否则视为放弃。"
                }
            }
            2 -> {
                val userUri = SettingsUtil.getUserUri()
                val winnerUri = viewLottery.mData?.winnerInfo?.uri
                if(userUri == winnerUri){
                    tvGoodsPost.visibility = View.VISIBLE
                    tvTip.visibility = View.VISIBLE
                    tvTitle.text = "恭喜中奖"
                    btnOperation.visibility = View.VISIBLE
                    btnOperation.setBackgroundResource(R.drawable.round_d33a4d_bg_4dp_corner)
                    btnOperation.isClickable = true
                    btnOperation.text = "立即领奖"
                    tvTip.text = "领奖后需支付对应邮费，若未支付视为弃权哦，\n可在我的订单中查看。"
                }else{
                    showOtherUserWin()
                }
            }
            // 3 and 5 are handled the same: the winner sees that the prize lapsed and is offered
            // the next draw.
            3, 5 -> {
                val userUri = SettingsUtil.getUserUri()
                val winnerUri = viewLottery.mData?.winnerInfo?.uri
                if(userUri == winnerUri){
                    tvGoodsPost.visibility = View.VISIBLE
                    tvTip.visibility = View.VISIBLE
                    tvTitle.text = "恭喜中奖"
                    showAppointmentButton()
                    tvTip.text = "已超过领奖时间，该奖品已失效"
                }else{
                    showOtherUserWin()
                }
            }
            4 -> {
                val userUri = SettingsUtil.getUserUri()
                val winnerUri = viewLottery.mData?.winnerInfo?.uri
                if(userUri == winnerUri){
                    tvGoodsPost.visibility = View.VISIBLE
                    tvTip.visibility = View.VISIBLE
                    tvTitle.text = "恭喜中奖"
                    showAppointmentButton()
                    tvTip.text = "领奖后需支付对应邮费，若未支付视为弃权哦，\n可在我的订单中查看。"
                }else{
                    showOtherUserWin()
                }
            }
            // setData still runs to the end after dismiss, so the title height, image and texts
            // are still updated.
            6 -> {
                dismiss()
            }
        }

        llTitle.layoutParams = layoutParams

        GlideLoader.loadImage(context, viewLottery.mData?.cover, ivGoodsPic)
        // The listener is set again on every redraw and reads mData.cover when tapped, so it opens
        // the latest cover.
        ivGoodsPic.setOnClickListener {
            ImageBrowseActivity.startActivity(context, arrayListOf(viewLottery.mData?.cover), 0)
        }
        tvGoodsName.text = viewLottery.mData?.name
        // The award line and the goods name both use the prize name; showOtherUserWin picks which
        // one is visible.
        tvAward.text = "本场奖品：${viewLottery.mData?.name}"
        tvGoodsPost.text = viewLottery.mData?.freightText
    }

    // Used when someone else won: the goods name is swapped for the award line and the winner's
    // avatar and nickname.
    private fun showOtherUserWin(){
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text1))
        tvTitle.text = "中奖用户"
        tvGoodsName.visibility = View.GONE
        tvAward.visibility = View.VISIBLE
        llAwardWinner.visibility = View.VISIBLE
        GlideLoader.loadImage(context, viewLottery.mData?.winnerInfo?.avatar, ivWinnerHead, R.mipmap.img_default_head)
        tvWinnerNick.text = viewLottery.mData?.winnerInfo?.nickname
        showAppointmentButton()
        // Adds the bottom margin that setData clears at the start of each redraw.
        val buttonLayoutParam = btnOperation.layoutParams as LinearLayout.LayoutParams
        buttonLayoutParam.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sw_39px)
        btnOperation.layoutParams = buttonLayoutParam
    }

    /**
     * 预约下场抽奖按钮
     */
    private fun showAppointmentButton(){
        btnOperation.visibility = View.VISIBLE
        // `this` may be null here. If appointmentInfo is missing, the check below fails, so the
        // button shows the grey "已预约" and cannot be clicked.
        viewLottery.mData?.appointmentInfo.apply {
            if(this?.isAppointment == 0){
                btnOperation.setBackgroundResource(R.drawable.round_d33a4d_bg_4dp_corner)
                val userUri = SettingsUtil.getUserUri()
                val winnerUri = viewLottery.mData?.winnerInfo?.uri
                // The winner's caption depends on the status: 3 and 5 show the timeout caption,
                // and 4 shows the claimed caption.
                if(userUri == winnerUri){
                    when(viewLottery.mData?.lotteryStatus) {
                        3, 5 -> btnOperation.text = "领奖超时，预约下场抽奖"
                        4 -> btnOperation.text = "已领奖，预约下场抽奖"
                        else -> {}
                    }
                }else{
                    btnOperation.text = "预约下场抽奖"
                }
            }else{
                btnOperation.setBackgroundResource(R.drawable.round_999999_bg_4dp_corner)
                btnOperation.text = "已预约"
            }
            // Clicks are turned off once booked, because the "已预约" caption still contains "预约" and
            // would otherwise book again.
            btnOperation.isClickable = this?.isAppointment == 0
        }
    }
}
