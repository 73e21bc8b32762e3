/*
 * Shows an anchor's connection list and two volume sliders, backed by HTTP posts through
 * RetrofitUtil. loadData fetches the user list and the current volumes whenever the fragment
 * becomes visible, when EventBus events 39, 40 or 41 arrive, or after a connection is ended. The
 * list result sets the shared isConnection flag, which gates the second slider. Adapter callbacks
 * and the list footer open confirm dialogs or the member-add screen, which lead to dial, end or
 * status requests. authorUri and roomUri come from the arguments set by newInstance.
 */
package com.brabenor.youjiang.a_live.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.activity.LiveMemberAddActivity
import com.brabenor.youjiang.a_live.adapter.GuideStationConnectionAdapter
import com.brabenor.youjiang.a_live.model.LiveConnectionListUser
import com.brabenor.youjiang.a_live.model.LiveConnectionUser
import com.brabenor.youjiang.a_live.model.WaitingResponseEvent
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuideStationConnectionFragment : BaseFragment() {

    /**
     * Recomputed from every list response and read by the touch guard and seekBarIsEnable; it
     * stays false until the first list load succeeds.
     */
    private var isConnection = false
    /**
     * Progress saved when a drag starts and put back if the volume request fails; both sliders
     * share this one field.
     */
    private var lastVolume = 0
    private val adapter: GuideStationConnectionAdapter =GuideStationConnectionAdapter()
    // Kept in the arguments, which the fragment gets back when it is re-created after a
    // configuration change or process restore.
    internal val authorUri: String
        get() = arguments?.getString("authorUri") ?: ""
    internal val roomUri: String
        get() = arguments?.getString("roomUri") ?: ""
    /**
     * Drives the progress bar through the callback registered in initVariables; only the list
     * request in loadData sets and clears it.
     */
    private val loadState = ObservableBoolean()

    override fun initVariables(savedInstanceState: Bundle?) {
        loadState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A change can arrive after the view is gone, so a missing view or progress bar is
                // skipped.
                val progressBar=view?.findViewById<ProgressBar>(R.id.progressBar) ?: return
                progressBar.expandIf(loadState.get())
            }
        })
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Throws if the fragment is not attached to a context.
        val context = context!!
        var mContainer = container
        if (mContainer == null && context is Activity) {
            mContainer = context.getWindow().getDecorView() as ViewGroup
        }
        // The container, or else the activity's decor view, is passed only so the layout's root
        // params resolve; attachToRoot is false, so the caller adds the view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.fragment_connection, mContainer, false)
        return rootView
    }

    /**
     * Called by pager-style hosts; every switch to visible triggers a full reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadData()
        }
    }

    fun loadData() {
        loadState.set(true)
        // The list and the volume fetch are independent requests with no ordering between their
        // responses.
        RetrofitUtil.post("live-connection/list-user",
                mapOf("anchorUri" to authorUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val liveConnectionUsers = Gson().fromJson(data.toString(), LiveConnectionListUser::class.java).list

                // A response that lands after the view is destroyed is dropped.
                val root = view ?: return
                root.findViewById<LinearLayout>(R.id.ll_empty).expandIf(ObjectUtils.isEmpty(liveConnectionUsers))

                isConnection = false
                // Any single user with connectStatus 3 makes isConnection true; an empty list
                // leaves it false.
                for (user in liveConnectionUsers) {
                    if (user.connectStatus == 3) isConnection = true
                }
                adapter.datas = liveConnectionUsers
                val recyclerView = root.findViewById<XRecyclerView>(R.id.recyclerView).layoutParams as RelativeLayout.LayoutParams
                // Both alignment rules are cleared first so repeated loads never leave the list
                // aligned to top and bottom at once; with items it sticks to the top, when empty
                // to the bottom.
                recyclerView.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                recyclerView.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                if (adapter.datas.size > 0)
                    recyclerView.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                else
                    recyclerView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

            override fun onFinish() {
                super.onFinish()
                // onFinish clears the spinner whether the request succeeded or failed.
                loadState.set(false)
            }
        })

        RetrofitUtil.post("caster/init-caster", mapOf("userUri" to roomUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val root = view ?: return
                // anchorVolume fills the first slider and littleAnchorVolume the second; setting
                // progress also fires onProgressChanged, which updates and places the label.
                var anchorVolume = data.asJsonObject.get("anchorVolume").asInt
                root.findViewById<SeekBar>(R.id.sb_anchor_volume).progress = anchorVolume
                root.findViewById<TextView>(R.id.tv_anchor_volume).text = anchorVolume.toString()

                anchorVolume = data.asJsonObject.get("littleAnchorVolume").asInt
                root.findViewById<SeekBar>(R.id.sb_without_volume).progress = anchorVolume
                root.findViewById<TextView>(R.id.tv_without_volume).text = anchorVolume.toString()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }

    fun modifyVolume(index: Int, seekBar: SeekBar) {
        // inputIndex is 1 or 2, passed from the slider's SeekBarChangeListener.
        RetrofitUtil.post("caster/modify-volume", mapOf("userUri" to roomUri, "inputIndex" to index.toString(),
                "volume" to seekBar.progress.toString()), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The success field is only logged; the slider keeps its new value whatever it
                // says.
                val success = data.asJsonObject.get("success").asInt
                LogUtil.d("success:$success")
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
                // Restores the value saved in onStartTrackingTouch, so the slider jumps back to
                // where the drag began.
                seekBar.progress = lastVolume
            }
        })
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // torn down; handlers guard with view checks where they touch views.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).setPullRefreshEnabled(false)
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).setLoadMoreEnabled(false)
        val context = context!!
        // The inflate parent is the list itself, or the decor view if the list lookup fails.
        var mContainer: ViewGroup? = requireView().findViewById<XRecyclerView>(R.id.recyclerView)
        if (mContainer == null && context is Activity) {
            mContainer = context.getWindow().getDecorView() as ViewGroup
        }
        val bottomView = LayoutInflater.from(context).inflate(R.layout.item_connection_bottom_view, mContainer, false)
        // The footer follows the adapter rows and is added once per initData call.
        requireView().findViewById<XRecyclerView>(R.id.recyclerView).addFooterView(bottomView)
        bottomView.setOnClickListener { OctopusASMEventPicker.trackViewOnClick(it)
            // The status check sends roomUri as anchorUri, whereas the list, dial and end requests
            // send authorUri.
            RetrofitUtil.post("live-connection/status", mapOf("anchorUri" to roomUri), object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val status = data.asJsonObject.get("status").asInt
                    // Status 3 blocks the add screen with a toast; any other value opens
                    // LiveMemberAddActivity for authorUri.
                    if (status == 3)
                        ToastUtil.show("当前正在连线，请结束后再试")
                    else
                        LiveMemberAddActivity.guideStationStart(this@GuideStationConnectionFragment.context, authorUri)
                }

                override fun onFailure(msg: String?, code: Int) {
                    ToastUtil.show(msg.toString())
                }
            })
        }
        adapter.setConnectionListener(object : GuideStationConnectionAdapter.OnConnectionListener {
            override fun connect(user: LiveConnectionUser) {
                // Statuses 1 and 2 offer a dial, 3 offers to end the connection, and any other
                // status does nothing.
                when (user.connectStatus) {
                    1, 2 -> {
                        val dialogCenterUtil = DialogCenterUtil(this@GuideStationConnectionFragment.context)
                        dialogCenterUtil.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                            override fun onClick(type: Int) {
                                // Only dialog type 1 runs the action; every click closes the
                                // dialog.
                                if (type == 1)
                                    dialConnectionUser(user)
                                dialogCenterUtil.close()
                            }
                        })
                        dialogCenterUtil.open("确定要连线吗?", "取消", "确定")
                    }
                    3 -> {
                        val dialogCenterUtil = DialogCenterUtil(this@GuideStationConnectionFragment.context)
                        dialogCenterUtil.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                            override fun onClick(type: Int) {
                                if (type == 1)
                                    stopLiveConnection()
                                dialogCenterUtil.close()
                            }
                        })
                        dialogCenterUtil.open("确定要暂停连线吗?", "取消", "确定")
                    }
                }
            }
        })

        // Index 1 drives the anchor input and index 2 the second input; only the second slider
        // gets the touch guard below.
        val tvAnchorVolume = requireView().findViewById<TextView>(R.id.tv_anchor_volume)
        requireView().findViewById<SeekBar>(R.id.sb_anchor_volume).setOnSeekBarChangeListener(SeekBarChangeListener(1, tvAnchorVolume))
        val tvWithoutVolume = requireView().findViewById<TextView>(R.id.tv_without_volume)
        requireView().findViewById<SeekBar>(R.id.sb_without_volume).setOnSeekBarChangeListener(SeekBarChangeListener(2, tvWithoutVolume))
        // Touches are swallowed while no connection is active
        requireView().findViewById<SeekBar>(R.id.sb_without_volume).setOnTouchListener { v, event -> if (event!!.action == MotionEvent.ACTION_DOWN) !seekBarIsEnable() else !isConnection }
    }

    private fun seekBarIsEnable(): Boolean {
        // Shows a toast as a side effect whenever it reports false.
        if (!isConnection) ToastUtil.show("当前未连线，不可调节音量")
        return isConnection
    }

    internal fun stopLiveConnection() {
        RetrofitUtil.post("live-connection/end", mapOf("anchorUri" to authorUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // Reloading after the end request recomputes isConnection, so the second slider
                // locks again if no user remains at status 3.
                loadData()
                ToastUtil.show("连线已结束")
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    internal fun dialConnectionUser(liveConnectionUser: LiveConnectionUser) {
        RetrofitUtil.post("live-connection/dial",
                mapOf("anchorUri" to authorUri, "userUri" to liveConnectionUser.uri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The event carries the dialled user's uri, head image and nickname; handlerEvent
                // here takes only EventBusModel, so it does not receive it.
                EventBus.getDefault().post(WaitingResponseEvent(authorUri,
                        liveConnectionUser.uri, liveConnectionUser.headImage, liveConnectionUser.nickname))
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(event: EventBusModel) {
        when (event.event) {
            // Other event codes are ignored.
            39, 40, 41 -> loadData()
        }
    }

    /**
     * index is sent as inputIndex and textView is the value label shown only while dragging.
     */
    private inner class SeekBarChangeListener(val index: Int, val textView: TextView) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            textView.text = progress.toString()
            // Keep the value label centred above the thumb
            val textWidth = textView.getWidth()
            val seekBarLeft = seekBar.getLeft()
            val seekBarM = abs(seekBar.getMax())
            val dp10 = dpToPixel(10)
            val seekBarLen = seekBar.getWidth().toFloat() - dp10 * 2
            val step = seekBarLen / seekBarM
            // Label x equals left edge minus half the label width plus the 10dp inset plus step
            // times progress; e.g. width 300, 10dp = 30, max 100 gives step 2.4, so with left 40,
            // label width 20 and progress 50 it lands at 40 - 10 + 30 + 120 = 180.
            textView.x = seekBarLeft - textWidth / 2 + dp10 + step * progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            textView.showIf(true)
            // Saved before any change so a failed request can restore it.
            if (seekBar != null) lastVolume = seekBar.progress
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            textView.showIf(false)
            // One request is sent per drag, on release, instead of on every progress change.
            if (seekBar != null) modifyVolume(index, seekBar)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A null uri or roomUri leaves its key out, so the matching getter returns an empty
         * string.
         */
        fun newInstance(uri: String?, roomUri: String?): GuideStationConnectionFragment {
            val fragment = GuideStationConnectionFragment()
            fragment.arguments = Bundle().apply {
                if (uri != null)
                    putString("authorUri", uri)
                if (roomUri != null)
                    putString("roomUri", roomUri)
            }
            return fragment
        }
    }
}
