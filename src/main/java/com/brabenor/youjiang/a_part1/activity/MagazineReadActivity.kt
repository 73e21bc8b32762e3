/*
 * Shows a magazine's articles as horizontally swiped pages, with a collapsible directory list that
 * jumps between them, and shows at most four pages to readers who have not bought the magazine.
 * The directory arrives as JSON in the launching intent, and initDirData flattens its groups into
 * listArtical. That list feeds both the pager adapter and the lookup behind directory clicks. Each
 * page change updates the counter title, the subscribe button and each article's ifReading flag
 * shown in the directory. After a login event or a return from the order page, refreshPayStatus
 * fetches the directory again, copies only isBuy into mData and rebinds both adapters.
 */
package com.brabenor.youjiang.a_part1.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.adapter.MagazineDirectoryAdapter
import com.brabenor.youjiang.a_part1.fragment.MagazineReadFragment
import com.brabenor.youjiang.b_event.LoginEvent
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MagazineArticalBean
import com.brabenor.youjiang.model.MagazineDirectoryList
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
import com.brabenor.youjiang.module.login.YJLogin

import kotlinx.android.synthetic.main.activity_magazine_read.*

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MagazineReadActivity : BaseActivity() {

    companion object {
        /**
         * Request code given to the order page and matched in onActivityResult; it is a var, so
         * any change must happen before the order page is started.
         */
        @get:JvmStatic
        var REQUEST_PAY = 1000


        @JvmStatic
        fun startActivity(context: Context, magazineUri: String, data: MagazineDirectoryList, articalId: String) {
            val intent = Intent(context, MagazineReadActivity::class.java)
            intent.putExtra("magazineUri", magazineUri)
            intent.putExtra("data", Gson().toJson(data))
            intent.putExtra("articalId", articalId)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent in onCreate and reused for the directory request, the share parameters,
     * the order URL and each fragment's arguments.
     */
    private lateinit var magazineUri: String
    /**
     * Articles of all groups flattened in directory order, so a pager position is an index into
     * this list.
     */
    private val listArtical = ArrayList<MagazineArticalBean>()
    /**
     * Filled once by initDirData; later refreshes change only its isBuy field.
     */
    var mData: MagazineDirectoryList? = null
    private lateinit var adapterPager: MagazinePagerAdapter
    private lateinit var adapterDirectory: MagazineDirectoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magazine_read)
        magazineUri = intent.getStringExtra("magazineUri")
        EventBus.getDefault().register(this)
        // initView must run before initDirData, because selecting the first page fires
        // onPageSelected, which touches the lateinit adapterDirectory.
        initView()
        initDirData()
        MyLoadingDialog.show(this)
    }

    override fun setStatusBar() {
        StatusBarTextUtil.setDarkText(this)
        StatusBarColorUtil.setTranslucentForImageView(this, 0xffffff, rlTitlebar)
    }

    private fun initView() {
        // The swipe tip appears only on the first visit, because the flag is saved as soon as the
        // tip is shown.
        if (SettingsUtil.ifReadMagazineTip()) {
            llSwipTip.visibility = View.GONE
        } else {
            llSwipTip.visibility = View.VISIBLE
            SettingsUtil.setReadMagazineTip(true)
        }
        rvDirectory.setPullRefreshEnabled(false)
        rvDirectory.setLoadMoreEnabled(false)
        adapterDirectory = MagazineDirectoryAdapter()
        adapterDirectory.onArticalItemClickListener = object : MagazineDirectoryAdapter.OnArticalItemClickListener {
            override fun onClick(group: Int, child: Int) {
                // The clicked (group, child) pair is mapped to its articleId and then searched for
                // linearly in the flat list. If the id is not found, the page stays the same, but
                // the directory still closes.
                val articalId = mData!!.list[group].list[child].articleId
                for (i in 0 until ListUtil.getSize(listArtical)) {
                    if (articalId == listArtical[i].articleId) {
                        selectPage(i)
                        break
                    }
                }
                toggleDirectory()
            }
        }
        rvDirectory.adapter = adapterDirectory
        // The activity itself listens for these clicks and dispatches them by view id in onClick.
        tvTitle.setOnClickListener(this)
        ibShare.setOnClickListener(this)
        btnSubscribe.setOnClickListener(this)
        llSwipTip.setOnClickListener(this)
    }

    private fun initDirData() {
        mData = Gson().fromJson(intent.getStringExtra("data"), MagazineDirectoryList::class.java)
        listArtical.clear()
        // Stays 0 if no article matches the requested id; if ids repeat, the last match wins.
        var selectIndex = 0
        for (i in 0 until ListUtil.getSize(mData!!.list)) {
            for (j in 0 until ListUtil.getSize(mData!!.list[i].list)) {
                val artical = mData!!.list[i].list[j]
                listArtical.add(artical)
                if (artical.articleId == intent.getStringExtra("articalId")) {
                    selectIndex = listArtical.size - 1
                }
            }
        }
        adapterPager = MagazinePagerAdapter(this)
        viewPager.adapter = adapterPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at 0, so the first selection clears the flag on article 0 before setting the
            // new one.
            var lastPosition = 0
            override fun onPageSelected(position: Int) {
                // The total counts every article, not just the pages available, so an unbought
                // magazine with 10 articles shows "1/10" although only 4 pages can be reached.
                tvTitle.text = "${position + 1}/${ListUtil.getSize(listArtical)}"
                // The condition passed to expandIf is true only when the magazine is not bought
                // and the current article has freeWatch == 1.
                btnSubscribe.expandIf(mData!!.isBuy != 1 && listArtical[position].freeWatch == 1)
                // Clearing the old flag before setting the new one keeps exactly one article
                // marked as reading; when position equals lastPosition, the flag ends up true.
                listArtical[lastPosition].ifReading = false
                listArtical[position].ifReading = true
                adapterDirectory.notifyDataSetChanged()
                lastPosition = position
            }
        })
        selectPage(selectIndex)
        adapterDirectory.list.clear()
        adapterDirectory.list.addAll(mData!!.list)
        // Only the value 1 counts as bought; any other value is treated as unbought.
        adapterDirectory.isBuy = mData!!.isBuy == 1
        adapterDirectory.notifyDataSetChanged()
    }

    private fun selectPage(selectIndex: Int) {
        // Out-of-range requests go to the last available page; for example, with 4 pages an index
        // of 7 selects page 3. This also covers directory clicks on articles beyond the unpaid
        // limit.
        if (selectIndex >= adapterPager.itemCount) {
            viewPager.setCurrentItem(adapterPager.itemCount - 1, false)
        } else {
            viewPager.setCurrentItem(selectIndex, false)
        }
    }

    /**
     * The arrow icon shows the state of the directory, and the slide-in animation plays only when
     * it opens.
     */
    private fun toggleDirectory() {
        if (rvDirectory.visibility == View.VISIBLE) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down_gray, 0)
            rvDirectory.visibility = View.GONE
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up_gray, 0)
            rvDirectory.visibility = View.VISIBLE
            rvDirectory.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pull_top_in_100ms))
        }
    }

    private fun refreshPayStatus() {
        RetrofitUtil.post("magazine/directory", hashMapOf("uri" to magazineUri),
                object : OnNetworkCallback() {
                    override fun onResponse(data: JsonElement) {
                        // Only isBuy is taken from the fresh directory; its article list is
                        // discarded.
                        val magazineDirectoryList = Gson().fromJson(data.toString(), MagazineDirectoryList::class.java)
                        mData?.isBuy = magazineDirectoryList.isBuy
                        // Re-checks the subscribe button against the page currently shown, the
                        // same way onPageSelected does.
                        btnSubscribe.expandIf(mData!!.isBuy != 1 && listArtical[viewPager.currentItem].freeWatch == 1)
                        adapterDirectory.isBuy = magazineDirectoryList.isBuy == 1
                        adapterDirectory.notifyDataSetChanged()
                        // After a purchase, the page count can grow from 4 to the full list; the
                        // onBindViewHolder override refreshes pages that already exist.
                        adapterPager.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Delivered on the main thread because the refresh updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(event: LoginEvent) {
        refreshPayStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return from the order page triggers a refresh.
        if (requestCode == REQUEST_PAY) {
            refreshPayStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvTitle -> toggleDirectory()
            R.id.ibShare -> ShareCommonDialog.showShareDialog(this, "share/magazine-directory", null, HashMap<String, String>().apply {
                this["uri"] = magazineUri
            }, object : ShareUtil.OnShareCallback {
                override fun onSuccess() {
                    ToastUtil.show("已分享")
                }

                override fun onCancel() {
                }
            })
            R.id.btnSubscribe -> {
                // Logged-in users open the order page and wait for its result. Otherwise login
                // starts, and its success callback does nothing here.
                if (SettingsUtil.getLogin()) {
                    WPTWebviewActivity.startActivityForResult(this, Constant.getBaseH5Url() + "webApp/magazineOrder/" + magazineUri, REQUEST_PAY)
                } else {
                    YJLogin(this).startLogin(object : YJLogin.LoginListener {
                        override fun onLoginSuccess() {
                        }
                    })
                }
            }
            R.id.llSwipTip -> llSwipTip.visibility = View.GONE
        }
    }

    inner class MagazinePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            // No pages exist until initDirData has parsed the directory.
            if (mData == null) {
                return 0
            }
            // For example, an unbought magazine gets 4 pages out of 10 articles and 3 out of 3; a
            // bought one gets all 10.
            if (mData!!.isBuy != 1 && ListUtil.getSize(listArtical) >= 4) {
                return 4
            }
            return ListUtil.getSize(listArtical)
        }

        override fun createFragment(position: Int): Fragment {
            val magazineReadFragment = MagazineReadFragment()
            val bundle = Bundle()
            // Each page fragment receives only the article id and magazine uri, as arguments.
            bundle.putSerializable("articalId", listArtical[position].articleId)
            bundle.putSerializable("magazineUri", magazineUri)
            magazineReadFragment.arguments = bundle
            return magazineReadFragment
        }

        /**
         * Skipping super for a fragment that already exists means a rebind after
         * notifyDataSetChanged only refreshes its buy state. The cast assumes every fragment with
         * such a tag is a MagazineReadFragment.
         */
        override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
            // FragmentStateAdapter tags its fragments with "f" + item id
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("f" + holder.itemId)
            if (fragment != null) { // if the fragment exists, only refresh its buy status
                (fragment as MagazineReadFragment).refreshBuyStatus()
            } else { // fragment hasn't been created and added yet
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
