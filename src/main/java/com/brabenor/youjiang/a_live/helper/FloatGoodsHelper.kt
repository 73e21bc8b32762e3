/*
 * Drives the floating auction-goods card of a live room: it fetches the current lot, fills the
 * card's image, name, price, delay tag and state label, scales the card in or out, and counts down
 * to the lot's end. refreshGoods is the entry point; a non-empty response is stored in mData and
 * passed to setFloatGoodsData, which applies the bid state through setBiding and restarts the
 * countdown through setFloatGoodsCountDown. The countdown advances mData.time locally once a
 * second, shows the jiepai overlay with seconds and tenths in the last ten seconds, and on
 * completion asks the server, through checkTimeOver, whether the lot closed, was extended or is
 * still closing. Two disposables are shared by these methods: bidDisposable for the per-second
 * countdown and jiepaiDisposable for the 100 ms overlay ticker; destory releases both.
 */
package com.brabenor.youjiang.a_live.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean
import com.brabenor.youjiang.a_live.model.LiveBidEndConfirmBean

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 拍卖宝贝
 */
class FloatGoodsHelper(val mContext: Context, val dialogView: View, val roomId: String, val role: LiveConfig.Role) {

    /**
     * Records the state the card was last animated to; playFloatGoodsShowHideAnim returns early on
     * a repeated request, so each refresh of a visible lot does not restart the scale-in.
     */
    private var bidDialogShowFlag: Boolean = false

    // 出价中点击出价按钮是否显示状态
    private var bidViewShowFlag = false

    /**
     * Goes through the animated hide path, which also stops the countdown and the overlay ticker.
     */
    fun hideView() {
        playFloatGoodsShowHideAnim(false)
    }

    /**
     * Receives each non-empty lot before the card's views are filled.
     */
    interface OnGoodsDataRefreshed {
        fun onRefresh(goodsData: LiveBidDialogBean)
    }

    private var goodsRefreshCallback: OnGoodsDataRefreshed? = null

    fun setGoodsRefreshCallback(goodsRefreshCallback: OnGoodsDataRefreshed) {
        this.goodsRefreshCallback = goodsRefreshCallback
    }


    /**
     * The lot from the last successful refresh, or null before it. Its time field is advanced
     * locally by the countdown, so it drifts from the server copy between requests. Most methods
     * dereference it with !!, so they must run only after it is set.
     */
    var mData: LiveBidDialogBean? = null


