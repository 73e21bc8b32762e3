package com.brabenor.youjiang.a_part3.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part3.adapter.MessageAdapter
import com.brabenor.youjiang.b_event.NotifyTipEvent
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.model.MsgBean
import com.brabenor.youjiang.module.community.InteractActivity

import org.greenrobot.eventbus.EventBus

/**
 * The Messages tab of MainActivity: entries to the interactions (likes and comments) and to the
 * mentions, then the conversation list ("message/get-chat-list-new"). Official notices and user
 * chats are rows of that list; MessageAdapter opens them and deletes chats.
 */
class MessageFragment : BaseFragment() {
    private val listData: ArrayList<MsgBean> = ArrayList()
    private var adapter: MessageAdapter? = null

    /** False until the first page has been asked for, so onResume does not load twice. */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // The tab may have been chosen before the view existed (MainActivity opened on MESSAGE).
        if (userVisibleHint) {
            loadData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // MainActivity sets the hint before the fragments are added, when there is no view yet.
        if (isVisibleToUser && view != null) {
            StatusBarTextUtil.setDarkText(activity)
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a chat or a notice page: the unread counts may have changed.
        if (loaded && userVisibleHint && !isHidden) {
            loadData(true)
        }
    }

    private fun initView() {
        val root = requireView()
        root.findViewById<LinearLayout>(R.id.llInteract).setOnClickListener(this)
        root.findViewById<LinearLayout>(R.id.llAtMessage).setOnClickListener(this)

        val layoutLoad = root.findViewById<LoadLayout>(R.id.layoutLoad)
        layoutLoad.setEmptyText("暂无消息")
        layoutLoad.setFailedButtonClickListener { loadData(true) }

        val rvMain = root.findViewById<XRecyclerView>(R.id.rvMain)
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.setPullRefreshEnabled(true)
        rvMain.setLoadMoreEnabled(true)
        adapter = MessageAdapter(listData)
        rvMain.adapter = adapter
        rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                loadData(true)
            }

            override fun onLoadMore() {
                loadData(false)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 互动: received likes and comments
            R.id.llInteract -> startActivity(Intent(context, InteractActivity::class.java))
            // @我的
            R.id.llAtMessage -> startActivity(Intent(context, AtMessageActivity::class.java))
        }
    }

    /**
     * Called by MainActivity when the Messages tab is tapped again: back to the top and reload.
     */
    fun refresh() {
        if (view == null) return
        requireView().findViewById<XRecyclerView>(R.id.rvMain).scrollToPosition(0)
        loadData(true)
    }

    /**
     * A refresh asks for the newest sessions; a load-more pages back from the send time of the
     * last loaded session. A page of fewer than 20 sessions is the last one.
     */
    private fun loadData(isRefresh: Boolean) {
        val map = HashMap<String, String>()
        if (!isRefresh) {
            if (listData.isEmpty()) return
            map["lastTime"] = listData[listData.size - 1].last_send_time.toString()
        }
        loaded = true
        val layoutLoad = requireView().findViewById<LoadLayout>(R.id.layoutLoad)
        if (listData.isEmpty()) layoutLoad.showLoading()
        RetrofitUtil.post("message/get-chat-list-new", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (view == null) return
                val rvMain = requireView().findViewById<XRecyclerView>(R.id.rvMain)
                val tempList: List<MsgBean>? = if (data.isJsonArray)
                    Gson().fromJson(data, object : TypeToken<List<MsgBean>>() {}.type) else null
                if (isRefresh) listData.clear()
                if (!ListUtil.isEmpty(tempList)) listData.addAll(tempList!!)
                if (listData.isEmpty()) layoutLoad.showEmpty() else layoutLoad.showContent()
                adapter?.notifyDataSetChanged()
                rvMain.setNoMore(tempList == null || tempList.size < 20)
                if (isRefresh) {
                    rvMain.setRefreshComplete()
                    updateUnreadNum()
                } else {
                    rvMain.setLoadMoreComplete()
                }
            }

            override fun onFailure(msg: String, errorCode: Int) {
                super.onFailure(msg, errorCode)
                if (view == null) return
                val rvMain = requireView().findViewById<XRecyclerView>(R.id.rvMain)
                if (listData.isEmpty()) layoutLoad.showFailed() else rvMain.setLoadError()
                rvMain.setRefreshComplete()
            }
        })
    }

    /**
     * The tab badge of MainActivity shows the unread messages of the loaded sessions (dynamic
     * rows do not count).
     */
    private fun updateUnreadNum() {
        var noReadNum = 0
        for (msg in listData) {
            val lastMsg = msg.last_msg ?: continue
            if (TextUtils.isEmpty(msg.tag) || msg.tag == "dynamicMsg") continue
            if (!TextUtils.isEmpty(lastMsg.no_read_nums)) {
                try {
                    noReadNum += Integer.parseInt(lastMsg.no_read_nums)
                } catch (e: Exception) {
                }
            }
        }
        NotifyManager.getInstance().setMessageNotifyNum(noReadNum)
        EventBus.getDefault().post(NotifyTipEvent())
    }
}
