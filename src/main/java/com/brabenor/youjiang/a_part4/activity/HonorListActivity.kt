/*
 * Shows one user's honor list in a load-more recycler, and adds a management header when viewers
 * look at their own list. The launch extras carry the uri and the self-perspective flag. initParam
 * reads them before initView builds the header, adapter and share button. initData then passes the
 * uri to the view model and starts loading. The view model drives the screen through its uc events
 * and listData, which the observers turn into load states, the no-more footer, a verification
 * badge and the adapter list.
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
import androidx.lifecycle.Observer
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.HonorListAdapter
import com.brabenor.youjiang.a_part4.viewmodel.HonorListViewModel
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityHonorListBinding
import com.brabenor.youjiang.databinding.HeaderHonorListBinding
import com.brabenor.youjiang.ext.expandIf

/**
 * 荣誉列表
 */
class HonorListActivity : BaseActivity<ActivityHonorListBinding, HonorListViewModel>() {

    private lateinit var adapter: HonorListAdapter
    /**
     * Assigned only when isSelfPerspective is true, so every read of it stays behind that flag;
     * reading it otherwise throws UninitializedPropertyAccessException.
     */
    private lateinit var bindHeader: HeaderHonorListBinding
    private lateinit var uri: String
    private var isSelfPerspective = false

    companion object {
        @JvmStatic
        fun startActivity(context: Context, uri: String) {
            // The perspective comes from comparing the target uri with the signed-in user's uri,
            // so opening your own uri gives the management view.
            startActivity(context, uri, SettingsUtil.getUserUri() == uri)
        }

        @JvmStatic
        fun startActivity(context: Context, uri: String, isSelfPerspective: Boolean) {
            val intent = Intent(context, HonorListActivity::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("isSelfPerspective", isSelfPerspective)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_honor_list
    }

    override fun onResume() {
        super.onResume()
        // Reloading the count on each resume keeps the header badge current after returning from
        // other screens; only the self view has that header.
        if (isSelfPerspective)
            viewModel.loadVerifyNum()
    }

    override fun initParam() {
        // These keys must match the ones written in startActivity.
        uri = intent.getStringExtra("uri")
        isSelfPerspective = intent.getBooleanExtra("isSelfPerspective", false)
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "荣誉"
        findViewById<ImageButton>(R.id.ibRight1).setImageResource(R.mipmap.icon_share)
        findViewById<ImageButton>(R.id.ibRight1).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ibRight1).setOnClickListener(View.OnClickListener {
            // The current uri is the only parameter sent with the share request.
            val map = HashMap<String, String>().apply {
                this["uri"] = uri
            }
            ShareCommonDialog.showShareDialog(this@HonorListActivity,
                    "share/get-honor-list-share-params", null, map, object : ShareUtil.OnShareCallback {
                override fun onCancel() {
                }

                override fun onSuccess() {
                    ToastUtil.show("已分享")
                }
            })
        })
        if (isSelfPerspective) {
            tvTitle.text = "荣誉管理"
            // 标题头部
            bindHeader = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_honor_list,
                    binding.rvMain, false) as HeaderHonorListBinding
            bindHeader.viewModel = viewModel
            binding.rvMain.addHeaderView(bindHeader.root)
            // Org status 3 or 4 gets the organization wording; any other value gets the personal
            // wording.
            if (SettingsUtil.getOrgStatus() == 3 || SettingsUtil.getOrgStatus() == 4) {
                bindHeader.tvHonorAdd.text = "添加机构荣誉"
                bindHeader.tvHonorAddTip.text = "社会组织等级、荣誉证书等"
            } else {
                bindHeader.tvHonorAdd.text = "添加我的荣誉"
                bindHeader.tvHonorAddTip.text = "赛事获奖、荣誉称号、技能职称、收藏参展、聘书、会员证等"
            }
        }

        // Only paging forward is enabled, so onRefresh stays empty, and each load-more calls the
        // same loadData that initData uses.
        binding.rvMain.setPullRefreshEnabled(false)
        binding.rvMain.setLoadMoreEnabled(true)
        adapter = HonorListAdapter(this)
        adapter.setPerspective(isSelfPerspective)
        adapter.setViewModel(viewModel)
        binding.rvMain.adapter = adapter
        binding.rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onLoadMore() {
                viewModel.loadData()
            }

            override fun onRefresh() {
            }
        })

        binding.layoutLoad.setEmptyText("暂无荣誉")
    }

    override fun initData() {
        viewModel.setUri(uri)
        viewModel.loadData()
    }

    override fun initViewObservable() {
        viewModel.uc.loadContent.observe(this, Observer {
            binding.layoutLoad.showContent()
        })
        viewModel.uc.loadEmpty.observe(this, Observer {
            binding.layoutLoad.showEmpty()
            // Finishing the load-more here stops the footer from spinning when nothing comes back.
            binding.rvMain.setLoadMoreComplete()
        })
        viewModel.uc.noMore.observe(this, Observer {
            binding.rvMain.setNoMore(it)
        })
        viewModel.uc.showVerifyHonor.observe(this, Observer {
            if (isSelfPerspective) {
                // The badge row expands only for a positive count; for example, 0 hides it and 2
                // shows "2".
                bindHeader.rlVerify.expandIf(it > 0)
                bindHeader.tvVerifyNum.text = "$it"
            }
        })
        viewModel.uc.blackDialog.observe(this, Observer {
            // Made non-cancelable so the user has to tap the button to dismiss it.
            CommonAlertDialog.Builder(this).setTitle(it).setRightButton("知道了").build().apply {
                setCancelable(false)
                show()
            }
        })

        viewModel.listData.observe(this, Observer {
            // Each emission hands the view model's whole current list to the adapter.
            adapter.setList(it)
        })
    }

}
