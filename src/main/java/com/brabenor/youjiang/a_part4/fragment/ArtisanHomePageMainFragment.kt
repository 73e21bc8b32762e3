/*
 * Fills the artisan home page's main tab from the MineInfoBean in mData with five sections: latest
 * videos, newest course, reports, masterpieces and honors. Each section is hidden when its data is
 * empty; otherwise its holder is cleared and one inflated item view is added per entry, with a
 * click that opens the matching detail screen. Nothing is drawn until mData is set and the
 * layout's views exist, and every refreshData call redraws all sections. Opening a video starts
 * VideoDetailActivity for a result, and the JSON list it returns replaces newVideoList and redraws
 * only the video row. A footer then shows either the load-end text or the all-empty text.
 */
package com.brabenor.youjiang.a_part4.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity
import com.brabenor.youjiang.a_part4.activity.HonorListActivity
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity
import com.brabenor.youjiang.a_part4.activity.ReportListActivity
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.databinding.ItemArtisanHomePageHonorBinding
import com.brabenor.youjiang.databinding.ItemArtisanHomePageReportBinding
import com.brabenor.youjiang.databinding.ItemArtisanHomePageWorksBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MineInfoBean
import com.brabenor.youjiang.model.VideoDetail
import kotlinx.android.synthetic.main.fragment_artisan_home_page_main.*

class ArtisanHomePageMainFragment : BaseFragment(), UserHomePageChildInterface {
    // Single source for every section; setData does nothing while it is null, and the later !!
    // accesses rely on that early return.
    var mData: MineInfoBean? = null
    // Matched in onActivityResult to recognise the return from the video detail screen.
    private val REQUEST_VIDEO_DETAIL = 1000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the inflater ignores the root element's layout_ attributes.
        return inflater.inflate(R.layout.fragment_artisan_home_page_main, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First render; if mData is still null here, nothing is drawn until refreshData is called
        // again.
        refreshData(null)
    }

    override fun scrollTop() {
        // view!! throws if this is called while the fragment has no view.
        view!!.findViewById<View>(R.id.scrollView).scrollTo(0, 0)
    }

    // The uri argument is ignored; the whole page is rebuilt from mData.
    override fun refreshData(uri: String?) {
        setData()
    }

    private fun setData() {
        if (mData == null)
            return
        // llDynamic stands in for the whole layout: if it is not bound, every other section view
        // is skipped too.
        if (llDynamic == null) return

        //1.最新作品dynamic
        setNewDynamicData()

        //2.新课line
        if (mData!!.artisanInfo.newCourse == null || StringUtil.isEmpty(mData!!.artisanInfo.newCourse.uri)) {
            // The card's click needs the course uri, so a course with an empty uri is hidden just
            // like a missing one.
            clCourse.visibility = View.GONE
        } else {
            clCourse.visibility = View.VISIBLE
            var course = mData!!.artisanInfo.newCourse
            GlideLoader.loadImage(mContext, course.cover, ivCourse)
            tvCourseName.text = course.name
            tvCourseDuration.text = "时长：" + course.duration + "分钟"
            tvCoursePublishTime.text = course.createTime
            clCourse.setOnClickListener {
                JumpPageUtil.jumpCourseDetail(mContext, course.uri)
            }
        }

        //3.最新研报
        val reports = mData!!.artisanInfo.reports
        if (ListUtil.isEmpty(mData!!.artisanInfo.reports)) {
            llReport.visibility = View.GONE
        } else {
            llReport.visibility = View.VISIBLE
            // Clearing first keeps repeated setData calls from stacking duplicate rows.
            llReportHolder.removeAllViews()
            var length = ListUtil.getSize(mData!!.artisanInfo.reports)
            for (i in 0 until length) {
                var binding: ItemArtisanHomePageReportBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_artisan_home_page_report, null, false) as ItemArtisanHomePageReportBinding
                GlideLoader.loadImage(context, mData!!.artisanInfo.reports[i].cover, binding.ivPic)
                binding.tvTitle.text = mData!!.artisanInfo.reports[i].title
                var info = mData!!.artisanInfo.reports[i].source
                // Sources longer than 8 characters become the first 7 plus an ellipsis, so 8
                // characters in all. A 10-character source shows 7 + "…", and an exactly
                // 8-character source is kept whole.
                if (info.length > 8) info = info.substring(0, 7) + "…"
                // The read count is appended only from 100 upward, after an ideographic space, in
                // the form PriceUtil.getWan produces.
                if (mData!!.artisanInfo.reports[i].readNum >= 100) info += ("\u3000阅读 " + PriceUtil.getWan(mData!!.artisanInfo.reports[i].readNum.toString()))
                binding.tvInfo.text = info
                // The listener looks up the entry by this index in the reports list read before
                // the loop, not through mData at click time.
                val pos = i
                binding.root.setOnClickListener {
                    var id = reports[pos].id
                    ReportDetailActivity.launch(mContext, id, reports[pos].title)
                }
                llReportHolder.addView(binding.root)
            }
            // The more link follows showMoreReport and opens the full report list for this user's
            // userinfoUri.
            tvMoreReport.expandIf(mData!!.artisanInfo.showMoreReport)
            tvMoreReport.setOnClickListener {
                ReportListActivity.launch(mContext, mData!!.basicInfo.userinfoUri, false)
            }
        }

