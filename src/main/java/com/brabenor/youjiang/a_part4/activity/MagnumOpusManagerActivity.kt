/*
 * Lists the user's 代表作 entries for the uri passed in the launch intent, and lets the user delete,
 * edit, add or drag-reorder them. initView builds the list, a clickable add header and a drag
 * helper that share one adapter. initData asks the view model for the list, and the observers
 * redraw the list, the header and the title-bar buttons. Sort mode is a flag on the adapter: the
 * title bar turns into save/cancel, and leaving the mode reloads the list from the view model.
 * Every method first calls PatchProxy.proxy and returns at once when its result isSupported.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.MagnumOpusManagerAdapter
import com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusManagerViewModel
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityMagnumOpusManagerBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MagnumOpus
import com.brabenor.youjiang.util.DragItemTouchHelperCallback
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

/**
 * 代表作管理页面
 */
class MagnumOpusManagerActivity : BaseActivity<ActivityMagnumOpusManagerBinding, MagnumOpusManagerViewModel>() {
    /**
     * Set in initView; the observers and onResume read it, so they must not run before initView.
     */
    lateinit var adapter: MagnumOpusManagerAdapter
    /**
     * Filled from the "uri" extra in initParam and sent with every list request in initData.
     */
    var uri: String = ""
    /**
     * The add-entry row, inflated once in initView and added to or removed from the list as the
     * entry count changes.
     */
    lateinit var header: View

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun launch(context: Context, uri: String) {
            // When the proxy call isSupported, no activity is started.
            if (PatchProxy.proxy(arrayOf(context, uri), this, changeQuickRedirect, false, 2629, arrayOf(Context::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }

            val intent = Intent(context, MagnumOpusManagerActivity::class.java)
            // initParam reads this extra back with !!, so the activity must be opened through
            // launch or with a "uri" extra.
            intent.putExtra("uri", uri)
            context.startActivity(intent)
        }
    }

    override fun initParam() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2619, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        // Throws NullPointerException when the intent has no "uri" extra.
        uri = intent.getStringExtra("uri")!!
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_magnum_opus_manager
    }


