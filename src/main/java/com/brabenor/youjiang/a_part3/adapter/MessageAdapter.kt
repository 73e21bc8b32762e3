package com.brabenor.youjiang.a_part3.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.model.MsgBean
import com.brabenor.youjiang.module.im.activity.OfficialNotifyActivity
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity
import kotlinx.android.synthetic.main.item_message.view.*

class MessageAdapter(
    val list: ArrayList<MsgBean>) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false))
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.itemView

        item.layoutSwipe.close()
        GlideLoader.loadImage(item.context, list[position].head, item.ivHead, R.mipmap.img_default_head)
        item.tvName.text = list[position].name
        item.layoutSwipe.swipeEnable = "userMsg" == list[position].tag
        if ("systemMsg" == list[position].tag) {
            item.tvOfficialTag.visibility = View.VISIBLE
        } else {
            item.tvOfficialTag.visibility = View.GONE
        }
        if (list[position].in_blacklist != 0) {
            item.ivBlack.visibility = View.VISIBLE
            item.tvMsgNum.visibility = View.GONE
            return
        } else {
            item.ivBlack.visibility = View.GONE
            if (list[position].last_msg != null) {
                if (StringUtil.isEmpty(list[position].last_msg!!.msg)) {
                    item.tvContent.visibility = View.GONE
                } else {
                    item.tvContent.visibility = View.VISIBLE
                    item.tvContent.text = list[position].last_msg!!.msg.replace("\n", " ")
                }
                if (StringUtil.isEmpty(list[position].last_msg!!.time)) {
                    item.tvTime.text = ""
                } else {
                    item.tvTime.text = list[position].last_msg!!.time
                }

                if (StringUtil.isEmpty(list[position].last_msg!!.no_read_nums) || list[position].last_msg!!.no_read_nums == "0") {
                    item.tvMsgNum.visibility = View.INVISIBLE
                } else {
                    try {
                        item.tvMsgNum.visibility = View.VISIBLE
                        if (Integer.parseInt(list[position].last_msg!!.no_read_nums) > 99) {
                            item.tvMsgNum.text = "99+"
                        } else {
                            item.tvMsgNum.text = list[position].last_msg!!.no_read_nums
                        }
                    } catch (e: Exception) {
                        item.tvMsgNum.visibility = View.INVISIBLE
                    }

                }
            }
        }
        if ("systemMsg" == list[position].tag) {
            item.ivHead.isClickable = false
            item.main.setOnClickListener {
                item.context.startActivity(Intent(item.context, OfficialNotifyActivity::class.java))
                if (list[position].last_msg != null) list[position].last_msg!!.no_read_nums = "0"
                notifyItemChanged(position)
            }
        } else if ("userMsg" == list[position].tag) {
            item.ivHead.setOnClickListener {
                val intent = Intent(item.context, UserCenterActivity::class.java)
                intent.putExtra("uri", list[position].uri)
                item.context.startActivity(intent)
            }
            item.main.setOnClickListener {
                val intent = Intent(item.context, WPTLeaveMessageActivity::class.java)
                intent.putExtra("uri", list[position].uri)
                intent.putExtra("name", list[position].name)
                intent.putExtra("headUrl", list[position].head)
                item.context.startActivity(intent)
                if (list[position].last_msg != null) list[position].last_msg!!.no_read_nums = "0"
                notifyItemChanged(position)
            }
            item.tvDel.setOnClickListener { delChat(position) }
        }

    }

    private fun delChat(position: Int) {
        val map = HashMap<String,String>()
        map.put("uri", list[position].uri)
        RetrofitUtil.post("message/del-chat", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("删除留言成功")
                list.removeAt(position)
                notifyDataSetChanged()
            }
        })
    }
}
