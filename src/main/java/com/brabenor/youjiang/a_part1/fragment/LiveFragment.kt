/*
 * Shows a two-column grid of live, preview and replay entries fetched from "index/index-live", and
 * auto-plays one muted live stream inside the list. One IVideoPlayer and one TextureView are
 * shared by all items. autoPlayLive picks the child whose video frame is most visible and hands it
 * to playVideo. playVideo moves the TextureView into that item's frame and fades the cover image
 * out once rendering starts. The visibility hint and lifecycle callbacks load data when the list
 * is empty, and start, pause, reset or release the single player.
 */
package com.brabenor.youjiang.a_part1.fragment

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.NetManager
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.MainActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.adapter.LiveAdapter
import com.brabenor.youjiang.b_util.IVideoPlayer
import com.brabenor.youjiang.b_util.VideoSizeUtil
import com.brabenor.youjiang.b_view.GridLayoutDecoration
import com.brabenor.youjiang.model.HomeLiveList

import kotlinx.android.synthetic.main.fragment_live.*

import tv.danmaku.ijk.media.player.IMediaPlayer

class LiveFragment : BaseFragment() {
    private var adapter: LiveAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * The only player in this fragment, so at most one grid item plays at a time.
     */
    private val videoPlayer: IVideoPlayer = IVideoPlayer()
    /**
     * Created once in init and re-parented into whichever item's flLivingVideo frame is playing.
     */
    private var textureView: TextureView? = null

