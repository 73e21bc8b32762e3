/*
 * Binds a list of Alessandro records into rows showing photo, name, rank tag, title, introduction
 * and a group of tag chips. A row shows either a live marker or, for a record that is not yet
 * followed and is not the signed-in user, a follow button that posts to the server through
 * follow(). Tag chips are built in code on each bind and open a user page or a search. Actions
 * that need a session start YJLogin instead when nobody is logged in.
 */
package com.brabenor.youjiang.a_part2

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.SearchActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_util.UserLevelUtil
import com.brabenor.youjiang.model.Alessandro
import com.brabenor.youjiang.module.login.YJLogin

import java.util.HashMap

import kotlinx.android.synthetic.main.item_alessamdro.view.*

class AlessandroArtisanAdapter : RecyclerView.Adapter<ViewHolder>() {

    // Read by index in every bind and in the click handlers; the setter only swaps the reference
    // and does not notify the adapter, so callers must trigger a refresh.
    var list: ArrayList<Alessandro> = arrayListOf()
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_alessamdro, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The listeners below capture position, so they act on whichever record sits at that index
        // when tapped.
        GlideLoader.loadImage(itemView.context, list[position].photo, itemView.ivPic)
        itemView.tvName.text = list[position].nickname
        itemView.ivTag.setImageResource(UserLevelUtil.getArtisanTagIcon(list[position].rank, list[position].star))
        itemView.tvTitle.text = list[position].jobTitle
        itemView.tvInfo.text = list[position].introduction
        // Both indicators are hidden first because a recycled holder may still show a previous
        // row's state.
        itemView.ivLive.visibility = View.GONE
        itemView.btnFollow.visibility = View.GONE
        // A living artisan shows only the live marker, so the follow button stays hidden even if
        // not followed.
        if (list[position].isLiving) {
            itemView.ivLive.visibility = View.VISIBLE
        } else if (!list[position].isFollow) {
            // Comparing the record's uri with the stored user uri keeps users from being offered a
            // follow button for themselves.
            if (SettingsUtil.getUserUri() != list[position].uri) {
                itemView.btnFollow.visibility = View.VISIBLE
                itemView.btnFollow.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Ignores rapid repeat taps as judged by ClickController.
                        if (ClickController.isDoubleClick(view)) {
                            return
                        }
                        // Following needs a session; without one only the login flow is started.
                        if (SettingsUtil.getLogin()) {
                            follow(position, view)
                        } else {
                            YJLogin(itemView.context).startLogin(object : YJLogin.LoginListener {
                                override fun onLoginSuccess() {

                                }

                            })
                        }
                    }
                })
            }
        }

        // Chips are cleared and rebuilt on each bind because a recycled holder keeps its previous
        // row's chips; the group is capped at two lines.
        itemView.flTags.setMaxLines(2)
        itemView.flTags.removeAllViews()
        if (ListUtil.isEmpty(list[position].tags)) {
            itemView.flTags.visibility = View.GONE
        } else {
            itemView.flTags.visibility = View.VISIBLE
            for (i in 0 until ListUtil.getSize(list[position].tags)) {

                val tv = AppCompatTextView(itemView.context)
                tv.setBackgroundResource(R.drawable.round_any_bg_big_corner)
                // Text size, padding and the gap before the arrow icon come from dimension
                // resources and are applied in pixels.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimensionPixelSize(R.dimen.sw_20px).toFloat())
                tv.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sw_15px),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sw_4px),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sw_15px),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sw_4px)
                )
                tv.compoundDrawablePadding =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sw_5px)

                // Type 1 chips get a blue tint, text and arrow; every other type gets gold.
                if (list[position].tags[i].type == 1) {
                    tv.setSupportBackgroundTintList(ColorStateList.valueOf(0xFFE7F2FF.toInt()))
                    tv.setTextColor(0xFF4A90E2.toInt())
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_right_blue, 0)
                } else {
                    tv.setSupportBackgroundTintList(ColorStateList.valueOf(0xFFF9E9D4.toInt()))
                    tv.setTextColor(ContextCompat.getColor(itemView.context, R.color.gold))
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_right_gold_small, 0)
                }
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                // Width is capped and text kept to one line with an ellipsis so a long tag cannot
                // widen the group.
                tv.maxWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.sw_250px)
                tv.text = list[position].tags[i].name

                itemView.flTags.addView(tv)
                tv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (ClickController.isDoubleClick(view)) {
                            return
                        }
                        // Type 1 opens UserCenterActivity with the tag's uri; other types search
                        // by the chip's visible text and need a login first.
                        if (list[position].tags[i].type == 1) {
                            UserCenterActivity.startActivity(
                                itemView.context, list[position].tags[i].uri)
                        } else {
                            if (SettingsUtil.getLogin()) {
                                SearchActivity.startActivity(
                                    itemView.context,
                                    tv.text.toString()
                                )
                            } else {
                                YJLogin(itemView.context).startLogin(object : YJLogin.LoginListener {
                                    override fun onLoginSuccess() {

                                    }

                                })
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * 关注
     */
    private fun follow(position: Int, clickView: View) {
        // Disabling the button until onFinish blocks duplicate follow requests while one is
        // pending.
        clickView.isClickable = false
        val map = HashMap<String, String>()
        map["uri"] = list[position].uri
        RetrofitUtil.post(
            "follow/add",
            map,
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    ToastUtil.show("关注成功")
                    // Marking the record as followed means later binds of this row hide the button
                    // too, not just the current view.
                    list[position].isFollow = true
                    clickView.visibility = View.GONE
                }

                override fun onFinish() {
                    // Re-enables the button once the request ends.
                    clickView.isClickable = true
                }
            }
        )
    }
}
