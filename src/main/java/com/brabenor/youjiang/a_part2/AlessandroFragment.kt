/*
 * Shows a scrolling list of artisans with a feature card in its header, and a toolbar whose look
 * depends on the account's stored approve and org statuses. The view model supplies the header
 * entry, the list pages, the no-more flag and a link URL through observed live data.
 * Pull-to-refresh and load-more call back into the view model with a reset flag. Statuses are
 * fetched when the tab becomes visible and on resume, saved through SettingsUtil, and read back by
 * changeStateUi, which redraws the toolbar and ends with checkShowToolbarTip. EventBus
 * registration lasts from initView to onDestroyView, so login and tip events repaint the toolbar
 * only while the view exists.
 */
package com.brabenor.youjiang.a_part2

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.FlowLayout
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.SearchActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_event.LoginEvent
import com.brabenor.youjiang.b_event.NotifyTipEvent
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.base.baseMVVM.BaseFragment
import com.brabenor.youjiang.databinding.FragmentAlessandroBinding
import com.brabenor.youjiang.ext.getCompactColor
import com.brabenor.youjiang.ext.getCompactDrawable
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.model.Alessandro
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.util.file.SharedPreferencesUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlessandroFragment : BaseFragment<FragmentAlessandroBinding, AlessandroViewModel>() {
    /**
     * Header inflated in initView and added to the list as a header view; setHeaderData fills it
     * through findViewById, so it relies on initView having run first.
     */
    private var viewHeader: View? = null
    /**
     * Kept on the fragment instance and never set back to true, so the first refresh runs once per
     * instance, not once per created view.
     */
    private var firstLoad = true
    private var adapter: AlessandroArtisanAdapter? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // MainActivity may set the hint before the fragment has a view; initView catches up then.
        if (isVisibleToUser && view != null) {
            StatusBarTextUtil.setDarkText(activity)
            StatusBarColorUtil.setTranslucentForImageViewInFragment(
                activity,
                0xFFFFFF,
                requireView().findViewById<View>(R.id.llContent)
            )
            if (firstLoad) {
                // Any load-more state is ended before the first refresh is started.
                requireView().findViewById<XRecyclerView>(R.id.rvMain).setLoadMoreComplete()
                refresh()
                firstLoad = false
            }
            // Statuses are reloaded on every visible pass and again from onResume, so returning
            // from another screen picks up a changed status.
            loadAuthStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        loadAuthStatus()
    }

    /**
     * The status is skipped when logged out, so the stored statuses stay at whatever was last
     * saved. On success it rewrites the statuses and, while the view exists, rebuilds the header
     * state.
     */
    private fun loadAuthStatus() {
        if (!SettingsUtil.getLogin()) {
            return
        }
        // The request is posted with a null body. The response is read as a JSON object holding
        // integer approveStatus and orgStatus.
        RetrofitUtil.post(
            "approve/get-status",
            null,
            object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    val jsonObject = data.asJsonObject
                    val approveStatus = jsonObject["approveStatus"].asInt
                    val orgStatus = jsonObject["orgStatus"].asInt
                    // Both values are saved before the view check, so the stored statuses change
                    // even when the answer arrives after the view is destroyed.
                    SettingsUtil.setApproveStatus(approveStatus)
                    SettingsUtil.setOrgStatus(orgStatus)
                    // The answer may come after the user has left and the view is gone.
                    if (view == null) return
                    changeStateUi()
                }

                override fun onFailure(msg: String, code: Int) {
                    // On failure the message is only shown; the stored statuses and the toolbar
                    // stay as they were.
                    ToastUtil.show(msg)
                }
            })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view model emits a URL string, and it is opened in WPTWebviewActivity under the
        // load_url extra.
        viewModel.clickArtisanNum.observe(
            this,
            Observer<String> { s: String ->
                val intent = Intent(context, WPTWebviewActivity::class.java)
                intent.putExtra("load_url", s)
                requireContext().startActivity(intent)
            })
        viewModel.headerData.observe(
            this,
            Observer<Alessandro> { alessandro: Alessandro? -> setHeaderData(alessandro) })
        // Each emission replaces the whole adapter list rather than appending to it. It also ends
        // both the pull-refresh and load-more indicators, whichever one started the request.
        viewModel.listArtisan.observe(this, Observer { list ->
            adapter?.list = list
            adapter?.notifyDataSetChanged()
            requireView().findViewById<XRecyclerView>(R.id.rvMain).setRefreshComplete()
            requireView().findViewById<XRecyclerView>(R.id.rvMain).setLoadMoreComplete()
        })
        // Passes the view model's flag straight to the list's no-more state.
        viewModel.noMore.observe(this, Observer { b: Boolean? ->
            requireView().findViewById<XRecyclerView>(R.id.rvMain).setNoMore(b!!)
        })
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_alessandro
    }

    override fun initView() {
        // Counts opens of this screen in shared preferences, stopping at 10; changeStateUi reads
        // the count to style the residence button. Example: a stored 0 becomes 1, a stored 9
        // becomes 10, and a stored 10 stays 10.
        val alessandroTimes = SharedPreferencesUtil.get(context, "alessandroTimes", 0) as Int
        if (alessandroTimes < 10) {
            SharedPreferencesUtil.put(context, "alessandroTimes", alessandroTimes + 1)
        }
        // Registered here and unregistered in onDestroyView. That covers both login changes and
        // notification-tip events while the view exists.
        EventBus.getDefault().register(this)
        // Runs before the list is set up. It only needs views in the fragment layout and the
        // stored statuses, not viewHeader.
        changeStateUi()
        requireView().findViewById<ImageView>(R.id.ivCloseTip).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.clToolbarTip).isShow(false)
        }
        // An empty listener: taps on the tip text are taken but lead nowhere.
        requireView().findViewById<TextView>(R.id.tvToolbarTip).setOnClickListener { }
        requireView().findViewById<XRecyclerView>(R.id.rvMain).layoutManager =
            LinearLayoutManager(context)
        val ctx = context!!
        // The activity's decor view serves only as the parent for layout parameters. attachToRoot
        // is false, so addHeaderView attaches the header instead.
        val decorview = if (ctx is Activity) ctx.window.decorView as ViewGroup else null
        viewHeader = LayoutInflater.from(ctx).inflate(R.layout.header_alessandro, decorview, false)
        requireView().findViewById<XRecyclerView>(R.id.rvMain).addHeaderView(viewHeader)
        requireView().findViewById<XRecyclerView>(R.id.rvMain).setPullRefreshEnabled(true)
        requireView().findViewById<XRecyclerView>(R.id.rvMain).setLoadMoreEnabled(true)
        adapter = AlessandroArtisanAdapter()
        requireView().findViewById<XRecyclerView>(R.id.rvMain).adapter = adapter
        // Pull-down asks for a fresh first page (true); reaching the end asks for the next page
        // (false).
        requireView().findViewById<XRecyclerView>(R.id.rvMain).setOnLoadingListener(object :
            XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                viewModel.loadArtisanList(true)
            }

            override fun onLoadMore() {
                viewModel.loadArtisanList(false)
            }
        })
        requireView().findViewById<XRecyclerView>(R.id.rvMain).setOnItemClickListener(object :
            XRecyclerView.OnItemClickListener {
            override fun onItemClick(index: Int) {
                val uri = adapter?.list?.get(index)?.uri
                // Entries marked living open the live room; all others open the user center. Both
                // use the entry's uri.
                if (adapter!!.list[index]?.isLiving!!) {
                    JumpPageUtil.jumpLiveRoom(context, uri)
                } else {
                    UserCenterActivity.startActivity(context, uri)
                }
            }
        })
        // The tab may have been chosen before the view existed (MainActivity opened on ARTISAN).
        if (userVisibleHint) {
            setUserVisibleHint(true)
        }
    }

    /**
     * Starts the list's refresh. It needs the view to exist, because requireView throws when there
     * is none.
     */
    fun refresh() {
        requireView().findViewById<XRecyclerView>(R.id.rvMain).refresh()
    }

    /**
     * 检查工具栏是否显示提示
     */
    private fun checkShowToolbarTip() {
        // Returns early when the tip container is absent from the layout.
        if (requireView().findViewById<View?>(R.id.clToolbarTip) == null) return
        val approveStatus = SettingsUtil.getApproveStatus()
        val orgStatus = SettingsUtil.getOrgStatus()
        // Hidden first, so on each pass the tip appears only if one of the branches below shows
        // it.
        requireView().findViewById<ConstraintLayout>(R.id.clToolbarTip)?.isShow(false)
        // An approveStatus of 3 takes precedence, and orgStatus is not checked then. Each branch
        // shows the tip only while the tab is visible, and at most once. Its preference flag
        // defaults to true and is set false as soon as the tip appears.
        if (approveStatus == 3) {
            if (userVisibleHint) {
                // 匠人
                if (SPUtils.getInstance().getBoolean("approveLoginFirst", true)) {
                requireView().findViewById<ConstraintLayout>(R.id.clToolbarTip).isShow(true)
                    SPUtils.getInstance().put("approveLoginFirst", false)
                }
            }
        } else {
            if ((orgStatus == 3 || orgStatus == 4) && userVisibleHint) {
                // 机构
                if (SPUtils.getInstance().getBoolean("orgLoginFirst", true)) {
                    requireView().findViewById<ConstraintLayout>(R.id.clToolbarTip).isShow(true)
                    SPUtils.getInstance().put("orgLoginFirst", false)
                }
            }
        }
    }

    /**
     * Two layouts. When approveStatus is 3, or orgStatus is 3 or 4, the toolbar shows the avatar
     * and a center title; otherwise it shows the residence button. Example: approve 1 with org 4
     * gives the org title and tip text. Approve 3 with org 4 gives the approve ones, since approve
     * is tested first.
     */
    private fun changeStateUi() {
        val approveStatus = SettingsUtil.getApproveStatus()
        val orgStatus = SettingsUtil.getOrgStatus()
        if (approveStatus == 3 || orgStatus == 3 || orgStatus == 4) {
            requireView().findViewById<TextView>(R.id.tvResidence).isShow(false)
            GlideLoader.loadImage(
                activity,
                SettingsUtil.getHeadImg(),
                requireView().findViewById<RoundImageView>(R.id.ivHead)
            )
            if (approveStatus == 3) {
                requireView().findViewById<TextView>(R.id.tvSpanTitle).text = "匠人中心"
                requireView().findViewById<TextView>(R.id.tvToolbarTip).text = "这里可以管理专属匠人主页哦"
            } else {
                requireView().findViewById<TextView>(R.id.tvSpanTitle).text = "机构中心"
                requireView().findViewById<TextView>(R.id.tvToolbarTip).text = "这里可以管理专属机构主页哦"
            }
            requireView().findViewById<RoundImageView>(R.id.ivHead).isShow(true)
            requireView().findViewById<TextView>(R.id.tvSpanTitle).isShow(true)
            // The dot follows NotifyManager's sellerCenterNotify; setTips repeats this when a
            // NotifyTipEvent arrives.
            requireView().findViewById<View>(R.id.viewTitleTip).isShow(NotifyManager.getInstance().sellerCenterNotify)
        } else {
            // 非匠人、非机构
            requireView().findViewById<TextView>(R.id.tvResidence).isShow(true)
            // Defaults to 1 when no count is stored; by this point initView has already raised the
            // stored count.
            refreshResidence(SharedPreferencesUtil.get(context, "alessandroTimes", 1)  as Int)
            requireView().findViewById<RoundImageView>(R.id.ivHead).isShow(false)
            requireView().findViewById<TextView>(R.id.tvSpanTitle).isShow(false)
            requireView().findViewById<ConstraintLayout>(R.id.clToolbarTip).isShow(false)
        }
        // Runs on both paths. On the second path neither of its branches can match the statuses,
        // so the tip stays hidden.
        checkShowToolbarTip()
    }

    /**
     * 按打开次数刷新入驻按钮样式
     */
    private fun refreshResidence(num: Int) {
        // Three styles by count. 1 to 3 gives white text, a white arrow and the bg_a08765_r6
        // background. 4 to 6 reaches the last branch with gold text, a gold arrow and
        // stroke_a08765_r6. Any other count gets stroke_dedede_r6 with text2 color. Example: the
        // fifth open gives gold, and the tenth and every later one gives the text2 style.
        if (1 <= num && num <= 3) {
            requireView().findViewById<TextView>(R.id.tvResidence)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_arrow_right_white,
                    0
                )
            requireView().findViewById<TextView>(R.id.tvResidence).setTextColor(
                requireActivity().getCompactColor(
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tvResidence).background =
                requireActivity().getCompactDrawable(R.drawable.bg_a08765_r6)
        } else if (4 > num || 6 < num) {
            requireView().findViewById<TextView>(R.id.tvResidence)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_arrow_right,
                    0
                )
            requireView().findViewById<TextView>(R.id.tvResidence).setTextColor(
                requireActivity().getCompactColor(
                    R.color.text2
                )
            )
            requireView().findViewById<TextView>(R.id.tvResidence).background =
                requireActivity().getCompactDrawable(R.drawable.stroke_dedede_r6)
        } else {
            requireView().findViewById<TextView>(R.id.tvResidence)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_arrow_right_gold,
                    0
                )
            requireView().findViewById<TextView>(R.id.tvResidence).setTextColor(
                requireActivity().getCompactColor(
                    R.color.gold
                )
            )
            requireView().findViewById<TextView>(R.id.tvResidence).background =
                requireActivity().getCompactDrawable(R.drawable.stroke_a08765_r6)
        }
    }

    /**
     * 设置头部信息：艺人的展示
     */
    private fun setHeaderData(data: Alessandro?) {
        // A null entry or an empty photo hides the header card and leaves its other views as they
        // were.
        if (data == null || data.photo.isNullOrEmpty()) {
            viewHeader!!.findViewById<ConstraintLayout>(R.id.clNewArtisan).isShow(false)
            return
        }
        viewHeader!!.findViewById<ConstraintLayout>(R.id.clNewArtisan).isShow(true)
        // 跳转
        viewHeader!!.findViewById<ConstraintLayout>(R.id.clNewArtisan)
            .setOnClickListener { v ->
                if (ClickController.isDoubleClick(v)) {
                    return@setOnClickListener
                }
                val uri = data.uri
                UserCenterActivity.startActivity(context, uri)
            }
        viewHeader!!.findViewById<ConstraintLayout>(R.id.clNewArtisan).visibility = View.VISIBLE
        GlideLoader.loadImage(
            activity,
            data.photo,
            viewHeader!!.findViewById<RoundImageView>(R.id.ivTitlePic)
        )
        viewHeader!!.findViewById<AppCompatTextView>(R.id.tvTitleName).text = data.nickname
        if (StringUtil.isEmpty(data.jobTitle)) {
            viewHeader!!.findViewById<AppCompatTextView>(R.id.tvTitleJob).visibility = View.GONE
        } else {
            viewHeader!!.findViewById<AppCompatTextView>(R.id.tvTitleJob).visibility =
                View.VISIBLE
            viewHeader!!.findViewById<AppCompatTextView>(R.id.tvTitleJob).text = data.jobTitle
        }
        // Measured with an AT_MOST width of 0 and an unspecified height. The resulting
        // measuredHeight sets where the gradient ends.
        viewHeader!!.findViewById<TextView>(R.id.tvTitleInfo).measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = viewHeader!!.findViewById<TextView>(R.id.tvTitleInfo)
            .measuredHeight.toFloat()
        // A vertical gradient from opaque white (-1) at the top, through whites of falling alpha,
        // to 0x40 alpha at the bottom. The stops are evenly spaced because positions is null. Set
        // as the paint shader, it fades the introduction text downward, and CLAMP keeps the last
        // color below that height.
        val gradient = LinearGradient(
            0f, 0f, 0f, measuredHeight,
            intArrayOf(
                -1,
                0xE0FFFFFF.toInt(),
                0xD0FFFFFF.toInt(),
                0xC0FFFFFF.toInt(),
                0xB0FFFFFF.toInt(),
                0xA0FFFFFF.toInt(),
                0x40FFFFFF
            ),
            null,
            Shader.TileMode.CLAMP
        )
        viewHeader!!.findViewById<TextView>(R.id.tvTitleInfo).paint.shader = gradient
        viewHeader!!.findViewById<TextView>(R.id.tvTitleInfo).text = data.introduction
        // Old tag views are removed before new ones are added, so repeated header emissions do not
        // stack tags. The layout is limited to two lines.
        viewHeader!!.findViewById<FlowLayout>(R.id.flTitleTags).setMaxLines(2)
        viewHeader!!.findViewById<FlowLayout>(R.id.flTitleTags).removeAllViews()
        if (ListUtil.isEmpty(data.tags)) {
            viewHeader!!.findViewById<FlowLayout>(R.id.flTitleTags).visibility = View.GONE
        } else {
            viewHeader!!.findViewById<FlowLayout>(R.id.flTitleTags).visibility = View.VISIBLE
            // One text view is built in code per tag, with pixel sizes and padding taken from
            // dimension resources.
            val tagSize = ListUtil.getSize(data.tags)
            for (i in 0 until tagSize) {
                val tv = AppCompatTextView(requireActivity())
                tv.setBackgroundResource(R.drawable.round_any_bg_big_corner)
                tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.sw_20px).toFloat()
                )
                tv.setPadding(
                    resources.getDimensionPixelSize(R.dimen.sw_15px),
                    resources.getDimensionPixelSize(R.dimen.sw_4px),
                    resources.getDimensionPixelSize(R.dimen.sw_15px),
                    resources.getDimensionPixelSize(R.dimen.sw_4px)
                )
                tv.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sw_5px)
                // Type 1 tags get the blue tint, text and arrow; every other type gets the gold
                // ones.
                if (data.tags[i].type == 1) {
                    tv.supportBackgroundTintList = ColorStateList.valueOf(0xFFE7F2FF.toInt())
                    tv.setTextColor(0xFF4A90E2.toInt())
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_arrow_right_blue,
                        0
                    )
                } else {
                    tv.supportBackgroundTintList = ColorStateList.valueOf(0xFFF9E9D4.toInt())
                    tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gold))
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_arrow_right_gold_small,
                        0
                    )
                }
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                // Long tag names are cut to one line, with an ellipsis at the end, at the sw_250px
                // width.
                tv.maxWidth = resources.getDimensionPixelSize(R.dimen.sw_250px)
                tv.text = data.tags[i].name
                viewHeader!!.findViewById<FlowLayout>(R.id.flTitleTags).addView(tv)
                tv.setOnClickListener { v ->
                    if (ClickController.isDoubleClick(v)) {
                        return@setOnClickListener
                    }
                    // The type is read again at click time from the captured data and index i.
                    // Type 1 opens that tag's user center. Other types search for the tag's shown
                    // text, which needs a login. When logged out, the login flow starts with an
                    // empty success callback, so the search does not resume after login.
                    if (data.tags[i].type == 1) {
                        // 标签跳转
                        UserCenterActivity.startActivity(context, data.tags[i].uri)
                    } else {
                        // 搜索跳转
                        if (SettingsUtil.getLogin()) {
                            SearchActivity.startActivity(
                                context,
                                tv.text.toString()
                            )
                        } else {
                            // 未登录跳转登录页
                            YJLogin(context).startLogin(object : YJLogin.LoginListener {
                                override fun onLoginSuccess() {}
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so changeStateUi can touch views; it uses the stored statuses
     * without fetching them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLoginState(event: LoginEvent) {
        changeStateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setTips(event: NotifyTipEvent?) {
        // Only the title dot is refreshed here, from NotifyManager's current flag.
        requireView().findViewById<View>(R.id.viewTitleTip).isShow(NotifyManager.getInstance().sellerCenterNotify)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView; no further events reach the fragment until a
        // new view is created.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
