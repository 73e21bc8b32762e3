/*
 * Shows an organization's home page: a zoomable cover, a header with profile, counters, banner and
 * tabs, a title bar that fades in as the page scrolls, and a ViewPager of child fragments below.
 * onActivityCreated resolves the profile uri, gives it to the view model and starts loadUserInfo.
 * The view model answers through the LiveData events in uc, which initViewObservable sends on to
 * initButtonStatus, setData, the dialogs, sharing and cover upload. setData rebuilds the tab
 * entries and the shared fragments list together, so tab positions and pager pages keep the same
 * order. If the loaded profile is not an organization, the fragment asks its parent fragment or
 * host activity to change the page type and renders nothing.
 */
package com.brabenor.youjiang.a_part4.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.MainActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.behavior.OrgPullZoomBehavior
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageInterface
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel
import com.brabenor.youjiang.b_util.BannerImageLoader
import com.brabenor.youjiang.b_util.ImageChooseUtil
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.CenterImageSpan
import com.brabenor.youjiang.b_view.CommonItemDialog
import com.brabenor.youjiang.b_view.MyCardView
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.b_view.ShareQrcodeDialog
import com.brabenor.youjiang.base.baseMVVM.BaseFragment
import com.brabenor.youjiang.databinding.DialogUserCenterBinding
import com.brabenor.youjiang.databinding.FragmentOrgHomePageBinding
import com.brabenor.youjiang.databinding.HeaderOrgHomePageBinding
import com.brabenor.youjiang.databinding.HeaderOrgHomePageCoverBinding
import com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBinding
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface
import com.brabenor.youjiang.model.MineInfoBean
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.view.layout.tablayout.utils.TabEntity
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList
import kotlin.math.abs

/**
 * refresh, share() and shrink are entry points for the host: reload the profile, open the common
 * share dialog (type 2), and collapse the app bar without animation.
 */
class OrgHomePageFragment : BaseFragment<FragmentOrgHomePageBinding, OrgHomePageViewModel>(), UserHomePageInterface, MinePageInterface {
    /**
     * The three views below are found in initView and are dereferenced with !! everywhere else, so
     * any handler that runs before initView throws.
     */
    private var viewHeader: View? = null
    private var viewCover: View? = null
    private var viewTitlebar: View? = null
    /**
     * Taken from the cover's CoordinatorLayout params; it owns the pull-to-refresh gesture and its
     * spinner, since the SwipeRefresh layout is disabled.
     */
    private var behavior: OrgPullZoomBehavior? = null
    /**
     * True when the viewed uri equals the signed-in user's uri. It decides edit versus follow
     * buttons, whether the cover can be uploaded, whether the follow count is shown, and whether
     * the title bar operation button appears.
     */
    private var isMe: Boolean = false

    /**
     * Created once in initView and reused on every reload, so the pager only ever holds these
     * three instances.
     */
    private var fragment0: OrgHomePageMainFragment? = null
    private var fragment1: UserCenterCourseFragment? = null
    private var fragment2: UserCenterWorkFragment? = null
    /**
     * The same list object is handed to MyFragmentPagerAdapter; setData replaces its contents, and
     * its indexes must match the tab positions in layoutTab.
     */
    private val fragments = ArrayList<Fragment>()

    private var uri: String?=null

