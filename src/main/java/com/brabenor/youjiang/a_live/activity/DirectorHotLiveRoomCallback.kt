/*
 * Fills the hot-live strip of DirectorLiveActivity from a network answer. The JSON is parsed into
 * RecommendLivingList, the llHotLive row is cleared, and each room becomes a 95dp square card
 * showing its cover, a circular avatar and the nickname. Tapping a card ends the current activity
 * through callFinish and opens BuyerLiveActivity for that room's uri.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadCircleImage
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.model.RecommendLivingList

/**
 * 获取热门直播间数据回调
 */
class DirectorHotLiveRoomCallback(private val activity: DirectorLiveActivity) : OnNetworkCallback() {

    override fun onResponse(data: JsonElement) {
        val recommendLiving = Gson().fromJson(data, RecommendLivingList::class.java)
        val list = recommendLiving.list
        // ObjectUtils.isEmpty is also true for a null list. In that case the method returns before
        // touching any view, so the cards shown before stay as they were.
        if (ObjectUtils.isEmpty(list)) {
            return
        }

        activity.findViewById<LinearLayout>(R.id.llHotLiveRoot).expandIf(list.isNotEmpty())

        // Clearing first keeps a second response from adding duplicate cards after the old ones.
        activity.findViewById<LinearLayout>(R.id.llHotLive).removeAllViews()

        list.forEachIndexed { index, living ->
            val context = activity
            // The parent only goes to inflate with attachToRoot false. The card itself is added to
            // llHotLive further down.
            val parent = activity.findViewById<LinearLayout>(R.id.llOverView)
                ?: (if (context is Activity) context.window.decorView as ViewGroup else null)
            val itemView = LayoutInflater.from(context).inflate(R.layout.view_hot_live_room, parent, false)
            itemView.findViewById<ImageView>(R.id.ivLiveRoom).loadUrl(living.cover)
            itemView.findViewById<ImageView>(R.id.ivHotLiveAdvert).loadCircleImage(living.avatar)
            itemView.findViewById<TextView>(R.id.tvHotLiveNickname).text = living.nickname

            itemView.setOnClickListener {
                activity.callFinish()
                BuyerLiveActivity.startActivity(activity,living.uri)
            }

            val layoutParams = LinearLayout.LayoutParams(95.dpToPixel(), 95.dpToPixel())
            // Only cards after the first get a 10dp left gap, so three rooms get gaps of 0, 10 and
            // 10 dp.
            if (index != 0) {
                layoutParams.leftMargin = DpUtil.dp2px(10f)
            }
            itemView.layoutParams = layoutParams

            activity.findViewById<LinearLayout>(R.id.llHotLive).addView(itemView)
        }


    }
}