    override fun initViewObservable() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2620, arrayOf(), Void.TYPE).isSupported) {
            return
        }


        // A successful delete reloads the whole list rather than removing the row locally.
        viewModel.deleteSuccess.observe(this, Observer {
            initData()
        })

        viewModel.magnumOpusList.observe(this, Observer {
            adapter.data = it.list
            // The default (empty-state) group is shown only when the list is empty.
            findViewById<androidx.constraintlayout.widget.Group>(R.id.group_default).expandIf(it.list.isEmpty())

            // The header is a list row, so its presence is tracked through headerViewCount. With 6
            // or more entries and the header present (count 1), it is removed. With fewer than 6
            // and no header, it is added back. For example, deleting one of 6 entries reloads 5
            // and the add header comes back.
            if (it.list.size >= 6 && findViewById<XRecyclerView>(R.id.rv_magnum_opus).headerViewCount == 1) {
                findViewById<XRecyclerView>(R.id.rv_magnum_opus).removeHeadView(header)
            } else if (it.list.size < 6 && findViewById<XRecyclerView>(R.id.rv_magnum_opus).headerViewCount < 1) {
                findViewById<XRecyclerView>(R.id.rv_magnum_opus).addHeaderView(header)
            }


            // Reordering needs at least two entries. With one entry, this branch is skipped and
            // the next line hides the right button.
            if (adapter.data!!.size > 1) {
                findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).text = "编辑排序"
                findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).setOnClickListener {
                    switchSortMode()
                }
            }

            findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).expandIf(adapter.data!!.size > 1)
        })

        // Fires whenever the view model's switchManagerMode emits and returns the screen to
        // manager mode.
        viewModel.switchManagerMode.observe(this, Observer {
            switchManagerMode()
        })

    }

    /**
     * 切换到编辑排序模式
     */
    fun switchSortMode() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2621, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        // Turning on editorMode makes item clicks do nothing and keeps onResume from reloading, so
        // a drag order that is not saved yet stays.
        adapter.editorMode = true
        // The add header is taken away while sorting. The reload in switchManagerMode brings it
        // back through the list observer.
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).removeHeadView(header)
        findViewById<LinearLayout>(R.id.ll_sort_hint).expandIf(true)
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).expandIf(true)
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnLeft).expandIf(true)
        findViewById<View>(R.id.titlebar).findViewById<ImageButton>(R.id.ibBack).expandIf(false)
        findViewById<View>(R.id.titlebar).findViewById<TextView>(R.id.tvTitle).text = "编辑排序"
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).text = "保存"
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnLeft).text = "取消"
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnLeft).setTextColor(Color.parseColor("#999999"))
        // Sends the adapter's current order, which already reflects any drags, to the view model.
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnRight).setOnClickListener {
            viewModel.saveSort(this, adapter.data)
        }
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnLeft).setOnClickListener {
            DialogCenterUtil(this).apply {
                open("取消后修改的排序将不会被保存哦", "取消", "确定")
                setCancelable()
                setDialogClick(object : DialogCenterUtil.OnDialogClick {
                    override fun onClick(type: Int) {
                        if (PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 2640, arrayOf(Integer.TYPE), Void.TYPE).isSupported) {
                            return
                        }

                        close()
                        // Only the dialog button reported as type 1 leaves sort mode. Any other
                        // button just closes the dialog and sorting goes on.
                        if (type == 1) {
                            switchManagerMode()
                        }
                    }
                })
            }
        }
    }

    /**
     * 切换到管理模式
     */
    fun switchManagerMode() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2622, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        adapter.editorMode = false
        // Reloading from the view model puts back the server order, which is what throws away a
        // cancelled reorder. It also re-runs the header and button logic in the list observer.
        initData()
        findViewById<LinearLayout>(R.id.ll_sort_hint).expandIf(false)
        findViewById<View>(R.id.titlebar).findViewById<Button>(R.id.btnLeft).expandIf(false)
        findViewById<View>(R.id.titlebar).findViewById<ImageButton>(R.id.ibBack).expandIf(true)
        findViewById<View>(R.id.titlebar).findViewById<TextView>(R.id.tvTitle).text = "代表作管理"
    }

    /**
     * Runs once to wire the list, the header, item clicks, adapter callbacks and dragging. Every
     * other method here relies on the adapter and header it creates.
     */
    override fun initView() {

        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2623, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        findViewById<View>(R.id.titlebar).findViewById<TextView>(R.id.tvTitle).text = "代表作管理"
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).layoutManager = LinearLayoutManager(this)
        adapter = MagnumOpusManagerAdapter()
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).adapter = adapter
        // Pull-to-refresh and load-more are both off, so the list only changes through initData.
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).setPullRefreshEnabled(false)
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).setLoadMoreEnabled(false)

        val root =
                if (this is Activity)
                    (this.window.decorView as ViewGroup)
                else
                    null

        // Inflated against the decor view with attachToRoot false, so the header gets its layout
        // params resolved but is not attached. The list observer decides whether to add it.
        header =
                LayoutInflater.from(this).inflate(
                        R.layout.header_magnum_opus_manager, root, false)

        header.setOnClickListener {
            viewModel.jumpAddMagnumOpus(this)
        }

        // Clicks open the detail page only in manager mode. In sort mode, taps are ignored so they
        // do not clash with dragging.
        findViewById<XRecyclerView>(R.id.rv_magnum_opus).setOnItemClickListener { position ->

            if (adapter.editorMode)
                return@setOnItemClickListener

            adapter.data?.get(position)?.id?.let {
                MagnumOpusDetailActivity.launch(this@MagnumOpusManagerActivity, it)
            }
        }
        // The adapter reports row actions back here: delete goes through the view model, and edit
        // opens the add/edit page with the chosen entry.
        adapter.magnumOpusListener = object : MagnumOpusManagerAdapter.DeleteMagnumOpusListener {
            override fun onDelete(id: String) {
                if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 2632, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }

                viewModel.deleteMasterpiece(id)
            }

            override fun onEditor(bean: MagnumOpus) {
                if (PatchProxy.proxy(arrayOf(bean), this, changeQuickRedirect, false, 2633, arrayOf(MagnumOpus::class.java), Void.TYPE).isSupported) {
                    return
                }

                MagnumOpusAddEditorActivity.launch(this@MagnumOpusManagerActivity, bean)
            }
        }


        // The callback forwards item moves to the adapter, which updates its own data order. The
        // adapter also keeps the helper so it can work with it directly.
        val callback = DragItemTouchHelperCallback()
        callback.itemMoveListener = adapter

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById<XRecyclerView>(R.id.rv_magnum_opus))

        adapter.itemTouchHelper = itemTouchHelper
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2624, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        super.onResume()

        // Reloading while sorting would overwrite the user's unsaved order, so the refresh on
        // return is skipped in sort mode.
        if (adapter.editorMode) {
            return
        }

        initData()
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2625, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        super.initData()

        // The result arrives through magnumOpusList, which the observer in initViewObservable
        // handles.
        viewModel.getMasterpieces(uri, this)
    }
}
