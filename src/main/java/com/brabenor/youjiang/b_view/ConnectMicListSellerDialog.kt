/*
 * Shows a bottom-anchored dialog in which the room's anchor sees the users queued for a mic link,
 * turns link requests on or off, and starts, ends or removes links. Each time the dialog is shown
 * or refresh() is called, it fetches the queue with a POST keyed by roomUri, replaces listQueue
 * wholesale and redraws the inner adapter. The header holding the switch and tip sits above the
 * rows as an XRecyclerView header view. Every row action first asks for confirmation through
 * CommonAlertDialog and then posts its own request. Ending or removing a link reloads the list,
 * while a successful dial passes the user to the OnConnectStart listener instead.
 */
package com.brabenor.youjiang.b_view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.ConnectMicList

class ConnectMicListSellerDialog : BaseDialog {
    private val rvMain: XRecyclerView
    private val header: View
    /**
     * Set while a list request is in flight, so a second loadList call made before onFinish
     * returns at once instead of starting an overlapping request.
     */
    private var isRefreshing = false
    /**
     * Backing list for the adapter. loadList clears it and refills it from each response, so it
     * only ever holds the most recent server result.
     */
    private val listQueue: ArrayList<ConnectMicList> = ArrayList<ConnectMicList>()
    val mContext: Context
    /**
     * Shared by the switch, the tip text and the switch request. The switch listener updates it
     * before either of the other two reads it.
     */
    public var isConnectOpen = false
    val roomUri: String
    val listener: OnConnectStart

    /**
     * Called only after the dial request succeeds, with the same ConnectMicList row that was
     * confirmed.
     */
    interface OnConnectStart {
        fun startConnect(user: ConnectMicList?)
    }

