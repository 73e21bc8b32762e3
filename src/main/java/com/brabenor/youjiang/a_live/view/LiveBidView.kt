/*
 * Plays three overlay effects inside a live room: a bid or win banner whose amount is drawn with
 * digit images, a lottery-win sequence, and queued tip animations. Each effect has one child view,
 * inflated once, and an AnimatorSet built once in init; a show call fills in the view, adds it
 * centered and starts the set. Bid and lottery overlays are taken down by runnables posted on this
 * view after 3 s and 5 s. Tips wait in listReward behind isRewardShowing; when one ends,
 * resetReward messages rewardHandler, which starts the next unless onDestory has been called.
 */
package com.brabenor.youjiang.a_live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.model.Reward

/**
 * 直播间的出价中拍、抽奖获奖、打赏特效View
 */
 class LiveBidView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /**
     * Maps a decimal digit 0–9 to its drawable, so showBid can render each character of the amount
     * as an image.
     */
    private val imagesMap = SparseIntArray()

    /**
     * The three overlays are inflated without a parent and reused for every show; they are
     * attached to this FrameLayout only while their animation runs.
     */
    private val viewBid = LayoutInflater.from(context).inflate(R.layout.view_live_anim_bid, null)
    private val viewLottery = LayoutInflater.from(context).inflate(R.layout.view_live_anim_lottery, null)
    private val viewReward = LayoutInflater.from(context).inflate(R.layout.view_live_anim_reward, null)
    private var bidAnim = AnimatorSet()
    private var lotteryAnim = AnimatorSet()
    private var rewardAnim = AnimatorSet()
    /**
     * Set by onDestory; rewardHandler checks it so no further queued tip starts after that.
     */
    private var destory=false
    /**
     * 中拍状态
     */
    enum class BidType {
        /**
         * 正常出价
         */
        BID,
        /**
         * 已中拍
         */
        GET
    }

    /**
     * The digit map is filled before the animator sets are built; the animators bind to views that
     * are inflated in the property initializers above, so those must run first.
     */
    init {
        //初始化数字对应的图片
        imagesMap.put(0, R.mipmap.live_0)
        imagesMap.put(1, R.mipmap.live_1)
        imagesMap.put(2, R.mipmap.live_2)
        imagesMap.put(3, R.mipmap.live_3)
        imagesMap.put(4, R.mipmap.live_4)
        imagesMap.put(5, R.mipmap.live_5)
        imagesMap.put(6, R.mipmap.live_6)
        imagesMap.put(7, R.mipmap.live_7)
        imagesMap.put(8, R.mipmap.live_8)
        imagesMap.put(9, R.mipmap.live_9)
        initBidAnim()
        initLotteryAnim()
        initRewardAnim()
    }

    /**
     * 初始化出价动画
     */
    private fun initBidAnim() {
        // Scales the whole banner from nothing to full size on both axes together over 500 ms.
        val scaleX = ObjectAnimator.ofFloat(viewBid, "scaleX", 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(viewBid, "scaleY", 0.0f, 1.0f)
        bidAnim.duration = 500
        bidAnim.playTogether(scaleX, scaleY)
    }

    /**
     * 初始化抽奖动画
     */
    private fun initLotteryAnim() {
        //摇晃动画
        val rotationBag = ObjectAnimator.ofFloat(viewLottery.findViewById<ImageView>(R.id.ivLotteryBag), "rotation", 0.0f, -22.0f, 0.0f, 22.0f, 0.0f, -22.0f, 0.0f, 22.0f, 0.0f)
        // The bag swings ±22° twice; this 1300 ms step runs first in lotteryAnim.
        rotationBag.duration = 1300

        val alphaLight = ObjectAnimator.ofFloat(viewLottery.findViewById<ImageView>(R.id.ivLotteryLight), "alpha", 0.0f, 1.0f)
        alphaLight.duration = 900
        // When the light finishes fading in at 2200 ms, both bag and light are hidden, leaving
        // only the ribbon and winner text.
        alphaLight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewLottery.findViewById<ImageView>(R.id.ivLotteryLight).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                viewLottery.findViewById<ImageView>(R.id.ivLotteryBag).visibility = View.INVISIBLE
                viewLottery.findViewById<ImageView>(R.id.ivLotteryLight).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        //恭喜动画
        val scaleWinX = ObjectAnimator.ofFloat(viewLottery.findViewById<TextView>(R.id.tvLotteryWinner), "scaleX", 0.0f, 1.0f)
        scaleWinX.duration = 900
        val scaleWinY = ObjectAnimator.ofFloat(viewLottery.findViewById<TextView>(R.id.tvLotteryWinner), "scaleY", 0.0f, 1.0f)
        scaleWinY.duration = 900

        //飘带动画
        val scaleRibbonX = ObjectAnimator.ofFloat(viewLottery.findViewById<ImageView>(R.id.ivLotteryRibbon), "scaleX", 0.0f, 1.0f)
        scaleRibbonX.duration = 1200
        val scaleRibbonY = ObjectAnimator.ofFloat(viewLottery.findViewById<ImageView>(R.id.ivLotteryRibbon), "scaleY", 0.0f, 1.0f)
        scaleRibbonY.duration = 1200
        // As the last step, the ribbon fades over 1800 ms, so lotteryAnim lasts 1300 + 900 + 1800
        // = 4000 ms, within the 5000 ms before lotteryRunnable removes the view.
        val alphaRibbon = ObjectAnimator.ofFloat(viewLottery.findViewById<ImageView>(R.id.ivLotteryRibbon), "alpha", 1.0f, 0.0f)
        alphaRibbon.duration = 1800
        // The ribbon and winner text start INVISIBLE (set in showLottery) and are shown only when
        // this fade begins.
        alphaRibbon.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewLottery.findViewById<ImageView>(R.id.ivLotteryRibbon).visibility = View.VISIBLE
                viewLottery.findViewById<TextView>(R.id.tvLotteryWinner).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        //动画组
        lotteryAnim.play(alphaLight).after(rotationBag).before(scaleWinX).before(scaleWinY).before(scaleRibbonX).before(scaleRibbonY).before(alphaRibbon)
    }

    /**
     * 初始化打赏动画
     */
    private fun initRewardAnim() {
        //渐显
        val alphaShow = ObjectAnimator.ofFloat(viewReward, "alpha", 0.0f, 1.0f)
        // Fade-in runs first, 1000 ms; everything else in rewardAnim waits for it.
        alphaShow.duration = 1000

        //杯盖动画
        val alphaCupLid = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardCupLid), "alpha", 1.0f, 0.0f)
        // All four lid animators share 2800 ms, so the lid tilts, drifts right and up, and fades
        // as one motion.
        alphaCupLid.duration = 2800
        val rotationCupLid = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardCupLid), "rotation", 0.0f, 55.0f)
        rotationCupLid.duration = 2800
        val transCupLidX = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardCupLid), "translationX", 0.0f, resources.getDimensionPixelSize(R.dimen.sw_136px).toFloat())
        transCupLidX.duration = 2800
        val transCupLidY = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardCupLid), "translationY", 0.0f, -resources.getDimensionPixelSize(R.dimen.sw_24px).toFloat())
        transCupLidY.duration = 2800

        //烟雾动画
        val alphaSmoke = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardSmoke), "alpha", 1.0f, 0.0f)
        alphaSmoke.duration = 2200
        // With a 600 ms delay plus 2200 ms duration, the smoke ends exactly when the 2800 ms lid
        // group ends.
        alphaSmoke.startDelay = 600
        val rotationSmoke = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardSmoke), "rotation", 0.0f, 10.0f)
        rotationSmoke.duration = 2200
        rotationSmoke.startDelay = 600
        val translationSmokeY = ObjectAnimator.ofFloat(viewReward.findViewById<ImageView>(R.id.ivRewardSmoke), "translationY", 0.0f, -resources.getDimensionPixelSize(R.dimen.sw_50px).toFloat())
        translationSmokeY.duration = 2200
        translationSmokeY.startDelay = 600
        translationSmokeY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // showRewardAnim sets the smoke to GONE before each run; it becomes visible only
                // once this animator starts.
                viewReward.findViewById<ImageView>(R.id.ivRewardSmoke).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        //渐变消失
        val alphaHide = ObjectAnimator.ofFloat(viewReward, "alpha", 1.0f, 0.0f)
        alphaHide.duration = 1000
        // Starts 500 ms after the lid group; total run is 1000 + 2800 + 500 + 1000 = 5300 ms.
        alphaHide.startDelay = 500
        alphaHide.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The end of this final fade is the only place a tip finishes, which frees
                // isRewardShowing and triggers the next queued tip.
                resetReward()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        //动画组
        rewardAnim.play(alphaCupLid).with(rotationCupLid).with(transCupLidX).with(transCupLidY).with(alphaSmoke).with(rotationSmoke).with(translationSmokeY).after(alphaShow).before(alphaHide)
    }

    /**
     * 出价
     */
    fun showBid(nick: String, amount: Int, type: BidType) {
        // Clears any earlier banner first, so viewBid is never added while it still has a parent,
        // which addView would reject.
        resetBid()
        val strAmount = amount.toString()
        viewBid.findViewById<LinearLayout>(R.id.llMoney).removeAllViews()
        for (element in strAmount) {
            // Each character must be a digit, so the amount is read as non-negative; e.g. 1250
            // yields four images for 1, 2, 5, 0 in that order.
            val num = element.toString().toInt()
            val imageView = ImageView(context)
            imageView.setImageResource(imagesMap.get(num))
            viewBid.findViewById<LinearLayout>(R.id.llMoney).addView(imageView)
        }

        viewBid.findViewById<TextView>(R.id.tvName).text = nick
        viewBid.findViewById<TextView>(R.id.tvType).text = if (type == BidType.GET) "中拍" else "出价"

        addAnimView(viewBid)
        bidAnim.start()

        // Only one removal is pending at a time, because resetBid above cancels the previous one.
        postDelayed(bidRunnable, 3000L)
    }

    /**
     * 重置出价动画
     */
    private fun resetBid() {
        // Cancels the pending timer before removal, so a new banner is not cut short by an older
        // timeout.
        removeCallbacks(bidRunnable)
        bidAnim.cancel()
        removeView(viewBid)
    }

    /**
     * 消息延时任务
     */
    private val bidRunnable = Runnable {
        // Runs 3000 ms after showBid, well after the 500 ms scale-in has finished.
        resetBid()
    }

    /**
     * 中奖
     */
    fun showLottery(nick: String) {
        // Same order as showBid: cancel the timer, stop the set and detach before reuse.
        resetLottery()
        // Visibility is reset by hand because the listeners of the previous run leave the bag and
        // light hidden and the ribbon and text shown.
        viewLottery.findViewById<ImageView>(R.id.ivLotteryBag).visibility = View.VISIBLE
        viewLottery.findViewById<ImageView>(R.id.ivLotteryRibbon).visibility = View.INVISIBLE
        viewLottery.findViewById<TextView>(R.id.tvLotteryWinner).visibility = View.INVISIBLE
        viewLottery.findViewById<ImageView>(R.id.ivLotteryLight).visibility = View.INVISIBLE

        viewLottery.findViewById<TextView>(R.id.tvLotteryWinner).text = "恭喜 $nick 中奖"
        addAnimView(viewLottery)
        lotteryAnim.start()

        postDelayed(lotteryRunnable, 5000L)
    }

    /**
     * 重置抽奖动画
     */
    private fun resetLottery() {
        removeCallbacks(lotteryRunnable)
        lotteryAnim.cancel()
        removeView(viewLottery)
    }

    /**
     * 消息延时任务
     */
    private val lotteryRunnable = Runnable {
        resetLottery()
    }

    /**
     * True from the start of a tip animation until resetReward; while it is set, new tips only
     * wait in listReward.
     */
    private var isRewardShowing = false
    private var role: LiveConfig.Role? = null
    private val listReward = ArrayList<Reward>()

    /**
     * 打赏
     */
    fun showReward(reward: Reward, role: LiveConfig.Role) {
        // The latest role applies to every tip shown afterwards, including ones already queued.
        this.role = role
        listReward.add(reward)
        // Always tries the head of the queue, not the new item. Example: A arrives and starts,
        // then is removed from the list; B arrives while A plays, so the list is [B] and this call
        // returns early; when A ends, the handler shows B.
        showRewardAnim(listReward[0])
    }

    private fun showRewardAnim(reward: Reward) {
        if (isRewardShowing) {
            return
        }
        isRewardShowing = true
        GlideLoader.loadImage(context, reward.avatar, viewReward.findViewById<RoundImageView>(R.id.ivRewardHead), R.mipmap.img_default_head)
        viewReward.findViewById<TextView>(R.id.tvRewordNick).text = reward.nickname
        // Viewers get a generic line, and the owner or director sees the amount; for any other
        // role or a null role, the text is left as set by the previous tip.
        if (role == LiveConfig.Role.BUYER || role == LiveConfig.Role.OFFSITE) {
            viewReward.findViewById<TextView>(R.id.tvRewordTxt).text = " 请主播喝了杯茶"
        } else if (role == LiveConfig.Role.OWNER || role == LiveConfig.Role.DIRECTOR) {
            // money is divided by 100 before being formatted with commas.
            var rewardInt = PriceUtil.formatByComma((reward.money / 100).toString(), 3)
            viewReward.findViewById<TextView>(R.id.tvRewordTxt).text = " 请您喝茶 " + rewardInt + " 元"
        }
        viewReward.findViewById<ImageView>(R.id.ivRewardSmoke).visibility = View.GONE
        addAnimView(viewReward)
        rewardAnim.start()
        // The head is removed only once it has actually started, so a waiting tip stays first in
        // line.
        listReward.removeAt(0)
    }


    /**
     * 重置打赏动画
     */
    private fun resetReward() {
        // Called from the end listener of alphaHide; detaching and clearing the flag here lets the
        // next tip reattach viewReward.
        rewardAnim.cancel()
        removeView(viewReward)
        isRewardShowing = false
        // The next tip is started through a message rather than directly, so it begins after this
        // end callback has returned.
        rewardHandler.sendEmptyMessage(1)
    }

    /**
     * 消息处理
     */
    private val rewardHandler = object : Handler() {
        // The no-argument Handler delivers on the looper of the thread that created this view.
        // Message 1 starts the head of the queue, and an empty queue simply ends the chain.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (destory){
                return
            }
            if (msg?.what == 1 && !ListUtil.isEmpty(listReward)) {
                showRewardAnim(listReward[0])
            }
        }

    }

    /**
     * 正在销毁
     */
    fun onDestory() {
        // Only stops the reward chain; bid and lottery timers and running animators are not
        // touched here.
        destory = true
    }

    /**
     * 加入动画视图
     */
    private fun addAnimView(view: View) {
        // Every overlay is wrapped to its content and centered in this FrameLayout.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(view, params)
    }

}
