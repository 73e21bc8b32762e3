/*
 * Shows a bottom dialog in which a buyer sees the connect-mic queue of one room and can leave it.
 * Construction reads the passed ConnectMicCheck once to set the queue count and the state of the
 * operation button. It then attaches the adapter and requests the queue list from the server. Each
 * list response refills listQueue, which the inner adapter reads on every bind, and switches the
 * LoadLayout between its empty and content views. Cancelling asks for confirmation, posts a
 * move-out request and dismisses the dialog on success; failures of either request show the server
 * message as a toast.
 */
package com.brabenor.youjiang.b_view

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.ConnectMicCheck
import com.brabenor.youjiang.model.ConnectMicList

/**
 * mData is read only inside init, so assigning a new value to it later does not change the count
 * text or the button.
 */
class ConnectMicListBuyerDialog(
    val mContext: Context,
    val roomUri: String,
    var mData: ConnectMicCheck
) : BaseDialog(mContext, R.style.MyDialogStyle) {

    /**
     * Shared between loadList and MyAdapter: the network callback replaces its contents and the
     * adapter reads it by position.
     */
    private val listQueue = arrayListOf<ConnectMicList>()
    /**
     * Assigned in init before loadList runs, because the list callback calls notifyDataSetChanged
     * on it.
     */
    private val adapter: MyAdapter

    init {
        setContentView(R.layout.dialog_connect_mic_list_buyer)
        setCanceledOnTouchOutside(true)
        findViewById<LoadLayout>(R.id.layoutLoad).setEmptyText("暂时无人排队连麦")
        findViewById<LoadLayout>(R.id.layoutLoad).setTopPercent(12)
        // Shrinks the LoadLayout's empty-state image to 80dp square for this dialog.
        val ivEmpty = findViewById<LoadLayout>(R.id.layoutLoad).emptyLayout.findViewById<ImageView>(R.id.ivLoadEmpty)
        ivEmpty.layoutParams = ivEmpty.layoutParams.apply {
            width = DpUtil.dp2px(80f)
            height = DpUtil.dp2px(80f)
        }
        findViewById<TextView>(R.id.tvQueueNum).text = "当前排队人数 ${mData.waiting} 人"

        // A user already in the queue gets a gold outlined cancel button. Otherwise only the
        // paused and full states restyle the button, and neither attaches a click listener here.
        if (mData.inTheQueue == 1) {
            findViewById<Button>(R.id.btnOperation).text = "取消连麦"
            findViewById<Button>(R.id.btnOperation).setTextColor(ContextCompat.getColor(mContext, R.color.gold))
            findViewById<Button>(R.id.btnOperation).setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_4dp_corner)
            findViewById<Button>(R.id.btnOperation).setOnClickListener {
                // cancelConnect runs only from the right-hand confirm button; the left button just
                // closes the alert.
                CommonAlertDialog.Builder(mContext)
                    .setTitle("确定要取消连麦吗？")
                    .setLeftButton("取消")
                    .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog?, button: View?) {
                            cancelConnect()
                            dialog?.dismiss()
                        }
                    })
                    .build().show()
            }
        } else {
            // The paused check comes first, so a paused and full room shows the paused text.
            if (mData.isConnectOpen == 0) {
                findViewById<Button>(R.id.btnOperation).text = "主播暂停连麦"
                findViewById<Button>(R.id.btnOperation).setTextColor(0xffffffff.toInt())
                findViewById<Button>(R.id.btnOperation).setBackgroundResource(R.drawable.round_c8c8c8_bg_4dp_corner)
                findViewById<Button>(R.id.btnOperation).isClickable = false
            } else if (mData.isFull == 1) {
                findViewById<Button>(R.id.btnOperation).text = "排队人数已满"
                findViewById<Button>(R.id.btnOperation).setTextColor(0xffffffff.toInt())
                findViewById<Button>(R.id.btnOperation).setBackgroundResource(R.drawable.round_c8c8c8_bg_4dp_corner)
                findViewById<Button>(R.id.btnOperation).isClickable = false
            }
        }
        // Must come before loadList so the response has an adapter to notify.
        adapter = MyAdapter()
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        loadList()
        setWindowAttr(Gravity.BOTTOM, 1.0f)
    }

    /**
     * Posts the room's anchorUri and expects a JSON object whose "list" field is an array of
     * ConnectMicList.
     */
    private fun loadList() {
        val map = hashMapOf<String, String>()
        map["anchorUri"] = roomUri
        RetrofitUtil.post("normal-connection/list-user", map, object : OnNetworkCallback() {
            override fun onFailure(message: String?, code: Int) {
                ToastUtil.show(message)
            }

            override fun onResponse(response: JsonElement) {
                // Clearing first keeps a repeated load from appending duplicate rows.
                listQueue.clear()
                listQueue.addAll(
                    Gson().fromJson<List<ConnectMicList>>(
                        response.asJsonObject.get("list").toString(),
                        object : TypeToken<List<ConnectMicList>>() {}.type
                    )
                )
                adapter.notifyDataSetChanged()
                // Decided after the adapter refresh; an empty result shows the empty text set in
                // init.
                if (ListUtil.isEmpty(listQueue)) {
                    findViewById<LoadLayout>(R.id.layoutLoad).showEmpty()
                } else {
                    findViewById<LoadLayout>(R.id.layoutLoad).showContent()
                }
            }
        })
    }

    /**
     * 用户取消连麦
     */
    fun cancelConnect() {
        // The request identifies both the room and the current user, taken from SettingsUtil.
        val map = hashMapOf<String, String>()
        map["anchorUri"] = roomUri
        map["userUri"] = SettingsUtil.getUserUri()
        RetrofitUtil.post("normal-connection/move-out", map, object : OnNetworkCallback() {
            override fun onFailure(message: String?, code: Int) {
                ToastUtil.show(message)
            }

            // On success the dialog closes without reloading the list.
            override fun onResponse(response: JsonElement) {
                ToastUtil.show("取消成功")
                dismiss()
            }
        })

    }

    inner class MyAdapter() : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_connect_mic_list_buyer, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return ListUtil.getSize(listQueue)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A status of 1 marks the user currently on the mic: the row shows the calling icon
            // and a red dot instead of a queue number.
            if (listQueue[position].status == 1) {
                holder.itemView.findViewById<ImageView>(R.id.ivCalling).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvNum).visibility = View.GONE
                val color = ColorStateList.valueOf(mContext.resources.getColor(R.color.red))
                holder.itemView.findViewById<AppCompatTextView>(R.id.viewPoint).supportBackgroundTintList = color
                holder.itemView.findViewById<TextView>(R.id.tvStatus).text = "连麦中"
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivCalling).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvNum).visibility = View.VISIBLE
                // Waiting rows are numbered so that the person on the mic is not counted. For
                // example, with [calling, waiting, waiting] positions 1 and 2 show 1 and 2. With
                // [waiting, waiting] positions 0 and 1 show 1 and 2.
                holder.itemView.findViewById<TextView>(R.id.tvNum).text = if (listQueue[0].status == 1) {
                    position.toString()
                } else {
                    (position + 1).toString()
                }
                val color = ColorStateList.valueOf(mContext.resources.getColor(R.color.green))
                holder.itemView.findViewById<AppCompatTextView>(R.id.viewPoint).supportBackgroundTintList = color
                holder.itemView.findViewById<TextView>(R.id.tvStatus).text = "等待连麦"
            }

            // Falls back to the default head image while loading or when the avatar cannot be
            // shown.
            GlideLoader.loadImage(
                mContext,
                listQueue[position].avatar,
                holder.itemView.findViewById<RoundImageView>(R.id.ivHeadPic),
                R.mipmap.img_default_head
            )
            holder.itemView.findViewById<TextView>(R.id.tvNickname).text = listQueue[position].nickname
        }
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each child view with findViewById on
     * every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