    /**
     * The steps run in a fixed order: create the list view, make it the content view, inflate and
     * attach the header, assign the adapter, and only then wire the switch and size the window.
     */
    constructor(mContext: Context, roomUri: String, isConnectOpen: Boolean, listener: OnConnectStart) : super(mContext, R.style.MyDialogStyle) {
        this.mContext = mContext
        this.roomUri = roomUri
        this.isConnectOpen = isConnectOpen
        this.listener = listener
        rvMain = XRecyclerView(this.mContext)
        rvMain.setBackgroundResource(R.drawable.top_round_white_bg_10dp_corner)
        // Pull-to-refresh and load-more are both off, so the list changes only through loadList.
        rvMain.setPullRefreshEnabled(false)
        rvMain.setLoadMoreEnabled(false)
        rvMain.setLayoutManager(LinearLayoutManager(this.mContext))
        setContentView(rvMain)
        setCanceledOnTouchOutside(true)
        var decorView = rvMain as ViewGroup?
        if (decorView == null && mContext is Activity) {
            val activity = mContext
            decorView = activity.window.decorView as ViewGroup
        }
        // The header is inflated with attachToRoot false, so it gets layout params from the given
        // parent but is added only through addHeaderView.
        header = LayoutInflater.from(mContext).inflate(R.layout.dialog_connect_mic_list_seller, decorView, false)
        rvMain.addHeaderView(header)
        // The adapter field is declared further down but must be assigned here, before setAdapter,
        // because it is a non-null val.
        adapter = MyAdapter()
        rvMain.setAdapter(adapter)
        val swc = header.findViewById<Switch>(R.id.switchMic)
        // The saved state is applied before the listener is attached, so opening the dialog does
        // not fire onCheckedChanged or send a connect-switch request.
        swc.setChecked(this.isConnectOpen)
        (header.findViewById<View>(R.id.switchMic) as Switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                // A toggle stores the new state first, because both switchConnnectEnable and
                // initConnectTip read isConnectOpen.
                this@ConnectMicListSellerDialog.isConnectOpen = isChecked
                switchConnnectEnable()
                initConnectTip()
            }
        })
        // setContentView has already given rvMain layout params, and only their height is replaced
        // with 390dp converted to pixels.
        val params: ViewGroup.LayoutParams = rvMain.layoutParams
        params.height = DpUtil.dp2px(390f)
        rvMain.setLayoutParams(params)
        initConnectTip()
        // Anchors the window to the bottom of the screen. The 1f is passed to BaseDialog's
        // setWindowAttr along with the gravity.
        setWindowAttr(Gravity.BOTTOM, 1f)
    }

    override fun show() {
        super.show()
        // The list loads after super.show(), so every showing fetches a fresh queue.
        loadList()
    }

    fun refresh() {
        loadList()
    }

    private fun initConnectTip() {
        if (isConnectOpen) {
            // The tip depends only on isConnectOpen. When open, it states a queue limit of 15;
            // that number appears only in this text.
            header.findViewById<TextView>(R.id.tvConnectTip).setText("已开启连麦，最多同时 15 人排队")
        } else {
            header.findViewById<TextView>(R.id.tvConnectTip).setText("已关闭连麦，打开后用户可申请与你连麦")
        }
    }

    private fun loadList() {
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        val map = HashMap<String, String>()
        map["anchorUri"] = roomUri
        RetrofitUtil.post("normal-connection/list-user", map, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(jsonElement: JsonElement) {
                val jsonObject = jsonElement.getAsJsonObject()
                val gson = Gson()
                // The "list" member is serialized back to a string and parsed into a typed List
                // through a TypeToken, because Gson cannot recover the generic element type from a
                // Class.
                val list = gson.fromJson<List<ConnectMicList>>(jsonObject["list"].toString(), object : TypeToken<List<ConnectMicList>?>() {}.type)
                // The old rows are cleared before the emptiness check, so an empty response leaves
                // the adapter with zero rows and shows the llEmpty placeholder inside the header.
                listQueue.clear()
                if (ListUtil.isEmpty(list)) {
                    header.findViewById<LinearLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                } else {
                    header.findViewById<LinearLayout>(R.id.llEmpty).setVisibility(View.GONE)
                    listQueue.addAll(list)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFinish() {
                // The guard is released in onFinish and not in onResponse, so it is also cleared
                // after a failure.
                isRefreshing = false
            }
        })
    }

    private fun switchConnnectEnable() {
        val map = HashMap<String, String>()
        // The server receives "1" for on and "0" for off. A failed request only shows a toast and
        // leaves the switch and isConnectOpen at the new value.
        map["switch"] = if (isConnectOpen) "1" else "0"
        RetrofitUtil.post("normal-connection/connect-switch", map, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(jsonElement: JsonElement) {}
        })
    }

    private val adapter: MyAdapter

    inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_connect_mic_list_seller, parent, false))
        }

        override fun getItemCount(): Int {
            // The count is read through ListUtil.getSize, not listQueue.size.
            return ListUtil.getSize(listQueue)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            GlideLoader.loadImage(mContext, listQueue[position].avatar, viewHolder.itemView.findViewById<RoundImageView>(R.id.ivUserHead), R.mipmap.img_default_head)
            viewHolder.itemView.findViewById<TextView>(R.id.tvNickname).setText(listQueue[position].nickname)
            // Status 1 marks a user who is currently linked and gets a red dot and an end button.
            // Any other status is treated as waiting and gets a green dot, a link button and a
            // remove button.
            if (listQueue[position].status == 1) {
                //连麦中
                val colorState = ColorStateList.valueOf(mContext.getResources().getColor(R.color.red))
                viewHolder.itemView.findViewById<AppCompatTextView>(R.id.viewPoint).setSupportBackgroundTintList(colorState)
                viewHolder.itemView.findViewById<TextView>(R.id.tvStatus).setText("连麦中")
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setText("结束连麦")
                // -0x1 is the color int 0xFFFFFFFF, which is opaque white.
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setTextColor(-0x1)
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setBackgroundResource(R.drawable.round_gold_bg_3dp_corner)
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要与该用户结束连麦吗？")
                                .setLeftButton("取消")
                                .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                                    override fun onClick(dialog: Dialog?, view: View?) {
                                        hangUpConnect()
                                        dialog?.dismiss()
                                    }
                                })
                                .build()
                                .show()
                    }
                })
                // The remove button is hidden for a linked user and shown again in the other
                // branch. Because recycled rows keep their old state, both branches must set it.
                viewHolder.itemView.findViewById<Button>(R.id.btnRemove).setVisibility(View.GONE)
            } else {
                //未连麦
                val colorState = ColorStateList.valueOf(mContext.getResources().getColor(R.color.green))
                viewHolder.itemView.findViewById<AppCompatTextView>(R.id.viewPoint).setSupportBackgroundTintList(colorState)
                viewHolder.itemView.findViewById<TextView>(R.id.tvStatus).setText("等待连麦")
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setText("连麦")
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setTextColor(ContextCompat.getColor(mContext, R.color.gold))
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner)
                viewHolder.itemView.findViewById<Button>(R.id.btnConnect).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The user is read from listQueue when the button is tapped, not when the
                        // confirmation is accepted, and that captured object is what startConnect
                        // receives.
                        val user = listQueue[position]
                        CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要与该用户连麦吗？")
                                .setLeftButton("取消")
                                .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                                    override fun onClick(dialog: Dialog?, view: View?) {
                                        startConnect(user)
                                        dialog?.dismiss()
                                    }
                                })
                                .build()
                                .show()
                    }
                })
                viewHolder.itemView.findViewById<Button>(R.id.btnRemove).setVisibility(View.VISIBLE)
                viewHolder.itemView.findViewById<Button>(R.id.btnRemove).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val user = listQueue[position]
                        CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要移除该用户的连麦吗？")
                                .setLeftButton("取消")
                                .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                                    override fun onClick(dialog: Dialog?, view: View?) {
                                        removeFromList(user)
                                        dialog?.dismiss()
                                    }
                                })
                                .build()
                                .show()
                    }
                })
            }
            // Channel 1 is labelled video and channel 2 voice. Any other value leaves
            // tvConnectType untouched.
            if (listQueue[position].channel == 1) {
                viewHolder.itemView.findViewById<TextView>(R.id.tvConnectType).setText("（视频连麦）")
            } else if (listQueue[position].channel == 2) {
                viewHolder.itemView.findViewById<TextView>(R.id.tvConnectType).setText("（语音连麦）")
            }
            // The message is appended to the label as it is, so a null message shows as the text
            // "null".
            viewHolder.itemView.findViewById<TextView>(R.id.tvReason).setText("留言：" + listQueue[position].message)
        }
    }

    private fun startConnect(user: ConnectMicList) {
        // A successful dial does not reload the list. It only notifies the listener, which handles
        // starting the link.
        RetrofitUtil.post("normal-connection/dial", mapOf("anchorUri" to roomUri, "userUri" to user.userUri), object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(jsonElement: JsonElement) {
                listener.startConnect(user)
            }
        })
    }

    private fun hangUpConnect() {
        // The end request carries only the anchor uri and no user uri. On success it shows a toast
        // and reloads the list to pick up the status change.
        RetrofitUtil.post("live-connection/end", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(jsonElement: JsonElement) {
                ToastUtil.show("连麦结束");
                loadList()
            }
        })
    }

    /**
     * Sends a move-out request naming the anchor and the chosen user, then reloads the list on
     * success. A failure shows only the server message.
     */
    private fun removeFromList(user: ConnectMicList) {
        //发送取消
        //anchorUri=主播uri
        //userUri=移除的用户uri
        val map = HashMap<String, String?>()
        map["anchorUri"] = roomUri
        map["userUri"] = user.userUri
        RetrofitUtil.post("normal-connection/move-out", map, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(jsonElement: JsonElement) {
                loadList()
            }
        })
    }

    /**
     * Holds no cached views, so onBindViewHolder looks up every child with findViewById on each
     * bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
