/*
 * Wraps one live-stream pusher: it builds the camera preview and pushes it to a URL taken from a
 * GetPushUrlBean, and it can also play a remote stream in the main view while the local preview
 * moves to a small view. For OWNER the primary constructor fetches the push settings from
 * "room/push-url", and the response either runs init or rebuilds an existing pusher; the secondary
 * constructor sets the settings directly and calls init at once. init creates the TXLivePusher,
 * registers its callbacks and starts the preview, and startPush begins pushing and sets inited,
 * which gates pausing, resuming, stopping and camera switching. Push failures start a five-minute
 * timer that sets the shared isDead flag and show a dialog to restart or leave. A successful push
 * event clears that flag.
 */
package com.brabenor.youjiang.a_live.helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Surface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.activity.BuyerLiveActivity
import com.brabenor.youjiang.a_live.activity.OffsiteLiveActivity
import com.brabenor.youjiang.a_live.interfaces.Pusher
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import com.brabenor.youjiang.a_live.model.GetPushUrlBean
import com.brabenor.youjiang.a_live.model.LiveConnectionStateBean
import com.brabenor.youjiang.b_view.CommonAlertDialog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class TXPusher {
    /**
     * Strong reference used directly by onOrientationChange and switchSmallVideo, while the
     * listeners and dialogs go through activityWeak.
     */
    val activity: Activity

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * showErrorDialog shows its dialog on that thread.
     */
    private val handler = Handler()

    /**
     * Pending five-minute timer. Non-null means it is running, and startErrorTimeCount checks this
     * so it never starts a second one.
     */
    private var disposable: Disposable? = null

    /**
     * Read only in init: when its status is 3, init reopens the remote stream at its playUrl.
     */
    private var connectionState: LiveConnectionStateBean? = null

    /**
     * Read only in init for OWNER: 3 restores the saved camera side, and any other value resets
     * the setting to the front camera.
     */
    private var roomStatus = 0

    /**
     * Set only by startPush, so the pause, resume, stop and switchCamera methods do nothing until
     * pushing has been requested.
     */
    @Volatile
    private var inited = false

    /**
     * Created by init. Only destroy and the push-url callback check isInitialized, and the other
     * methods assume init has already run.
     */
    private lateinit var livePusher: TXLivePusher

    /**
     * Non-null only between switchSmallVideo and stopSmallVideo.
     */
    private var livePlayer: TXLivePlayer? = null
    private var sellerPusherListener: SellerPusherListener? = null

    /**
     * Main view: it shows the camera preview in big mode, and the remote player renders into it in
     * small mode.
     */
    var surfaceView: TXCloudVideoView?

    private var smallVideoView: TXCloudVideoView? = null
    /**
     * Holds the push URL and the video settings. init reads it, so init may run only after a
     * constructor or the push-url response has set it.
     */
    private lateinit var mData: GetPushUrlBean
    /**
     * True while the camera preview occupies the main view.
     */
    var isBigVideo: Boolean = false

    /**
     * Counts onNetStatus reports whose bitrate is between 1 and 100 inclusive, and is reset to 0
     * each time it reaches 5.
     */
    private var weakNetCount: Int = 0

    var activityWeak: WeakReference<Activity>

    var frontCamera = true

    /**
     * isDead belongs to the class, so the timer of any instance sets it and stopErrorTimeCount in
     * any instance clears it for all of them.
     */
    companion object {
        var isDead = false
            set(value) {
                field = value
            }
    }

    val roomUri: String
    val role: LiveConfig.Role

    /**
     * The delegated constructor may fire the push-url request; this one then sets mData and calls
     * init right away. If that response arrives later, livePusher already exists, so the response
     * replaces mData and rebuilds the pusher.
     */
    constructor(activity: Activity, userUri: String, role: LiveConfig.Role, surfaceView: TXCloudVideoView?, config: GetPushUrlBean) : this(activity, userUri, role, surfaceView) {
        this.mData = config
        init()
    }

    /**
     * Non-owners get no request and no init here, so mData stays unset until the secondary
     * constructor assigns it.
     */
    constructor(activity: Activity, roomUri: String, role: LiveConfig.Role, surfaceView: TXCloudVideoView?) {
        this.activity = activity
        this.roomUri = roomUri
        this.role = role
        this.surfaceView = surfaceView
        this.activityWeak = WeakReference<Activity>(this.activity)
        if (role == LiveConfig.Role.OWNER) {
            RetrofitUtil.post("room/push-url", null, object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    mData = Gson().fromJson(data.toString(), GetPushUrlBean::class.java)
                    // Rebuilding the pusher stops the push, so its prior state is saved first and
                    // pushing resumes only if it was already running.
                    if (this@TXPusher::livePusher.isInitialized) {
                        val wasPushing = livePusher.isPushing
                        restartStreaming()
                        if (wasPushing) {
                            startStreaming()
                        }
                    } else {
                        init()
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }
            })
        }
        // Every instance starts in big mode, whatever role it has.
        isBigVideo = true
    }

    private fun init() {
        // Picks the camera side before the config is built. A non-OWNER role always starts on the
        // front camera.
        if (role == LiveConfig.Role.OWNER) {
            if (roomStatus == 3) {
                frontCamera = SettingsUtil.getLeaveCameraOrientation()
            } else {
                SettingsUtil.setLeaveCameraOrientation(true)
                frontCamera = true
            }
        } else {
            frontCamera = true
        }

        val txLivePushConfig = TXLivePushConfig()

        txLivePushConfig.setFrontCamera(frontCamera)
        txLivePushConfig.setTouchFocus(false)
        txLivePushConfig.setHardwareAcceleration(1)
        txLivePushConfig.setPauseImg(Int.MAX_VALUE, 5)
        txLivePushConfig.setPauseImg(BitmapFactory.decodeResource(activityWeak.get()?.getResources(), R.mipmap.live_wait_back))
        txLivePushConfig.setPauseFlag(3)

        txLivePushConfig.setAutoAdjustBitrate(true)
        txLivePushConfig.setMinVideoBitrate(mData.videoConfig.minBitRate)
        txLivePushConfig.setMaxVideoBitrate(mData.videoConfig.maxBitRate)
        // Resolutions 0 to 2 pass through unchanged, and any other value leaves the config's
        // default resolution.
        when (mData.videoConfig.resolution) {
            0 -> txLivePushConfig.setVideoResolution(0)
            1 -> txLivePushConfig.setVideoResolution(1)
            2 -> txLivePushConfig.setVideoResolution(2)
        }
        txLivePushConfig.setHomeOrientation(1)

        txLivePushConfig.setVideoFPS(mData.videoConfig.fps)

        // Nearest-IP selection is enabled only when isMainLand equals 1, and audio-only push only
        // when channel equals 2.
        txLivePushConfig.enableNearestIP(mData.videoConfig.isMainLand == 1)

        txLivePushConfig.enablePureAudioPush(mData.channel == 2)

        // Each init replaces the pusher object entirely, so the previous one must already be
        // stopped, which restartStreaming does through destroy.
        livePusher = TXLivePusher(activityWeak.get())
        livePusher.setConfig(txLivePushConfig) // 应用配置
        livePusher.setMirror(false)
        livePusher.setVideoQuality(3, true, false)
        livePusher.setPushListener(object : ITXLivePushListener {
            // Each event is uploaded to the log before dispatch. Codes -1301 and -1302 show
            // toasts, -1307 starts the timer and the error dialog, 1002 cancels the timer and
            // tells a live Pusher activity that the push started, and 3005 reports a network
            // anomaly to it.
            override fun onPushEvent(event: Int, param: Bundle?) {
                TIMHelper.uploadIMLog("live - push callback onPushEvent  id:$event bundle:$param")
                when (event) {
                    -1301 -> ToastUtil.show("打开摄像头失败")
                    -1302 -> ToastUtil.show("打开麦克风失败")
                    -1303 -> LogUtils.i("live", "视频编码失败")
                    -1304 -> LogUtils.i("live", "音频编码失败")
                    -1307 -> {
                        // If the timer is already running it is not restarted, so repeated
                        // failures do not extend the five-minute window.
                        startErrorTimeCount()
                        showErrorDialog()
                    }
                    1002 -> {
                        stopErrorTimeCount()
                        val activity = activityWeak.get()
                        if (activity != null) {
                            if (activity is Pusher) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.notifyStartPush()
                                }
                            }
                        }
                    }
                    1103 -> LogUtils.i("live", "硬编码失败，切换到软编码")
                    1101 -> LogUtils.i("live", "当前网络状态不佳")
                    3005 -> {
                        val activity = activityWeak.get()
                        if (activity != null) {
                            if (activity is Pusher) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.networkAnomaly()
                                }
                            }
                        }
                    }
                }
            }

            // Example: bitrates 80, 50, 0, 90, 100, 60 count 80, 50, 90, 100 and 60, and the fifth
            // of these shows the toast and resets the count. A 0 or a reading above 100 neither
            // counts nor resets, so the hits need not be consecutive.
            override fun onNetStatus(bundle: Bundle?) {
                TIMHelper.uploadIMLog("live - push callback onNetStatus bundle:$bundle")
                if (bundle != null) {
                    val currentBitrate = bundle.getInt("VIDEO_BITRATE")
                    LogUtils.i("live", "currentBitrate:$currentBitrate")
                    if (1 <= currentBitrate && 100 >= currentBitrate) {
                        weakNetCount++
                        if (weakNetCount == 5) {
                            ToastUtil.show("您当前网络不稳定，建议切换网络")
                            weakNetCount = 0
                        }
                    }
                }
            }
        })

        // The orientation is set before the preview starts, so the first frames already use it.
        onOrientationChange()
        surfaceView?.let { livePusher.startCameraPreview(it) }

        // Restores the remote view after a rebuild if the connection is still active.
        if (connectionState != null && connectionState!!.status == 3) {
            switchSmallVideo(connectionState!!.playUrl)
        }
    }

    //处理手机旋转
    private fun onOrientationChange() {
        // Maps the display rotation to the home orientation: 0° gives 1, 90° gives 0, 180° gives
        // 3, 270° gives 2, and any unknown value gives 1.
        val orientation: Int
        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation
        orientation = when (rotation) {
            Surface.ROTATION_0 -> 1
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 3
            Surface.ROTATION_270 -> 2
            else -> 1
        }

        livePusher.setRenderRotation(0)
        val config = livePusher.config // TXLivePushConfig
        config.homeOrientation = orientation

        // The config is reapplied and the preview restarted only while pushing. Otherwise only the
        // config object fetched above is changed.
        if (livePusher.isPushing) {
            livePusher.setConfig(config) //设置动态配置

            livePusher.stopCameraPreview(true)
            livePusher.startCameraPreview(surfaceView)
        }
    }

    private fun startStreaming() {
        // Only a result of -1 opens the error dialog, and every other result is just logged with
        // the URL.
        val result = livePusher.startPusher(mData.pushUrl)

        TIMHelper.uploadIMLog("live - startStreaming:" + mData.pushUrl + " result:" + result)

        if (result == -1) {
            showErrorDialog()
        }
    }

    /**
     * Leaves a fresh pusher that is previewing but not pushing. The push-url callback calls
     * startStreaming afterwards itself, while onNetworkStatusChanged does not.
     */
    fun restartStreaming() {
        destroy()
        init()
    }

    fun changeZoom(zoom: Int) {
        livePusher.setZoom(zoom)
    }

    /**
     * Moves only the preview. surfaceView and isBigVideo are left unchanged.
     */
    fun switchPreviewView(surfaceView: TXCloudVideoView) {
        livePusher.stopCameraPreview(true)
        livePusher.startCameraPreview(surfaceView)
    }

    fun stopSmallVideo() {
        // Does nothing without a player. Otherwise it detaches the view, stops playback and the
        // listener, drops the player and destroys the small view.
        val livePlayer = this.livePlayer ?: return
        livePlayer.stopRecord()
        livePlayer.setPlayerView(null)
        livePlayer.stopPlay(true)
        livePlayer.setPlayListener(null)
        this.livePlayer = null
        smallVideoView?.onDestroy()
    }

    /**
     * Reverses switchSmallVideo: the remote player goes away, the camera returns to the main view
     * and the progress bar is hidden.
     */
    fun switchBigVideo() {
        stopSmallVideo()
        livePusher.stopCameraPreview(true)
        livePusher.startCameraPreview(surfaceView)
        isBigVideo = true
        if (sellerPusherListener != null) {
            sellerPusherListener!!.showProgressBar(false)
        }
    }

    fun setSmallVideoView(smallVideoView: TXCloudVideoView) {
        this.smallVideoView = smallVideoView
    }

    /**
     * The camera moves to smallVideoView only while pushing, so setSmallVideoView should come
     * first. The player connects with 10 retries at an interval of 4 and renders into the main
     * surfaceView.
     */
    fun switchSmallVideo(playUrl: String) {
        if (livePusher.isPushing) {
            livePusher.startCameraPreview(smallVideoView)
        }
        livePlayer = TXLivePlayer(activity)
        val playConfig = TXLivePlayConfig()
        playConfig.setConnectRetryCount(10)
        playConfig.setConnectRetryInterval(4)
        livePlayer!!.setConfig(playConfig)
        livePlayer!!.setRenderMode(0)
        livePlayer!!.setPlayerView(surfaceView)
        livePlayer!!.setPlayListener(SmallLivePlayListener())
        livePlayer!!.resume()
        livePlayer!!.startPlay(playUrl, 0)
        isBigVideo = false
    }

    fun setSellerPusherListener(listener: SellerPusherListener) {
        this.sellerPusherListener = listener
    }

    /**
     * The bitmap is written as a JPEG on an IO thread to one fixed file that is overwritten each
     * time, and the listener is called on the main thread. It receives an empty string when
     * compress returns false or when writing throws.
     */
    fun getScreenShot(listener: ScreenShotListener?) {
        livePusher.snapshot { bitmap ->
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                val externalStorageDirectory = Environment.getExternalStorageDirectory()

                val fileName = externalStorageDirectory.absolutePath + "/liveScreen.jpg"
                val success = FileOutputStream(fileName).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                if (success) {
                    emitter.onNext(fileName)
                } else {
                    emitter.onNext("")
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { s ->
                        listener?.onScreenShotGenerated(s)
                    }, Consumer<Throwable> {
                        listener?.onScreenShotGenerated("")
                    })
        }
    }

    /**
     * Resumes only the remote player and never touches the pusher. stop pauses it in the same way.
     */
    fun start() {
        if (livePlayer != null) {
            livePlayer!!.resume()
        }
    }

    fun stop() {
        if (livePlayer != null) {
            livePlayer!!.pause()
        }
    }

    /**
     * 销毁推流
     */
    fun destroy() {
        // Cancelling the timer first also clears isDead before the pusher is torn down.
        stopErrorTimeCount()
        if (this::livePusher.isInitialized) {
            livePusher.stopCameraPreview(true)
            livePusher.stopPusher()
            livePusher.setPushListener(null)
        }
        stopSmallVideo()
    }

    /**
     * Pauses both the main view and the pusher, and the pause image and flags set in init then
     * govern what is sent.
     */
    fun openPicturePush() {
        if (inited) {
            surfaceView?.onPause()
            livePusher.pausePusher()
        }
    }

    fun closePicutrePushAndStart() {
        if (inited) {
            surfaceView?.onResume()
            livePusher.resumePusher()
        }
    }

    fun stopPush() {
        if (inited) {
            livePusher.stopPusher()
        }
    }

    /**
     * inited becomes true even when startStreaming returned -1.
     */
    fun startPush() {
        startStreaming()
        inited = true
    }

    /**
     * The flag and the config are updated before the switch so that they match the camera the
     * pusher moves to.
     */
    fun switchCamera() {
        if (inited) {
            frontCamera = !frontCamera
            livePusher.config.setFrontCamera(frontCamera)
            livePusher.switchCamera()
        }
    }

    fun onNetworkStatusChanged() {
        // Nothing happens on disconnection. On reconnection the pusher is rebuilt, and on a
        // non-WiFi connection a data-usage warning is shown.
        if (NetworkUtils.isConnected()) {
            //连接中
            restartStreaming()

            if (!NetworkUtils.isWifiConnected()) {
                ToastUtil.show("当前非WIFI播放，注意流量消耗")
            }
        }
    }

    /**
     * 当网络有问题时
     */
    private fun showErrorDialog() {
        // Nothing is shown if the activity has already been collected. OFFSITE gets leave-co-host
        // and reconnect labels, and every other role gets end-live and restart-live labels.
        handler.post {
            val activity = activityWeak.get()
            if (activity != null) {
                //退出连麦
                var btnLeft = "退出连麦"
                //重新连接
                var btnRight = "重新连接"

                if (role != LiveConfig.Role.OFFSITE) {
                    btnLeft = "结束直播"
                    btnRight = "重新直播"
                }

                // Before the timeout there are two buttons: leave, which finishes the activity,
                // notifies a Pusher and sends an OffsiteLiveActivity to BuyerLiveActivity for
                // roomUri, or retry, which restarts the countdown and rebuilds the pusher. After
                // the timeout only the leave action remains.
                if (!isDead) {
                    //推流-直播端非超时
                    CommonAlertDialog.Builder(activity)
                            .setTitle("当前网络异常，直播间连接失败")
                            .setLeftButton(btnLeft, CommonAlertDialog.OnClickListener { dialog, view ->
                                dialog?.dismiss()
                                activity.finish()
                                if (activity is Pusher) {
                                    activity.notifyStopPush()
                                }
                                if (activity is OffsiteLiveActivity) {
                                    BuyerLiveActivity.startActivity(activity, roomUri)
                                }
                            })
                            .setRightButton(btnRight, CommonAlertDialog.OnClickListener { dialog, view ->
                                dialog?.dismiss()
                                if (activity is Pusher) {
                                    activity.startCountdown()
                                }
                                restartStreaming()
                            }).build().apply { this.setCancelable(false) }.show()
                } else {
                    //超时
                    CommonAlertDialog.Builder(activity)
                            .setTitle("当前网络异常，直播间连接失败")
                            .setRightButton(btnLeft, CommonAlertDialog.OnClickListener { dialog, view ->
                                dialog?.dismiss()
                                activity.finish()
                                if (activity is Pusher) {
                                    activity.notifyStopPush()
                                }
                                if (activity is OffsiteLiveActivity) {
                                    BuyerLiveActivity.startActivity(activity, roomUri)
                                }
                            }).build().apply { this.setCancelable(false) }.show()
                }
            }
        }
    }

    private fun startErrorTimeCount() {
        if (disposable != null) {
            return
        }
        //5分钟
        disposable = Observable.just(0)
                .delay(5, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    isDead = true
                })
    }

    private fun stopErrorTimeCount() {
        disposable?.dispose()
        disposable = null
        isDead = false
    }

    /**
     * Only the next init reads it, so a change takes effect at the next rebuild.
     */
    fun setConnectionState(connectionState: LiveConnectionStateBean?) {
        this.connectionState = connectionState
    }

    /**
     * A null value throws before roomStatus changes. Because the secondary constructor runs init
     * immediately, a status set afterwards only matters at the next restartStreaming.
     */
    fun setRoomStatus(roomStatus: Int?) {
        if (roomStatus == null) {
            throw NullPointerException()
        }
        this.roomStatus = roomStatus
    }

    /**
     * Drives the seller's progress bar from the remote player: event 2007 shows it, 2004 hides it,
     * and -2301 shows a toast asking the user to re-enter.
     */
    private inner class SmallLivePlayListener : ITXLivePlayListener {
        override fun onPlayEvent(event: Int, param: Bundle?) {
            when (event) {
                -2301 -> ToastUtil.show("直播间出错了，请重新进入")
                2007 -> {
                    if (sellerPusherListener != null) {
                        sellerPusherListener!!.showProgressBar(true)
                    }
                }
                2003 -> {
                    LogUtils.i("xyl", "video Prepared")
                }
                2004 -> {
                    if (sellerPusherListener != null) {
                        sellerPusherListener!!.showProgressBar(false)
                    }
                }
                else -> {
                }
            }
        }

        override fun onNetStatus(p0: Bundle?) {
        }
    }

    /**
     * Receives show and hide requests from the player events and from switchBigVideo.
     */
    interface SellerPusherListener {
        fun showProgressBar(show: Boolean)
    }
}