    /**
     * initUri must run before loadUserInfo, because the view model needs the uri and the isMe flag
     * before it can request the profile.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUri()
        viewModel.loadUserInfo()
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_org_home_page
    }

    override fun initUri(){
        // The profile to show comes from the "uri" intent extra; with no extra, the signed-in
        // user's own uri is used, which makes isMe true.
        uri=activity!!.intent.getStringExtra("uri")
        if (uri==null){
            uri= SettingsUtil.getUserUri()
        }
        isMe = SettingsUtil.getUserUri() == uri
        // uri!! cannot fail here, because the null case was just replaced with the stored user
        // uri.
        viewModel.setUri(uri!!,isMe)
    }

    override fun initView() {
        //得到查看页面
        viewCover = requireView().findViewById(R.id.layoutCover)
        viewHeader = requireView().findViewById(R.id.layoutHeader)
        viewTitlebar = requireView().findViewById(R.id.layoutTitlebar)

        // The cover, header and title bar are included layouts, so each is bound separately and
        // given the same view model.
        val bindingCover = DataBindingUtil.bind<HeaderOrgHomePageCoverBinding>(viewCover!!)
        bindingCover?.let {
            it.viewModel = viewModel
        }
        val bindingHeader = DataBindingUtil.bind<HeaderOrgHomePageBinding>(viewHeader!!)
        bindingHeader?.let {
            it.viewModel = viewModel
        }

        val bindingTitlebar =
            DataBindingUtil.bind<ViewUserHomePageTitlebarBinding>(viewTitlebar!!)
        bindingTitlebar?.let {
            it.viewModel = viewModel
        }

        // The cast throws if the cover's layout does not declare OrgPullZoomBehavior.
        val layoutParams: CoordinatorLayout.LayoutParams = viewCover!!.layoutParams as CoordinatorLayout.LayoutParams
        behavior = layoutParams.behavior as OrgPullZoomBehavior

        //设置最小停靠位置
        viewHeader!!.post {
            // Posted so the heights are measured first. The header can collapse only down to title
            // bar plus tab bar plus 2 px, which keeps the tabs pinned under the title bar; e.g.
            // 163 + 90 + 2 = 255 px.
            viewHeader!!.minimumHeight = viewTitlebar!!.height + viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).height + 2
        }

        // Swipe refresh stays off because the behavior's listener below triggers reloads; the
        // layout is kept only for its progress indicator offsets.
        binding.layoutRefresh.isEnabled = false
        binding.layoutRefresh.setProgressViewOffset(false,resources.getDimensionPixelSize(R.dimen.sw_70px),resources.getDimensionPixelSize(R.dimen.sw_170px))

        behavior?.setOnRefreshListener {
            viewModel.loadUserInfo()
        }

        val params = viewTitlebar!!.layoutParams
        // The title bar grows by the status bar height and pads its content by the same amount, so
        // it sits behind a translucent status bar; e.g. 100 + 63 = 163 px tall.
        params.height = resources.getDimensionPixelSize(R.dimen.sw_100px) + StatusBarColorUtil.getStatusBarHeight(context)
        viewTitlebar!!.layoutParams = params
        viewTitlebar!!.findViewById<FrameLayout>(R.id.flTitlebar).setPadding(0, StatusBarColorUtil.getStatusBarHeight(context), 0, 0)

        //设置顶部变化栏渐变
        binding.layoutAppBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Distance over which the title bar goes from transparent to opaque white.
            private val maxDistance = resources.getDimensionPixelSize(R.dimen.sw_244px)

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val location = IntArray(2)
                // Progress comes from the card's on-screen y, not from verticalOffset. With
                // maxDistance 244 and the card top at y = 122, progress = (244 - 122) / 244 = 0.5
                // and alpha = 127; y <= 0 clamps to 1, y > 244 clamps to 0.
                viewHeader!!.findViewById<MyCardView>(R.id.cvCard).getLocationOnScreen(location)
                var progress = (maxDistance * 1.0f - location[1]) / maxDistance
                if (progress > 1.0f) {
                    progress = 1.0f
                } else if (progress < 0.0f) {
                    progress = 0.0f
                }
                val color = Color.argb(
                    (255 * progress).toInt(),
                    255,
                    255,
                    255
                )
                viewTitlebar!!.findViewById<FrameLayout>(R.id.flTitlebar).setBackgroundColor(color)

                // Only a fully opaque bar switches to dark icons and shows the avatar and user
                // block. The operation button is shown only for other users' pages but is hidden
                // in every other state.
                if (progress >= 1.0f) {
                    viewTitlebar!!.findViewById<ImageButton>(R.id.ibBack).setImageResource(R.mipmap.icon_back_grey_small)
                    viewTitlebar!!.findViewById<ImageButton>(R.id.ibShare).setImageResource(R.mipmap.icon_share)
                    viewTitlebar!!.findViewById<RoundImageView>(R.id.ivHead).visibility = View.VISIBLE
                    viewTitlebar!!.findViewById<LinearLayout>(R.id.llUser).visibility = View.VISIBLE
                    if (!isMe){
                        viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).visibility = View.VISIBLE
                    }

                } else {
                    viewTitlebar!!.findViewById<ImageButton>(R.id.ibBack).setImageResource(R.mipmap.icon_back_white_small)
                    viewTitlebar!!.findViewById<ImageButton>(R.id.ibShare).setImageResource(R.mipmap.icon_share_white)
                    viewTitlebar!!.findViewById<RoundImageView>(R.id.ivHead).visibility = View.GONE
                    viewTitlebar!!.findViewById<LinearLayout>(R.id.llUser).visibility = View.GONE
                    viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).visibility = View.GONE
                }

                // verticalOffset is 0 or negative; its absolute value reaches totalScrollRange
                // only when fully collapsed, and only then is the divider under the tabs shown.
                var p = verticalOffset
                p = abs(p)
                if (p >= binding.layoutAppBar.totalScrollRange) {
                    viewHeader!!.findViewById<View>(R.id.lineDivider).visibility = View.VISIBLE
                } else {
                    viewHeader!!.findViewById<View>(R.id.lineDivider).visibility = View.INVISIBLE
                }
            }
        })

        //设置Tab监听
        viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).setOnTabSelectListener(object : OnTabSelectListener {
            // Tab clicks drive the pager; onPageSelected drives the tab back, guarded by an
            // equality check so the two listeners do not loop.
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //viewPager
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).currentTab != position)
                    viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).currentTab = position
                (fragments[position] as UserHomePageChildInterface).scrollTop()
                if (position == 0){
                    viewModel.refreshMainPage()
                }else{
                    (fragments[position] as UserHomePageChildInterface).refreshData(uri)
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })

        // The adapter is set while fragments is still empty; pages appear only after setData fills
        // the list and calls notifyDataSetChanged.
        binding.viewPager.adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)

        fragment0=OrgHomePageMainFragment()

        fragment1 = UserCenterCourseFragment()
        fragment2 = UserCenterWorkFragment()

    }

    override fun initViewObservable() {
        super.initViewObservable()
        //关闭下拉刷新的动画
        viewModel.uc.loadUserInfoFinish.observe(this, Observer {
            // Stops the pull-to-refresh spinner when loading finishes, whether or not a profile
            // was delivered.
            behavior?.setRefreshing(false)
        })

        //获取用户信息的回调
        viewModel.uc.userInfo.observe(this, Observer {
            //是否为机构用户
            if (it.basicInfo.isOrg!=1){
                // Type for the host: 1 for a plain user, 2 for an artisan whose isAlive is true, 3
                // for an artisan whose isAlive is false; e.g. isOrg 0, isArtisan 1, isAlive false
                // gives 3.
                var type=1
                if (it.basicInfo.isArtisan==1){
                    type = if (it.artisanInfo.isAlive){
                        2
                    }else{
                        3
                    }
                }

                // Inside MainActivity the page is hosted by a parent fragment, elsewhere directly
                // by an activity; whichever is used must implement UserTypeChangeInterface or the
                // cast throws.
                if (activity is MainActivity){
                    (parentFragment as UserTypeChangeInterface).changeType(type)
                }else{
                    (activity as UserTypeChangeInterface).changeType(type)
                }

            }else{
                //初始化按钮状态
                initButtonStatus(it)
                //设置数据，初始化界面
                setData(it)

                // Also stops the spinner after an organization profile is rendered.
                behavior?.setRefreshing(false)
            }
        })

        //刷新首页
        viewModel.uc.refreshMainPage.observe(this, Observer {
            (fragment0 as OrgHomePageMainFragment).mData = it
            (fragment0 as OrgHomePageMainFragment).refreshData(uri)
        })

        //显示头像点击弹窗
        viewModel.uc.showHeadClickDialog.observe(this, Observer {
            showHeadClickDialog(it)
        })

        //根据数据刷新关注按钮状态
        viewModel.uc.initButtonStatus.observe(this, Observer {
            initButtonStatus(it)
        })

        //分享前先做登录判断
        viewModel.uc.shareEvent.observe(this, Observer {
            // The share happens only after login succeeds; the event value is the share type
            // passed to share(type).
            YJLogin(context).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    share(it!!)
                }
            })
        })

        //上传封面
        viewModel.uc.uploadCover.observe(this, Observer {
            chooseCover()
        })

        //显示取消关注弹窗
        viewModel.uc.showCancelFollowDialog.observe(this,{
            // The dialog has a single item, so index 0 is the only choice that calls setFollow.
            val items =  arrayOf("取消关注")
            val commonItemDialog = CommonItemDialog(activity!!, items)
            commonItemDialog.setOnItemClickListener {
                if (it == 0){
                    viewModel.setFollow()
                }
            }

            commonItemDialog.show()
        })
    }

    /**
     * For the user's own page only the two labels are set; the follow-state styling applies to
     * other users' pages, updating the header's left button and the title bar button together.
     */
    private fun initButtonStatus(mineInfo: MineInfoBean) {
        if (isMe) {
            viewHeader!!.findViewById<Button>(R.id.btnLeft).text = "编辑资料"
            viewHeader!!.findViewById<Button>(R.id.btnRight).text = "名片"
        } else {

            //关注状态
            if (mineInfo.basicInfo.isFollow) {
                viewHeader!!.findViewById<Button>(R.id.btnLeft).setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner)
                viewHeader!!.findViewById<Button>(R.id.btnLeft).setTextColor(ContextCompat.getColor(context!!, R.color.gold))
                viewHeader!!.findViewById<Button>(R.id.btnLeft).text = "已关注"
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_2dp_corner)
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).setTextColor(ContextCompat.getColor(context!!, R.color.gold))
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).text = "私信"
            } else {
                viewHeader!!.findViewById<Button>(R.id.btnLeft).setBackgroundResource(R.drawable.round_gold_bg_3dp_corner)
                viewHeader!!.findViewById<Button>(R.id.btnLeft).setTextColor(ContextCompat.getColor(context!!, R.color.white))
                viewHeader!!.findViewById<Button>(R.id.btnLeft).text = "+ 关注"
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).setBackgroundResource(R.drawable.round_trans_bg_red_stroke_2dp_corner)
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).setTextColor(ContextCompat.getColor(context!!, R.color.red))
                viewTitlebar!!.findViewById<Button>(R.id.btnTitlebarOperation).text = "关注"
            }
            viewHeader!!.findViewById<Button>(R.id.btnRight).text = "私信"
        }
    }

    private fun setData(mineInfo: MineInfoBean) {
        // The upload hint is reset first, then shown only on the user's own page when the
        // organization has no cover photo; the cover accepts clicks only on the user's own page.
        viewCover!!.findViewById<TextView>(R.id.tvUploadCover).visibility = View.GONE
        if (StringUtil.isEmpty(mineInfo.orgInfo.photo) && isMe)
            viewCover!!.findViewById<TextView>(R.id.tvUploadCover).visibility = View.VISIBLE
        GlideLoader.loadImage(context, mineInfo.orgInfo.photo, viewCover!!.findViewById<ImageView>(R.id.ivCover), 0)
        viewCover!!.isClickable = isMe
        GlideLoader.loadImage(context, mineInfo.basicInfo.headimgurl, viewHeader!!.findViewById<RoundImageView>(R.id.ivHeadPic), R.mipmap.img_default)
        GlideLoader.loadImage(
            context,
            mineInfo.basicInfo.headimgurl,
            viewTitlebar!!.findViewById<RoundImageView>(R.id.ivHead),
            R.mipmap.img_default_head
        )
        //加认证
        val builder = SpannableStringBuilder("${mineInfo.orgInfo.name} 　")

        // The name is followed by a full-width space, and the span over [length - 1, length) draws
        // the badge in place of that space. The bounds use intrinsicWidth for both sides, so the
        // badge is square.
        val drawable = ContextCompat.getDrawable(context!!, R.mipmap.ic_org_state)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicWidth)
        builder.setSpan(
            CenterImageSpan(drawable),
            builder.length - 1,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHeader!!.findViewById<TextView>(R.id.tvNickname).text = builder
        viewTitlebar!!.findViewById<TextView>(R.id.tvNickname).text = mineInfo.orgInfo.name
        viewTitlebar!!.findViewById<TextView>(R.id.tvID).text = "有匠号：" + mineInfo.basicInfo.yjId
        // Counters go through PriceUtil.getWan; memberNum is turned into a string first because
        // the call takes text.
        viewHeader!!.findViewById<TextView>(R.id.tvMemberNum).text = PriceUtil.getWan("${mineInfo.orgInfo.memberNum}")
        if (isMe) {
            // The follow count row is shown only on the user's own page; the fans count is always
            // shown.
            viewHeader!!.findViewById<LinearLayout>(R.id.llFollowNum).visibility = View.VISIBLE
            viewHeader!!.findViewById<TextView>(R.id.tvFollowNum).text = PriceUtil.getWan(mineInfo.basicInfo.followNum)
        } else {
            viewHeader!!.findViewById<LinearLayout>(R.id.llFollowNum).visibility = View.GONE
        }
        viewHeader!!.findViewById<TextView>(R.id.tvFansNum).text = PriceUtil.getWan(mineInfo.basicInfo.fansNum)
        viewHeader!!.findViewById<TextView>(R.id.tvAddress).text = mineInfo.orgInfo.cityName

        //广告图
        val banner = mineInfo.basicInfo.adList
        // The ad list comes from basicInfo, not orgInfo.
        setBanner(banner)
        //刷新tab数据
        fragment0!!.mData = mineInfo
        // The main tab is refreshed on every load, whatever page the pager is on.
        fragment0!!.refreshData(uri)

        //刷新tab分类
        val currentItem = binding.viewPager.currentItem
        // Tabs and pages are built side by side so index i of both lists matches. The main tab
        // always comes first; course and video tabs appear only with counts above zero. E.g.
        // courseNum 0, videoNum 5 gives two tabs, with fragment2 at index 1.
        val entityList = ArrayList<CustomTabEntity>()
        val f = ArrayList<Fragment>()

        entityList.add(TabEntity("主页", 0, 0))
        f.add(fragment0!!)
        if (mineInfo.basicInfo.courseNum > 0) {
            entityList.add(TabEntity("课程 " + mineInfo.basicInfo.courseNum, 0, 0))
            f.add(fragment1!!)
        }
        if (mineInfo.basicInfo.videoNum > 0) {
            entityList.add(TabEntity("动态 " + mineInfo.basicInfo.videoNum, 0, 0))
            f.add(fragment2!!)
        }

        viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).setTabData(entityList)

        // With only the main tab, the tab bar is hidden and a spacer keeps the header height.
        if (entityList.size > 1) {
            viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).visibility = View.VISIBLE
            viewHeader!!.findViewById<Space>(R.id.spaceNoTab).visibility = View.GONE
        } else {
            viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).visibility = View.GONE
            viewHeader!!.findViewById<Space>(R.id.spaceNoTab).visibility = View.VISIBLE
        }
        // ArrayList equality compares elements in order, so the adapter is rebuilt only when tabs
        // are added, removed or reordered.
        if (f != fragments) {
            fragments.clear()
            fragments.addAll(f)
            binding.viewPager.adapter!!.notifyDataSetChanged()
        }
        // The previous page is restored only if it still exists; e.g. index 2 with the video tab
        // now gone fails the size check of 2. For index 0 the tab is reselected after a post, so
        // it runs after the new tab data is applied.
        if (currentItem >= 0 && ListUtil.getSize(fragments) > currentItem) {
            if (currentItem == 0) {
                viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).post {
                    viewHeader!!.findViewById<CommonTabLayout>(R.id.layoutTab).currentTab = 0
                }
            }
            binding.viewPager.currentItem = currentItem
        }

        //刷新之后更新当前界面的数据
        if (binding.viewPager.currentItem > 0) {
            // A non-main page reloads one second later. The index is read when the delayed block
            // runs, so a page switch in between refreshes the new page instead.
            binding.viewPager.postDelayed({
                (fragments[binding.viewPager.currentItem] as UserHomePageChildInterface).refreshData(uri)
            }, 1000)
        }
    }

    /**
     * 广告相关
     */
    private fun setBanner(banner: List<MineInfoBean.AdListBean>) {
        //设置banner图
        if (ListUtil.isEmpty(banner)) {
            // Hides the banner container when the ad list is empty or null, as judged by ListUtil.
            if (viewHeader?.findViewById<FrameLayout>(R.id.flBanner) != null)
                viewHeader?.findViewById<FrameLayout>(R.id.flBanner)?.visibility = View.GONE
        } else {
            if (viewHeader?.findViewById<FrameLayout>(R.id.flBanner) != null)
                viewHeader?.findViewById<FrameLayout>(R.id.flBanner)?.visibility = View.VISIBLE
            // Images rotate every 5000 ms through BannerImageLoader.
            viewHeader?.findViewById<Banner>(R.id.banner)?.setImageLoader(BannerImageLoader())
            viewHeader?.findViewById<Banner>(R.id.banner)?.setDelayTime(5000)
            //设置图片集合
            val urls: MutableList<String> = ArrayList()
            // urls keeps the order of banner, so the click position indexes both lists.
            for (item in banner) {
                urls.add(item.image)
            }

            viewHeader?.findViewById<Banner>(R.id.banner)?.setOnBannerListener(object : OnBannerListener {
                // Clicks within 1000 ms of the last handled click are ignored; e.g. a second tap
                // 400 ms later opens nothing.
                private var lastclick: Long = 0

                override fun OnBannerClick(position: Int) {
                    if (System.currentTimeMillis() - lastclick >= 1000) {
                        val url = banner.get(position).url
                        JumpPageUtil.jumpPage(context, url)
                        lastclick = System.currentTimeMillis()
                    }
                }
            })
            // The images must be set before start() begins playback.
            viewHeader?.findViewById<Banner>(R.id.banner)?.setImages(urls)
            viewHeader?.findViewById<Banner>(R.id.banner)?.start()
        }
    }

    private fun chooseCover() {
        val util = ImageChooseUtil(activity)
        val bundle = Bundle()
        // The flag is passed along with the crop settings, and the crop target is 1080 x 557.
        bundle.putBoolean("isChangeOrgCover",true)
        util.cropImage(1080, 557,bundle)
        // One image is requested, and its first path is handed to the view model, which uploads
        // the cover.
        util.choosePic(1, object : ImageChooseUtil.ChooseImageCallback {
            override fun chooseImage(pathList: ArrayList<String>) {
                viewModel.onCoverImageChoosed(pathList[0])
            }
        })
    }

    private fun showHeadClickDialog(dataInfo: MineInfoBean) {
        val dialog = BaseDialog(context!!, R.style.MyDialogStyle)

        val binding = DataBindingUtil.inflate<DialogUserCenterBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_user_center,
            null,
            false
        )

        // The ID row shows only when yjId is non-empty and not "0"; tapping it copies the ID,
        // shows a toast and closes the dialog.
        if (!TextUtils.isEmpty(dataInfo.basicInfo.yjId) && dataInfo.basicInfo.yjId != "0") {
            binding.tvId.text = "有匠号:${dataInfo.basicInfo.yjId}"
            binding.rlId.setOnClickListener {
                StringUtil.copyToClipboard(dataInfo.basicInfo.yjId)
                ToastUtil.show("有匠号已复制")
                dialog.dismiss()
            }
        }else{
            binding.rlId.visibility = View.GONE
            binding.line.visibility = View.GONE
        }


        // The blacklist label follows isMyBlack, so the same row either adds or removes.
        if (dataInfo.basicInfo.isMyBlack)
            binding.tvBlack.text = "移出黑名单"
        else
            binding.tvBlack.text = "加入黑名单"
        // Login is checked before setBlack runs, but the dialog closes at once, whether or not
        // login succeeds.
        binding.tvBlack.setOnClickListener {
            //登录
            YJLogin(context).startLogin(object : YJLogin.LoginListener {
                override fun onLoginSuccess() {
                    viewModel.setBlack()
                }
            })
            dialog.dismiss()
        }

        // Opens the image viewer with a one-item list holding the avatar url under the "IMAGES"
        // extra.
        binding.tvScan.setOnClickListener {
            val imgs = arrayListOf<String>()
            imgs.add(dataInfo.basicInfo.headimgurl)
            val intent = Intent(context, ImageBrowseActivity::class.java)
            intent.putExtra("IMAGES", imgs)
            startActivity(intent)

            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        // The dialog is anchored to the bottom and closes on outside touch.
        dialog.setWindowAttr(Gravity.BOTTOM, 1.0f)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * A host-requested refresh reloads the whole profile, which ends in setData again.
     */
    override fun refresh() {
        viewModel.loadUserInfo()
    }

    /**
     * The host's share defaults to type 2, the common share dialog branch.
     */
    override fun share() = share(2)

    @SuppressLint("UseRequireInsteadOfGet")
    internal fun share(type: Int) {
        val gson = JsonObject()
        gson.addProperty("userUri", uri)

        val shareAction = object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                //分享成功，上报
                val map = HashMap<String, String>()
                map["type"] = "2"
                map["shareUri"] = uri!!
                RetrofitUtil.post(context, "share/callback", map, null)
            }

            override fun onCancel() {
            }
        }
        if (type == 1) {
            val paramsMap = HashMap<String, String>()
            paramsMap["uri"] = uri!!
            ShareQrcodeDialog.getShareDialog(context, "user/get-home-page-share-img", paramsMap, shareAction)
                .setStatisticsInfo("yj_homepage", gson)
        } else {
            val paramsMap = HashMap<String, String>()
            paramsMap["uri"] = uri!!
            // The operator is added only when someone is logged in, and it is the viewer's uri,
            // not the profile's.
            if (SettingsUtil.getLogin())
                paramsMap["operator"] = SettingsUtil.getUserUri()
            ShareCommonDialog.showShareDialog(
                context, "share/get-share-home-params",
                "user/get-home-page-share-img", paramsMap, shareAction
            )
                .setStatisticsInfo("yj_homepage", gson)
        }
    }

    /**
     * Moves the pager to wherever fragment2 sits in the current list, which depends on whether a
     * course tab exists before it.
     */
    fun selectedVideoTab() {
        binding.viewPager.currentItem = fragments.indexOf(fragment2!!)
    }

    /**
     * Collapses the app bar at once, with no animation.
     */
    override fun shrink() {
        binding.layoutAppBar.setExpanded(false, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
