/*
 * Renders one organization's home page tab from the MineInfoBean held in mData, drawing a live
 * room card, recent videos, the newest course, an introduction, honors and core members. Each
 * section is hidden when its data is missing or empty. onActivityCreated and refreshData both go
 * through setData, which draws nothing until mData is assigned. Item sections are rebuilt by
 * clearing their holder layout and inflating one row per entry, so repeated renders replace rows
 * rather than append them. Tapping a video opens VideoDetailActivity with the list as JSON, and
 * the list it returns replaces newVideoList so only the video section is redrawn.
 */
package com.brabenor.youjiang.a_part4.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity
import com.brabenor.youjiang.a_part4.activity.HonorListActivity
import com.brabenor.youjiang.a_part4.activity.MemberListActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_view.UserSignatureDialog
import com.brabenor.youjiang.databinding.ItemArtisanHomePageHonorBinding
import com.brabenor.youjiang.databinding.ItemOrgHomePageMemberBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.onSafeClick
import com.brabenor.youjiang.model.MineInfoBean
import com.brabenor.youjiang.model.VideoDetail
import com.brabenor.youjiang.module.login.YJLogin

import kotlinx.android.synthetic.main.fragment_org_home_page_main.*

class OrgHomePageMainFragment : BaseFragment(), UserHomePageChildInterface {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and returned for the fragment manager to attach.
        return inflater.inflate(R.layout.fragment_org_home_page_main, null)
    }

    // The first render runs here, once the view hierarchy exists, so the synthetic view lookups in
    // setData can resolve; if mData is still null at this point, nothing is drawn.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshData(null)
    }

    // Called through UserHomePageChildInterface to bring this tab's scroll content back to its
    // start.
    override fun scrollTop() {
        scrollView.scrollTo(0, 0)
    }

    // The uri argument is ignored, and no data is fetched here; the page is always redrawn from
    // whatever mData already holds.
    override fun refreshData(uri: String?) {
        setData()
    }

    private fun setData() {
        // The whole render is skipped while mData is null, and the clLive check below keeps it
        // from touching views when the layout isn't available.
        mData?.let { mData ->
            if (clLive != null) {
                //直播信息
                mData.basicInfo.liveData?.run {
                    // The card is shown only when hasLive is exactly 1; any other value hides it
                    // through the else branch, and a null liveData hides it through the elvis
                    // branch.
                    if (this.hasLive == 1) {
                        clLive.visibility = View.VISIBLE
                        GlideLoader.loadImage(
                            context, this.liveRoomInfo.cover,
                            ivLiveCover
                        )
                        // LeadingMarginSpan.Standard(first, 0) indents only the first line of the
                        // title by sw_112px, while wrapped lines start at the left edge.
                        val ssb = SpannableStringBuilder(this.liveRoomInfo.title)
                        ssb.setSpan(
                            LeadingMarginSpan.Standard(
                                resources.getDimensionPixelSize(
                                    R.dimen.sw_112px
                                ), 0
                            ), 0, ssb.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvLiveTitle.text = ssb
                        tvLivePeople.text = "${this.liveRoomInfo.roomNum} 观看"
                        // The default gold, non-clickable button style is applied first, and only
                        // the already-reserved case below restyles it to grey.
                        tvLiveWatch.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_2dp_corner)
                        tvLiveWatch.setTextColor(ContextCompat.getColor(context!!, R.color.gold))
                        tvLiveWatch.isClickable = false
                        if (this.liveRoomInfo.roomStatus == 6) {//预展
                            ivLiveStatus.setImageResource(R.mipmap.icon_live_preview)
                            // Matching the logged-in user's uri against the page owner's uri tells
                            // whether the viewer owns this room, and the owner gets the setup
                            // label instead of a reservation button.
                            if (SettingsUtil.getUserUri() == mData.basicInfo.userinfoUri) {
                                tvLiveWatch.text = "设置预展"
                            } else {
                                if (this.liveRoomInfo.isSetRemind == 1) {//已预约
                                    tvLiveWatch.setBackgroundResource(R.drawable.round_trans_bg_999999_stroke_2dp_corner)
                                    tvLiveWatch.setTextColor(0xff999999.toInt())
                                    tvLiveWatch.text = "已预约"
                                } else {
                                    tvLiveWatch.text = "预约观看"
                                    // A logged-out tap only starts the login flow; onLoginSuccess
                                    // is empty, so the reservation is not sent until the user taps
                                    // again after logging in.
                                    tvLiveWatch.onSafeClick {
                                        if (SettingsUtil.getLogin()) {
                                            remind(this.liveRoomInfo.previewId, tvLiveWatch)
                                        } else {
                                            YJLogin(context).startLogin(object : YJLogin.LoginListener {
                                                override fun onLoginSuccess() {

                                                }
                                            })
                                        }
                                    }
                                }
                            }
                        } else if (this.liveRoomInfo.roomStatus == 5) {//直播回放
                            ivLiveStatus.setImageResource(R.mipmap.icon_live_playback)
                            tvLiveWatch.text = "去观看"
                        } else {//直播中
                            ivLiveStatus.setImageResource(R.drawable.icon_live_ing)
                            tvLiveWatch.text = "去观看"
                        }
                        // The whole card always jumps to the owner's live room, whatever the
                        // status; the button has its own handler only in the reservable preview
                        // case.
                        clLive.onSafeClick {
                            JumpPageUtil.jumpLiveRoom(context, mData.basicInfo.userinfoUri)
                        }

                    } else {
                        clLive.visibility = View.GONE
                    }
                } ?: kotlin.run { clLive.visibility = View.GONE }

                //布置新的动态
                setNewDynamicData()

                //最新课程
                mData.orgInfo.newCourse?.run {
                    // An empty course uri counts as no course, so the card is hidden even when the
                    // newCourse object exists.
                    if (!StringUtil.isEmpty(this.uri)) {
                        clCourse.visibility = View.VISIBLE
                        GlideLoader.loadImage(mContext, this.cover, ivCourse)
                        tvCourseName.text = this.name
                        tvCourseDuration.text = "时长：${this.duration}分钟"
                        tvCoursePublishTime.text = this.createTime
                        clCourse.onSafeClick {
                            JumpPageUtil.jumpCourseDetail(
                                mContext, this.uri
                            )
                        }
                    } else {
                        clCourse.visibility = View.GONE
                    }
                } ?: kotlin.run { clCourse.visibility = View.GONE }

                //简介
                tvIntroduce.text = mData.orgInfo.introduction
                // Posting defers the check until tvIntroduce has been laid out, so layout and
                // lineCount reflect the new text. If the last visible line has ellipsized
                // characters, the text was cut, and the "more" link is shown. For example, five
                // lines of text in a three-line view leave a non-zero ellipsis count on line index
                // 2.
                tvIntroduce.post {
                    run {
                        val layout = tvIntroduce.layout
                        tvMoreIntroduce.expandIf(
                            (layout.getEllipsisCount(tvIntroduce.lineCount - 1)
                                    > 0)
                        )
                    }
                }
                // The dialog shows the full introduction text that the inline view may have
                // truncated.
                tvMoreIntroduce.onSafeClick {
                    UserSignatureDialog.show(
                        context!!,
                        mData.orgInfo.introduction, true
                    )
                }

                //荣誉奖项
                mData.orgInfo.honors.run {
                    if (!ListUtil.isEmpty(this)) {
                        llHonor.visibility = View.VISIBLE
                        // Clearing the holder first keeps a second render from stacking a new set
                        // of honor rows under the old ones.
                        llHonorHolder.removeAllViews()
                        val size = ListUtil.getSize(this)
                        for (i in 0 until size) {
                            // Inflating with the holder as parent but without attaching gives the
                            // row LinearLayout params; it is attached by addView at the end of the
                            // loop.
                            val itemHonorBinding: ItemArtisanHomePageHonorBinding =
                                DataBindingUtil.inflate(
                                    LayoutInflater.from(context),
                                    R.layout.item_artisan_home_page_honor,
                                    llHonorHolder, false
                                )
                            itemHonorBinding.tvAword.text = this[i].prize
                            itemHonorBinding.tvTime.text = this[i].getTimeNew
                            itemHonorBinding.tvCompetition.text = this[i].game
                            // Each row's click captures its own index i, so it opens that honor's
                            // detail page by its uri.
                            itemHonorBinding.root.onSafeClick {
                                val uri = this[i].uri
                                HonorDetailActivity.startActivity(
                                    context,
                                    uri
                                )
                            }
                            llHonorHolder.addView(itemHonorBinding.root)
                        }
                        // Both "more" links follow showMoreHonor, and spHonor is shown only in the
                        // opposite case.
                        tvMoreHonor.expandIf(mData.orgInfo.showMoreHonor)
                        tvMoreHonorScroll.expandIf(mData.orgInfo.showMoreHonor)
                        spHonor.expandIf(!mData.orgInfo.showMoreHonor)
                        tvMoreHonor.onSafeClick {
                            HonorListActivity.startActivity(
                                mContext,
                                mData.basicInfo.userinfoUri,
                                false
                            )
                        }
                        tvMoreHonorScroll.onSafeClick {
                            HonorListActivity.startActivity(
                                mContext,
                                mData.basicInfo.userinfoUri,
                                false
                            )
                        }
                    } else {
                        llHonor.visibility = View.GONE
                    }
                } ?: kotlin.run { llHonor.visibility = View.GONE }

                //核心成员
                mData.orgInfo.memberList.run {
                    if (ListUtil.isEmpty(this)) {
                        llMember.visibility = View.GONE
                    } else {
                        llMember.visibility = View.VISIBLE
                        llMemberHolder.removeAllViews()

                        for (m in this) {
                            val memberItemBinding = DataBindingUtil.inflate<ItemOrgHomePageMemberBinding>(
                                layoutInflater, R.layout.item_org_home_page_member,
                                llMemberHolder, false
                            )
                            // A member without a photo gets a cleared image with the first
                            // character of the name drawn over it. This expects artists to be
                            // non-empty, since substring(0, 1) throws on an empty string.
                            if (StringUtil.isEmpty(m.photo)) {
                                //空头像
                                memberItemBinding.ivHead.setImageDrawable(null)
                                memberItemBinding.tvFirstName.text =
                                    m.artists.substring(0, 1)
                            } else {
                                GlideLoader.loadImage(
                                    context, m.photo,
                                    memberItemBinding.ivHead
                                )
                                // The initial is only for members without a photo, so it is
                                // blanked once a photo is loaded.
                                memberItemBinding.tvFirstName.text = ""
                            }
                            memberItemBinding.tvNick.text = m.artists
                            memberItemBinding.tvTitle.text = m.jobTitle
                            memberItemBinding.root.setOnClickListener {
                                UserCenterActivity.startActivity(
                                    context, m.uri
                                )
                            }
                            llMemberHolder.addView(memberItemBinding.root)
                        }

                        // The server's memberNum is compared rather than the list size. With
                        // memberNum 7, a vertical "view all" tab is appended and the right padding
                        // drops to 0 so the tab sits at the edge. With 6 or fewer, no tab is added
                        // and the right padding is sw_40px.
                        if (mData.orgInfo.memberNum > 6) {
                            val tv = TextView(context)
                            tv.setBackgroundResource(R.drawable.left_round_gold_bg_4dp_corner)
                            // A newline after each character stacks the label vertically in the
                            // narrow sw_76px-wide tab.
                            tv.text = "查\n看\n全\n部"
                            tv.textSize = 16f
                            tv.setTextColor(Color.WHITE)
                            tv.gravity = Gravity.CENTER
                            tv.onSafeClick {
                                MemberListActivity.startActivity(
                                    context!!,
                                    mData.basicInfo.userinfoUri
                                )
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                resources.getDimensionPixelSize(R.dimen.sw_76px),
                                resources.getDimensionPixelSize(R.dimen.sw_302px)
                            )
                            llMemberHolder.addView(tv, layoutParams)
                            llMemberHolder.setPadding(
                                llMemberHolder.paddingLeft,
                                llMemberHolder.paddingTop,
                                0,
                                llMemberHolder.paddingBottom
                            )
                        } else {
                            llMemberHolder.setPadding(
                                llMemberHolder.paddingLeft,
                                llMemberHolder.paddingTop,
                                resources.getDimensionPixelSize(R.dimen.sw_40px),
                                llMemberHolder.paddingBottom
                            )
                        }
                        // The header link follows its own flag, showMoreMember, and is independent
                        // of the memberNum check above.
                        tvMoreMember.expandIf(mData.orgInfo.showMoreMember)
                        tvMoreMember.onSafeClick {
                            MemberListActivity.startActivity(
                                mContext,
                                mData.basicInfo.userinfoUri
                            )
                        }
                    }
                } ?: kotlin.run { llMember.visibility = View.GONE }

                // The empty-state text replaces the end marker only when every section is not
                // visible. llIntroduce is never set in this method, so its visibility comes from
                // the layout.
                if ((clLive.visibility != View.VISIBLE
                            && llDynamic.visibility != View.VISIBLE
                            && clCourse.visibility != View.VISIBLE
                            && llIntroduce.visibility != View.VISIBLE
                            && llHonor.visibility != View.VISIBLE
                            && llMember.visibility != View.VISIBLE)
                ) {
                    tvLoadEnd.visibility = View.GONE
                    tvAllEmpty.visibility = View.VISIBLE
                } else {
                    tvLoadEnd.visibility = View.VISIBLE
                    tvAllEmpty.visibility = View.GONE
                }
            }
        }
    }

    // Called from setData and again after the video detail page returns. It dereferences mData
    // with !!, so mData must be non-null when it runs.
    private fun setNewDynamicData() {
        mData!!.orgInfo.newVideoList.run {
            if (!ListUtil.isEmpty(this)) {
                llDynamic.visibility = View.VISIBLE
                llDynamicHolder.removeAllViews()
                val size = ListUtil.getSize(this)
                for (i in 0 until size) {
                    val videoDetail = this[i]
                    // The decor view is used only as the parent for resolving layout attributes
                    // during inflation; the item is not attached there, and addView below supplies
                    // its own params.
                    val view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_artisan_home_page_dynamic,
                        if (mContext is Activity) (mContext as Activity).window.decorView as ViewGroup else null,
                        false
                    )
                    GlideLoader.loadImage(
                        mContext, videoDetail.coverPath,
                        view.findViewById<RoundImageView>(R.id.ivDynamicPic)
                    )
                    view.findViewById<TextView>(R.id.tvDynamicPlayNum).text =
                        PriceUtil.formatByComma(
                            PriceUtil.getWan(
                                videoDetail.views.toString()
                            ), 3
                        )
                    // The "..." placeholder is written back into the bean itself, so it also
                    // appears in the JSON sent to the detail page.
                    if (StringUtil.isEmpty(videoDetail.content)) {
                        videoDetail.content = "..."
                    }
                    view.findViewById<TextView>(R.id.tvDynamicTitle).text =
                        videoDetail.content
                    // The detail page gets the tapped index, the pageFrom code 1005 and the
                    // Gson-serialized data. It is started for a result so onActivityResult can
                    // take back an updated list.
                    view.onSafeClick {
                        val intent = Intent(context, VideoDetailActivity::class.java)
                        intent.putExtra("position", i)
                        intent.putExtra("pageFrom", 1005)
                        intent.putExtra("data", Gson().toJson(this))
                        startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
                    }
                    // Zero width with weight 1 splits the row equally, so three videos each take a
                    // third of the holder's width.
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                    )
                    llDynamicHolder.addView(view, layoutParams)
                }
                tvMoreDynamic.expandIf(mData!!.orgInfo.showMoreVideo)
                // Switching to the video tab assumes this fragment is hosted inside an
                // OrgHomePageFragment; the cast throws otherwise.
                tvMoreDynamic.onSafeClick {
                    (parentFragment as OrgHomePageFragment).selectedVideoTab()
                }
            } else {
                llDynamic.visibility = View.GONE
            }
        }
    }

    // Shows a loading dialog and posts the preview id to remind/save-remind. The button changes to
    // the reserved state only in onResponse, and the dialog is dismissed in onFinish.
    private fun remind(id: String, tvLiveWatch: TextView) {
        MyLoadingDialog.show(
            mContext, "请稍候..."
        )
        val bodyMap = HashMap<String, String?>()
        bodyMap["id"] = id
        RetrofitUtil.post("remind/save-remind", bodyMap, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The cached bean is updated too, so a later setData call draws this room as
                // already reserved instead of offering the reservation again.
                mData!!.basicInfo.liveData.liveRoomInfo.isSetRemind = 1
                tvLiveWatch.run {
                    this.setBackgroundResource(R.drawable.round_trans_bg_999999_stroke_2dp_corner)
                    this.setTextColor(0xff999999.toInt())
                    this.text = "已预约"
                    this.isClickable = false
                }

            }

            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }
        })
    }

    // This class never loads mData itself; it must be assigned from outside before refreshData or
    // onActivityCreated can draw anything.
    var mData: MineInfoBean? = null


    // Only a RESULT_OK answer to the video detail request is handled. The returned JSON is parsed
    // as a List<VideoDetail> that replaces newVideoList, and then only the video section is
    // rebuilt.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_DETAIL) {
            val videoData = data?.getStringExtra("data")
            mData?.orgInfo?.newVideoList = Gson().fromJson(
                videoData,
                object : TypeToken<List<VideoDetail>>() {
                }.type
            )
            setNewDynamicData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The request code that lets onActivityResult recognize results from VideoDetailActivity.
    private val REQUEST_VIDEO_DETAIL = 1000
}