    ///////////////////////////////////////////////////////////////////////////
    /**
     * 网络请求
     */
    ///////////////////////////////////////////////////////////////////////////
    fun refreshGoods() {
        val paramsGoodsDetail = java.util.HashMap<String, String>()
        paramsGoodsDetail["roomId"] = roomId

        RetrofitUtil.post(mContext, "auction/goods-detail", paramsGoodsDetail, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                // Only code 0 is treated as success; any other code shows the server message, and
                // mData and the card stay as they were.
                if (result != null && result.code == 0) {
                    mData = Gson().fromJson(result.data.toString(), LiveBidDialogBean::class.java)
                    // An empty gid means there is no lot. The overlay and countdown are stopped
                    // here as well, because the hide animation skips that work when the card is
                    // already hidden.
                    if (mData == null || StringUtil.isEmpty(mData?.gid)) {
                        hideJiepai()
                        bidDisposable?.dispose()
                        bidDisposable = null
                        playFloatGoodsShowHideAnim(false)
                    } else {
                        // The callback runs before the card's views are filled.
                        goodsRefreshCallback?.onRefresh(mData!!)
                        setFloatGoodsData()
                        playFloatGoodsShowHideAnim(true)
                    }

                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(error: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * Sets the state label for the buyer-facing roles and saves the flag so that setFloatGoodsData
     * can reapply it after each refresh. true shows plain red text. false shows the red pill
     * button only while time is left; otherwise the label keeps what the countdown path last set.
     * It does nothing before a lot is loaded.
     */
    fun setBiding(isBiding: Boolean) {
        if (mData == null) return
        bidViewShowFlag = isBiding
        // 设置点击出价之后的view
        if (isBiding) {
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).background = null
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).setTextColor(Color.parseColor("#ab3b3a"))
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).text = "正在出价"
            return
        }

        // For example, endTime 1000 and time 990 leave 10 seconds, so the bid button is shown.
        if (mData!!.endTime > mData!!.time) {
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).background = mContext.resources.getDrawable(R.drawable.bg_ab3b3a_r4)
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).setTextColor(Color.WHITE)
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).text = "出个价"
            return
        }

    }

    /**
     * Scales the card on both axes, from 0 to 1 or from 1 to 0, over 350 ms. The card is made
     * VISIBLE first so that a hide is also animated, and it is set to GONE only when a hide ends.
     * Hiding also stops both timers.
     */
    private fun playFloatGoodsShowHideAnim(showFlag: Boolean) {
        if (bidDialogShowFlag == showFlag) return
        bidDialogShowFlag = showFlag
        if (!showFlag) {
            hideJiepai()
            bidDisposable?.dispose()
            bidDisposable = null
        }
        dialogView.visibility = View.VISIBLE
        // The pivot comes from the card's x position and bottom edge. It is set inside post so
        // that it is read once layout values are available.
        dialogView.post {
            dialogView.pivotX = dialogView.x
            dialogView.pivotY = dialogView.bottom.toFloat()
        }

        var startSize: Float = if (showFlag) {
            0f
        } else {
            1f
        }
        var endSize: Float = if (showFlag) {
            1f
        } else {
            0f
        }

        val animation = AnimatorSet()
        animation.playTogether(
                ObjectAnimator.ofFloat(dialogView, "scaleX", startSize, endSize).setDuration(350),
                ObjectAnimator.ofFloat(dialogView, "scaleY", startSize, endSize).setDuration(350)
        )
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Only a hide removes the card from layout; a show leaves it visible.
            override fun onAnimationEnd(animation: Animator?) {
                if (!showFlag) {
                    dialogView.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animation.start()
    }

    /**
     * 订阅者对象
     */
    private var bidDisposable: Disposable? = null
    /**
     * Overlay ticker owned by updateJiepai; it is disposed by hideJiepai, showJiepaiIng and
     * destory.
     */
    private var jiepaiDisposable: Disposable? = null

    /**
     * Landscape orientation changes how the cover image is drawn and where the overlay pivots.
     */
    private fun isVertical(): Boolean {
        return mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * In landscape, any role except OFFSITE gets the plain cover; every other case gets the
     * notched shape from setImageTriangleBitmap. The cover must be non-null.
     */
    private fun setFloatGoodsData() {
        if (!isVertical() && role != LiveConfig.Role.OFFSITE) {
            GlideLoader.loadImage(mContext, mData!!.cover!!, dialogView.findViewById<RoundImageView>(R.id.ivLiveFloatGoods))
        } else {
            setImageTriangleBitmap(mData!!.cover!!, dialogView.findViewById<RoundImageView>(R.id.ivLiveFloatGoods))
        }

        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsName).text = mData?.name

        var ssbPrice: SpannableStringBuilder? = null

        if (mData != null) {
            // The current price is shown by default. When it is zero or below the starting price,
            // BUYER and OFFSITE see the starting price and other roles see a placeholder text. For
            // example, with beginPrice 500 and currentPrice 0, a buyer sees ¥ 500 and the owner
            // sees the placeholder.
            ssbPrice = PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(mData!!.currentPrice.toString(), 1), 11.0f)
            if (mData!!.currentPrice < mData!!.beginPrice || mData!!.currentPrice == 0) {
                if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
                    ssbPrice = PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(mData!!.beginPrice.toString(), 1), 11.0f)
                } else {
                    ssbPrice = SpannableStringBuilder("暂无出价")
                }
            }
            // The placeholder is detected by its content so that it gets the smaller 12sp font
            // instead of 14sp.
            if (ssbPrice!!.contains("暂无出价")) {
                dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsPrice).textSize = 12f
            } else {
                dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsPrice).textSize = 14f
            }
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsPrice).text = ssbPrice
        }

        if (mData!!.delayTime > 0) {
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsDelayTag).text = "延时拍"
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsDelayTag).visibility = View.VISIBLE
        } else {
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsDelayTag).visibility = View.GONE
        }
        // Only buyer-side roles get the bid button; other roles get an empty grey label.
        if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
            setBiding(bidViewShowFlag)
        } else {
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).background = null
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).setTextColor(mContext.resources.getColor(R.color.text3))
            dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).text = ""
        }
        // Every fill restarts the countdown, which replaces any timer that is already running.
        setFloatGoodsCountDown()
        // Opens the cover in ImageBrowseActivity as a one-item list under "IMAGES".
        dialogView.findViewById<RoundImageView>(R.id.ivLiveFloatGoods).setOnClickListener {
            if (mData != null) {
                var ss = ArrayList<String?>()
                ss.add(mData!!.cover)
                var intent = Intent(mContext, ImageBrowseActivity::class.java)
                intent.putExtra("IMAGES", ss)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Remaining seconds are endTime minus time. Above 10 seconds the overlay is hidden. Otherwise
     * only the overlay ticker is started; calcuCountDownTime makes the overlay visible on the
     * first tick, when it finds it GONE.
     */
    private fun setFloatGoodsCountDown() {
        // 开始倒计时
        if (mData!!.endTime > mData!!.time) {
            // 服务器返回的结束时间，减去当前服务器时间得到剩余时间
            var timeLeftSec: Long = (mData!!.endTime - mData!!.time).toLong()
            if (timeLeftSec > 10) {
                hideJiepai()
            } else {
                updateJiepai(timeLeftSec.toInt())
            }

            bidDisposable?.dispose()
            bidDisposable = null
            // intervalRange emits endTime − time values, the first after 1 s and then one each
            // second. With endTime 1000 and time 990 it ticks 10 times, brings time to 1000, then
            // completes and calls checkTimeOver. It observes on the main thread because each tick
            // updates views.
            bidDisposable = Observable
                    .intervalRange(0, mData!!.endTime - mData!!.time, 1, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (mData != null) {
                            mData!!.time = mData!!.time + 1
                        }
                        calcuCountDownTime()
                    }
                    .doOnComplete {
                        checkTimeOver()
                    }
                    .subscribe()
        } else {
            // The time is already up, so the closing state is shown without a countdown.
            showJiepaiIng()
        }
    }

    /**
     * Splits the remaining seconds into h:m:s. For example, 3725 gives 1 hour, 125 seconds left
     * over, 2 minutes and 5 seconds, shown as "01:02:05". A negative value returns without
     * changes.
     */
    private fun calcuCountDownTime() {
        val leftSeconds = mData!!.endTime - mData!!.time
        if (leftSeconds < 0) {
            return
        }

        // 转化时长时间
        val hours = leftSeconds / 3600
        var leftSecondsByHour = leftSeconds - hours * 3600
        val minutes = leftSecondsByHour / 60
        val seconds = leftSecondsByHour - minutes * 60

        // The overlay appears only when hours and minutes are both zero and seconds are 10 or
        // fewer. The visibility checks keep each tick from restarting the grow or shrink
        // animation.
        if (hours != 0L || minutes != 0L || seconds > 10) {
            if (dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).visibility == View.VISIBLE) {
                hideJiepai()
            }
        } else {
            if (dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).visibility == View.GONE) {
                showJiepai(seconds.toInt())
            }
        }


        // Each part is zero-padded to two digits; 100 hours or more prints three digits.
        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsCountTime).text = "${if (hours < 10) "0" else ""}${hours}:${if (minutes < 10) "0" else ""}${minutes}:${if (seconds < 10) "0" else ""}${seconds}"
    }

    /**
     * 显示截拍动画
     */
    private fun showJiepai(time: Int) {
        // Makes the overlay visible and grows it horizontally over 300 ms. For OWNER in landscape
        // it pivots at the goods row's width, otherwise at the left edge. It then restarts the
        // tenths ticker with the given seconds.
        dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).visibility = View.VISIBLE
        if (!isVertical() && role == LiveConfig.Role.OWNER) {
            dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).pivotX = dialogView.findViewById<LinearLayout>(R.id.llLiveFloatGoods).width.toFloat()
        } else {
            dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).pivotX = 0f
        }
        ObjectAnimator.ofFloat(dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai), "scaleX", 0f, 1f)
                .setDuration(300)
                .apply {
                    start()
                }
        updateJiepai(time)
    }

    /**
     * End state once the time is up: both timers are stopped, the clock reads 00:00:00, and the
     * label shows the closing text with no button background.
     */
    private fun showJiepaiIng() {
        hideJiepai()
        bidDisposable?.dispose()
        bidDisposable = null
        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsCountTime).text = "00:00:00"
        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).background = null
        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).setTextColor(mContext.resources.getColor(R.color.text3))
        dialogView.findViewById<TextView>(R.id.tvLiveFloatGoodsState).text = "截拍中"
    }

    /**
     * Counts down from time × 1000 ms in 100 ms steps and shows whole seconds and tenths. For time
     * 3, the first tick leaves 2900 ms and shows 2 and 9. When the count reaches 0, hideJiepai
     * disposes this ticker; that last tick still shows 0 and 0. Any earlier ticker is disposed
     * first so only one runs.
     */
    private fun updateJiepai(time: Int) {
        jiepaiDisposable?.dispose()
        jiepaiDisposable = null
        var times = time * 1000L
        jiepaiDisposable = Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            times -= 100
                            if (times <= 0) {
                                hideJiepai()
                            }
                            val mSecond = times / 1000
                            val milsSecond = (times % 1000) / 100

                            dialogView.findViewById<TextView>(R.id.tvJiepaiSecond).text = mSecond.toString()
                            dialogView.findViewById<TextView>(R.id.tvJiepaiSecondDecimal).text = milsSecond.toString()
                        },

                        { e ->
                            e.printStackTrace()
                        }

                )
    }

    /**
     * Shrinks the overlay only when it is visible. Here the pivot uses the overlay's own width,
     * while showJiepai uses the goods row's width. The ticker is disposed in every case.
     */
    private fun hideJiepai() {
        if (dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).visibility == View.VISIBLE) {
            if (!isVertical() && role == LiveConfig.Role.OWNER) {
                dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).pivotX = dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).width.toFloat()
            } else {
                dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).pivotX = 0f
            }
            ObjectAnimator.ofFloat(dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai), "scaleX", 1f, 0f)
                    .apply {
                        addListener(HideJiePaiAnimationListener())
                        start()
                    }
        }

        jiepaiDisposable?.dispose()
        jiepaiDisposable = null
    }

    /**
     * Sets GONE only after the shrink finishes, so the overlay stays on screen during the
     * animation.
     */
    inner class HideJiePaiAnimationListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            dialogView.findViewById<LinearLayout>(R.id.llLiveFloatJiepai).visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }


    /**
     * Glide's blocking get runs on the io scheduler. It loads the crop URL for size "400",
     * center-cropped to 86 dp square, and shapes it to 80 × 86 dp before setting it on the main
     * thread. Any error, including a failed load, is only printed, so the previous image stays.
     */
    private fun setImageTriangleBitmap(imgUrl: String, img: ImageView) {
        val url = StringUtil.getCropImageUrl(imgUrl, "400")
        Observable.create(ObservableOnSubscribe<Bitmap> { ob ->
            val futureTarget = Glide.with(mContext)
                    .asBitmap()
                    .centerCrop()
                    .load(url)
                    .submit(ConvertUtils.dp2px(86f), ConvertUtils.dp2px(86f))

            val bitmap: Bitmap? = futureTarget.get()
            ob.onNext(triangleBitmap(bitmap!!, ConvertUtils.dp2px(80f).toFloat(), ConvertUtils.dp2px(86f).toFloat()))
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { resp ->
                            if (resp != null) {
                                img.setImageBitmap(resp)
                            }
                        },

                        { e ->
                            e.printStackTrace()
                        })
    }

    /**
     * Cuts a widthSize × heightSize window from the source, offset to centre the longer side; for
     * the square 86 dp source both offsets are 0. Then it draws a body with rounded left corners
     * and a downward V pointer, and with SRC_IN keeps bitmap pixels only inside that shape. The
     * window must fit inside the source, or createBitmap throws.
     */
    private fun triangleBitmap(originBitmap: Bitmap, widthSize: Float, heightSize: Float): Bitmap {
        val width = originBitmap.width
        val height = originBitmap.height
        var startX = 0
        var startY = 0
        if (width > height) {
            startX = (width - height) / 2
        } else {
            startY = (height - width) / 2
        }
        val intWidth = widthSize.toInt()
        val intHeight = heightSize.toInt()
        val newBitmap = Bitmap.createBitmap(originBitmap, startX, startY, intWidth, intHeight, null, false)

        // For an 80 px width: corner radius leftTop 6.4, pointer height arcTop 6, pointer tip x
        // 24, so the pointer's base spans x 18–30.
        val leftTop = widthSize * 0.08f
        val arcTop = widthSize * 0.075f
        val xSize = widthSize * 0.3f

        val targetBitmap = Bitmap.createBitmap(intWidth, intHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(targetBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
        }

        val path = Path()
        path.moveTo(leftTop, 0f)
        path.lineTo(widthSize, 0f)
        val lineBottomHeight = heightSize - arcTop
        path.lineTo(widthSize, lineBottomHeight)
        // arcTop × 2 / 2 equals arcTop, so the pointer's half-width equals its height.
        path.lineTo(xSize + arcTop * 2 / 2, lineBottomHeight)
        path.lineTo(xSize, heightSize)
        path.lineTo(xSize - arcTop * 2 / 2, lineBottomHeight)
        path.lineTo(leftTop, lineBottomHeight)
        path.arcTo(RectF(0f, lineBottomHeight - leftTop * 2, leftTop * 2, lineBottomHeight), 90f, 90f)
        path.lineTo(0f, leftTop)
        path.arcTo(RectF(0f, 0f, 2 * leftTop, 2 * leftTop), 180f, 90f)
        canvas.drawPath(path, paint)

        paint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        val rectS = Rect(0, 0, intWidth, intHeight)
        canvas.drawBitmap(newBitmap, rectS, rectS, paint)

        return targetBitmap
    }

    /**
     * Asks the server about the lot after the local countdown ends. If it was intercepted, the
     * card is hidden. If the server's endTime is later, the lot was extended: both server times
     * are adopted and the card is refilled, which restarts the countdown. Otherwise the closing
     * state is shown.
     */
    private fun checkTimeOver() {
        val paramsGoodsDetail = java.util.HashMap<String, String>()
        paramsGoodsDetail["gid"] = mData!!.gid!!
        RetrofitUtil.post(mContext, "auction/is-interception", paramsGoodsDetail, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (result != null && result.code == 0) {
                    val intercept = Gson().fromJson(result.data.toString(), LiveBidEndConfirmBean::class.java)
                    if (intercept.isInterception) {
                        playFloatGoodsShowHideAnim(false)
                    } else if (intercept.endTime > mData!!.endTime) {
                        mData!!.endTime = intercept.endTime
                        mData!!.time = intercept.time
                        setFloatGoodsData()
                    } else {
                        showJiepaiIng()
                    }
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(error: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
            }
        })
    }


    /**
     * Stops both timers; call it when the card's owner is torn down so no tick touches the views
     * afterwards.
     */
    fun destory() {
        bidDisposable?.dispose()
        bidDisposable = null
        jiepaiDisposable?.dispose()
        jiepaiDisposable = null
    }
}
