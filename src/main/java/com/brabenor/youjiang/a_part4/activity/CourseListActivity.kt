/*
 * Shows a paged course list for the user whose uri arrives in the launch intent, with a share
 * button in the title bar. initParam must run before initView and initData, because both read uri
 * and the isMine flag it sets. initView builds the optional header, the adapter and the listeners
 * from that flag, and initData passes the uri to the view model and requests the first page. The
 * view model's uc events then drive the loading layout, paging state and list contents through the
 * observers in initViewObservable.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.gson.JsonObject
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.CourseListAdapter
import com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityUserCourseListBinding
import com.brabenor.youjiang.databinding.HeaderCourseListBinding

/**
 * Description : 课程管理
 */
class CourseListActivity : BaseActivity<ActivityUserCourseListBinding, CourseListViewModel>() {

    private lateinit var adapter: CourseListAdapter
    /**
     * This is lateinit, so reading it before initParam throws; getStatisticsData also reads it.
     */
    private lateinit var uri: String//用户uri
    /**
     * This is true only when the requested uri equals the user uri stored in SettingsUtil.
     */
    private var isMine = false
    /**
     * It is assigned only when isMine is true, so any other use must check that flag first.
     */
    private lateinit var bindHeader: HeaderCourseListBinding

    override fun getStatisticsData(): JsonObject {
        return JsonObject().also {
            it.addProperty("userUri", uri)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_course_list
    }

    override fun initParam() {
        // The value comes from the extra written by startActivity below.
        uri = intent.getStringExtra("uri")
        val thisUri = SettingsUtil.getUserUri()
        isMine = thisUri == uri
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = "课程管理"

        findViewById<ImageButton>(R.id.ibRight1).setImageResource(R.mipmap.icon_share)
        findViewById<ImageButton>(R.id.ibRight1).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ibRight1).setOnClickListener {

            val dataMap = hashMapOf<String, String>()
            // The share-parameters request is keyed only by the listed user's uri.
            dataMap["uri"] = uri

            ShareCommonDialog.showShareDialog(this@CourseListActivity, "share/get-user-course-share-params", null, dataMap, object : ShareUtil.OnShareCallback {
                override fun onSuccess() {
                    ToastUtil.show("已分享")
                }

                override fun onCancel() {

                }
            })
        }

        if (isMine) {//自己的课程列表显示头部
            // Passing false for attachToRoot keeps the header out of the list's own children;
            // addHeaderView places it instead.
            bindHeader = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_course_list, binding.rvMain, false)
            bindHeader.viewModel = viewModel
            binding.rvMain.addHeaderView(bindHeader.root)
        }

        // Only load-more paging is used, which is why onRefresh below does nothing.
        binding.rvMain.setPullRefreshEnabled(false)
        binding.rvMain.setLoadMoreEnabled(true)

        adapter = CourseListAdapter(this)
        adapter.setMine(isMine)
        adapter.viewModel = viewModel
        binding.rvMain.adapter = adapter

        binding.rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Each scroll to the end asks the view model for another page.
                viewModel.loadData()
            }
        })
        binding.rvMain.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The clicked position indexes adapter.list directly, and that course's uri opens
                // its detail page.
                JumpPageUtil.jumpCourseDetail(this@CourseListActivity, adapter.list!![position].uri)
            }
        })

        binding.layoutLoad.setEmptyText("暂无课程")

    }

    override fun initData() {
        viewModel.setUri(uri)
        // This is the first page; later pages come only from onLoadMore.
        viewModel.loadData()
    }

    override fun initViewObservable() {
        viewModel.uc.loadContent.observe(this, androidx.lifecycle.Observer {
            binding.layoutLoad.showContent()
        })
        viewModel.uc.loadEmpty.observe(this, androidx.lifecycle.Observer {
            binding.layoutLoad.showEmpty()
            // An empty result also stops the load-more indicator, so it does not keep spinning.
            binding.rvMain.setLoadMoreComplete()
        })
        viewModel.uc.noMore.observe(this, androidx.lifecycle.Observer {
            // The flag is forwarded as received, so a false value can turn paging back on.
            binding.rvMain.setNoMore(it)
        })
        viewModel.uc.listData.observe(this, androidx.lifecycle.Observer {
            // The whole emitted list replaces the adapter's list.
            adapter.list = it
        })

        viewModel.uc.imChatService.observe(this, androidx.lifecycle.Observer {
            JumpPageUtil.startServiceIM(this)
        })
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, uri: String) {
            val intent = Intent(context, CourseListActivity::class.java)
            intent.putExtra("uri", uri)
            context.startActivity(intent)
        }
    }
}
