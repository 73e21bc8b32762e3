/*
 * A bottom-sheet style dialog for managing a live lottery. showDialog posts the anchor uri to
 * "live-lottery/check-add", stores the parsed LiveLotteryCheck and the uri, and only then shows
 * itself. onViewCreated reads those fields and imagePath to build a two-tab pager: a settings page
 * and a record page. The dialog listens on EventBus while its view exists and closes on event code
 * 65. onStart makes the window transparent and bottom-anchored, and turns off back-key and
 * outside-tap cancelling.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.fragment.LotteryRecordFragment
import com.brabenor.youjiang.a_live.fragment.LotterySettingFragment
import com.brabenor.youjiang.b_view.AgreemenDialog
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.model.LiveLotteryCheck
import com.brabenor.youjiang.util.app.PixelUtil
import com.brabenor.youjiang.util.data.GsonUtil
import kotlinx.android.synthetic.main.dialog_lottery_manager.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LotteryManagerDialog : DialogFragment() {

    /**
     * Handed to the settings fragment so that page can close this dialog through dismiss().
     */
    interface OnDismissDialog {
        fun dismissDialog()
    }

    /**
     * Stays null until showDialog gets a response. It is passed to the settings page and supplies
     * the rule text for the regulation dialog.
     */
    var liveLotteryCheck: LiveLotteryCheck? = null
    var uri: String = ""
        set(value) {field = value}
    /**
     * Read only in onViewCreated, where it goes to settingFragment.setLocalPath. It must be set
     * before the view is created to have any effect.
     */
    var imagePath: String = ""
        set(value) {
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var dialogRootView = container
        val context = context!!
        //没有容器时挂载到Activity的decorView上
        if (dialogRootView == null && context is Activity) {
            dialogRootView = context.window.decorView as ViewGroup
        }

        // Passing a parent with attachToRoot false gives the root layout params from that parent
        // without attaching the view to it.
        val dialogLiveFlowerView = LayoutInflater.from(context).inflate(
                R.layout.dialog_lottery_manager,
                dialogRootView,
                false
        )
        return dialogLiveFlowerView
    }

    var settingFragment: LotterySettingFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // settingFragment is created only here. Until the view exists, the hideKeyboard call in
        // dismiss() does nothing because the null-safe call skips it.
        settingFragment = LotterySettingFragment.newInstance(liveLotteryCheck, uri)
        settingFragment?.dismissDialog = object : OnDismissDialog {
            override fun dismissDialog() {
                dismiss()
            }
        }
        settingFragment?.setLocalPath(imagePath)
        val views = listOf<Fragment>(
                settingFragment!!,
                LotteryRecordFragment.newInstance(uri)
        )
        val titles = arrayOf("抽奖设置", "开奖记录")
        val myFragmentPagerAdapter = MyFragmentPagerAdapter(childFragmentManager, views)
        view.vpLottery.adapter = myFragmentPagerAdapter
        // A limit equal to the page count keeps both pages created instead of destroying the one
        // that is off screen.
        view.vpLottery.offscreenPageLimit = views.size
        // The titles are matched to pages by position, so their order must follow the views list.
        view.tab_layout.setViewPager(view.vpLottery, titles)

        view.iv_regulation.setOnClickListener {
            showRegulationDialog()
        }
        view.tv_regulation.setOnClickListener {
            showRegulationDialog()
        }
        view.iv_close.setOnClickListener {
            dismiss()
        }
        // Registration here is paired with the unregister in dismiss() and onDestroyView().
        EventBus.getDefault().register(this)

    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss(), while the settings page is still
        // attached.
        settingFragment?.hideKeyboard()
        super.dismiss()
        EventBus.getDefault().unregister(this)


    }

    /**
     * 加载页面
     * @param anchorUri String
     * @param fragmentManager FragmentManager
     */
    fun showDialog(anchorUri: String, fragmentManager: FragmentManager) {
        // Nothing is shown unless onResponse runs. onFinish closes the shared loading dialog.
        RetrofitUtil.post("live-lottery/check-add", mapOf(
                "anchorUri" to anchorUri
        ),object :OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                liveLotteryCheck = GsonUtil.gsonToBean(data.toString(), LiveLotteryCheck::class.java)
                // uri is assigned before show() so onViewCreated passes the new anchor to both
                // pages.
                uri = anchorUri
                show(fragmentManager, "liveLottery")
            }

            override fun onFinish() {
                super.onFinish()
                MyLoadingDialog.dismiss()
            }
        })
    }

    /**
     * Delivered on the main thread because the handler dismisses UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeLotteryDialog(event: EventBusModel) {
        when (event.event) {
            65 -> dismiss()
        }
    }

    private fun showRegulationDialog() {
        val context = context!!
        // The rule is null if the check data never arrived.
        val agreemenDialog = AgreemenDialog(context,"抽奖规则说明", liveLotteryCheck?.rule)
        agreemenDialog.setCanceledOnTouchOutside(false)
        agreemenDialog.setCancelable(false)
        agreemenDialog.show()
    }


    override fun onStart() {
        super.onStart()
        dialog!!.window?.let {
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
            val metrics = DisplayMetrics()
            if (activity != null && activity!!.windowManager != null) {
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                val params = it.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    // The height is fixed at 571dp when isVerticalScreen returns true; otherwise
                    // the window fills the height.
                    height = if (PixelUtil.isVerticalScreen(context))
                        571.dpToPixel()
                    else
                        LinearLayout.LayoutParams.MATCH_PARENT
                }
                it.attributes = params
            }
        }
        // Back-key and outside-tap cancelling are off, so the dialog closes only through
        // dismiss(): the close icon, the settings callback or the EventBus event.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
    override fun onDestroyView() {
        // The check is needed because dismiss() may already have unregistered this dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
