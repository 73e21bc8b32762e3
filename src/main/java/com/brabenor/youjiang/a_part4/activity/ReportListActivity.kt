/*
 * Shows a paged list of reports for the user identified by a uri, opened through launch with the
 * extras "uri" and "isSelfPerspective". initParam reads those extras, initView builds the title
 * bar, an optional header and the list listeners, and initData asks ReportViewModel for the
 * current page. The shared page counter ties these together: refresh resets it to 1, load-more
 * increments it, the reports observer uses it to choose between replacing and appending, and a
 * load failure steps it back.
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
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.ReportListAdapter
import com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityReportListBinding
import com.brabenor.youjiang.databinding.HeaderReportListBinding
import com.brabenor.youjiang.ext.expandIf

class ReportListActivity : BaseActivity<ActivityReportListBinding, ReportViewModel>() {


    companion object {
        @JvmStatic
        fun launch(context: Context, uri: String) {
            // The viewer is in self perspective only when the stored user uri equals the requested
            // one; that flag later switches on the management title and the header.
            val isSelf = SettingsUtil.getUserUri() == uri
            launch(context, uri, isSelf)
        }

        @JvmStatic
        fun launch(context: Context, uri: String, isSelfPerspective: Boolean) {
            val intent = Intent(context, ReportListActivity::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("isSelfPerspective", isSelfPerspective)
            context.startActivity(intent)
        }
    }

    private lateinit var uri: String
    private var isSelfPerspective: Boolean = false
    private lateinit var adapter: ReportListAdapter
    /**
     * One-based page number sent to loadReports as a string; it is read again when each result
     * arrives, so it must still match the request that produced that result.
     */
    private var page = 1
    /**
     * Initialized only in self perspective; every access must stay behind an isSelfPerspective
     * check, as in the showVerifyHonor observer, or lateinit throws.
     */
    private lateinit var bindHeader: HeaderReportListBinding

    override fun initParam() {
        super.initParam()
        uri = intent.getStringExtra("uri")
        isSelfPerspective = intent.getBooleanExtra("isSelfPerspective", false)
    }

    override fun initView() {
        findViewById<View>(R.id.titlebar)
                .findViewById<TextView>(R.id.tvTitle).text = "报道"
        findViewById<View>(R.id.titlebar)
                .findViewById<ImageButton>(R.id.ibRight1)
                .setImageResource(R.mipmap.icon_share)
        findViewById<View>(R.id.titlebar)
                .findViewById<ImageButton>(R.id.ibRight1)
                .visibility = View.VISIBLE
        findViewById<View>(R.id.titlebar)
                .findViewById<ImageButton>(R.id.ibRight1)
                .setOnClickListener {
                    viewModel.shareReport(this, uri)
                }
        // Self perspective replaces the title set above and adds a header view bound to the same
        // viewModel.
        if (isSelfPerspective) {
            findViewById<View>(R.id.titlebar)
                    .findViewById<TextView>(R.id.tvTitle).text = "报道管理"
            bindHeader = (DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this),
                    R.layout.header_report_list, findViewById(R.id.rv_report_article), false) as HeaderReportListBinding).also {
                it.viewModel = viewModel
                findViewById<XRecyclerView>(R.id.rv_report_article).addHeaderView(it.root)
            }
            binding.layoutLoad.setTopPercent(40)
        }
        adapter = ReportListAdapter()
        findViewById<XRecyclerView>(R.id.rv_report_article).setAdapter(adapter)
        findViewById<XRecyclerView>(R.id.rv_report_article).setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                page = 1
                initData()
            }

            override fun onLoadMore() {
                // Load-more bumps the page before requesting, so page 1 becomes 2; the failure
                // observer undoes this.
                page++
                initData()
            }
        })
        findViewById<XRecyclerView>(R.id.rv_report_article).setOnItemClickListener { i: Int ->
            adapter.data?.get(i)?.let { ReportDetailActivity.launch(this, it.id, it.title) }
        }
        binding.layoutLoad.setEmptyText("暂无报道")
    }

    override fun initViewObservable() {
        viewModel.reports.observe(this, Observer {
            // Page 1 replaces the whole list, for both the first load and a refresh; any later
            // page is appended.
            if (page == 1) {
                adapter.data = it.list
                findViewById<XRecyclerView>(R.id.rv_report_article).setRefreshComplete()
            } else {
                adapter.addData(it.list)
                binding.layoutLoad.showEmpty()
                findViewById<XRecyclerView>(R.id.rv_report_article).setLoadMoreComplete()
            }

            if (adapter.data!!.size == 0) {
                binding.layoutLoad.showEmpty()
            } else {
                binding.layoutLoad.showContent()
            }

            // No-more is set once the loaded count reaches the server total allNum, so 20 loaded
            // with allNum 20 stops further load-more.
            findViewById<XRecyclerView>(R.id.rv_report_article).setNoMore(adapter.data!!.size >= it.allNum)
        })

        viewModel.loadReportFailure.observe(this, Observer {
            // Undoes the load-more increment so the next attempt asks for the same page again;
            // page never drops below 1.
            if (page > 1)
                page--
        })

        viewModel.showVerifyHonor.observe(this, Observer {
            if (isSelfPerspective) {
                // The verify row in the header expands only for a positive count, and the count is
                // shown as text.
                bindHeader.rlVerify.expandIf(it > 0)
                bindHeader.tvVerifyNum.text = "$it"
            }
        })
    }

    override fun initData() {
        // Uses the page value as it stands now, so the listeners must set page before calling
        // this.
        viewModel.loadReports(uri, page.toString(), this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_list
    }
}
