/*
 * Shows a seller's live-room lottery dialog that fetches the lottery's status from the server and
 * rebuilds its layout to match. Both show and refresh go through loadLottery, which stores the
 * response in mData and hands it to setData. When the status is 1, setData starts a TimeCount
 * countdown and calls loadJoinUser to fill the participant list. The action buttons each open,
 * cancel, re-draw or end the lottery after a confirmation dialog, posting roomUri as anchorUri and
 * dismissing on success. The countdown is shared state: setData cancels any running timer before
 * creating a new one, and dismissal cancels and clears it.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.adapter.LotteryJoinUserAdapter
import com.brabenor.youjiang.a_live.model.RoomLottery
import com.brabenor.youjiang.b_view.CommonAlertDialog

class SellerLotteryDialog(context: Context, lotteryUri: String, val roomUri: String) : BaseDialog(context) {
    var lotteryUri: String = lotteryUri
        set(value) {
            field = value
        }
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog; TimeCount uses it to delay the reload after the countdown ends.
     */
    private val handler = Handler()
    /**
     * Holds the countdown for the running lottery; it is null before the first status-1 response
     * and after dismissal.
     */
    private var timer: TimeCount? = null
    /**
     * Assigned only in loadLottery's callback, so setData and TimeCount must not run before the
     * first response arrives.
     */
    private lateinit var mData: RoomLottery
    /**
     * The status request is started before the window appears, but its response comes back later,
     * so the dialog first shows its layout defaults until setData fills it in.
     */
    override fun show() {
        loadLottery(lotteryUri)
        super.show()
    }

    /**
     * Stores the new uri so that a later show() loads the same lottery, then reloads it right
     * away.
     */
    fun refresh(lotteryUri: String) {
        this.lotteryUri = lotteryUri
        loadLottery(lotteryUri)
    }

    init {
        setContentView(R.layout.dialog_seller_lottery)
        // In portrait the width comes from BaseDialog's setWindowAttr helper; in landscape the
        // window gets a fixed pixel width from a dimension resource and a wrap-content height.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWindowAttr(Gravity.CENTER, 0.85f)

        } else {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = context.resources.getDimensionPixelSize(R.dimen.sw_644px)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = params
        }

        findViewById<LoadLayout>(R.id.layoutLoad).setTopPercent(18)
        findViewById<LoadLayout>(R.id.layoutLoad).setEmptyText("暂无用户参与")
        findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
        // The same button does two jobs: its label, written by loadJoinUser, decides whether
        // confirming opens the draw or cancels the lottery, and a tap does nothing while the label
        // is anything else.
        findViewById<Button>(R.id.btnOpreation).setOnClickListener {
            if (findViewById<Button>(R.id.btnOpreation).text.toString() == "立即开奖") {
                CommonAlertDialog.Builder(context).setTitle("确定要开奖吗？").setLeftButton("取消").setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                        openLottery()
                    }
                }).build().show()
            } else if (findViewById<Button>(R.id.btnOpreation).text.toString() == "取消抽奖") {
                CommonAlertDialog.Builder(context).setTitle("确定要取消抽奖吗？").setLeftButton("取消").setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        dialog?.dismiss()
                        cancelLottery()
                    }
                }).build().show()
            }

        }
        // Re-drawing posts to the same open endpoint as the first draw; the button is visible only
        // when setData handles status 3.
        findViewById<Button>(R.id.btnReLottery).setOnClickListener {
            CommonAlertDialog.Builder(context).setTitle("确定要重新抽奖吗？").setLeftButton("取消").setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                    openLottery()
                }
            }).build().show()
        }
        // Visible only for status 3; ending the lottery is confirmed first, then endLottery
        // dismisses on success.
        findViewById<Button>(R.id.btnEndLottery).setOnClickListener {
            CommonAlertDialog.Builder(context).setTitle("确定要结束抽奖吗？").setLeftButton("取消").setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog?, view: View?) {
                    dialog?.dismiss()
                    endLottery()
                }
            }).build().show()
        }

        // Stops the countdown so its ticks no longer write to this dialog's views once it is
        // closed.
        setOnDismissListener {
            timer?.cancel()
            timer = null
        }
    }


    /**
     * Posts the lottery uri, parses the reply into RoomLottery and renders it; no failure handling
     * is shown, so on an error the view keeps its previous state.
     */
    fun loadLottery(lotteryUri: String) {
        RetrofitUtil.post("live-lottery/get-status", mapOf("lotteryUri" to lotteryUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                mData = Gson().fromJson(data.toString(), RoomLottery::class.java)
                setData()
            }
        })
    }


    /**
     * Requests participants by the room's anchorUri rather than the lottery uri, then sizes the
     * list area and relabels the operation button depending on whether anyone has joined.
     */
    private fun loadJoinUser() {
        RetrofitUtil.post("live-lottery/list-user", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val list = Gson().fromJson(data.toString(), RoomLottery.LotteryJoinUser::class.java)
                val layoutParams = findViewById<LoadLayout>(R.id.layoutLoad).layoutParams
                if (ListUtil.isEmpty(list.list)) {
                    layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.sw_360px)
                    findViewById<LoadLayout>(R.id.layoutLoad).showEmpty()
                    findViewById<TextView>(R.id.tvJoinNum).visibility = View.GONE
                    findViewById<TextView>(R.id.tvShareTip).visibility = View.GONE
                    findViewById<Button>(R.id.btnOpreation).text = "取消抽奖"
                } else {
                    layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.sw_245px)
                    findViewById<LoadLayout>(R.id.layoutLoad).showContent()
                    findViewById<TextView>(R.id.tvJoinNum).text = "当前共 ${list.total} 人参与抽奖"
                    findViewById<RecyclerView>(R.id.rvUser).adapter = LotteryJoinUserAdapter(context, list.list)
                    findViewById<TextView>(R.id.tvJoinNum).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvShareTip).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnOpreation).text = "立即开奖"
                }
                // The height was changed on the existing params object, so assigning them back is
                // what makes the view apply the new size.
                findViewById<LoadLayout>(R.id.layoutLoad).layoutParams = layoutParams

            }
        })
    }

    /**
     * Dismisses only when the server reports success; the new status is then seen the next time
     * the dialog is shown.
     */
    fun openLottery() {
        RetrofitUtil.post("live-lottery/open", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                dismiss()
            }
        })
    }

    fun cancelLottery() {
        RetrofitUtil.post("live-lottery/cancel", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("已取消抽奖")
                dismiss()
            }
        })
    }

    fun endLottery() {
        RetrofitUtil.post("live-lottery/end", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("抽奖已结束")
                dismiss()
            }
        })
    }

    /**
     * Every status-dependent section is hidden first, so each branch below only reveals what it
     * needs, and a status matching no branch leaves all of them hidden.
     */
    private fun setData() {
        // Cancels the previous countdown so that repeated refreshes never run two timers writing
        // to the same text view.
        timer?.cancel()
        findViewById<LinearLayout>(R.id.llJoinList).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llWinUser).visibility = View.GONE
        findViewById<Button>(R.id.btnReLottery).visibility = View.GONE
        findViewById<Button>(R.id.btnEndLottery).visibility = View.GONE
        when (mData.lotteryStatus) {
            1 -> {
                findViewById<LinearLayout>(R.id.llJoinList).visibility = View.VISIBLE
                // Both times are in seconds, so the difference is scaled to milliseconds; for
                // example, endTime 1000 and serverTime 910 give 90 × 1000 = 90000 ms.
                val time = (mData.endTime - mData.serverTime) * 1000
                timer = TimeCount(time)
                timer?.start()
                loadJoinUser()
            }
            2 -> {
                findViewById<LinearLayout>(R.id.llWinUser).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReceiveStatus).text = "奖品待领取"
                findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(ContextCompat.getColor(context, R.color.red))
                findViewById<TextView>(R.id.tvReceiveStatus).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tip_red_2, 0, 0, 0)
                findViewById<TextView>(R.id.tvTip).text = "五分钟内，用户未领取奖品\n您可重新抽取"
            }
            3 -> {
                findViewById<LinearLayout>(R.id.llWinUser).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReceiveStatus).text = "奖品未领取"
                findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(ContextCompat.getColor(context, R.color.red))
                findViewById<TextView>(R.id.tvReceiveStatus).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tip_red_2, 0, 0, 0)
                findViewById<TextView>(R.id.tvTip).text = "该用户未领取奖品，您可选择重新\n抽取或者结束抽奖"
                findViewById<Button>(R.id.btnReLottery).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnEndLottery).visibility = View.VISIBLE
            }
            4 -> {
                findViewById<LinearLayout>(R.id.llWinUser).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReceiveStatus).text = "奖品已领取"
                findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(ContextCompat.getColor(context, R.color.gold))
                findViewById<TextView>(R.id.tvReceiveStatus).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_right_1, 0, 0, 0)
                findViewById<TextView>(R.id.tvTip).text = "用户已领取奖品，后续您可在\n卖家中心订单中查看"
            }
            5 -> {
                findViewById<LinearLayout>(R.id.llWinUser).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReceiveStatus).text = "奖品未领取"
                findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(ContextCompat.getColor(context, R.color.red))
                findViewById<TextView>(R.id.tvReceiveStatus).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tip_red_2, 0, 0, 0)
                findViewById<TextView>(R.id.tvTip).text = "此次抽奖已关闭"
            }
            // Dismissing here does not stop the method; the winner lines below still run.
            6 -> {
                dismiss()
            }

        }
        // This runs for every status; when winnerInfo is null, a null avatar goes to the loader
        // with a default head image, and the nickname text is set to null.
        GlideLoader.loadImage(context, mData.winnerInfo?.avatar, findViewById<RoundImageView>(R.id.ivWinnerHead), R.mipmap.img_default_head)
        findViewById<TextView>(R.id.tvWinnerNick).text = mData.winnerInfo?.nickname
    }


    /**
     * Ticks every 100 ms so that the last minute can be shown in tenths of a second.
     */
    inner class TimeCount(millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {

        /**
         * After showing zero, it waits one second and reloads using the uri from the last
         * response, so setData can render the status that follows the draw.
         */
        override fun onFinish() {//计时完毕时触发
            setText("0.0")
            handler.postDelayed(object : Runnable {
                override fun run() {
                    loadLottery(mData.lotteryUri)
                }

            }, 1000)
        }

        /**
         * From 90000 ms it shows minutes 90/60 = 1 and seconds 90 − 60 = 30, giving "01:30"; below
         * one minute, 12345 ms shows 12345/1000 = 12 and 345/100 = 3, giving "12.3".
         */
        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            if (millisUntilFinished >= (60 * 1000)) {
                var minutes = String.format("%02d", (millisUntilFinished / 1000) / 60)
                var seconds = String.format("%02d", (millisUntilFinished / 1000) - (millisUntilFinished / 1000) / 60 * 60)
                setText("$minutes:$seconds")
            } else {
                setText("" + millisUntilFinished / 1000 + "." + millisUntilFinished % 1000 / 100)
            }
        }

        /**
         * Any exception from looking up or updating the view is printed and swallowed, so a failed
         * update does not escape from the timer callback.
         */
        private fun setText(time: String) {
            try {
                findViewById<TextView>(R.id.tvCountDown)
                        .text = "$time 后将自动开奖"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
