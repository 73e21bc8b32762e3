/*
 * Keeps the "liked by" row of a feed item in step with likes. changeLikeUserData edits the
 * LikeUser list in place when the current user likes or unlikes, and touches no views.
 * initLikesView then rebuilds a FlowLayout from that list, so it has to be called again for a
 * change to show. The row is a heart icon followed by one clickable nickname per user, sized by
 * whether the item belongs to the followed feed.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.view.FlowLayout
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.LikeUser

/**
 * 赞她/他 用户列表修改
 */
object LikeUserListUtils {

    /**
     * 动态列表更新赞她/他 列表
     * [isFollow] 是否是关注的人
     */
    @JvmStatic
    fun initLikesView(flLikes: FlowLayout, likes: ArrayList<LikeUser>, isFollow: Boolean) {
        // An empty list only calls expandIf(false) and returns, leaving any earlier child views in
        // the layout.
        if (ListUtil.isEmpty(likes)) {
            flLikes.expandIf(false)
        } else {
            flLikes.expandIf(true)
            flLikes.maxLines = 2
            // Clearing first lets the same FlowLayout be rebound, for example after a like toggle,
            // without duplicating names.
            flLikes.removeAllViews()
            flLikes.cutLastTextStr = "，"
            // The heart is added first, so child index 0 is the icon and the names follow in list
            // order.
            flLikes.addView(getLikeHeartView(context = flLikes.context, followLoveDyna = isFollow))
            likes.forEach {
                flLikes.addView(getLikeUserNickname(context = flLikes.context, likesUserItem = it, isFollow = isFollow))
            }
        }
    }

    /**
     * 赞、取消赞，更新赞的人列表
     */
    @JvmStatic
    fun changeLikeUserData(likes: ArrayList<LikeUser>, like: Boolean) {
        if (like) {
            // Builds the entry from the current user's stored nickname, id and uri and puts it at
            // index 0, so the newest like shows first.
            val likeYiYuan = LikeUser(SettingsUtil.getNickname(), SettingsUtil.getUserId(), SettingsUtil.getUserUri())
            likes.add(0, likeYiYuan)
        } else {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove inside the loop would throw. Every entry matching the current user's uri
            // is dropped, not just the first.
            val iterator = likes.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().userinfoUri == SettingsUtil.getUserUri()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * ❤ 符号
     */
    private fun getLikeHeartView(context: Context, followLoveDyna: Boolean): View {
        val llHeart = LinearLayout(context)
        llHeart.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        val heart = ImageView(context)
        heart.setImageResource(R.mipmap.ic_follow_like_user)
        // Followed feed uses a 12 × 11.5 dp icon with a 10.5 dp top margin; the other case uses 10
        // × 10 dp with a 10 dp top margin. Both keep a 4 dp gap before the first name.
        val heartParams = if (followLoveDyna) {
            //关注的人
            FrameLayout.LayoutParams(DpUtil.dp2px(12f), DpUtil.dp2px(11.5f))
                    .apply { setMargins(0, DpUtil.dp2px(10.5f), DpUtil.dp2px(4f), 0) }
        } else {
            //全部
            FrameLayout.LayoutParams(DpUtil.dp2px(10f), DpUtil.dp2px(10f))
                    .apply { setMargins(0, DpUtil.dp2px(10f), DpUtil.dp2px(4f), 0) }
        }
        heart.layoutParams = heartParams
        llHeart.addView(heart)
        return llHeart
    }

    /**
     * 赞过的用户昵称
     */
    private fun getLikeUserNickname(context: Context, likesUserItem: LikeUser, isFollow: Boolean): View {
        val tvNickName = TextView(context)
        // Each name carries a trailing full-width comma as separator, for example "Ann，". The tag
        // keeps the user's uri on the view.
        tvNickName.text = String.format("%s，", likesUserItem.nickname)
        tvNickName.tag = likesUserItem.userinfoUri
        tvNickName.setTextColor(Color.parseColor("#59688A"))
        // 15 dp text in the followed feed and 13 dp otherwise, matching the larger and smaller
        // heart sizes.
        if (isFollow) {
            tvNickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        } else {
            tvNickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        }
        tvNickName.setPadding(0, DpUtil.dp2px(5f), 0, 0)
        tvNickName.maxLines = 1
        // Tapping a name opens that user's center, using the uri captured from the LikeUser when
        // the view was built.
        tvNickName.setOnClickListener {
            UserCenterActivity.startActivity(context,
                    likesUserItem.userinfoUri)
        }
        return tvNickName
    }

}
