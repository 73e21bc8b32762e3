/*
 * The activity shows a center screen in one of two modes, chosen once in onCreate from the stored
 * approve status and kept in isOrg. On every onResume, loadData posts a summary request;
 * OrgCenterCallback or ArtisanCenterCallback then fills the header and counts and calls back into
 * toZeroString, setItemClickListener and share, which is why those are internal. The live button
 * runs a chain: checkPermission, then checkLiveStatus, then liveEntrance, which shows a toast, a
 * ban dialog or the live option popup.
 */
package com.brabenor.youjiang.a_part2

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brabenor.permissionmaster.PermissionMaster
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener
import com.brabenor.permissionmaster.model.MultiplePermissionsReport
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.CourseListActivity
import com.brabenor.youjiang.a_part4.activity.HonorListActivity
import com.brabenor.youjiang.a_part4.activity.MagnumOpusManagerActivity
import com.brabenor.youjiang.a_part4.activity.ReportListActivity
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.LiveOptionPopup
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.b_view.ShareQrcodeDialog
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.model.CheckLiveStatus
import com.brabenor.youjiang.util.app.PixelUtil
import com.brabenor.youjiang.view.FormLineView

/**
 * 匠人中心、机构中心
 */
class AlessandroCenterActivity : BaseActivity() {