    /**
     * Keeps the mobile-data toast to one showing per fragment instance.
     */
    private var ifNonWifiNetworkNotify = false//无wifi是否提示过
    /**
     * Reused fade for the cover image; onReset cancels it so a detached cover does not keep
     * fading.
     */
    private var fadeAnim: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_live, null, false)
    }

    /**
     * init needs the inflated layout, so it runs here after onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        super.setUserVisibleHint(isVisibleToUser)
        // When shown, data loads only if nothing is held yet, and auto-play is posted 200 ms
        // later. When hidden, reset stops the stream.
        if (isVisibleToUser) {
            if (isEmpty()) {
                loadData()
            }
            //主要为了延迟播放
            Handler().postDelayed(object : Runnable {

                override fun run() {

                    autoPlayLive()
                }
            }, 200)
        } else {
            videoPlayer.reset()
        }
    }

    /**
     * Delegates to the list's own refresh.
     */
    public fun refresh() {

        rvLive.refresh()
    }

    private fun init() {

        textureView = TextureView(mContext)
        videoPlayer.setTextureView(textureView)


        // Empty state: a message plus a button that asks the HomeFragment at
        // MainActivity.fragments[0] to select position 1. The try swallows a failed cast or a
        // missing fragment.
        layoutLoad.setEmptyText("暂无直播")
        layoutLoad.setTopPercent(20)
        var btnEmpty = Button(context)
        btnEmpty.text = "去推荐看看"
        btnEmpty.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner)
        btnEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        btnEmpty.textSize = 16F
        // Clears the Button's default press elevation animator, which exists from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) btnEmpty.stateListAnimator = null
        btnEmpty.setOnClickListener { _ ->
            try {
                ((activity as MainActivity).fragments[0] as HomeFragment).selectPosition(1)

            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
        var params = LinearLayout.LayoutParams(DpUtil.dp2px(154F), DpUtil.dp2px(38F))
        params.topMargin = DpUtil.dp2px(25F)
        layoutLoad.emptyLayout.addView(btnEmpty, params)

        rvLive.setPullRefreshEnabled(true)
        rvLive.setLoadMoreEnabled(true)
        // Two columns; the two Rects built from sw_40px and sw_10px are passed to
        // GridLayoutDecoration.
        layoutManager = GridLayoutManager(mContext, 2)
        rvLive.layoutManager = layoutManager
        adapter = LiveAdapter(mContext)
        rvLive.adapter = adapter
        rvLive.addItemDecoration(
            GridLayoutDecoration(
                Rect(
                    context!!.resources.getDimensionPixelSize(R.dimen.sw_40px), 0,
                    context!!.resources.getDimensionPixelSize(R.dimen.sw_10px), 0
                ),
                Rect(
                    context!!.resources.getDimensionPixelSize(R.dimen.sw_10px), 0,
                    context!!.resources.getDimensionPixelSize(R.dimen.sw_40px), 0
                )
            )
        )
        rvLive.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {

            override fun onRefresh() {

                // Reset comes before reloading, so the stream stops before the items are rebound
                // with new data.
                videoPlayer.reset()
                loadData()
            }

            // Left empty; loadData marks the list as having no more pages.
            override fun onLoadMore() {


            }
        });
        rvLive.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // Auto-play runs only after scrolling settles and while refreshState is 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rvLive.refreshState == 0) {
                    autoPlayLive()
                }
            }
        })
    }

    private fun loadData() {

        // Posts with no parameters; the whole response is parsed into one HomeLiveList on the
        // adapter.
        RetrofitUtil.post("index/index-live", null, object : OnNetworkCallback() {

            override fun onResponse(data: JsonElement) {

                adapter?.mData = Gson().fromJson(data.toString(), HomeLiveList::class.java)
                // The view may have been destroyed before the response arrived, so the synthetic
                // views are checked first.
                if (layoutLoad == null || rvLive == null) return
                if (isEmpty()) {
                    layoutLoad.showEmpty()
                } else {
                    layoutLoad.showContent()
                    adapter?.notifyDataSetChanged()
                    // The response holds everything, so load-more is switched off.
                    rvLive.setNoMore(true)
                    //主要为了延迟播放
                    Handler().postDelayed(object : Runnable {

                        override fun run() {

                            autoPlayLive()
                        }
                    }, 200)
                }
            }

            override fun onFinish() {

                // Runs after any response, so the pull-refresh header is always closed.
                rvLive?.setRefreshComplete()
            }
        })
    }

    /**
     * True when no data is held, or when the living, preview and replay lists are all empty.
     */
    internal fun isEmpty(): Boolean {
        if (adapter?.mData != null) {
            if (!ListUtil.isEmpty(adapter?.mData?.living)) return false
            if (!ListUtil.isEmpty(adapter?.mData?.preview)) return false
            if (!ListUtil.isEmpty(adapter?.mData?.replay)) return false
        }

        return true
    }

    /**
     * Only children containing flLivingVideo are scored; getLocalVisibleRect returns false for
     * frames fully off screen. Example: a 300 px frame with 240 px visible gives 0.8, which passes
     * the two-thirds threshold. With 180 px visible it gives 0.6, which is skipped. Because the
     * comparison is strict, the first child wins a tie. With no candidate, the player is reset.
     */
    internal fun autoPlayLive() {
        if (rvLive == null) return
        var rect1 = Rect()
        var maxPartRate = 0F
        var maxPartIndex = -1
        for (i in 0 until rvLive.childCount) {
            var item = rvLive.getChildAt(i)
            var flVideo = item.findViewById<View>(R.id.flLivingVideo)
            if (null == flVideo) continue
            if (flVideo.getLocalVisibleRect(rect1)) {
                var visibleRate = (rect1.bottom - rect1.top + 0.0F) / flVideo.height
                if (visibleRate > 0.6666667F && visibleRate > maxPartRate) {
                    maxPartRate = visibleRate;
                    maxPartIndex = i
                }
            }
        }
        if (maxPartIndex == -1) {
            videoPlayer.reset()
        } else {
            var item = rvLive.getChildAt(maxPartIndex)
            var video = item.findViewById<FrameLayout>(R.id.flLivingVideo)
            // The frame's tag holds the stream URL used as the data source.
            var tag = video.tag as String
            // A new stream starts if the frame has no TextureView or the player is on another URL.
            // Otherwise the same stream keeps playing and only the cover is hidden again.
            if (video.childCount == 0 || !videoPlayer.isPlayingUrl(tag)) {
                var item = rvLive.getChildAt(maxPartIndex)
                playVideo(item)
            } else {
                item = rvLive.getChildAt(maxPartIndex)
                item.findViewById<RoundImageView>(R.id.ivLivingPic).alpha = 0F
            }
        }
    }

    /**
     * reset runs before the new listener is installed, so any callback it fires reaches the
     * listener bound to the previous item.
     */
    private fun playVideo(itemView: View) {

        videoPlayer.reset()
        videoPlayer.setOnStateChangeListener(object : IVideoPlayer.OnStateChangeListener {

            override fun onPause() {

            }

            override fun onReset() {

                // Restores the cover and detaches the TextureView from this item when the player
                // resets.
                if (fadeAnim != null) fadeAnim?.cancel()

                itemView.findViewById<RoundImageView>(R.id.ivLivingPic).alpha = 1F
                itemView.findViewById<FrameLayout>(R.id.flLivingVideo).removeView(textureView)
            }

            override fun onStop() {

                itemView.findViewById<RoundImageView>(R.id.ivLivingPic).alpha = 1F
            }

            override fun onProgressUpdate(per: Float, currentPosition: Long) {

            }

            override fun onCacheUpdate(percent: Int) {

            }

            // Restarts on completion, so the stream loops.
            override fun onComplete() {
                videoPlayer.start()
            }

            override fun onRenderingStart() {

                // The cover fades out only once frames are actually rendering, so no blank surface
                // is shown.
                startAnim(itemView.findViewById<RoundImageView>(R.id.ivLivingPic))
            }
        })
        videoPlayer.setOnVideoSizeChangedListener(object : IMediaPlayer.OnVideoSizeChangedListener {

            override fun onVideoSizeChanged(
                mp: IMediaPlayer?,
                width: Int,
                height: Int,
                sar_num: Int,
                sar_den: Int
            ) {

                var scaleType = VideoSizeUtil.ScaleType.CENTER_CROP
                // CENTER_CROP fills the frame regardless of the stream's aspect ratio.
                VideoSizeUtil.setScaleType(textureView, scaleType, width, height)
            }
        })

        // A View can have only one parent, so the TextureView is removed from the previous item's
        // frame before addView.
        if (textureView!!.parent != null) (textureView!!.parent as FrameLayout).removeView(textureView)
        itemView.findViewById<FrameLayout>(R.id.flLivingVideo)
            .addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var tag = itemView.findViewById<FrameLayout>(R.id.flLivingVideo).tag as String
        videoPlayer.setDataSource(tag)
        videoPlayer.prepare()
        // Auto-play is always muted.
        videoPlayer.setVolume(0F, 0F)
        // network type 1 is WiFi
        if (NetManager.getNetworkType() != 1 && !ifNonWifiNetworkNotify) {
            ToastUtil.show("当前为非WIFI环境，请注意您的流量消耗")
            // Set after the first toast so later plays on mobile data stay silent.
            ifNonWifiNetworkNotify = true
        }
    }

    /**
     * The animator is created lazily and shared. Old update listeners are removed so only the
     * current cover's alpha changes, going from 1 to 0 over 800 ms.
     */
    private fun startAnim(mMaskCover: View) {

        if (fadeAnim == null) fadeAnim = ValueAnimator.ofFloat(1F, 0F).setDuration(800)

        fadeAnim!!.removeAllUpdateListeners()
        fadeAnim!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            override fun onAnimationUpdate(animation: ValueAnimator) {

                var value = animation.animatedValue as Float
                mMaskCover.alpha = value
            }
        })
        fadeAnim!!.start()
    }

    override fun onResume() {

        super.onResume()
        // Resuming only matters while this page is the one visible to the user.
        if (userVisibleHint) {
            videoPlayer.start()
            if (isEmpty()) loadData()
        }
    }

    override fun onPause() {

        super.onPause()
        // Pauses rather than resets, so onResume can continue the same stream.
        videoPlayer.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        // The player is released here, in onDestroyView and in onDestroy.
        videoPlayer.release()
    }

    override fun onDestroy() {

        super.onDestroy()
        videoPlayer.release()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        videoPlayer.release()
    }
}
