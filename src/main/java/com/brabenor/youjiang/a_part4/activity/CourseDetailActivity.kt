/*
 * Shows one course's detail screen. It reads a course uri from the launching intent and asks
 * CourseDetailViewModel to load that course on every resume and on every LoginEvent. The view
 * model's uc events drive the screen: a loaded course is drawn by setData, which then calls
 * setVideos and setOtherCourse; offline shows an empty state; follow hides the follow buttons; pay
 * passes an order number to PayUtil; login starts YJLogin. isMine is recomputed from each load
 * before setData runs, so the ownership checks in the render methods see the current seller. The
 * EventBus registration in initParam is matched by the unregistration in onDestroy.
 */
package com.brabenor.youjiang.a_part4.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonObject
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.CourseDetailViewModel
import com.brabenor.youjiang.b_event.LoginEvent
import com.brabenor.youjiang.b_util.BannerImageLoader
import com.brabenor.youjiang.b_util.PayUtil
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityHonorListBinding
import com.brabenor.youjiang.databinding.ItemArtisanCourseBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.CourseDetail
import com.brabenor.youjiang.module.login.YJLogin
import com.youth.banner.Banner

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailActivity : BaseActivity<ActivityHonorListBinding, CourseDetailViewModel>() {
    /**
     * Set once in initParam from the "uri" extra, then used by the statistics payload, the share
     * parameters and every load.
     */
    private lateinit var uri: String
    /**
     * True only when the logged-in user's uri equals the loaded seller's userUri. It stays false
     * until the first load arrives and is refreshed on every later load.
     */
    private var isMine = false

    /**
     * Sends the course uri as "courseUri" in the statistics payload, so uri must already be set
     * when this is called.
     */
    override fun getStatisticsData(): JsonObject? {
        val json = JsonObject()
        json.addProperty("courseUri", uri)
        return json
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_detail
    }

    override fun initParam() {
        // Only the companion startActivity shown here puts this extra.
        uri = intent.getStringExtra("uri")
        // Registration lets subscribeLoginState reload the course after a login. It must be paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun initView() {
        findViewById<ImageButton>(R.id.ibRight1).setImageResource(R.mipmap.icon_share)
        findViewById<ImageButton>(R.id.ibRight1).visibility = View.VISIBLE
        // Shares the "share/course-detail" target with the course uri as its only parameter. A
        // cancelled share does nothing.
        findViewById<ImageButton>(R.id.ibRight1).setOnClickListener {
            val map = HashMap<String, String>()
            map["uri"] = uri
            ShareCommonDialog.showShareDialog(this, "share/course-detail", null, map, object : ShareUtil.OnShareCallback {
                override fun onSuccess() {
                    ToastUtil.show("已分享")
                }

                override fun onCancel() {
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the bought, follow and ownership state after the
        // user returns from login, payment or playback.
        viewModel.loadData(uri)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        viewModel.uc.loadData.observe(this, Observer {
            // isMine is set before setData, because setData and setVideos read it to decide the
            // buttons, the labels and the bottom bar.
            isMine = SettingsUtil.getUserUri() == it.seller.userUri
            findViewById<LoadLayout>(R.id.layoutLoad).showContent()
            setData(it)
        })
        viewModel.uc.courseOffline.observe(this, Observer {
            // The title falls back to a fixed string, since no course name is available.
            findViewById<TextView>(R.id.tvTitle).text = "有匠"
            findViewById<LoadLayout>(R.id.layoutLoad).setEmptyText("课程已下线")
            findViewById<LoadLayout>(R.id.layoutLoad).showEmpty()
        })
        viewModel.uc.follow.observe(this, Observer {
            // Hides both follow buttons in place, without a reload. The next resume or login
            // reload draws them again from fresh data.
            findViewById<Button>(R.id.btnFollow).visibility = View.GONE
            findViewById<Button>(R.id.btnFollow1).visibility = View.GONE
        })
        viewModel.uc.pay.observe(this, Observer {
            val orderNo: String = it
            PayUtil.pay(this, orderNo, object : PayUtil.OnPayCallback {
                override fun onSuccess(orderNo: String) {
                    // After a successful payment, the cached mData is marked bought and drawn
                    // again locally, without a new request. This relies on mData being non-null,
                    // which holds once a load has been delivered.
                    viewModel.mData!!.bought = 1
                    setData(viewModel.mData!!)
                    BuyCourseSuccessActivity.launch(this@CourseDetailActivity, false)
                }

                override fun onCancel(orderNo: String) {
                }
            })
        })
        viewModel.uc.login.observe(this, Observer {
            val mLogin = YJLogin(this)
            // The listener is empty. The screen refreshes only through subscribeLoginState or the
            // next onResume.
            mLogin.startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                }
            })
        })
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CourseDetail) {
        findViewById<TextView>(R.id.tvTitle).text = data.name
        // The indicator shows "current/total". With 3 images it starts at "1/3", and
        // onPageSelected(1) turns it into "2/3".
        findViewById<TextView>(R.id.tvIndicator).text = "1/" + data.images.size
        findViewById<Banner>(R.id.banner).setImageLoader(BannerImageLoader())
        findViewById<Banner>(R.id.banner).setDelayTime(5000)
        findViewById<Banner>(R.id.banner).setImages(data.images)
        findViewById<Banner>(R.id.banner).setOnBannerListener {
            // it is the index of the tapped banner page, so the browser opens at that image.
            ImageBrowseActivity.startActivity(this, data.images, it)
        }
        findViewById<Banner>(R.id.banner).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tvIndicator).text = "${position + 1}/" + data.images.size
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // With autoplay off, pages change only by swiping, and onPageSelected keeps the indicator
        // in step.
        findViewById<Banner>(R.id.banner).isAutoPlay(false)
        findViewById<Banner>(R.id.banner).start()
        findViewById<TextView>(R.id.tvCourseTitle).text = data.name
        findViewById<TextView>(R.id.tvDuration).text = "总时长：" + data.duration + "分钟"
        findViewById<TextView>(R.id.tvJoinNum).text = "${data.sales} 人参与"
        GlideLoader.loadImage(this, data.seller.avatar, findViewById<RoundImageView>(R.id.ivAuthorHead), R.mipmap.img_default_head)
        findViewById<TextView>(R.id.tvAuthorName).text = data.seller.nickname
        // Follow is offered when logged out, or for another seller not yet followed
        findViewById<Button>(R.id.btnFollow).expandIf(
                !SettingsUtil.getLogin() || !isMine && data.isFollow != 1
        )
        setVideos(data)
        findViewById<TextView>(R.id.tvIntroduce).text = data.content
        findViewById<TextView>(R.id.tvNotice).text = data.notes
        GlideLoader.loadImage(this, data.seller.avatar, findViewById<RoundImageView>(R.id.ivAuthorHead1), R.mipmap.img_default_head)
        findViewById<TextView>(R.id.tvAuthorName1).text = data.seller.nickname
        // && binds tighter than ||. Logged out shows the button whatever isMine is. Logged in, the
        // button is hidden on one's own course and when isFollow is 1.
        findViewById<Button>(R.id.btnFollow1).expandIf(
                !SettingsUtil.getLogin() || !isMine && data.isFollow != 1
        )
        // An empty signature hides the line. Otherwise it is shown again, because an earlier draw
        // may have hidden it.
        if (StringUtil.isEmpty(data.seller.signature)) {
            findViewById<TextView>(R.id.tvAuthorIntroduce).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvAuthorIntroduce).text = data.seller.signature
            findViewById<TextView>(R.id.tvAuthorIntroduce).visibility = View.VISIBLE
        }
        setOtherCourse(data)
        // The bottom bar is shown only to a non-owner who has not bought the course. All three
        // options are hidden first. Then a free course shows only tvFree, and a paid one shows the
        // trial and buy entries, with the buy entry carrying the formatted price.
        if (!isMine && data.bought != 1) {
            findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTry).visibility = View.GONE
            findViewById<TextView>(R.id.tvBuy).visibility = View.GONE
            findViewById<TextView>(R.id.tvFree).visibility = View.GONE
            if (data.isFree == 1) {
                findViewById<TextView>(R.id.tvFree).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvTry).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBuy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBuy).text = "¥" + PriceUtil.formatByComma(data.price, 1) + " 购买课程"
            }
        } else {
            findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setVideos(data: CourseDetail) {
        // The rows are cleared first because setData runs repeatedly. Without this, each reload or
        // payment would append a duplicate set of video rows.
        findViewById<LinearLayout>(R.id.llVideoContainer).removeAllViews()
        for (i in 0 until ListUtil.getSize(data.videos)) {
            val videoView = layoutInflater.inflate(R.layout.item_course_detail_video, findViewById<LinearLayout>(R.id.llVideoContainer), false)
            videoView.findViewById<TextView>(R.id.tvVideoTitle).text = data.videos[i].name
            videoView.findViewById<TextView>(R.id.tvVideoDuration).text = "总时长：${data.videos[i].duration}分钟"
            // A row says "试看" only for a trial video the viewer neither owns nor has bought. A
            // non-trial video shows "播放" even when unbought, but tapping it goes to payment.
            if (isMine || data.bought == 1 || data.videos[i].isTrial != 1) {
                videoView.findViewById<TextView>(R.id.tvVideoPlay).text = "播放"
            } else {
                videoView.findViewById<TextView>(R.id.tvVideoPlay).text = "试看"
            }
            // Tap routing: logged out goes to login. An owner or buyer plays the video. A
            // non-trial video goes to viewModel.pay with the tapped view. A trial video goes to
            // viewModel.checkOffline with the view and the row index i, which is captured per row.
            videoView.setOnClickListener {
                if (SettingsUtil.getLogin()) {
                    if (isMine || data.bought == 1) {
                        PlayCourseActivity.launch(this, data.videos[i].uri)
                    } else if (data.videos[i].isTrial != 1) {
                        viewModel.pay(it)
                    } else {
                        viewModel.checkOffline(it, i)
                    }
                } else {
                    val yjLogin = YJLogin(this)
                    yjLogin.startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {
                        }
                    })
                }
            }
            findViewById<LinearLayout>(R.id.llVideoContainer).addView(videoView)
        }
    }

    private fun setOtherCourse(data: CourseDetail) {
        // An empty list of other courses hides the whole section.
        if (ListUtil.isEmpty(data.other)) {
            findViewById<LinearLayout>(R.id.llOther).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llOther).visibility = View.VISIBLE
            // The holder is cleared for the same reason as the video container: setData can run
            // more than once.
            findViewById<LinearLayout>(R.id.llCourseHolder).removeAllViews()
            for (i in 0 until ListUtil.getSize(data.other)) {
                val bean = data.other[i]
                val binding: ItemArtisanCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_artisan_course, findViewById<LinearLayout>(R.id.llCourseHolder), false)
                GlideLoader.loadImage(this, bean.cover, binding.ivCover)
                if (StringUtil.isEmpty(bean.tag)) {
                    binding.tvTag.visibility = View.GONE
                } else {
                    binding.tvTag.text = bean.tag
                    binding.tvTag.visibility = View.VISIBLE
                }
                binding.tvTitle.text = bean.name
                binding.root.setOnClickListener {
                    // Each tap opens a new instance of this activity for the other course, stacked
                    // above the current one.
                    CourseDetailActivity.startActivity(this, bean.uri)
                }
                findViewById<LinearLayout>(R.id.llCourseHolder).addView(binding.root)
            }
        }
    }

    /**
     * Runs on the main thread, so the reload and the redraw it triggers can safely touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLoginState(event: LoginEvent) {
        viewModel.loadData(uri)
    }

    /**
     * Unregistering here stops EventBus from keeping a destroyed activity and delivering login
     * events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, uri: String) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("uri", uri)
            context.startActivity(intent)
        }
    }
}
