/*
 * Shows the caster layout styles for one room in a two-column grid and lets the user switch the
 * active style. Each time the fragment becomes visible it posts to caster/list-layout and hands
 * the returned list and current index to the adapter. An observable loading flag swaps the
 * progress bar and the list. A tap on a style other than the current one runs three steps in
 * order: a connection-status check, then a five-second throttle and a confirm dialog, then a
 * caster/switch-layout post. All requests send the roomUri argument, which is empty when none was
 * passed.
 */
package com.brabenor.youjiang.a_live.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.adapter.SplitScreenStyleAdapter
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.CasterListLayout
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.view.dialog.DialogCenterUtil
import com.brabenor.youjiang.view.recyclerview.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_split_screen_style.*

class SplitScreenStyleFragment : BaseFragment() {

    companion object {
        fun newInstance(roomUri: String?): SplitScreenStyleFragment{
            val fragment = SplitScreenStyleFragment()
            // A null roomUri leaves arguments unset, so the roomUri getter yields an empty string.
            roomUri?.let { fragment.arguments = Bundle().apply { putString("roomUri", it) } }
            return fragment
        }

    }

    private val loadState = ObservableBoolean()
    private val adapter = SplitScreenStyleAdapter()
    // Time in milliseconds of the last confirmed switch. It starts at 0, so the first attempt
    // always passes the throttle.
    private var lastSwitchTime: Long = 0
    private val switchIntervalTime = 5000
    // Kept in the arguments, which the fragment gets back when it is re-created after a
    // configuration change or process restore.
    private val roomUri: String
        get() = arguments?.getString("roomUri") ?: ""

    override fun initVariables(savedInstanceState: Bundle?) {
        // Each set() on loadState lands here. It returns early while the view is null, because the
        // synthetic progressBar and recyclerView need an inflated view. While loading, the
        // progress bar is shown and the list hidden, and the reverse afterwards.
        loadState.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (view == null) return
                progressBar.expandIf(loadState.get())
                recyclerView.expandIf(!loadState.get())
            }
        })
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val context = this.context!!
        // Without a container, the activity's decor view serves only as the parent for layout
        // params. Because attachToRoot is false, the inflated view is not added to it.
        val root = if(container == null && context is Activity) (context.window.decorView) as ViewGroup else container
        return LayoutInflater.from(context).inflate(R.layout.fragment_split_screen_style, root, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The data reloads on every change to visible, so paging back to this fragment fetches a
        // fresh list and current index.
        if(isVisibleToUser){
            loadData()
        }
    }

    fun loadData(){
        loadState.set(true)
        RetrofitUtil.post("caster/list-layout",mapOf("userUri" to roomUri),object :OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                    val gson = Gson()
                    val json = data.toString()
                    val layout = GsonUtil.gsonToBean(json, CasterListLayout::class.java)
                    val datas = layout.list
                    adapter.currentLayoutIndex = layout.currentLayoutIndex
                    adapter.datas = datas
                }

                override fun onFailure(msg: String?, code: Int) {
                    ToastUtil.show(msg.toString())
                }

                override fun onFinish() {
                    super.onFinish()
                    // Clearing the flag makes the observer hide the progress bar and show the list
                    // again.
                    loadState.set(false)
                }
            })
    }

    override fun initData() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context,2)
        //间隔
        recyclerView.addItemDecoration(SpacesItemDecoration(15.dpToPixel(),0))
        adapter.setListener(object : SplitScreenStyleAdapter.OnSplitScreenStyleListener{
            override fun onItemClick(position: Int) {
                // Tapping the style that is already active does nothing and sends no request.
                if (adapter.currentLayoutIndex == adapter.datas[position].layoutIndex) {
                    return
                }
                checkConnect(position)
            }
        })
    }

    fun checkConnect(position: Int) {
        RetrofitUtil.post("live-connection/status",mapOf("anchorUri" to roomUri),object :OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                val liveState = data.asJsonObject["status"].asInt
                // 连线中
                if (liveState == 3) {
                    // Only status 3 leads to the dialog. Any other value shows the not-connected
                    // toast instead.
                    showSelectDialog(position)
                } else {
                    ToastUtil.show("当前未连线，不可选择")
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }

    fun showSelectDialog(position: Int) {
        // Example: a switch confirmed at 10,000 ms and a tap at 13,000 ms gives 3,000 < 5,000, so
        // the toast shows and no dialog opens. A tap at 15,000 ms gives exactly 5,000 and passes.
        if (System.currentTimeMillis() - lastSwitchTime < switchIntervalTime) {
            ToastUtil.show("切换过于频繁,请稍候再试!")
            return
        }
        var dialog = DialogCenterUtil(context)
        // Button index 1 is the second button, the confirm label. The timestamp is set at confirm
        // time, before the request returns, so a failed switch still starts the five-second
        // window. The dialog closes for either button.
        dialog.setDialogClick() { buttonIndex ->
            if (buttonIndex == 1) {
                lastSwitchTime = System.currentTimeMillis()
                switchStyle(position)
            }
            dialog.close()
        }
        dialog.open("确定要更换样式?", "取消", "确定")
    }

    fun switchStyle(position: Int) {
        // The layout index is read from the adapter's list at send time and goes to the server as
        // a string.
        val layoutIndex = adapter.datas[position].layoutIndex

        RetrofitUtil.post("caster/switch-layout", mapOf("userUri" to roomUri,"layoutIndex" to layoutIndex.toString()),object :OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("画面切换中...")
                // Only a successful response moves the adapter's current index. On failure a toast
                // shows and the old index stays.
                adapter.currentLayoutIndex = adapter.datas[position].layoutIndex
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

        })
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
