/*
 * Lists the courses the user has bought, loaded page by page from "course/get-my-course" into an
 * XRecyclerView that supports pull-to-refresh and load-more. A single page counter, shared by
 * onRefresh, onLoadMore and the response handlers, decides which page is requested and whether its
 * results replace the list or are appended to it. Refresh resets the counter to 1, load-more
 * increments it before calling loadData, and a failure steps it back. A page with fewer than 20
 * items marks the list as having no more data. Tapping a row opens that course's detail page by
 * its uri.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.MyCourseListAdapter
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.model.MyBuyCourseList
import com.brabenor.youjiang.util.data.GsonUtil

import kotlinx.android.synthetic.main.activity_course_list.*

class MyCourseListActivity : BaseActivity() {
    // Holds the loaded rows; the item click reads adapter.lists by position, so it must stay in
    // step with what is shown.
    private var adapter = MyCourseListAdapter()
    // 1-based page number sent with each request; page 1 means the response replaces the list
    // instead of extending it.
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        val `object` = PatchProxy.proxy(
            arrayOf<Any?>(savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            2774,
            arrayOf<Class<*>>(Bundle::class.java),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_list)
        // The title bar is a shared layout, so its title text is reached through its tvTitle child
        // view.
        titleBar.findViewById<TextView>(R.id.tvTitle).text = "我的课程"
        rvCourseList.adapter = adapter
        rvCourseList.setLoadMoreEnabled(true)
        rvCourseList.setPullRefreshEnabled(true)
        rvCourseList.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onLoadMore() {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2781,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                // The page is advanced before the request, so loadData asks for the next page; a
                // failed request steps it back.
                page++
                loadData()
            }

            override fun onRefresh() {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2782,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                // Resetting to 1 makes the response take the replace branch and re-enables
                // load-more if the first page is full.
                page = 1
                loadData()
            }
        })
        rvCourseList.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any>(position),
                    this,
                    changeQuickRedirect,
                    false,
                    2783,
                    arrayOf<Class<*>>(
                        Integer.TYPE
                    ),
                    Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                // The position indexes adapter.lists directly, and only the course's uri is passed
                // on.
                val course = adapter.lists[position]
                JumpPageUtil.jumpCourseDetail(this@MyCourseListActivity, course.uri)
            }
        })
        // The first load runs with page 1, so it fills the list the same way a pull-to-refresh
        // would.
        loadData()
    }

    private fun loadData() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2775,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        // The page number is sent as a string form field; for example, page 3 is sent as "page" to
        // "3".
        RetrofitUtil.post("course/get-my-course",
            mapOf("page" to page.toString()),
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val `object` = PatchProxy.proxy(
                        arrayOf<Any>(data),
                        this,
                        changeQuickRedirect,
                        false,
                        2780,
                        arrayOf<Class<*>>(
                            JsonElement::class.java
                        ),
                        Void.TYPE
                    )
                    if (`object`.isSupported) {
                        return
                    }
                    val gson = Gson()
                    // The raw JSON is converted into MyBuyCourseList, whose list field holds the
                    // rows of this page.
                    val list = GsonUtil.gsonToBean(data.toString(), MyBuyCourseList::class.java) as MyBuyCourseList
                    // The page number tells which indicator to stop: page 1 ends the refresh
                    // spinner and passes true to addDatas, and later pages end the load-more
                    // footer and pass false.
                    if (page == 1) {
                        rvCourseList.setRefreshComplete()
                        adapter.addDatas(list.list, true)
                    } else {
                        rvCourseList.setLoadMoreComplete()
                        adapter.addDatas(list.list, false)
                    }
                    // Assumes a full page holds 20 items: 20 rows keep load-more on, 13 rows or an
                    // empty page turn it off.
                    rvCourseList.setNoMore(list.list.size < 20)
                }

                override fun onFailure(msg: String, code: Int) {
                    // The base callback's failure handling runs first.
                    super.onFailure(msg, code)
                    // A failed load-more steps the page back, so the next one asks for it again.
                    if (page > 1) {
                        page--
                    }
                    // Both indicators are stopped because this handler does not know whether a
                    // refresh or a load-more failed.
                    rvCourseList.setRefreshComplete()
                    rvCourseList.setLoadMoreComplete()
                }
            })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun launch(context: Context) {
            val `object` = PatchProxy.proxy(
                arrayOf<Any>(context),
                this,
                changeQuickRedirect,
                false,
                2779,
                arrayOf<Class<*>>(
                    Context::class.java
                ),
                Void.TYPE
            )
            if (`object`.isSupported) {
                return
            }
            // No extras are needed; the list is loaded from the server using only the page number.
            val intent = Intent(context, MyCourseListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