    /**
     * Set only in onCreate, before initView and before the first onResume, so loadData always sees
     * the final mode; false means the artisan mode.
     */
    var isOrg: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alessandro_center)
        // Any approve status other than exactly 3 selects the organization mode.
        if (SettingsUtil.getApproveStatus() != 3) {
            isOrg = true
        }

        // Organization mode hides the reporter, representative and goods rows and shows the member
        // row; artisan mode only hides the member row and leaves the others as the layout defines
        // them.
        if (isOrg) {
            setTitle("机构中心")
            findViewById<TextView>(R.id.tvHomeName).text = "机构主页"
            findViewById<FormLineView>(R.id.approveReporter).isShow(false)
            findViewById<FormLineView>(R.id.approveRepresentative).isShow(false)
            findViewById<FormLineView>(R.id.approveGoods).isShow(false)
            findViewById<FormLineView>(R.id.orgMember).isShow(true)
        } else {
            setTitle("匠人中心")
            findViewById<TextView>(R.id.tvHomeName).text = "匠人主页"
            findViewById<FormLineView>(R.id.orgMember).isShow(false)
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the counts after returning from the list screens
        // opened from this page; each load builds a new callback that rebinds the header and row
        // listeners.
        loadData()
    }

    private fun initView() {
        StatusBarColorUtil.setTranslucentForImageView(this, 0xFFFFFF, findViewById<LinearLayout>(R.id.llRoot))

        // The order tip reads the seller center notify flag only here, and initView runs only from
        // onCreate.
        findViewById<View>(R.id.approveOrderTip).isShow((NotifyManager.getInstance().sellerCenterNotify))

        findViewById<ImageButton>(R.id.ibRight1).setImageResource(R.mipmap.icon_live)
        // The live button is given new RelativeLayout params: wrap width, full height, aligned to
        // the parent's right, with a 17.5 dp right margin converted to pixels.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, PixelUtil.dp2px(this, 17.5f), 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        findViewById<ImageButton>(R.id.ibRight1).layoutParams = params
        findViewById<ImageButton>(R.id.ibRight1).setOnClickListener {
            this.checkPermission()
        }

        // The goods listener keeps the activity for its permission check, while the member and
        // order listeners take the context from the row view they receive.
        findViewById<FormLineView>(R.id.approveGoods).setOnClickListener(GoodsManageClickListener(this))
        val orgMember = findViewById<FormLineView>(R.id.orgMember)
        orgMember.setOnClickListener(MemberManagerClickListener(orgMember))
        val approveOrder = findViewById<FormLineView>(R.id.approveOrder)
        approveOrder.setOnClickListener(OrderListClickListener(approveOrder))

        findViewById<FormLineView>(R.id.approveMoney).setOnClickListener {
            JumpPageUtil.jumpToWallet(this, false)
        }
    }

    /** 请求数据 */
    private fun loadData() {
        // The endpoint and the callback class both follow isOrg; both requests send null params.
        if (isOrg) {
            RetrofitUtil.post("user-center/org-summary", null, OrgCenterCallback(this))
        } else {
            RetrofitUtil.post("user-center/artisan-summary", null, ArtisanCenterCallback(this))
        }
    }

    /**
     * 分享
     * @param type 1=二维码卡片，其他=分享面板
     */
    internal fun share(type: Int, uri: String) {
        // 回调
        val callback = object : ShareUtil.OnShareCallback {
            // A successful share is reported to "share/callback" with type "2" and the shared uri;
            // no callback is passed, so the reply is not handled here.
            override fun onSuccess() {
                val map = HashMap<String, String>()
                map["type"] = "2"
                map["shareUri"] = uri
                RetrofitUtil.post(mContext, "share/callback", map, null)
            }

            // A cancelled share reports nothing.
            override fun onCancel() {}
        }
        // Both branches attach the same statistics object under "yj_homepage".
        val statisticsData = JsonObject()
        statisticsData.addProperty("userUri", uri)
        // Type 1 opens the QR card dialog with only the uri; both share click listeners in this
        // package pass 1.
        if (type == 1) {
            val params = HashMap<String, String>()
            params["uri"] = uri
            ShareQrcodeDialog.getShareDialog(mContext, "user/get-home-page-share-img", params, callback)
                .setStatisticsInfo("yj_homepage", statisticsData)
        } else {
            val params = HashMap<String, String>()
            params["uri"] = uri
            // The share panel adds operator only when logged in, so a logged-out share sends the
            // uri alone.
            if (SettingsUtil.getLogin()) {
                params["operator"] = SettingsUtil.getUserUri()
            }
            ShareCommonDialog.showShareDialog(
                mContext,
                "share/get-share-home-params",
                "user/get-home-page-share-img",
                params,
                callback
            ).setStatisticsInfo("yj_homepage", statisticsData)
        }
    }

    /** 整型转换 */
    internal fun toZeroString(num: Int): String {
        // A count of 0 becomes an empty string, so the row shows no number; for example, 12 gives
        // "12" and 0 gives "".
        return when (num) {
            0 -> ""
            else -> num.toString()
        }
    }

    /** 列表项点击事件 */
    internal fun setItemClickListener(uri: String) {
        // Called on every summary response, so each click uses the latest userinfoUri; before the
        // first response these rows have no listener from this method. The reporter and
        // representative rows get listeners even when hidden in organization mode.
        findViewById<FormLineView>(R.id.approveCursor).setOnClickListener {
            CourseListActivity.startActivity(this, uri)
        }
        findViewById<FormLineView>(R.id.approveReporter).setOnClickListener {
            ReportListActivity.launch(this, uri)
        }
        findViewById<FormLineView>(R.id.approveRepresentative).setOnClickListener {
            MagnumOpusManagerActivity.launch(this, uri)
        }
        findViewById<FormLineView>(R.id.approveHonor).setOnClickListener {
            HonorListActivity.startActivity(this, uri)
        }
    }

    private fun checkPermission() {
        // The live flow continues only when camera, audio and both storage permissions are all
        // granted; any denial shows a toast.
        PermissionMaster.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        checkLiveStatus()
                    } else {
                        ToastUtil.show("请允许录制视频权限")
                    }
                }
            })
            .check()
    }

    /** 检测进入直播间结果 */
    private fun checkLiveStatus() {
        // Code 0 is the only success path: data is turned back into a string and parsed into
        // CheckLiveStatus with Gson; any other code toasts the server message.
        RetrofitUtil.post(mContext, "anchor/click-live", null, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (result.code == 0) {
                    val data: CheckLiveStatus =
                        Gson().fromJson(result.data.toString(), CheckLiveStatus::class.java)
                    liveEntrance(data)
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            // A network failure only toasts, and onFinish does nothing, so no loading state is
            // held.
            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }
        })
    }

    /** 直播意向类型入口 */
    private fun liveEntrance(data: CheckLiveStatus) {
        // Order matters. Status 2 with identity 1 is checked first, then status 4; every other
        // case opens the popup. For example, status 2 with identity 0 falls through to the popup.
        when {
            // 正在其他设备直播
            data.status == 2 && data.identity == 1 -> {
                ToastUtil.show("您正在使用其他设备进行直播")
            }
            // 被封禁
            data.status == 4 -> {
                // The dialog's only button uses the shared DismissDialogClickListener to close it.
                CommonAlertDialog.Builder(mContext).setTitle("由于你违反了平台规则，暂不能使用该功能，如有疑问，请搜索10000，私信有匠小助手")
                    .setRightButton("知道了", DismissDialogClickListener).build().show()
            }
            // 主页“直播”弹出浮层
            else -> {
                // The popup is anchored at the live button. Its unbind callback hides that button,
                // and the next summary response sets its visibility again through showLive.
                LiveOptionPopup(this, data, object : LiveOptionPopup.OnUnbindListener {
                    override fun unbind() {
                        findViewById<ImageButton>(R.id.ibRight1).visibility = View.GONE
                    }
                }).show(findViewById<ImageButton>(R.id.ibRight1), window)
            }
        }
    }
}
