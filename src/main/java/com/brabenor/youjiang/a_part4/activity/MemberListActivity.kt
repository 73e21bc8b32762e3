/*
 * Shows a paged member list for the entity whose "uri" arrives as an intent extra, fetched from
 * "org-member/member-list". onCreate builds the view, then loads the first page. Pull-to-refresh
 * resets the page cursor to empty and reloads, while load-more sends the cursor the server last
 * returned. Each response replaces or extends listData, which the adapter shares, and updates a
 * header showing how many members the user follows. The share button sends the same uri to a share
 * dialog.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.MemberListAdapter
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MemberList
import kotlinx.android.synthetic.main.activity_member_list.*

/**
 * 功能：成员列表
 */

class MemberListActivity : BaseActivity() {

    private val listData = ArrayList<MemberList>()
    private var adapter: MemberListAdapter? = null
    private var followNum: Int = 0  //已关注的成员数量
    private var tvHeader: TextView? = null
    // Records whether tvHeader is in the list, so addHeaderView runs only once while the count
    // stays positive.
    private var isHeaderAdded = false
    // Cursor issued by the server. Empty means the first page, so the next response clears
    // listData before appending.
    private var page = ""

    companion object {
        @JvmStatic
        fun startActivity(context: Context, uri: String) {
            val intent = Intent(context, MemberListActivity::class.java)
            intent.putExtra("uri", uri)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_list)

        setTitle("成员")

        initView()

        loadData()
    }

    // Changes only the count and the header text. It never attaches the header itself.
    fun addFollow() {
        followNum++
        tvHeader?.text = "该机构/团体里你已关注 $followNum 位成员"
    }

    private fun initView() {
        ibRight1.setImageResource(R.mipmap.icon_share)
        ibRight1.setOnClickListener {
            share()
        }
        ibRight1.expandIf(true)

        layoutLoad.setEmptyText("暂无成员")

        // Inflated against rvMain without attaching it. It is added later, only once a response
        // reports followNum above 0.
        tvHeader = layoutInflater.inflate(R.layout.header_member_list, rvMain, false) as TextView
        adapter = MemberListAdapter(this, listData)
        rvMain.adapter = adapter

        rvMain.setPullRefreshEnabled(true)
        rvMain.setLoadMoreEnabled(true)
        rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                page = ""
                loadData()
            }

            override fun onLoadMore() {
                loadData()
            }
        })

        // The position indexes listData directly.
        rvMain.setOnItemClickListener { position ->
            UserCenterActivity.startActivity(mContext, listData[position].uri)
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        map.put("uri", intent.getStringExtra("uri"))
        map.put("page", page)
        RetrofitUtil.post("org-member/member-list", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val dataObj = data.asJsonObject
                val list = Gson().fromJson<List<MemberList>>(dataObj.get("list").toString(), object : TypeToken<List<MemberList>>() {}.type)
                // This check runs before page is overwritten below, so it still reflects the
                // request just answered.
                if (StringUtil.isEmpty(page)) {
                    listData.clear()
                }
                // An empty page after earlier items keeps them on screen. For example, load-more
                // returning [] after 20 members leaves those 20 shown. The empty view appears only
                // when nothing has loaded.
                if (ListUtil.isEmpty(list)) {
                    if (ListUtil.isEmpty(listData)) {
                        layoutLoad.showEmpty()
                    }
                } else {
                    listData.addAll(list)
                    layoutLoad.showContent()
                }
                adapter?.notifyDataSetChanged()
                // The server's isEnd flag stops further load-more requests.
                rvMain.setNoMore(dataObj.get("isEnd").asBoolean)
                page = dataObj.get("page").asString

                // A missing or non-numeric followNum throws here. The catch lets the completion
                // calls below still run.
                try {
                    followNum = dataObj.get("followNum").asInt
                    if (followNum > 0) {
                        tvHeader?.text = "该机构/团体里你已关注 $followNum 位成员"
                        if (!isHeaderAdded) {
                            rvMain.addHeaderView(tvHeader)
                            isHeaderAdded = true
                        }
                    } else {
                        // Resetting the flag lets a later positive count add the header again.
                        rvMain.removeHeadView(tvHeader)
                        isHeaderAdded = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Both completion calls run on every response, because refresh and load-more share
                // this one loader.
                rvMain.setLoadMoreComplete()
                rvMain.setRefreshComplete()
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)

                rvMain.setLoadMoreComplete()
                rvMain.setRefreshComplete()
            }
        })
    }

    private fun share() {
        val map = HashMap<String, String>()
        map.put("uri", intent.getStringExtra("uri"))
        // The operator is sent only when logged in.
        if (SettingsUtil.getLogin()) {
            map.put("operator", SettingsUtil.getUserUri())
        }

        ShareCommonDialog.showShareDialog(this@MemberListActivity, "org-member/share-member-list", null, map, object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                ToastUtil.show("分享成功")
            }

            // A cancelled share shows nothing.
            override fun onCancel() {

            }
        })
    }
}
