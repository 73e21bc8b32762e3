/*
 * Runs a search screen with two states: an input view with tag and history chips, and a result
 * panel filled by an embedded fragment. The view model supplies the chip views and UI events, and
 * the observers here rebuild the chip rows, fill the input and call search(). search() switches to
 * the result state, which saves the key, hides the keyboard and swaps the scan icon for a back
 * icon, then passes the text to the fragment. When the activity is started with a key, it searches
 * on its own and closes on back.
 */
package com.brabenor.youjiang.a_part1.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.fragment.SearchFragmentInterface
import com.brabenor.youjiang.a_part1.fragment.SearchUserFragment
import com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivitySearchBinding
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.b_view.CommonAlertDialog

/**
 *    desc   : 搜索活动
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchViewModel>() {

    companion object {

        /**
         * JvmOverloads lets Java callers leave out key; a null or empty key is not put into the
         * intent, so no automatic search happens.
         */
        @JvmOverloads
        fun startActivity(context: Context?, key: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)

            if (!StringUtil.isEmpty(key)) {
                intent.putExtra("searchKey", key)
            }

            // With a null context nothing is started.
            context?.startActivity(intent)
        }

    }

    /**
     * Found in initView and cast to SearchFragmentInterface for search and reset calls.
     */
    private var resultFragment: SearchUserFragment? = null //结果页面

    /**
     * True only when the intent carried a key; then the back button finishes the activity instead
     * of returning to the input view.
     */
    private var ifDirectSearch = false //是否直接搜索

    //更新标签
    private fun resetTagView() {
        if (viewModel.tagViews.isNotEmpty()) {
            binding.flTag.removeAllViews()

            binding.llTags.isShow(true)

            viewModel.tagViews.forEach {
                // A tag view can still be attached to an earlier parent, and addView throws for a
                // view that already has one, so it is detached first.
                if (it.parent != null) {
                    ((it.parent as ViewGroup).removeView(it))
                }
                binding.flTag.addView(it)
            }

        } else {
            binding.llTags.isShow(false)
        }
    }

    override fun initViewObservable() {
        viewModel.loadTagViewsSuccess.observe(this, Observer {
            resetTagView()
        })

        viewModel.historyViews.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                binding.llHistory.visibility = View.GONE
            } else {
                binding.llHistory.visibility = View.VISIBLE

                binding.flHistory.removeAllViews()

                it.forEach {
                    binding.flHistory.addView(it)
                }
            }
        })

        //点击历史记录标签，进行搜索
        viewModel.uc.historyClickEvent.observe(this, Observer {
            binding.etInput.setText(it)
            // Putting the cursor after the chosen text keeps the field ready for editing.
            binding.etInput.setSelection(it.length)
            search()
        })

        //进行搜索
        viewModel.uc.searchEvent.observe(this, Observer {
            //输入为空时，不允许搜索
            if (binding.etInput.text.isNullOrEmpty()) {
                // Empty input stops here, so nothing is saved to history and the page does not
                // change.
                return@Observer
            }
            search()
        })

        //弹窗清空搜索结果提示框
        viewModel.uc.clearHistoryDialogEvent.observe(this, Observer {
            CommonAlertDialog.Builder(this)
                    .setTitle("确定删除全部历史记录吗？")
                    .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog, view: View?) {
                            dialog.dismiss()
                        }
                    })
                    .setRightButton("确定", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog, view: View?) {
                            dialog.dismiss()

                            // History is cleared only on the right button; the left one just
                            // closes the dialog.
                            viewModel.clearSearchHistory() //清空搜素记录
                        }
                    })
                    .build()
                    .show()
        })

        viewModel.uc.switchSearchMode.observe(this, Observer {
            // Returns to the input view and resets the fragment's results.
            switchPage(false)
        })
    }

    override fun initView() {
        // The cast expects the layout's fragmentResult container to hold a SearchUserFragment.
        resultFragment = supportFragmentManager.findFragmentById(R.id.fragmentResult) as SearchUserFragment

        binding.ibScan.setOnClickListener {
            // The same button acts as back while results show and as the scan entry otherwise.
            if (binding.llResult.visibility == View.VISIBLE) { //结果
                if (ifDirectSearch) { //需要返回原页面
                    callFinish() //关闭搜索页面
                } else {
                    binding.llResult.visibility = View.GONE //回到搜索界面

                    binding.etInput.setText("")
                }
            } else {
                //进入扫码界面
                ScanCodeActivity.startActivity(this)
            }
        }

        binding.llTags.isShow(true)

        val searchKey = intent.getStringExtra("searchKey")
        ifDirectSearch = !StringUtil.isEmpty(searchKey)

        if (ifDirectSearch) {
            // After 300 ms the key is put into the input and the search button is clicked, as if
            // the user had typed it.
            Handler().postDelayed({
                binding.etInput.setText(searchKey)
                binding.btnSearch.performClick()
            }, 300)
        }
    }

    /**
     * 实际执行了搜索的操作
     */
    private fun search() {
        switchPage(true)

        // Read after switchPage, which has already saved this same text to history.
        val searchKey = binding.etInput.text.toString()

        (resultFragment as SearchFragmentInterface).search(searchKey)
    }

    /**
     * 切换搜索和结果页面
     */
    private fun switchPage(isResultMode: Boolean) {
        if (isResultMode) {
            // The current input is stored as history before the keyboard is hidden.
            viewModel.saveSearchKey(binding.etInput.text.toString())

            KeyboardUtil.hide(this)
            binding.etInput.clearFocus()

            binding.llResult.visibility = View.VISIBLE
            binding.ibScan.setImageResource(R.mipmap.icon_back)
        } else {
            binding.llResult.visibility = View.GONE
            binding.ibScan.setImageResource(R.mipmap.icon_scan_1)

            (resultFragment as SearchFragmentInterface).reset()
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search
    }
}
