/*
 * Shows an organisation's members in three pager tabs, one MemberManagerFragment each for indices
 * 0, 1 and 2, and keeps each tab title's member count up to date from the server. The counts come
 * from "org-member-invite/count" on every onResume and again whenever onMemberNumberRefresh is
 * called through IMemberManagerListener. The response writes into the tab title views that
 * initViewPager creates, so the pager must be built in onCreate before any count can be shown. Two
 * views open the same HTML usage-instructions dialog. Each method first offers its call to
 * Robust's PatchProxy and returns at once when a patch handles it.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.AgreemenWrapContentDialog
import com.brabenor.youjiang.interfaces.IMemberManagerListener

import kotlinx.android.synthetic.main.activity_member_manager.*

class MemberManagerActivity : BaseActivity(),IMemberManagerListener {
    // Set once by initViewPager; its size also becomes the pager's offscreen page limit.
    private var fragments: List<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a Robust patch is installed for this method, PatchProxy runs it and reports
        // isSupported, so the original body is skipped; every method and listener below opens with
        // the same guard.
        val `object` = PatchProxy.proxy(
            arrayOf<Any?>(savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            2657,
            arrayOf<Class<*>>(Bundle::class.java),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the synthetic views (viewpager, layoutTab,
        // tvUseDirections, ivQuestion) are used below.
        setContentView(R.layout.activity_member_manager)
        initViewPager()
        // The text link and the question icon below both open the same instructions dialog.
        tvUseDirections
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val `object` = PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        2669,
                        arrayOf<Class<*>>(
                            View::class.java
                        ),
                        Void.TYPE
                    )
                    if (`object`.isSupported) {
                        return
                    }
                    // The click is reported to the event tracker before the dialog opens.
                    OctopusASMEventPicker.trackViewOnClick(v)
                    showUseDirectionsDialog()
                }
            })
        ivQuestion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any?>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    2670,
                    arrayOf<Class<*>>(
                        View::class.java
                    ),
                    Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                OctopusASMEventPicker.trackViewOnClick(v)
                showUseDirectionsDialog()
            }
        })
    }

    /**
     * 使用说明 弹窗
     */
    private fun showUseDirectionsDialog() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2658,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        // The text is HTML: <br> breaks lines, <b> marks key rules, and &#160; entities indent the
        // numbered and lettered items.
        val sb =
            "在成员管理中，您可以灵活管理机构/团体成员，成员需要<b>完成匠人认证</b>才可加入您的机构/团体。<br><br>以下部分按钮的使用说明：<br><br>&#160;&#160;1.邀约中：<br>&#160;&#160;&#160;&#160;&#160;&#160;a.点击“二维码邀请”，可生成邀请二维码图片，批量发送。邀请二维码永久有效。与扫码邀请的成员签约时间<b>默认为1年</b>。<br>&#160;&#160;&#160;&#160;&#160;&#160;b.点击“站内邀请”，可搜索有匠app内的注册用户，并发送邀请。与站内邀请的成员签约时间<b>可选择“1年”或“终身</b>”。<br>&#160;&#160;&#160;&#160;&#160;&#160;c.点击“提醒认证”，对应的用户会“消息-系统通知”收到提醒，每天最多给<b>每位用户发送1次</b>“提醒认证”。<br>&#160;&#160;2.已签约：<br>&#160;&#160;&#160;&#160;&#160;&#160;a.点击“解约”，将与成员解除关联，该成员的“匠人主页-所属机构”将不再显示您的机构。<br>&#160;&#160;&#160;&#160;&#160;&#160;b.距离签约<b>到期日30天内</b>，可以点击“续约”按钮进行续约。</br>&#160;&#160;&#160;&#160;&#160;&#160;c.点击“置顶”，可以将该成员至于成员列表的顶部，您<b>最多可置顶6名</b>成员。<br>&#160;&#160;3.已解约：<br>&#160;&#160;&#160;&#160;&#160;&#160;a.点击“邀请签约”，该成员在“消息-系统通知”里会收到邀约通知。<br>"
        // The dialog gets a fixed title and the HTML string above as its body.
        AgreemenWrapContentDialog(this, "使用说明", sb).show()
    }

    override fun onResume() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2659,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        super.onResume()
        // Counts are reloaded each time the screen comes to the foreground, including the first
        // time after onCreate, so returning to this screen shows current numbers.
        loadMemberNum()
    }

    private fun initViewPager() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2660,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        // Indices 0, 1 and 2 line up with the tab titles below and with the three counts that
        // loadMemberNum writes by the same index.
        fragments = listOf(
            MemberManagerFragment.newInstance(0),
            MemberManagerFragment.newInstance(1),
            MemberManagerFragment.newInstance(2)
        )
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        viewpager.adapter = adapter
        // layoutTab creates one title view per string, in order; loadMemberNum later replaces
        // these texts by index with the text plus a count.
        layoutTab.setViewPager(
            viewpager, arrayOf("邀约中", "已签约", "已解约")
        )
        // With three fragments the limit is 3, so every page stays loaded while the user swipes
        // between tabs.
        viewpager.offscreenPageLimit = fragments!!.size //预加载
    }

    private fun loadMemberNum() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2661,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        // No parameters are sent; the three counts come back together in one JSON object.
        RetrofitUtil.post("org-member-invite/count", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any>(data),
                    this, changeQuickRedirect, false, 2667, arrayOf<Class<*>>(
                        JsonElement::class.java
                    ), Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                // Each key must be present in the response object; the values are read as strings
                // so they go straight into the title text.
                val countInviting = data.asJsonObject["countInviting"].asString
                val countSigned = data.asJsonObject["countSigned"].asString
                val countRescission = data.asJsonObject["countRescission"].asString

                // For example, countInviting "4" makes the first title "邀约中 4"; titles 1 and 2
                // follow the same pattern with their own counts.
                var tvTitle = layoutTab.getTitleView(0)
                tvTitle.text = "邀约中 $countInviting"

                tvTitle = layoutTab.getTitleView(1)
                tvTitle.text = "已签约 $countSigned"

                tvTitle = layoutTab.getTitleView(2)
                tvTitle.text = "已解约 $countRescission"
            }

            override fun onFailure(msg: String?, code: Int) {
                val `object` = PatchProxy.proxy(
                    arrayOf<Any?>(msg, code),
                    this, changeQuickRedirect, false, 2668, arrayOf<Class<*>>(
                        String::class.java, Int::class.javaPrimitiveType!!
                    ), Void.TYPE
                )
                if (`object`.isSupported) {
                    return
                }
                // On failure the titles keep their previous text and the server message is shown
                // as a toast.
                ToastUtil.show(msg)
            }

        })
    }


    //刷新数量
    override fun onMemberNumberRefresh() {
        val `object` = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            2662,
            arrayOf<Class<*>>(),
            Void.TYPE
        )
        if (`object`.isSupported) {
            return
        }
        // Sends the same request as onResume, so the titles update without leaving the screen.
        loadMemberNum()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun launch(context: Context) {
            val `object` = PatchProxy.proxy(
                arrayOf<Any>(context),
                this,
                changeQuickRedirect,
                false,
                2666,
                arrayOf<Class<*>>(
                    Context::class.java
                ),
                Void.TYPE
            )
            if (`object`.isSupported) {
                return
            }
            // No extras are added, because this screen needs nothing from its caller.
            context.startActivity(Intent(context, MemberManagerActivity::class.java))
        }
    }
}