        //4.杰作
        val masterpieces = mData!!.artisanInfo.masterpieces
        if (ListUtil.isEmpty(mData!!.artisanInfo.masterpieces)) {
            llWorks.visibility = View.GONE
        } else {
            llWorks.visibility = View.VISIBLE
            llWorksHolder.removeAllViews()
            var length = ListUtil.getSize(mData!!.artisanInfo.masterpieces)
            for (i in 0 until length) {
                // Inflating against llWorksHolder without attaching resolves the item's layout
                // params for that holder; addView below does the attaching.
                var binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_artisan_home_page_works, llWorksHolder, false) as ItemArtisanHomePageWorksBinding
                GlideLoader.loadImage(mContext, mData!!.artisanInfo.masterpieces[i].cover, binding.ivPic)
                // Scale type is forced in code regardless of what the item layout declares.
                binding.ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER)
                binding.tvTitle.text = mData!!.artisanInfo.masterpieces[i].title
                val pos = i
                binding.root.setOnClickListener {
                    var id = masterpieces[pos].id
                    // context!! throws if the tap arrives after the fragment is detached.
                    MagnumOpusDetailActivity.launch(context!!, id)
                }
                llWorksHolder.addView(binding.root)
            }
        }

        //5.荣誉
        val honors = mData!!.artisanInfo.honors
        if (ListUtil.isEmpty(mData!!.artisanInfo.honors)) {
            llHonor.visibility = View.GONE
        } else {
            llHonor.visibility = View.VISIBLE
            llHonorHolder.removeAllViews()
            var length = ListUtil.getSize(mData!!.artisanInfo.honors)
            for (i in 0 until length) {
                var binding: ItemArtisanHomePageHonorBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_artisan_home_page_honor, llHonorHolder, false) as ItemArtisanHomePageHonorBinding
                binding.tvAword.text = mData!!.artisanInfo.honors[i].prize
                binding.tvTime.text = mData!!.artisanInfo.honors[i].getTimeNew
                binding.tvCompetition.text = mData!!.artisanInfo.honors[i].game
                val pos = i
                binding.root.setOnClickListener {
                    var uri = honors[pos].uri
                    HonorDetailActivity.startActivity(getContext(), uri)
                }
                llHonorHolder.addView(binding.root)
            }
            // Both more links share showMoreHonor, while spHonor gets the negated flag and so is
            // always set the opposite way.
            tvMoreHonor.expandIf(mData!!.artisanInfo.showMoreHonor)
            tvMoreHonorScroll.expandIf(mData!!.artisanInfo.showMoreHonor)
            spHonor.expandIf(!mData!!.artisanInfo.showMoreHonor)
            tvMoreHonor.setOnClickListener {
                HonorListActivity.startActivity(mContext, mData!!.basicInfo.userinfoUri, false)
            }
            tvMoreHonorScroll.setOnClickListener {
                HonorListActivity.startActivity(mContext, mData!!.basicInfo.userinfoUri, false)
            }
        }

        //6.end
        if (llDynamic.visibility != View.VISIBLE && clCourse.visibility != View.VISIBLE && llReport.visibility != View.VISIBLE &&
                llWorks.visibility != View.VISIBLE && llHonor.visibility != View.VISIBLE) {
            // Reached only when all five sections ended up not VISIBLE. The empty message then
            // replaces the load-end footer, so the order matters: this check must run after every
            // section has set its visibility.
            tvLoadEnd.visibility = View.GONE
            tvAllEmpty.visibility = View.VISIBLE
        } else {
            tvLoadEnd.visibility = View.VISIBLE
            tvAllEmpty.visibility = View.GONE
        }
    }

    //dynamic icon
    private fun setNewDynamicData() {
        // Captured for the click listener, which serialises the whole list so the detail screen
        // gets every video plus the tapped index.
        val newVideoList = mData!!.artisanInfo.newVideoList
        if (ListUtil.isEmpty(mData!!.artisanInfo.newVideoList)) {
            llDynamic.visibility = View.GONE
        } else {
            llDynamic.visibility = View.VISIBLE
            llDynamicHolder.removeAllViews()
            val length = ListUtil.getSize(mData!!.artisanInfo.newVideoList)
            for (i in 0 until length) {
                val bean = mData!!.artisanInfo.newVideoList[i]
                // The decor view is passed only so the item's layout params can be resolved;
                // attachToRoot is false, so the item is not added there.
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_artisan_home_page_dynamic, if (mContext is Activity) (mContext as Activity).window.decorView as ViewGroup else null, false)
                GlideLoader.loadImage(mContext, bean.coverPath, view.findViewById<RoundImageView>(R.id.ivDynamicPic))
                // The raw view count goes through PriceUtil.getWan and then formatByComma before
                // display.
                view.findViewById<TextView>(R.id.tvDynamicPlayNum).text = PriceUtil.formatByComma(PriceUtil.getWan(bean.views.toString()), 3)
                if (StringUtil.isEmpty(bean.content))
                    // The placeholder is written into the bean itself, so it also goes out in the
                    // JSON sent to the detail screen.
                    bean.content = "..."
                view.findViewById<TextView>(R.id.tvDynamicTitle).text = bean.content
                val pos = i
                view.setOnClickListener {
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent.putExtra("position", pos)
                    intent.putExtra("pageFrom", 1005)
                    intent.putExtra("data", Gson().toJson(newVideoList))
                    startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
                }
                // Zero width with weight 1 gives each item an equal share of the row. For example,
                // three videos each take a third.
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                llDynamicHolder.addView(view, params)
            }
            tvMoreDynamic.expandIf(mData!!.artisanInfo.showMoreVideo)
            // The cast requires this fragment to be nested in ArtisanHomePageFragment and throws
            // otherwise.
            tvMoreDynamic.setOnClickListener {
                (parentFragment as ArtisanHomePageFragment).selectedVideoTab()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results and request codes are ignored and leave the page unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VIDEO_DETAIL) {
                val videoListJson = data?.getStringExtra("data")
                // The list returned by the detail screen replaces newVideoList in mData, so later
                // full refreshes also use it. Only the video row is redrawn.
                mData?.artisanInfo?.newVideoList = Gson().fromJson(videoListJson, object : TypeToken<List<VideoDetail>>() {}.type)
                setNewDynamicData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
