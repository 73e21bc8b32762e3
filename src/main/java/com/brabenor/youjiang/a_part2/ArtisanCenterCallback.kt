/*
 * The callback handles the artisan summary response. It parses the JSON into ArtisanCenterBean and
 * fills the header: name, avatar, a level tag built from rank and star, and the fan count. It also
 * sets five row counts, the live button visibility and the click targets on the activity it holds.
 * A failure only shows a toast, so the screen keeps whatever it showed before.
 */
package com.brabenor.youjiang.a_part2

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.UserLevelUtil
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.model.ArtisanCenterBean
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.view.FormLineView

class ArtisanCenterCallback(internal val activity: AlessandroCenterActivity): OnNetworkCallback() {

    override fun onFailure(msg: String?, code: Int) {
        ToastUtil.show(msg.toString())
    }

    override fun onResponse(data: JsonElement) {
        Gson()
        // The element is converted back to a JSON string because GsonUtil parses from a string.
        val jsonStr = data.toString()
        val mData = GsonUtil.gsonToBean(jsonStr, ArtisanCenterBean::class.java)
        activity.findViewById<TextView>(R.id.tvName).text = mData.nickname
        GlideLoader.loadImage(activity.mContext, mData.headimgurl, activity.findViewById<RoundImageView>(R.id.ivPic))
        // The tag icon depends on rank and star together.
        activity.findViewById<ImageView>(R.id.ivTag).setImageResource(UserLevelUtil.getArtisanTagIcon(mData.rank, mData.star))

        activity.findViewById<TextView>(R.id.tvInfo).text = "粉丝  ${mData.fansNum}"
        // Each listener gets this callback and the bean, so a click uses the userinfoUri from this
        // particular response.
        activity.findViewById<ConstraintLayout>(R.id.clInfo).setOnClickListener(ArtisanProfileClickListener(this, mData))

        // These rows go through toZeroString, so a zero count leaves the right text blank; for
        // example, courseNum 0 gives "" and 12 gives "12".
        activity.findViewById<FormLineView>(R.id.approveCursor).setRightText(activity.toZeroString(mData.courseNum))
        activity.findViewById<FormLineView>(R.id.approveReporter).setRightText(activity.toZeroString(mData.reportNum))
        activity.findViewById<FormLineView>(R.id.approveRepresentative).setRightText(activity.toZeroString(mData.masterpieceNum))
        activity.findViewById<FormLineView>(R.id.approveHonor).setRightText(activity.toZeroString(mData.honorNum))
        activity.findViewById<FormLineView>(R.id.approveGoods).setRightText(activity.toZeroString(mData.goodsNum))
        // The live button visibility follows showLive on every load, which also restores the
        // button after the popup's unbind hid it.
        activity.findViewById<ImageButton>(R.id.ibRight1).isShow(mData.showLive)
        activity.setItemClickListener(mData.userinfoUri)
        activity.findViewById<TextView>(R.id.tvCard).setOnClickListener(ArtisanShareClickListener(this, mData))
    }
}
