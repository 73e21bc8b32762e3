/*
 * Shows one magazine's table of contents in a pull-to-refresh list, with buttons to share it and
 * to subscribe. The "uri" extra set by startActivity is read in onCreate and sent with the share,
 * directory-load and subscribe calls. Each load replaces mData and the adapter's groups, then sets
 * the title and subscribe button from the purchase flag. Article taps use mData to choose which
 * article MagazineReadActivity opens. The list reloads on every resume and on each LoginEvent, so
 * the purchase state can change while the screen is open.
 */
package com.brabenor.youjiang.a_part1.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.adapter.MagazineDirectoryAdapter
import com.brabenor.youjiang.b_event.LoginEvent
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MagazineDirectoryList
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
import com.brabenor.youjiang.module.login.YJLogin

import java.util.HashMap

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_magazine_directory.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MagazineDirectoryActivity : BaseActivity() {
    /**
     * Set only in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var uri: String
    private var adapter = MagazineDirectoryAdapter()
    /**
     * Stays null until the first response parses, and the article click handler dereferences it
     * with !!.
     */
    private var mData: MagazineDirectoryList? = null
    /**
     * Lets the first resume go through the list's refresh() path, while later resumes call
     * loadData directly.
     */
    private var isFirstLoad = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Every method starts like this: when PatchProxy reports the call as supported through
        // changeQuickRedirect, the rest of the body is skipped.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1763, arrayOf(Bundle::class.java), Void.TYPE).isSupported) return

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magazine_directory)
        // The !! throws if the activity was started without a "uri" extra; the companion
        // startActivity always puts one.
        uri = intent.getStringExtra("uri")!!
        // Paired with the unregister in onDestroy so loginStatusChanged stops receiving events
        // once the activity is gone.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onResume() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1764, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        super.onResume()
        if (isFirstLoad) {
            // The onRefresh listener set in initView calls loadData, so the first load runs
            // through the list's refresh handling.
            rvMain.refresh()
            isFirstLoad = false
        } else {
            // Later resumes, for example after the order page or reader is closed, fetch again so
            // a change in purchase state is shown.
            loadData()
        }
    }

    private fun initView() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1765, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        ibRight1.setImageResource(R.mipmap.icon_share)
        ibRight1.visibility = View.VISIBLE
        ibRight1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1775, arrayOf(View::class.java), Void.TYPE).isSupported) return
                OctopusASMEventPicker.trackViewOnClick(v)
                val urlParams = HashMap<String, String>()
                // The share dialog receives the same magazine uri, under the "uri" key, that the
                // directory request uses.
                urlParams["uri"] = uri
                ShareCommonDialog.showShareDialog(
                    this@MagazineDirectoryActivity,
                    "share/magazine-directory",
                    null,
                    urlParams,
                    object : ShareUtil.OnShareCallback {
                        override fun onSuccess() {
                            if (PatchProxy.proxy(
                                    emptyArray<Any>(),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    1776,
                                    arrayOf<Class<*>>(),
                                    Void.TYPE
                                ).isSupported
                            ) return
                            ToastUtil.show("已分享")
                        }

                        // A cancelled share needs no feedback, so nothing happens.
                        override fun onCancel() {
                        }
                    })
            }
        })

        rvMain.setPullRefreshEnabled(true)
        // The directory comes in one response, so only pull-to-refresh is enabled and onLoadMore
        // stays empty.
        rvMain.setLoadMoreEnabled(false)

        rvMain.setAdapter(adapter)
        adapter.onArticalItemClickListener = object : MagazineDirectoryAdapter.OnArticalItemClickListener {
            override fun onClick(groupPos: Int, pos: Int) {
                if (PatchProxy.proxy(
                        arrayOf(groupPos, pos),
                        this,
                        changeQuickRedirect,
                        false,
                        1777,
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        Void.TYPE
                    ).isSupported
                ) return

                // Not bought and not free: open the first article that is not free to watch
                if (mData!!.isBuy != 1 && mData!!.list[groupPos].list[pos].freeWatch != 1) {
                    // Scans groups in order and opens the first non-free article in the whole
                    // directory. For example, tapping paid item 0 of group 2 while group 0 item 1
                    // is the first non-free one opens group 0 item 1. The clicked item is itself
                    // non-free, so the scan always reaches a match.
                    for (i in 0 until ListUtil.getSize(mData!!.list)) {
                        for (j in 0 until ListUtil.getSize(mData!!.list[i].list)) {
                            if (mData!!.list[i].list[j].freeWatch != 1) {
                                MagazineReadActivity.startActivity(
                                    mContext,
                                    uri,
                                    mData!!,
                                    mData!!.list[i].list[j].articleId
                                )
                                return
                            }
                        }
                    }
                } else {
                    // Either the magazine is bought (isBuy == 1) or the tapped article is free to
                    // watch, so the tapped article opens.
                    MagazineReadActivity.startActivity(
                        mContext,
                        uri,
                        mData!!,
                        mData!!.list[groupPos].list[pos].articleId
                    )
                }
            }
        }

        rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1778, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
                // Pull-to-refresh and the first resume both go through here.
                loadData()
            }

            override fun onLoadMore() {
            }
        })

        // The subscribe button is handled by this activity's own onClick override below.
        btnSubscribe.setOnClickListener(this)
    }

    private fun loadData() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1766, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // Posts the magazine uri to the directory endpoint; the callback replaces the whole list
        // rather than adding to it.
        RetrofitUtil.post("magazine/directory", hashMapOf("uri" to uri), object : OnNetworkCallback() {
            override fun onResponse(mJSONObject: JsonElement) {
                if (PatchProxy.proxy(
                        arrayOf(mJSONObject),
                        this,
                        changeQuickRedirect,
                        false,
                        1779,
                        arrayOf(JsonElement::class.java),
                        Void.TYPE
                    ).isSupported
                ) return
                // The whole response is parsed again with a new Gson into the model, replacing any
                // earlier mData.
                mData = Gson().fromJson(mJSONObject.toString(), MagazineDirectoryList::class.java)
                // Clearing first means a reload replaces the groups instead of appending
                // duplicates, and a null parse leaves the list empty.
                adapter.list.clear()
                if (mData != null) {
                    adapter.list.addAll(mData!!.list)
                    // The adapter is told the magazine is bought only when isBuy equals 1; any
                    // other value counts as not bought.
                    adapter.isBuy = mData!!.isBuy == 1
                    initData()
                }
                // Runs even when mData is null, so the cleared list is drawn as empty.
                adapter.notifyDataSetChanged()
            }

            override fun onFinish() {
                if (PatchProxy.proxy(
                        emptyArray<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        1780,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    ).isSupported
                ) return
                // Ends the refresh state that a pull or the first resume began.
                rvMain.setRefreshComplete()
            }
        })
    }

    private fun initData() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1767, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // The title comes from the magazine's num field of the loaded data.
        setTitle(mData!!.num)
        // Passes true only while the magazine is not bought, i.e. isBuy is anything but 1.
        btnSubscribe.expandIf(mData!!.isBuy != 1)
    }

    /**
     * Runs on the main thread, so loadData can update the views. Reloading after a login change
     * refreshes isBuy and the article access that depends on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(event: LoginEvent) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                changeQuickRedirect,
                false,
                1768,
                arrayOf(LoginEvent::class.java),
                Void.TYPE
            ).isSupported
        ) return
        loadData()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 1769, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1770, arrayOf(View::class.java), Void.TYPE).isSupported) return

        // Calls the base handler first; only the subscribe button is handled here.
        super.onClick(v)
        when (v?.id) {
            R.id.btnSubscribe -> {
                // Logged-in users get the H5 order page, built from the base H5 URL plus the
                // magazine uri.
                if (SettingsUtil.getLogin()) {
                    WPTWebviewActivity.startActivity(this, Constant.getBaseH5Url() + "webApp/magazineOrder/" + uri)
                } else {
                    // The success callback here is empty; the list reloads through
                    // loginStatusChanged when a LoginEvent arrives.
                    var login = YJLogin(this@MagazineDirectoryActivity)
                    login.startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {
                        }
                    })
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun startActivity(context: Context, id: String) {
            if (PatchProxy.proxy(arrayOf<Any>(context, id), this, changeQuickRedirect, false, 1774, arrayOf(Context::class.java, String::class.java), Void.TYPE).isSupported) return
            val intent = Intent(
                context,
                MagazineDirectoryActivity::class.java
            )
            intent.putExtra("uri", id)
            context.startActivity(intent)
        }
    }
}
