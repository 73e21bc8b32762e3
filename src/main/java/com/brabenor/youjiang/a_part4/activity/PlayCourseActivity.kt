/*
 * Plays one course video and limits playback to a trial length for users who have not bought the
 * course. The launch intent carries a video URI, which initParam stores and initData passes to the
 * view model. The courseVideo observer then sets the trial limit and calls setupView, which wires
 * an IVideoPlayer to the texture view, the seek bar and the end-of-play panel. Player progress and
 * seek-bar moves both pass through handleTryPlay, which pauses playback and shows the buy panel
 * once the position reaches tryTime. Orientation changes swap the close and back icons and re-run
 * initVideoSize with the container size measured after layout.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.google.gson.JsonObject
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.PlayCourseViewModel
import com.brabenor.youjiang.b_util.IVideoPlayer
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityPlayCourseBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.model.PlayCourseVideo

import kotlinx.android.synthetic.main.activity_play_course.*

import org.greenrobot.eventbus.EventBus

class PlayCourseActivity: BaseActivity<ActivityPlayCourseBinding, PlayCourseViewModel>() {

    private var videoUri = ""
    private var videoPlayer: IVideoPlayer? = null
    private var courseVideo: PlayCourseVideo? = null
    /**
     * True while the user's finger is on the seek bar; onProgressUpdate then leaves the labels and
     * bar alone so the thumb is not pulled back to the playing position.
     */
    private var isDragSeekBar = false
    private var videoWidth = 0 // 视频宽度
    private var videoHeight = 0 // 视频高度
    private var viewWidth = 0 // 容器视图宽度
    private var viewHeight = 0 // 容器视图高度
    /**
     * Trial limit in milliseconds; it starts at 10 minutes and is replaced by trialTime seconds ×
     * 1000 when course data arrives, e.g. trialTime 300 gives 300000.
     */
    private var tryTime = 10 * 60 * 1000L

    companion object {
        @JvmStatic
        fun launch(context: Context, videoUri: String) {
            val intent = Intent(context, PlayCourseActivity::class.java)
            intent.putExtra("videoUri", videoUri)
            // A non-Activity context has no task to start into, so the new-task flag is required;
            // from an Activity the transition animation is switched off instead.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                context.overridePendingTransition(0, 0)
            }
            context.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().post(EventBusModel(52))
    }

    override fun onBackPressed() {
        // In landscape, back only rotates to portrait; a second back in portrait closes the
        // screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPortrait()) {
            ivClose.visibility = View.VISIBLE
            ivBack.visibility = View.GONE
        } else {
            ivClose.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
        }
        // Posted so the container size is read again after the new orientation is laid out.
        rootView.post {
            viewWidth = rootView.width
            viewHeight = rootView.height
            initVideoSize()
        }
        resetBuyCourseView()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_play_course
    }

    override fun initParam() {
        super.initParam()
        videoUri = intent.getStringExtra("videoUri")
    }

    override fun initView() {
        super.initView()
        // Reads the container size after the first layout pass, because width and height are still
        // 0 before it.
        rootView.post {
            viewWidth = rootView.width
            viewHeight = rootView.height
        }
        videoPlayer = IVideoPlayer()
        videoPlayer?.setTextureView(viewVideo)
        // The safe cast yields null for any drawable that is not an AnimationDrawable, and then no
        // animation starts.
        val post = ivTeaLoading.drawable as? AnimationDrawable
        post?.start()

        ibFullScreen.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        ivBack.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.playEvent.observe(this, Observer {
            // Any state other than PLAYING, including paused or completed, leads to start.
            if (videoPlayer?.state == IVideoPlayer.State.PLAYING) {
                videoPlayer?.pause()
            } else {
                videoPlayer?.start()
            }
        })

        viewModel.courseVideo.observe(this, Observer { courseVideo ->
            this.courseVideo = courseVideo
            // Set before setupView so the first handleTryPlay check already uses the course's
            // limit; a null trialTime throws here.
            tryTime = this.courseVideo?.trialTime!! * 1000L
            setupView()
        })

        // After a successful purchase this screen closes and the success screen opens, with a flag
        // telling whether the purchase was paid or free.
        viewModel.buySuccess.observe(this, Observer { isMoneyBuy ->
            EventBus.getDefault().post(EventBusModel(69))
            callFinish()
            BuyCourseSuccessActivity.launch(this, isMoneyBuy)
        })

    }

    override fun initData() {
        super.initData()
        viewModel.loadCourseVideoDetail(videoUri)
    }

    override fun getStatisticsData(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("videoUri", videoUri)
        return jsonObject
    }

    private fun setupView() {
        //课程介绍
        tvCourseName.text = courseVideo?.name
        videoPlayer?.setOnVideoSizeChangedListener { mediaPlayer, width, height, sarNum, sarDen ->
            videoWidth = width
            videoHeight = height
            initVideoSize()
        }
        // The stored URL is decoded by the view model together with videoUri before it is handed
        // to the player.
        val decodeVideoUrl = viewModel.decodeVideoUrl(courseVideo?.url!!, videoUri)
        videoPlayer?.setDataSource(decodeVideoUrl)
        videoPlayer?.prepare()
        videoPlayer?.setOnStateChangeListener(object : IVideoPlayer.OnStateChangeListener {

            override fun onRenderingStart() {
                ivPlay.setImageResource(R.mipmap.icon_pause_2)
                ivTeaLoading.isShow(false)
            }

            override fun onProgressUpdate(per: Float, currentPosition: Long) {
                // Runs on every progress tick, so an unbought course stops as soon as playback
                // reaches tryTime.
                handleTryPlay(currentPosition)

                if (!isDragSeekBar) {
                    tvTotal.text = viewModel.getTime(videoPlayer?.duration)
                    tvCurrent.text = viewModel.getTime(currentPosition)
                    // per is a 0–1 fraction scaled by 100, matching the division by 100 used when
                    // bar progress is turned back into milliseconds, e.g. 0.25 gives 25.
                    progress.progress = (per * 100).toInt()
                }
            }

            override fun onPause() {
                ivPlay.setImageResource(R.mipmap.icon_play_2)
                ivTeaLoading.isShow(false)
            }

            override fun onStop() {
                ivPlay.setImageResource(R.mipmap.icon_play_2)
                ivTeaLoading.isShow(false)
            }

            override fun onCacheUpdate(percent: Int) {
            }

            // A natural end of the video shows the replay panel rather than the buy panel.
            override fun onComplete() {
                ivPlay.setImageResource(R.mipmap.icon_play_2)
                playFinish(false)
            }

            override fun onReset() {
                ivTeaLoading.isShow(false)
            }
        })

        //seekBar设置
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Turns bar progress back into milliseconds, e.g. a duration of 600000 at progress
                // 50 gives 300000; checking the limit here means dragging past it already brings
                // up the buy panel.
                val currentTime = (videoPlayer?.duration!! * (progress / 100f)).toLong()
                handleTryPlay(currentTime)
                tvTotal.text = viewModel.getTime(videoPlayer?.duration!!)
                tvCurrent.text = viewModel.getTime(currentTime)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragSeekBar = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragSeekBar = false
                // The player only moves on release; for an unbought course a target at or past
                // tryTime is not sought but handed to handleTryPlay, which pauses and shows the
                // buy panel.
                val currentTime = (videoPlayer?.duration!! * seekBar?.progress!! / 100f).toLong()
                LogUtil.d("currentTime:" + currentTime);
                if (canSeekToPosition(currentTime)) {
                    videoPlayer?.seekTo(currentTime)
                } else {
                    handleTryPlay(currentTime)
                }
            }

        })

        if (!courseVideo?.isBuy()!!) {
            showTryHint()
        }
    }

    // 是否可定位到某个位置
    private fun canSeekToPosition(seekToTime: Long): Boolean {
        // Bought courses may seek anywhere; others only to positions strictly before tryTime.
        return courseVideo?.isBuy()!! || seekToTime < tryTime
    }

    // 处理试看逻辑
    private fun handleTryPlay(currentTime: Long) {
        if (courseVideo?.isBuy()!!) {
            return
        }
        // Reaching the limit exactly counts as over, e.g. with tryTime 600000 a position of 600000
        // pauses.
        if (currentTime >= tryTime) {
            videoPlayer?.pause()
            playFinish(true)
        }
    }

    // 显示试看提示
    private fun showTryHint() {
        tvTryTime.expandIf(true)
        // trialTime is in seconds and integer-divided into whole minutes, e.g. 150 shows 2.
        tvTryTime.text = "可试看" + courseVideo?.trialTime!! / 60 + "分钟"
        // The hint hides itself after five seconds.
        tvTryTime.postDelayed({
            tvTryTime.expandIf(false)
        }, 5000)
    }

    // 初始化视频在不同屏显时的布局大小
    private fun initVideoSize() {
        val layoutParams = viewVideo.layoutParams

        when {
            // A wider-than-tall video fills the width in portrait and keeps its ratio, e.g. width
            // 1080 with a 1920×1080 video gives height 1080*1080/1920 = 607; in landscape it fills
            // the height instead, so a height of 1080 gives width 1920.
            videoWidth > videoHeight -> {
                if (isPortrait()) {
                    ibFullScreen.visibility = View.VISIBLE
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = viewWidth * videoHeight / videoWidth
                } else {
                    ibFullScreen.visibility = View.GONE
                    layoutParams.width = viewHeight * videoWidth / videoHeight
                    layoutParams.height = viewHeight
                }
            }
            else -> {
                // Portrait or square video lands here and fills the container, as does the state
                // before any size callback, when both sizes are 0.
                ibFullScreen.visibility = View.GONE
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        viewVideo.layoutParams = layoutParams
    }

    // 播放结束/试看结束布局
    private fun playFinish(isTry: Boolean) {
        // Shows the end panel and hides the full-screen button and the play controls.
        rlTopView.expandIf(true)
        ibFullScreen.expandIf(false)
        llPlayState.expandIf(false)
        if (isTry) {
            tvCourseHint.text = "试看结束啦"
            // The button text and action both depend on isFree: free courses call freeBuy and
            // others call moneyBuy, each with the course URI.
            tvBuyCourse.text = if (courseVideo?.isFree()!!) "免费领取" else "¥ " + courseVideo?.course?.price + " 购买课程"
            tvBuyCourse.setOnClickListener {
                if (courseVideo?.isFree()!!) {
                    viewModel.freeBuy(it, courseVideo?.course?.uri!!)
                } else {
                    viewModel.moneyBuy(it, courseVideo?.course?.uri!!)
                }
            }
        } else {
            tvCourseHint.text = "课程结束啦"
            tvBuyCourse.text = "重新播放"
            tvBuyCourse.setOnClickListener {
                rlTopView.expandIf(false)
                // Replay restores the controls and shows the full-screen button only under the
                // same condition initVideoSize uses.
                ibFullScreen.expandIf(videoWidth > videoHeight && isPortrait())
                llPlayState.expandIf(true)
                videoPlayer?.start()
            }
        }
        resetBuyCourseView()
    }

    private fun resetBuyCourseView() {
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the screen leaves the foreground and is not restarted by onStart.
        videoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources once the screen is destroyed.
        videoPlayer?.release()
    }

    // 是否为竖屏
    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

}
