/*
 * Plays back a recorded live room: the room uri from the launching intent is posted to
 * room-detail, and once the reply is parsed the anchor header is filled in and the play url is
 * handed to an IVideoPlayer that draws on a TextureView. The player's state callbacks drive the
 * play icon, time labels and seek bar, while both its size callback and orientation changes resize
 * the video through initVideoSize. onClick routes the taps on fullscreen, back, close, share,
 * follow, play and the anchor header. setupView must run only after mData is set, and the player
 * is paused in onPause and released in onDestroy.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.LiveConfig
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.view.LiveUserInfoDialog
import com.brabenor.youjiang.b_util.IVideoPlayer
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.module.login.YJLogin

import org.greenrobot.eventbus.EventBus

import tv.danmaku.ijk.media.player.IMediaPlayer

class LivePlayBackActivity : BaseLiveActivity() {

    companion object {
        /**
         * Passes the room uri under the "uri" extra. A non-Activity context gets
         * FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside an
         * activity task. An Activity context instead gets overridePendingTransition(0, 0), called
         * before startActivity.
         */
        @JvmStatic
        fun startActivity(context: Context, roomUri: String?) {
            val intent = Intent(context, LivePlayBackActivity::class.java)
            intent.putExtra("uri", roomUri)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                context.overridePendingTransition(0, 0)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only on a successful room-detail reply. The listeners that dereference it with !!
     * (llUserInfo, ivFollow) are attached in setupView, after it has been set.
     */
    private var mData: LiveDetailBean? = null
    private var roomUri: String? = ""
    /**
     * Measured size of rootView, captured in initView's post callback; it stays 0 until the first
     * layout pass has run.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Pixel size reported by the player's size-change callback; 0 until that first report arrives.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    private var videoPlayer: IVideoPlayer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_playback)
        // Read before loadLiveData, which sends it as userUri.
        roomUri = intent.getStringExtra("uri")

        initView()
        loadLiveData()
    }

    /**
     * Statistics payload for this screen: the room uri under "anchorUri".
     */
    override fun getStatisticsData(): JsonObject {
        val jsonObject = JsonObject()    //统计数据
        jsonObject.addProperty("anchorUri", roomUri)
        return jsonObject
    }

    override fun onStart() {
        super.onStart()
        // Posted every time the activity becomes visible, not just on first creation.
        EventBus.getDefault().post(EventBusModel(52))
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // post defers the read until after layout; reading width and height directly in onCreate
        // would give 0.
        findViewById<RelativeLayout>(R.id.rootView).post {
            viewWidth = findViewById<RelativeLayout>(R.id.rootView).width
            viewHeight = findViewById<RelativeLayout>(R.id.rootView).height
        }

        videoPlayer = IVideoPlayer()
        videoPlayer?.setTextureView(findViewById<TextureView>(R.id.viewVideo))

        findViewById<ImageButton>(R.id.ibFullScreen).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivShare).setOnClickListener(this)
    }


    /**
     * 加载直播间数据
     */
    private fun loadLiveData() {
        val param = HashMap<String, String>()
        param["userUri"] = roomUri!!
        // Posts userUri to room-detail; onFinish does nothing here.
        RetrofitUtil.post(this, "room/room-detail", param, object : OnRetrofitCallback {
            override fun onFinish() {
            }

            override fun onResponse(baseModel: BaseModel?) {
                if (baseModel != null && baseModel.code == 0) {
                    // The data element is turned back into a JSON string and parsed with Gson, and
                    // the view is populated from the result.
                    mData = Gson().fromJson(baseModel.data.toString(), LiveDetailBean::class.java)
                    setupView()
                } else {
                    // A null model and a nonzero code both fall through to a toast of the server
                    // message.
                    ToastUtil.show(baseModel?.msg)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                ToastUtil.show("请检查网络连接是否正常")
            }
        })
    }

    private fun setupView() {

        GlideLoader.loadImage(mContext, mData?.author?.headImage, findViewById<RoundImageView>(R.id.ivHead), R.mipmap.img_default_head)
        findViewById<TextView>(R.id.tvName).text = mData?.author?.nickname
        findViewById<TextView>(R.id.tvViewNum).text = PriceUtil.getWan("" + mData?.roomNum) + "看过"
        findViewById<TextView>(R.id.tvFansNum).text = PriceUtil.getWan("" + mData?.fansNum) + "粉丝"
        // The fan label is hidden when the count is 0.
        findViewById<TextView>(R.id.tvFansNum).visibility = if (mData?.fansNum!! > 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llUserInfo).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLiveID).text = mData?.roomCode
        // isFollow 0 shows the follow button with its click handler; any other value hides it.
        if (mData?.isFollow == 0) {
            findViewById<ImageView>(R.id.ivFollow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivFollow).setOnClickListener(this)
        } else {
            findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
        }


        // Registered before setDataSource and prepare, so a size reported while preparing still
        // reaches initVideoSize.
        videoPlayer?.setOnVideoSizeChangedListener(object : IMediaPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(mediaPlayer: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
                videoWidth = width
                videoHeight = height
                initVideoSize()
            }
        })
        if (videoPlayer != null) {
            videoPlayer!!.setDataSource(mData?.playUrl)
        }
        videoPlayer?.prepare()

        videoPlayer?.setOnStateChangeListener(object : IVideoPlayer.OnStateChangeListener {
            override fun onRenderingStart() {
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.icon_pause_2)
            }

            override fun onCacheUpdate(percent: Int) {}

            // per is a 0..1 fraction scaled onto the 0..100 seek bar, e.g. 0.375 gives progress
            // 37; the total label is refreshed from getDuration on every tick.
            override fun onProgressUpdate(per: Float, currentPosition: Long) {
                findViewById<TextView>(R.id.tvTotal).text = getTime(videoPlayer?.getDuration())
                findViewById<TextView>(R.id.tvCurrent).text = getTime(currentPosition)
                findViewById<SeekBar>(R.id.progress).progress = (per * 100).toInt()
            }

            override fun onPause() {
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.icon_play_2)
            }

            override fun onStop() {
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.icon_play_2)
            }

            override fun onReset() {}

            override fun onComplete() {
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.icon_play_2)
            }
        })

        findViewById<SeekBar>(R.id.progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // Seeks only when the thumb is released. The target is duration * progress / 100,
            // multiplied before dividing so integer division does not truncate early, e.g. 200000
            // ms at progress 25 seeks to 50000 ms.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (videoPlayer != null) {
                    val duration = videoPlayer!!.getDuration()
                    if (videoPlayer != null) {
                        videoPlayer!!.seekTo(duration * seekBar!!.progress / 100)
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.ivPlay).setOnClickListener(this)
    }

    /**
     * A wide video in portrait keeps full width with its height scaled by aspect ratio, e.g.
     * viewWidth 1080 and a 1280x720 video give 1080 * 720 / 1280 = 607. That is the only case that
     * shows the fullscreen button. Every other case fills the parent. The division is reached only
     * when videoWidth > videoHeight, so the divisor is positive.
     */
    private fun initVideoSize() {
        val textureView = findViewById<TextureView>(R.id.viewVideo)

        val params = textureView.layoutParams
        if (videoWidth > videoHeight) {
            if (isPortrait()) {
                findViewById<ImageButton>(R.id.ibFullScreen).visibility = View.VISIBLE
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = viewWidth * videoHeight / videoWidth
            } else {
                findViewById<ImageButton>(R.id.ibFullScreen).visibility = View.GONE
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT


            }
        } else {
            findViewById<ImageButton>(R.id.ibFullScreen).visibility = View.GONE
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }


        // Assigning the params back through setLayoutParams requests a new layout; changing the
        // fields alone would not.
        findViewById<TextureView>(R.id.viewVideo).layoutParams = params
    }


    /**
     * 毫秒格式化为 分:秒
     */
    private fun getTime(millisecond: Long?): String {
        // A null duration gives an empty string. Minutes are not wrapped at 60: 125000 ms gives
        // 125 s, which is "02:05", and 3700000 ms gives "61:40".
        if (millisecond==null) return ""
        val second = millisecond / 1000
        val minute = second / 60
        return (if (minute < 10) "0$minute" else minute.toString()) + ":" + if (second % 60 < 10) "0" + (second % 60) else (second % 60).toString()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            R.id.ibFullScreen -> {
                setLandscape()
            }
            R.id.llUserInfo -> {
                val role = LiveConfig.Role.BUYER
                // The viewer is OWNER when the stored user uri equals the anchor's uri, otherwise
                // BUYER.
                val viewerRole = if (SettingsUtil.getUserUri().equals(mData?.author?.uri)) LiveConfig.Role.OWNER else role
                val dialog = LiveUserInfoDialog(this, viewerRole, mData?.roomId!!, mData?.author?.uri!!, true)
                dialog.setUserInfo(mData?.author?.headImage!!, mData?.author?.nickname!!)
                dialog.setFansNum(mData?.fansNum!!)

                dialog.setOnFollowChangeListener(object : LiveUserInfoDialog.OnFollowChangeListener {
                    override fun onFollowChanged(isFollow: Boolean) {
                        // Mirrors a follow change made in the dialog into mData and into the
                        // header's follow button.
                        mData?.isFollow = if (isFollow) 1 else 0

                        if (isFollow) {
                            findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
                        } else {
                            findViewById<ImageView>(R.id.ivFollow).visibility = View.VISIBLE
                        }
                    }
                })
                dialog.show()
            }

            R.id.ivPlay -> {

                // Only the PLAYING state pauses; any other state calls start.
                if (videoPlayer?.getState() == IVideoPlayer.State.PLAYING) {
                    videoPlayer?.pause()
                } else {
                    videoPlayer?.start()
                }
            }

            R.id.ivShare -> {

                val reqParam = HashMap<String, String>()
                reqParam["uri"] = roomUri!!

                // The share dialog requests preview/share-preview with the room uri; statistics
                // tagged "yj_live_replay" are attached to it afterwards.
                val dailog = ShareCommonDialog.showShareDialog(this, "preview/share-preview", null, reqParam, object : ShareUtil.OnShareCallback {
                    override fun onSuccess() {
                        ToastUtil.show("分享成功")
                    }

                    override fun onCancel() {
                        ToastUtil.show("取消分享")
                    }
                })

                val dataBean = JsonObject()    //统计数据
                dataBean.addProperty("anchorUri", roomUri)

                dailog.setStatisticsInfo("yj_live_replay", dataBean)
            }

            R.id.ivFollow -> {
                // Without a login, the login flow starts with an empty success callback, so
                // following needs another tap afterwards.
                if (SettingsUtil.getLogin()) {
                    addFollow()
                } else {
                    YJLogin(this).startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {}
                    })
                }
            }

            R.id.ivClose -> {
                callFinish()
            }

            // Only visible in landscape, per onConfigurationChanged; it returns the screen to
            // portrait.
            R.id.ivBack -> {
                setPortrait()
            }
        }
    }

    private fun addFollow() {
        val reqParam = HashMap<String, String>()
        reqParam["uri"] = mData?.author?.uri!!

        // onFinish dismisses the loading dialog whatever the outcome. On code 0 the follow state
        // is set to 1 and the button is hidden.
        RetrofitUtil.post(mContext, "follow/add", reqParam, object : OnRetrofitCallback {
            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }

            override fun onResponse(baseModel: BaseModel) {
                if (baseModel.code == 0) {
                    mData?.isFollow = 1
                    findViewById<ImageView>(R.id.ivFollow).visibility = View.GONE
                } else {
                    ToastUtil.show(baseModel.msg)
                }
            }

            override fun onFailure(throwable: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }
        })
    }


    /**
     * Portrait shows the close button and landscape shows the back button. The video size is then
     * recomputed for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        }

        initVideoSize()
    }

    /**
     * In landscape, back returns to portrait instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isPortrait()) {
            super.onBackPressed()
        } else {
            setPortrait()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground.
        videoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        videoPlayer?.release()
    }
}
