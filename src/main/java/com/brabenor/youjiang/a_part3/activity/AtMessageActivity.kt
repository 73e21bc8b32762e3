/*
 * Shows a paged, pull-to-refresh list of @-mention notifications from "notify/get-at-list-new".
 * Tapping an item opens a video, article or report detail screen according to its notifyType.
 * After each response, loadData refills listData and rebuilds listVideo and listVideoPosition, the
 * video items and their indexes in listData. The video detail screen receives listVideo. When it
 * returns, its "position" result is mapped back through listVideoPosition so the list can scroll
 * to that item. The listeners set page before each loadData call.
 */
package com.brabenor.youjiang.a_part3.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part3.adapter.AtMessageAdapter
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_view.EmptyWithFollowView
import com.brabenor.youjiang.model.AtMessage
import com.brabenor.youjiang.model.AtMessageList
import com.brabenor.youjiang.model.VideoDetail
import com.brabenor.youjiang.util.data.GsonUtil
import kotlinx.android.synthetic.main.activity_at_message.*

class AtMessageActivity : BaseActivity() {
    // The adapter shares this instance and it is changed in place, so notifyDataSetChanged is
    // enough to refresh the rows.
    private val listData: ArrayList<AtMessage> = ArrayList()
    private var adapter: AtMessageAdapter? = null

    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_at_message)
        setTitle("@我的")
        initView()
        loadData()
    }

    private fun initView() {
        val emptyWithFollowView = EmptyWithFollowView(this).apply {
            setTip(
                "还没有人@你\n好友越多越容易被@哦～",
                DpUtil.dp2px(45f),
                DpUtil.dp2px(41f)
            )
        }
        // The empty view only appears when a response has no items and nothing has been loaded
        // yet.
        layoutLoad.setEmptyLayout(emptyWithFollowView)

        rvMain.setPullRefreshEnabled(true)
        rvMain.setLoadMoreEnabled(true)
        adapter = AtMessageAdapter(this, listData)
        rvMain.adapter = adapter
        rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                page = 1
                loadData()
            }

            override fun onLoadMore() {
                // The counter moves before the request goes out, so loadData sends the new value.
                page++
                loadData()
            }
        })
        rvMain.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The check is keyed on the list view rather than on the row, so fast taps on
                // different rows are also ignored.
                if (ClickController.isDoubleClick(rvMain)) {
                    return
                }
                when (listData[position].notifyType) {
                    "1" //作品
                    -> {
                        // listVideo holds the very videoInfo objects taken from listData. The
                        // lookup finds the entry unless the item was left out because its vid was
                        // null.
                        var index =
                            listVideo.indexOf(listData[position].videoInfo)
                        if (index == -1) {
                            ToastUtil.show("该视频不存在")
                            return
                        }
                        // The whole video list and a starting index are passed, not a single
                        // video, and the result comes back to onActivityResult.
                        JumpPageUtil.jumpVideoDetail(this@AtMessageActivity, listVideo, index)
                    }
                    "2" // 奇文
                    -> {
                        val masterpieceId: String =
                            listData[position].masterpieceInfo.id
                        MagnumOpusDetailActivity.launch(this@AtMessageActivity, masterpieceId)
                    }
                    "3"
                    -> {
                        val reportId = listData[position].reportInfo.id
                        ReportDetailActivity.launch(
                            this@AtMessageActivity,
                            reportId,
                            ""
                        )
                    }
                    else -> {
                    }
                }
            }
        })
    }

    // For types [1,2,1], listVideo gets two entries and listVideoPosition becomes [0,2].
    // listVideoPosition[i] is the listData index of listVideo[i].
    private val listVideo: ArrayList<VideoDetail> = ArrayList()
    private val listVideoPosition: ArrayList<Int> = ArrayList()

    private fun loadData() {
        RetrofitUtil.post(
            "notify/get-at-list-new",
            mapOf("page" to page.toString()),
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val gson = Gson()
                    val json = data.toString()
                    val bean = GsonUtil.gsonToBean(json, AtMessageList::class.java)
                    val tempList = bean.list
                    // Clearing happens only once page 1's response arrives, so a refresh keeps the
                    // old rows visible until then.
                    if (page == 1) listData.clear()

                    // A load-more that returns nothing keeps the existing content instead of
                    // switching to the empty layout.
                    if (ListUtil.isEmpty(tempList)) { // 无数据
                        if (listData.isEmpty()) layoutLoad.showEmpty()
                    } else {
                        listData.addAll(tempList)
                        layoutLoad.showContent()
                    }

                    adapter?.notifyDataSetChanged()
                    // 20 is taken as the page size. A full page of 20 allows another load, which
                    // may then return nothing.
                    rvMain.setNoMore(tempList.size < 20)

                    // Both lists are rebuilt from the whole of listData after every response, so
                    // indexes stay aligned after a refresh clears it.
                    listVideo.clear()
                    listVideoPosition.clear()
                    for (i in listData.indices) {
                        if (listData[i].notifyType == "1" && listData[i].videoInfo.vid != null) {
                            listVideo.add(listData[i].videoInfo)
                            listVideoPosition.add(i)
                        }
                    }
                }

                // Both indicators are stopped whichever gesture started the load.
                override fun onFinish() {
                    rvMain.setLoadMoreComplete()
                    rvMain.setRefreshComplete()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK &&
            requestCode == JumpPageUtil.REQUEST_VIDEO_DETAIL
        ) {
            if (data == null) return
            val layoutManager = rvMain.layoutManager as LinearLayoutManager
            // "position" indexes listVideo (0 if missing). It becomes a listData index through
            // listVideoPosition, and getRealPosition converts that before the item is scrolled to
            // the top with offset 0.
            val position: Int = data.getIntExtra("position", 0)
            val videoListPosition: Int = listVideoPosition[position]
            layoutManager.scrollToPositionWithOffset(rvMain.getRealPosition(videoListPosition), 0)
        }
    }
}
