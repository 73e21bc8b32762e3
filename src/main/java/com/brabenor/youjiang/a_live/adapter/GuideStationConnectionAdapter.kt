/*
 * Shows one row per user who can join the live connection, with an avatar, a name, a status
 * indicator and a connect button. Assigning a list to datas, or calling addData or removeData,
 * redraws every row. A tap on a row's button sends that row's user to the listener. bind styles
 * the row from the user's connectStatus.
 */
package com.brabenor.youjiang.a_live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveConnectionUser
import com.brabenor.youjiang.ext.loadUrlDefault

class GuideStationConnectionAdapter : RecyclerView.Adapter<GuideStationConnectionAdapter.ViewHolder>() {

    /**
     * The setter stores the given list object itself, so later addData and removeData calls change
     * the caller's list as well.
     */
    var datas: ArrayList<LiveConnectionUser> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: OnConnectionListener? = null

    fun setConnectionListener(listener: OnConnectionListener) {
        this.listener = listener
    }

    interface OnConnectionListener {
        fun connect(user: LiveConnectionUser)
    }


    fun addData(data: LiveConnectionUser) {
        datas.add(data)
        notifyDataSetChanged()
    }


    /**
     * position is an index into datas; an index outside 0 until size makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun removeData(position: Int) {
        datas.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_station_connection, parent, false))
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(datas)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val liveConnectionUser = datas[position]
        holder.bind(liveConnectionUser)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {


        /**
         * The click handler is attached once per holder and looks up the user through
         * adapterPosition at tap time, so a recycled holder reports the user it currently shows.
         */
        init {
            itemView.findViewById<TextView>(R.id.tv_connect_live).setOnClickListener {
                listener?.connect(datas[adapterPosition])
            }
        }

        fun bind(liveConnectionUser: LiveConnectionUser) {
            view.findViewById<RoundImageView>(R.id.iv_avatar).loadUrlDefault(liveConnectionUser.headImage,R.mipmap.img_default_head)
            view.findViewById<TextView>(R.id.tv_user_name).text = liveConnectionUser.nickname
            // Statuses 1 and 2 share the waiting style and 3 gets the connected style. Any other
            // value changes none of these views, so a recycled row keeps whatever its last bind
            // set.
            when (liveConnectionUser.connectStatus) {
                1, 2 -> {//待连接
                    view.findViewById<View>(R.id.view_state).setBackgroundResource(R.drawable.shape_green_ball)
                    view.findViewById<TextView>(R.id.tv_state).text = "等待连线"
                    view.findViewById<TextView>(R.id.tv_connect_live).text = "连线直播"
                    view.findViewById<TextView>(R.id.tv_connect_live).setBackgroundResource(R.drawable.shape_btn_connection)
                    view.findViewById<TextView>(R.id.tv_connect_live).setTextColor(Color.parseColor("#A08765"))
                }
                3 -> {//连线
                    view.findViewById<View>(R.id.view_state).setBackgroundResource(R.drawable.shape_red_ball)
                    view.findViewById<TextView>(R.id.tv_state).text = "连线中"
                    view.findViewById<TextView>(R.id.tv_connect_live).text = "暂停连线"
                    view.findViewById<TextView>(R.id.tv_connect_live).setBackgroundResource(R.drawable.shape_btn_stop_connection)
                    view.findViewById<TextView>(R.id.tv_connect_live).setTextColor(view.context.resources.getColor(R.color.white))
                }
            }

        }
    }


}
