/*
 * Network callback that fills the hot live strip of the buyer live page. Gson parses the JSON
 * response into RecommendLivingList, the llHotLive container is cleared, and one 95x95 dp card is
 * inflated per room with its cover, circular avatar and nickname. Each card gets a
 * HotLiveRoomClickListener bound to its room, and the gap between cards depends on whether the
 * activity is in portrait.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadCircleImage
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.model.RecommendLivingList

class HotLiveRoomCallback(private val activity: BuyerLiveActivity) : OnNetworkCallback() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun onResponse(data: JsonElement) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 242, arrayOf<Class<*>>(JsonElement::class.java), Void::class.javaPrimitiveType).isSupported) return
        val liveList = Gson().fromJson(data, RecommendLivingList::class.java)
        // An empty or null list returns before any view is touched, so cards from an earlier
        // response stay on screen.
        if (ObjectUtils.isEmpty(liveList.list)) return
        if (liveList.list?.isNotEmpty() == true) {
            activity.findViewById<LinearLayout>(R.id.llHotLiveRoot).expandIf(true)
        } else {
            activity.findViewById<LinearLayout>(R.id.llHotLiveRoot).expandIf(false)
        }
        // Old cards are removed first, so a repeated response replaces the strip rather than
        // appending to it.
        activity.findViewById<LinearLayout>(R.id.llHotLive).removeAllViews()
        liveList.list?.forEachIndexed { index, living ->
            val rootView = activity.findViewById<LinearLayout>(R.id.llOverView) ?: activity.window.decorView as ViewGroup
            val view: View =
                    LayoutInflater.from(activity).inflate(R.layout.view_hot_live_room, rootView, false)
            val ivLiveRoom = view.findViewById<ImageView>(R.id.ivLiveRoom)
            ivLiveRoom.loadUrl(living.cover)
            val ivAdvert = view.findViewById<ImageView>(R.id.ivHotLiveAdvert)
            ivAdvert.loadCircleImage(living.avatar)
            val tvHotLiveNickname = view.findViewById<TextView>(R.id.tvHotLiveNickname)
            tvHotLiveNickname.text = living.nickname
            view.setOnClickListener(HotLiveRoomClickListener(living, activity))
            // 设置间距
            val layoutParams = LinearLayout.LayoutParams(dpToPixel(95), dpToPixel(95))
            // The first card gets no margin. Later cards get a 10 dp left margin in portrait and a
            // 5 dp top margin otherwise.
            if (index != 0) {
                if (activity.isPortrait()) {
                    layoutParams.leftMargin = DpUtil.dp2px(10f)
                } else {
                    layoutParams.topMargin = DpUtil.dp2px(5f)
                }
            }
            activity.findViewById<LinearLayout>(R.id.llHotLive).addView(view, layoutParams)
        }
    }
}
