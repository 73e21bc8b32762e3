/*
 * Shows the live-room lottery badge and keeps it in step with the server. init stores the room,
 * the author nickname and the viewer role, then fetches the lottery detail. refreshLottery fetches
 * the status again. Both hand the parsed RoomLottery to setData, which draws the badge for the
 * current lotteryStatus and role. setData compares the new lotteryStatus with the one kept in
 * status from the previous render, so rendering before storing is what detects transitions such as
 * a winner being drawn. Countdowns run through TimeCount or a delayed Rx refresh, and both end by
 * calling refreshLottery, which keeps polling while the lottery is in status 1 or 2.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.module.login.YJLogin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 直播-抽奖
 **/

class LiveLotteryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Active countdown for status 1 (final 300 s) or status 2 (claim deadline). setData cancels it
     * first, so at most one countdown writes into tvTxt.
     */
    private var timer: LiveLotteryView.TimeCount? = null
    /**
     * Viewer role. BUYER and OFFSITE take one set of branches, OWNER and DIRECTOR the other. While
     * it is null, no role-specific branch runs.
     */
    private var role: LiveConfig.Role? = null
    private var liveAuthorNick: String? = null
    private var roomUri: String? = null
    /**
     * Last lottery parsed from the server. Each response replaces it whole, and setShared edits it
     * in place.
     */
    var mData: RoomLottery? = null
    /**
     * Both dialogs are created lazily by showDialog and then reused, with their lotteryUri updated
     * before each show.
     */
    private var buyerDialog: BuyerLotteryDialog? = null
    private var sellerDialog: SellerLotteryDialog? = null

    //抽奖状态 1-进行中 2-已中奖 3-流抽 4-已领奖
    private var status: Int = 0
    /**
     * One-shot Rx timer that triggers refreshLottery when an owner's lottery reaches its last 300
     * s. setData disposes it before scheduling another.
     */
    private var disposable: Disposable? = null
    /**
     * Notified with the winner's nickname when a render sees status move from 1 or 3 to 2.
     */
    var callback: LotteryCallback? = null

    /**
     * Inflates the badge layout into this LinearLayout. The close button hides the whole badge,
     * not just itself.
     */
    init {
        inflate(context, R.layout.view_live_lottery, this)

        findViewById<ImageButton>(R.id.ibClose).setOnClickListener { setVisibility(GONE) }

    }


    /**
     * Must run before dialogs are shown, since showDialog dereferences roomUri and liveAuthorNick
     * with !!.
     */
    fun init(roomUri: String, liveAuthorNick: String, role: LiveConfig.Role) {
        this.roomUri = roomUri
        this.liveAuthorNick = liveAuthorNick
        this.role = role

        loadRoomLottery()
    }

    private fun loadRoomLottery() {
        // Detail lookup is keyed by the room's userUri, so it returns whatever lottery the room
        // currently has.
        RetrofitUtil.post("live-lottery/get-detail", mapOf("userUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                mData = Gson().fromJson(data.toString(), RoomLottery::class.java)
                //状态4、5的抽奖对买家显示
                if (mData != null
                        && mData!!.appointmentInfo?.isAppointment == 0
                        && (mData!!.lotteryStatus == 4 || mData!!.lotteryStatus == 5)) {
                    // In setData, statuses 4 and 5 never make the badge visible for buyers. Only
                    // this first load reveals them, and only when isAppointment is 0.
                    if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                        setVisibility(VISIBLE)
                    }
                }
                setData()

            }
        })
    }

    /**
     * Renders lottery data pushed from elsewhere without a network call.
     */
    fun setLotteryData(data: RoomLottery) {
        mData = data
        setData()
    }

    fun refreshLottery(lotteryUri: String?) {
        if (lotteryUri == null) {
            return
        }
        // The request is asynchronous. The dialog refreshes below run at once with the same
        // lotteryUri, before this response arrives.
        RetrofitUtil.post("live-lottery/get-status", mapOf("lotteryUri" to lotteryUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                mData = Gson().fromJson(data.toString(), RoomLottery::class.java)
                // The owner's dialog opens on the transition from 2 (winner drawn) to 3, comparing
                // the previous render's status before setData overwrites it. If the dialog is
                // already showing, it is left alone.
                if ((role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) && status == 2 && mData!!.lotteryStatus == 3) {
                    //卖家中奖弹窗
                    if (sellerDialog != null) {
                        if (!sellerDialog!!.isShowing) {
                            showDialog()
                        }
                    } else {
                        showDialog()
                    }
                }
                // A buyer sees the dialog pop up when a lottery enters status 1 from any other
                // status, for example a new draw starting after 4. It does not reappear on
                // repeated status-1 refreshes.
                if ((role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) && status != 1 && mData!!.lotteryStatus == 1) {
                    //买家拼手气弹框
                    if (buyerDialog != null) {
                        if (!buyerDialog!!.isShowing) {
                            showDialog()
                        }
                    } else {
                        showDialog()
                    }
                }
                setData()
            }
        })
        if (sellerDialog != null && sellerDialog!!.isShowing) {
            sellerDialog?.refresh(lotteryUri)
        }
        if (buyerDialog != null && buyerDialog!!.isShowing) {
            buyerDialog?.refresh(lotteryUri)
        }
    }

    /**
     * Marks the viewer as participating so a status-1 badge switches to "提高中奖率" without a network
     * call. The next server response replaces this flag with the server's value.
     */
    fun setShared() {
        mData?.participateInfo?.isParticipate = true
        setData()
    }

    fun setData() {
        // Cancelling both schedulers first means each render starts at most one new timer.
        if (timer != null) {
            timer!!.cancel()
        }
        if (disposable != null) {
            disposable!!.dispose()
        }

        // Hidden by default; only the status 2, 3, 4 and 5 branches turn it back on.
        findViewById<ImageButton>(R.id.ibClose).visibility = View.GONE

        // No lottery URI means there is no lottery, so the badge hides. Returning here also leaves
        // status at its previous value.
        if (StringUtil.isEmpty(mData?.lotteryUri)) {
            setVisibility(GONE)
            return
        }
        // Previous render was 1 (running) or 3, and the new one is 2: a winner has just been
        // drawn. Open dialogs close. If this buyer is the winner, their dialog opens after 2200
        // ms.
        if (status == 1 || status == 3) {
            if (mData != null && mData!!.lotteryStatus == 2) {
                if (callback != null) {
                    callback!!.openLottery(mData!!.winnerInfo!!.nickname)
                }
                if (sellerDialog != null) {
                    sellerDialog?.dismiss()
                }
                if (buyerDialog != null) {
                    buyerDialog?.dismiss()
                }
                if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                    if (SettingsUtil.getUserUri() == mData!!.winnerInfo!!.uri) {
                        getHandler().postDelayed({ showDialog() }, 2200)
                    }
                }
            }
        }
        // A buyer who last saw status 2 and now gets 5 is shown status 3 instead. This must happen
        // before the when below and before status is stored, so case 3 makes the badge visible and
        // the next refresh compares against 3.
        if ((role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) && status == 2
                && mData != null && mData!!.lotteryStatus == 5) {
            mData!!.lotteryStatus = 3 //手动强制更新状态，注意顺序
        }

        if (mData != null) {
            when (mData!!.lotteryStatus) {
                1 -> {
                    setVisibility(VISIBLE)
                    findViewById<ImageView>(R.id.ivPic).setImageResource(R.mipmap.icon_lottery_waiting)//init status
                    findViewById<TextView>(R.id.tvTxt).setBackgroundResource(R.drawable.gradient_bc513f_a54533_0_2dp_corner)//init status
                    if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                        if (mData!!.participateInfo.isParticipate) {
                            findViewById<TextView>(R.id.tvTxt).setText("提高中奖率")
                        } else {
                            findViewById<TextView>(R.id.tvTxt).setText("参与抽奖")
                        }
                    } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
                        // Times are in seconds, as the delay unit and the ×1000 below show. With
                        // 420 s left, a refresh is scheduled after 120 s. Once 300 s or fewer
                        // remain, a live countdown is used instead.
                        if (mData!!.endTime - mData!!.serverTime > 300) {
                            findViewById<TextView>(R.id.tvTxt).setText("手动开奖")
                            disposable = Observable.just("")
                                    .delay(mData!!.endTime - mData!!.serverTime - 300, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Consumer<String> {
                                        override fun accept(s: String) {
                                            refreshLottery(mData!!.lotteryUri)
                                        }
                                    })
                        } else {
                            // The trailing newline gives TimeCount.setText a first line to keep.
                            // The time is written on the second line.
                            findViewById<TextView>(R.id.tvTxt).setText("开奖倒计时\n")
                            // For example, 200 s left gives a 200000 ms countdown ticking every
                            // 100 ms.
                            timer = TimeCount(((mData!!.endTime - mData!!.serverTime) * 1000).toLong())
                            if (timer != null) {
                                timer!!.start()
                            }
                        }
                    }
                }
                2 -> {
                    setVisibility(VISIBLE)
                    findViewById<ImageView>(R.id.ivPic).setImageResource(R.mipmap.icon_lottery_open)
                    findViewById<TextView>(R.id.tvTxt).setBackgroundResource(R.drawable.gradient_bc513f_a54533_0_2dp_corner)//已经正式开奖
                    if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                        if (SettingsUtil.getUserUri() == mData!!.winnerInfo?.uri) {
                            findViewById<TextView>(R.id.tvTxt).setText("立即领奖\n")
                            // The buyer's countdown runs to the winner's endTime, not the
                            // lottery's endTime.
                            timer = TimeCount(((mData!!.winnerInfo!!.endTime - mData!!.serverTime) * 1000).toLong())
                            if (timer != null) {
                                timer!!.start()
                            }
                        } else {
                            findViewById<ImageButton>(R.id.ibClose).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvTxt).setText("中奖名单")
                        }
                    } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
                        findViewById<TextView>(R.id.tvTxt).setText("待领奖\n")
                        timer = TimeCount(((mData!!.winnerInfo!!.endTime - mData!!.serverTime) * 1000).toLong())
                        if (timer != null) {
                            timer!!.start()
                        }
                    }
                }
                3 -> {
                    setVisibility(VISIBLE)
                    showInvalid()
                }
                4 -> {
                    // Status 4 never changes visibility itself; the close button appears only if
                    // the badge is already showing.
                    findViewById<ImageView>(R.id.ivPic).setImageResource(R.mipmap.icon_lottery_open)
                    findViewById<TextView>(R.id.tvTxt).setBackgroundResource(R.drawable.gradient_bc513f_a54533_0_2dp_corner)//已领
                    if (visibility == View.VISIBLE) {
                        findViewById<ImageButton>(R.id.ibClose).visibility = View.VISIBLE
                    }
                    if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                        if (SettingsUtil.getUserUri()
                                .equals(mData!!.winnerInfo?.uri)) {
                            findViewById<TextView>(R.id.tvTxt).setText("已领奖")
                        } else {
                            findViewById<TextView>(R.id.tvTxt).setText("中奖名单")
                        }
                    } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
                        findViewById<TextView>(R.id.tvTxt).setText("已领奖")
                    }
                }
                // Owners and directors hide a status-5 badge. Buyers keep their current visibility
                // and get the invalid look.
                5 -> {
                    if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
                        setVisibility(GONE)
                    }
                    showInvalid()
                }
                6 -> {
                    setVisibility(GONE)
                }
            }

            // The listener is rebound on every render. Tapping shows the role's dialog when logged
            // in, otherwise starts the login flow.
            findViewById<LinearLayout>(R.id.llLottery).setOnClickListener {
                if (SettingsUtil.getLogin()) {
                    showDialog()
                } else {
                    YJLogin(getContext()).startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {

                        }
                    })
                }

            }
        }
        // Stored last, so the next render and refreshLottery can compare against the status shown
        // now.
        status = mData!!.lotteryStatus
    }

    /**
     * For buyers, only the winner sees the grey "已失效" state; others see the winner list. The close
     * button is always shown to buyers.
     */
    private fun showInvalid() {
        findViewById<ImageView>(R.id.ivPic).setImageResource(R.mipmap.icon_lottery_open)
        if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
            if (SettingsUtil.getUserUri() == mData?.winnerInfo?.uri) {
                findViewById<TextView>(R.id.tvTxt).setBackgroundResource(R.drawable.round_cccccc_bg_2dp_corner)
                findViewById<TextView>(R.id.tvTxt).setText("已失效")
            } else {
                findViewById<TextView>(R.id.tvTxt).setText("中奖名单")
            }
            findViewById<ImageButton>(R.id.ibClose).setVisibility(View.VISIBLE)
        } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
            findViewById<TextView>(R.id.tvTxt).setBackgroundResource(R.drawable.gradient_bc513f_a54533_0_2dp_corner)//已流抽
            findViewById<TextView>(R.id.tvTxt).setText("未领奖")
        }
    }

    /**
     * Inner class, so it writes straight into this view's tvTxt and reads the current mData when
     * it finishes.
     */
    inner class TimeCount(millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {

        override fun onFinish() {//计时完毕时触发
            setText("0.0")
            // Waits 1000 ms after reaching zero before asking the server for the new status, which
            // restarts rendering through setData.
            getHandler().postDelayed({ refreshLottery(mData!!.lotteryUri) }, 1000)
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            // At a minute or more it shows mm:ss, for example 125300 ms gives "02:05". Below that
            // it shows seconds and tenths, for example 9350 ms gives "9.3".
            if (millisUntilFinished >= 60000) {
                val min = millisUntilFinished / 1000 / 60
                var minStr = String.format("%02d", min)
                var secondsStr = String.format("%02d", (millisUntilFinished / 1000 - min * 60))
                setText("$minStr:$secondsStr")
            } else {
                var mseconds = (millisUntilFinished % 1000 / 100)

                setText("${millisUntilFinished / 1000}.$mseconds")
            }
        }

        private fun setText(time: String) {
            try {
                // Keeps the label before the first newline and replaces everything after it with
                // the time, so repeated ticks don't pile up. Exceptions here are caught and
                // printed.
                var tvTxtStr = findViewById<TextView>(R.id.tvTxt).text.toString().split("\n")[0]
                findViewById<TextView>(R.id.tvTxt).setText("$tvTxtStr\n" + time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface LotteryCallback {

        fun openLottery(nickname: String)

    }

    fun resume() {
    }

    /**
     * The dialog is created once per role, then pointed at the current lottery's URI before every
     * show, so a reused dialog follows a new lottery.
     */
    private fun showDialog() {
        if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
            if (buyerDialog == null) {
                buyerDialog = BuyerLotteryDialog(this, mData!!.lotteryUri, roomUri!!, liveAuthorNick!!)
            }
            if (buyerDialog != null) {
                buyerDialog?.lotteryUri = mData!!.lotteryUri
            }
            if (buyerDialog != null) {
                buyerDialog?.show()
            }
        } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
            if (sellerDialog == null) {
                sellerDialog = SellerLotteryDialog(getContext(), mData!!.lotteryUri, roomUri!!)
            }
            if (sellerDialog != null) {
                sellerDialog!!.lotteryUri = mData!!.lotteryUri
            }
            sellerDialog?.show()
        }
    }

    /**
     * Dismisses without clearing the references, so showDialog reuses the same instances later.
     */
    public fun dismissDialog() {
        if (buyerDialog != null) {
            buyerDialog?.dismiss()
        }
        if (sellerDialog != null) {
            sellerDialog?.dismiss()
        }
    }

    /**
     * Stops the countdown and the scheduled refresh. Nulling them lets setData's null checks skip
     * them.
     */
    fun onDestroy() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null

        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null

    }
}
