/*
 * Lists the guide station's videos, one row each with a 1-based number, a cover, a play state, a
 * play/stop button and a delete button. currentUrl marks which video is playing and isAllPlay
 * controls both buttons, and bind reads both for every row. Assigning datas or currentUrl, or
 * calling addData, redraws the whole list, while changing isAllPlay redraws nothing. Taps go out
 * through videoOperateListener. The adapter never sets currentUrl itself, so the owner must set it
 * after handling play or stop for the rows to update.
 */
package com.brabenor.youjiang.a_live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadConnerImageNoCatch
import com.brabenor.youjiang.model.CasterVideo

class GuideStationVideoAdapter : RecyclerView.Adapter<GuideStationVideoAdapter.ViewHolder>() {

    var datas: ArrayList<CasterVideo> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This adapter adds no callback to it and its setter does not notify, so a new value is seen
     * only when rows are next bound.
     */
    var isAllPlay = ObservableBoolean()
        set(value) {
            field = value
        }

    var currentUrl: String = ""
        //item播放状态改变后，刷新列表
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addData(data: CasterVideo) {
        datas.add(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_guide_station_video, parent, false))
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(datas)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val casterVideo = datas[position]
        holder.bind(casterVideo)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<ImageView>(R.id.iv_video_delete).setOnClickListener {
                videoOperateListener?.onDeleteVideo(adapterPosition)
            }
        }

        fun bind(casterVideo: CasterVideo) {
            view.findViewById<TextView>(R.id.tv_video_name).text = (adapterPosition + 1).toString()
            view.findViewById<ImageView>(R.id.iv_video_cover).loadConnerImageNoCatch(casterVideo.videoCover, 2)
            view.findViewById<ImageView>(R.id.iv_video_delete).expandIf(!isAllPlay.get())
            view.findViewById<ImageView>(R.id.iv_video_play_stop).expandIf(!isAllPlay.get())

            // A row counts as playing when its videoUrl equals currentUrl. For example, if
            // currentUrl holds the second video's url, row 2 gets the red ball, the stop icon and
            // expandIf(false) on delete, whatever isAllPlay holds.
            val isPlay = casterVideo.videoUrl == currentUrl
            if (isPlay) {
                view.findViewById<ImageView>(R.id.iv_video_delete).expandIf(false)
            }
            view.findViewById<View>(R.id.view_state).setBackgroundResource(if (isPlay)R.drawable.shape_video_red_ball else R.drawable.shape_green_ball)
            view.findViewById<TextView>(R.id.tv_state).text = if (isPlay)"播放中" else "未播放"
            view.findViewById<ImageView>(R.id.iv_video_play_stop).setImageResource(if (isPlay)R.mipmap.ic_stop_video else R.mipmap.ic_play_video)
            // The listener is replaced on every bind so that it uses this bind's isPlay. A tap on
            // the playing row asks to stop, and a tap on any other row asks to play that row's
            // position.
            view.findViewById<ImageView>(R.id.iv_video_play_stop).setOnClickListener {
                if (isPlay) {
                    //关闭视频
                    videoOperateListener?.onStopVideo()
                } else {
                    videoOperateListener?.onPlayVideo(adapterPosition)
                }
            }
        }
    }

    var videoOperateListener: VideoOperateListener? = null

    interface VideoOperateListener {
        fun onDeleteVideo(adapterPosition: Int)

        fun onPlayVideo(adapterPosition: Int)

        fun onStopVideo()
    }

}
