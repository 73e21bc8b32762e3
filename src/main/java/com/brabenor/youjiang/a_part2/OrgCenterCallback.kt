/*
 * The callback handles the organization summary response. It parses the JSON into OrgCenterBean
 * and fills the name, avatar and fan count, with no level tag. It sets the live button visibility
 * and three counts: courses, members and honors. It then hands userinfoUri to the activity for the
 * row and share clicks. A failure only shows a toast.
 */
package com.brabenor.youjiang.a_part2

import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.model.OrgCenterBean
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.view.FormLineView

class OrgCenterCallback(internal val activity: AlessandroCenterActivity): OnNetworkCallback() {

    override fun onFailure(msg: String?, code: Int) {
        ToastUtil.show(msg.toString())
    }

    override fun onResponse(data: JsonElement) {
        Gson()
        val jsonStr = data.toString()
        val mData = GsonUtil.gsonToBean(jsonStr, OrgCenterBean::class.java)
        activity.findViewById<TextView>(R.id.tvName).text = mData.nickname
        GlideLoader.loadImage(activity.mContext, mData.headimgurl, activity.findViewById<RoundImageView>(R.id.ivPic))

        activity.findViewById<TextView>(R.id.tvInfo).text = "粉丝  ${mData.fansNum}"
        activity.findViewById<ConstraintLayout>(R.id.clInfo).setOnClickListener(OrgProfileClickListener(this, mData))

        // The live button follows showLive on every load, as in the artisan callback.
        activity.findViewById<ImageButton>(R.id.ibRight1).isShow(mData.showLive)

        // Only these three rows get counts, because the reporter, representative and goods rows
        // are hidden in organization mode; zero shows as blank.
        activity.findViewById<FormLineView>(R.id.approveCursor).setRightText(activity.toZeroString(mData.courseNum))
        activity.findViewById<FormLineView>(R.id.orgMember).setRightText(activity.toZeroString(mData.memberNum))
        activity.findViewById<FormLineView>(R.id.approveHonor).setRightText(activity.toZeroString(mData.honorNum))
        // The reporter and representative rows still receive listeners here, although organization
        // mode hides them.
        activity.setItemClickListener(mData.userinfoUri)
        activity.findViewById<TextView>(R.id.tvCard).setOnClickListener(OrgShareClickListener(this, mData))
    }
}
