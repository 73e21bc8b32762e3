/*
 * Applies a loaded MagnumOpusDetail to MagnumOpusDetailActivity each time the observed value
 * changes. It copies the comment count, like count and like flag into the activity's own
 * observable fields, builds one ImageView page per image URL for the header banner, and fills the
 * title, introduction and read count. It then stores the author on activity.reportAuthorInfo,
 * which the avatar, name, job title and follow button all read. Finally it asks the activity to
 * reset authority, scrolls to comments when flagged, and renders the like users into the header.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.brabenor.yjlibrary.adapter.MyPagerAdapter
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.view.FlowLayout
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.LikeUserListUtils
import com.brabenor.youjiang.ext.BooleanExt
import com.brabenor.youjiang.ext.Otherwise
import com.brabenor.youjiang.ext.WithData
import com.brabenor.youjiang.ext.addOnPageChangeListener
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.format
import com.brabenor.youjiang.ext.loadCircleImage
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.MagnumOpusDetail

class MagnumOpusDetailObserver<T>(private val activity: MagnumOpusDetailActivity) : Observer<MagnumOpusDetail> {

    override fun onChanged(detail: MagnumOpusDetail) {
        activity.commentNum.value = detail.commentNum
        activity.likeNum.value = detail.likeNum
        activity.isLike.value = detail.isLike

        val list = ArrayList<View>()
        // This cast throws if images is not an ArrayList, and the typed list is what goes into the
        // browse Intent as the IMAGES extra.
        val images = detail.images as ArrayList<String>
        detail.images.forEachIndexed { i, s ->
            list.add(ImageView(activity).apply {
                loadUrl(s)
                setOnClickListener {
                    // When hideKeyboard() returns true, the tap ends there and no browser is
                    // opened.
                    if (activity.hideKeyboard()) return@setOnClickListener
                    Intent(activity, ImageBrowseActivity::class.java).apply {
                        putExtra("IMAGES", images)
                        // The index captured per image lets the browser start on the tapped
                        // picture.
                        putExtra("POSITION", i)
                        activity.startActivity(this)
                    }
                }
            })
        }

        val adapter = MyPagerAdapter(list)
        activity.headerView.findViewById<ViewPager>(R.id.vpBanner).adapter = adapter
        // The counter is 1-based: selecting position 2 in a five-image pager shows "3/5".
        activity.headerView.findViewById<ViewPager>(R.id.vpBanner).addOnPageChangeListener {
            onPageSelected { position ->
                activity.headerView.findViewById<TextView>(R.id.tvPicNum).text = "${position + 1}/${list.size}"
            }
        }
        // The pager does not fire onPageSelected for its first page, so the counter is set here
        // before any swipe.
        activity.headerView.findViewById<TextView>(R.id.tvPicNum).text = "1/${list.size}"
        activity.headerView.findViewById<TextView>(R.id.tv_name).text = detail.title
        activity.headerView.findViewById<TextView>(R.id.tv_desc).text = detail.introduction
        // expandIf gets true only when the read count is at least 100, so 99 gives false and 100
        // gives true.
        activity.headerView.findViewById<TextView>(R.id.tv_reading_num).expandIf(detail.readNum.toInt() >= 100)
        activity.headerView.findViewById<TextView>(R.id.tv_reading_num).text = "阅读量 ${detail.readNum.toInt().format()}"

        activity.resetLoginState()
        activity.reportAuthorInfo = detail.authorInfo
        // The !! calls throw if the detail has no authorInfo.
        activity.findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(activity.reportAuthorInfo!!.avatar)
        activity.findViewById<TextView>(R.id.tv_user_name).text = activity.reportAuthorInfo!!.name

        // A non-empty jobTitle fills and expands tv_introduction and yields WithData(Unit); an
        // empty one yields Otherwise and leaves the view as it was.
        val jobTitleExt: BooleanExt<Unit> = if (activity.reportAuthorInfo!!.jobTitle.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tv_introduction).text = activity.reportAuthorInfo!!.jobTitle
            activity.findViewById<TextView>(R.id.tv_introduction).expandIf(true)
            WithData(Unit)
        } else {
            Otherwise
        }
        // The follow button is hidden on the current user's own work; otherwise it shows only
        // while the author is not yet followed.
        if (activity.reportAuthorInfo!!.uri == SettingsUtil.getUserUri()) activity.findViewById<TextView>(R.id.tv_follow).showIf(false)
        else {
            activity.findViewById<TextView>(R.id.tv_follow).showIf(!activity.reportAuthorInfo!!.isFollow)
            activity.findViewById<TextView>(R.id.tv_follow).setOnClickListener {
                // The uri is read from reportAuthorInfo at click time, so a later detail changes
                // who gets followed.
                activity.viewModel.followUser(activity, activity.reportAuthorInfo!!.uri, activity.findViewById<TextView>(R.id.tv_follow))
            }
        }
        activity.resetAuthority()

        if (activity.scrollComment) activity.scrollToComment()

        // The like list is kept on the activity before it is passed to initLikesView for the
        // header's flLikes layout.
        activity.likes = detail.likeUser
        LikeUserListUtils.initLikesView(activity.headerView.findViewById<FlowLayout>(R.id.flLikes),activity.likes,false)
    }
}
