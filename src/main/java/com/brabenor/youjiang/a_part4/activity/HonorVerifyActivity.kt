/*
 * Shows the list of honor records waiting for approval. onCreate sets up a pull-to-refresh list
 * whose adapter is backed by listData, then fetches the records. Creation, a new intent and a pull
 * gesture all call loadData, which posts to "cert/list-approve", refills listData and switches the
 * LoadLayout between its empty and content states. The add button opens HonorAddActivity. Each
 * method first checks PatchProxy and skips its body when the check reports isSupported.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.databinding.ObservableArrayList

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.HonorVerifyAdapter
import com.brabenor.youjiang.model.HonorVerifyList

class HonorVerifyActivity : BaseActivity() {

    private var adapter: HonorVerifyAdapter? = null

    /**
     * The adapter holds this same list instance, so loadData refills it in place and then notifies
     * the adapter.
     */
    private val listData = ObservableArrayList<HonorVerifyList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the check reports isSupported, nothing below runs, not even super.onCreate. The
        // number and the type array identify this method to the check.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2491, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor_verify)
        setTitle("荣誉审核")

        // init must run before loadData, because the response callback uses the adapter and the
        // LoadLayout that init sets up.
        init()

        loadData()
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 2492, arrayOf<Class<*>>(Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onNewIntent(intent)

        // A new intent for the running activity triggers a fresh fetch, so the list updates
        // without recreating the screen.
        loadData()
    }

    private fun init() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2493, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        findViewById<LoadLayout>(R.id.layoutLoad).setEmptyText("暂无审核")
        findViewById<XRecyclerView>(R.id.rvMain).setPullRefreshEnabled(true)
        // Load-more is off, so the empty onLoadMore below is never needed; each fetch replaces the
        // whole list.
        findViewById<XRecyclerView>(R.id.rvMain).setLoadMoreEnabled(false)

        adapter = HonorVerifyAdapter(this, listData)
        // The adapter gets the LoadLayout so it can switch the loading state itself.
        adapter?.layoutLoad = findViewById<LoadLayout>(R.id.layoutLoad)
        findViewById<XRecyclerView>(R.id.rvMain).setAdapter(adapter)
        // This anonymous listener declares its own changeQuickRedirect, which hides the companion
        // field inside its methods.
        findViewById<XRecyclerView>(R.id.rvMain).setOnLoadingListener(object : XRecyclerView.OnLoadingListener {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onRefresh() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2498, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                loadData()
            }

            override fun onLoadMore() {

            }

        })
        // The activity itself handles clicks, and onClick reacts only to this button.
        findViewById<Button>(R.id.btnAdd).setOnClickListener(this)
    }

    private fun loadData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2494, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The request has no parameters, and the whole list comes back in one response.
        RetrofitUtil.post("cert/list-approve", null, object : OnNetworkCallback() {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onFailure(msg: String?, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(msg, code), this, changeQuickRedirect, false, 2499, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                // A failure only shows the message, so the rows already on screen stay as they
                // were.
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 2500, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The response is expected to be an object with a "list" array. That array is
                // turned back into text and parsed, and the TypeToken subclass keeps the element
                // type HonorVerifyList.
                val list = Gson().fromJson<List<HonorVerifyList>>(data.asJsonObject.get("list").toString(), object : TypeToken<List<HonorVerifyList>>() {

                }.type)
                // The list is cleared before the empty check, so an empty reply removes the old
                // rows instead of leaving them on screen.
                listData.clear()
                if (ListUtil.isEmpty(list)) {
                    findViewById<LoadLayout>(R.id.layoutLoad).showEmpty()
                } else {
                    findViewById<LoadLayout>(R.id.layoutLoad).showContent()
                    listData.addAll(list)
                }
                // The adapter is notified in both cases, so it redraws after rows are cleared as
                // well as after rows are added.
                adapter?.notifyDataSetChanged()
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2501, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                // This stops the pull-to-refresh indicator that the gesture started.
                findViewById<XRecyclerView>(R.id.rvMain).setRefreshComplete()
            }

        })

    }


    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 2495, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // super.onClick runs first, and any view id other than btnAdd is ignored here.
        super.onClick(v)
        when (v?.id) {
            R.id.btnAdd -> {
                startActivity(Intent(this, HonorAddActivity::class.java))
            }
        }
    }



    companion object {
        /**
         * The activity's own PatchProxy checks read this shared field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
