/*
 * Collects the settings for a live broadcast and submits them in one of three modes, chosen by the
 * enum passed in the launching intent: start now, schedule a preview, or edit an existing preview.
 * onCreate reads the mode, initView wires the widgets, and then either loadPreInfo fills the form
 * from the server or loadLiveType only decides whether the live-type chooser is shown. Tapping the
 * submit button checks the title, picture and agreement, uploads the picture with ImageUploader,
 * and then save posts the form. The fields type, liveTime, picPath and mData carry state between
 * these steps. After a successful post, the result depends on the mode: it opens another screen or
 * returns RESULT_OK, and then finishes.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LivePreEditInfo
import com.brabenor.youjiang.a_live.view.LiveTimeSelectDialog
import com.brabenor.youjiang.b_util.ImageChooseUtil
import com.brabenor.youjiang.b_util.ImageUploader
import com.brabenor.youjiang.b_view.AgreemenWrapContentDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.module.slidemenu.activity.WPTServiceAgreementActivity
import kotlinx.android.synthetic.main.activity_live_setting.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class LiveSettingActivity : BaseActivity() {

    /**
     * Every PatchProxy.proxy call in this class reads this field; when a loaded patch reports
     * isSupported, the method returns at once and the patch's body runs in its place.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    //直播设置类型
    enum class LiveSettingType {
        START_LIVE,//开始直播
        PRE_LIVE,//开始预展
        EDIT_LIVE;//修改显示的预展信息

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Assigned from the intent in onCreate before initView runs, because initView and every later
     * step branch on it.
     */
    lateinit var type: LiveSettingType

    /**
     * Assigned only when loadPreInfo succeeds; save reads mData.id only in EDIT_LIVE mode.
     */
    lateinit var mData: LivePreEditInfo

    var liveTimeSelectDialog: LiveTimeSelectDialog? = null
    /**
     * Start time in seconds. It is set by the time dialog or by the loaded preview and is sent as
     * startTime for every mode except START_LIVE; it stays 0 until one of those two sets it.
     */
    var liveTime: Long = 0

    /**
     * Either a local path picked in the chooser or the cover URL from a loaded preview; submitting
     * needs it to be non-empty, and it is then uploaded.
     */
    var picPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same early-return guard opens every method and callback below, each with its own
        // index number.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 502, arrayOf(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_setting)
        setTitle("直播设置")
        // The extra must be present; a missing one makes the cast to a non-null type throw.
        type = intent.getSerializableExtra("type") as LiveSettingType
        initView()
        // EDIT_LIVE reaches loadLiveType only after the preview is loaded, so the live-type
        // checkboxes already hold the saved type when the chooser's visibility is decided.
        if (type == LiveSettingType.EDIT_LIVE) {
            loadPreInfo()
        } else {
            loadLiveType()
        }
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 503, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        //按 345:290 的宽高比设置封面区域高度
        flPic.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 514, arrayOf(), Void.TYPE).isSupported) {
                    return
                }
                val layoutParams = flPic.layoutParams
                layoutParams.height = flPic.width * 290 / 345
                flPic.layoutParams = layoutParams
            }
        })

        if (type == LiveSettingType.START_LIVE) {//开始直播
            llLiveTime.visibility = View.GONE
            btnStart.text = "开始直播"
        } else {
            // Built only for PRE_LIVE and EDIT_LIVE; in START_LIVE it stays null and the time row
            // is hidden.
            liveTimeSelectDialog = LiveTimeSelectDialog(this, object : LiveTimeSelectDialog.OnLiveTimeSelListener {
                override fun onSel(millisecond: Long, timeStr: String) {
                    if (PatchProxy.proxy(arrayOf(millisecond, timeStr), this, changeQuickRedirect, false, 515, arrayOf(java.lang.Long.TYPE, String::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    tvLiveTime.text = timeStr
                    // Milliseconds become seconds, for example 90000 becomes 90, to match what
                    // save sends and what loadPreInfo reads back.
                    liveTime = millisecond / 1000
                }
            })
            if (type == LiveSettingType.PRE_LIVE) {//开始预展
                btnStart.text = "开始预展"
            } else if (type == LiveSettingType.EDIT_LIVE) {//修改直播预告
                btnStart.text = "保存"

                // The agreement row is hidden in edit mode, which matches the submit check that
                // only requires cbDeal when the mode is not EDIT_LIVE.
                llDeal.visibility = View.GONE
                viewBottomSpace.visibility = View.VISIBLE
            }
        }

        // The checkbox starts from the persisted flag, and every change is written back, so
        // acceptance carries over to later visits.
        cbDeal.isChecked = SettingsUtil.getAcceptLiveDeal()
        cbDeal.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 516, arrayOf(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                    return
                }
                SettingsUtil.setAcceptLiveDeal(isChecked)
            }
        })

        // These views route their clicks to onClick below.
        llLiveTime.setOnClickListener(this)
        flPic.setOnClickListener(this)
        btnStart.setOnClickListener(this)
        tvDeal.setOnClickListener(this)
        iv_hint_type.setOnClickListener(this)

        // cb_live and cb_common behave like a radio pair. Checking one unchecks the other and
        // updates the fee text. Unchecking one while the other is also unchecked re-checks it, so
        // once either has been checked, one always stays checked.
        cb_live.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 517, arrayOf(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                    return
                }
                if (isChecked) {
                    cb_common.isChecked = false

                    tv_poundage.text = "横屏直播；交易手续费 10%"
                } else {
                    // When cb_common's listener unchecks this box, cb_common is already checked,
                    // so this guard does nothing and the re-check does not happen.
                    if (!cb_common.isChecked) {
                        cb_live.isChecked = true
                    }
                }
            }
        })
        cb_common.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 518, arrayOf(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                    return
                }
                if (isChecked) {
                    cb_live.isChecked = false

                    tv_poundage.text = "竖屏直播；交易手续费 5%"
                } else {
                    if (!cb_live.isChecked) {
                        cb_common.isChecked = true
                    }
                }
            }
        })
    }

    private fun loadLiveType() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 504, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // The server field isLandscape equals 1 when the landscape option applies.
        RetrofitUtil.post("anchor/landscape", null,object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 519, arrayOf(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                //横屏显示 1
                val isLandscape = data.asJsonObject.get("isLandscape").asInt
                // The chooser is also kept when cb_live is already checked, so a preview saved as
                // landscape still shows its type while editing.
                ll_live_type.expandIf(isLandscape == 1 || cb_live.isChecked)
            }
        })
    }

    private fun loadPreInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 505, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // Fetches the preview to edit; on a nonzero code or a null result the server message is
        // shown and the form stays empty.
        RetrofitUtil.post(this, "anchor/get-preview", null, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 520, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (result != null && result.code == 0) {
                    // The response data is turned back into a string and parsed again as
                    // LivePreEditInfo.
                    mData = Gson().fromJson(result.data.toString(), LivePreEditInfo::class.java)

                    etTitle.setText(mData.title)
                    liveTime = mData.startTime
                    // The stored time is in seconds and the formatter needs milliseconds, so 90
                    // becomes 90000.
                    val position = liveTime * 1000
                    val simpleDateFormat = SimpleDateFormat("M月d日 HH:mm")
                    tvLiveTime.text = simpleDateFormat.format(position)

                    GlideLoader.loadImage(mContext, mData.cover, ivPic)
                    // picPath takes the existing cover URL, so a save without choosing a new
                    // picture still passes the non-empty check.
                    picPath = mData.cover

                    etShare.setText(mData.share)

                    // The order matters: assigning cb_common second fires its listener, which
                    // unchecks cb_live, so the "2" case ends with only cb_common checked.
                    cb_live.isChecked = "1".equals(mData.liveType)
                    cb_common.isChecked = "2".equals(mData.liveType)

                    // Called only after the checkboxes are set, so the cb_live test in
                    // loadLiveType sees the loaded type.
                    loadLiveType()
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {
                if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 521, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Receives the uploaded key for the cover and posts every field. Only EDIT_LIVE adds the
     * preview id, and every mode except START_LIVE adds startTime and uses the preview endpoint.
     */
    private fun save(picUrl: String) {
        if (PatchProxy.proxy(arrayOf(picUrl), this, changeQuickRedirect, false, 506, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        val params = HashMap<String, String>()

        if (type == LiveSettingType.EDIT_LIVE) {
            params["id"] = mData.id
        }

        params["title"] = etTitle.text.toString()
        params["cover"] = picUrl
        params["share"] = etShare.text.toString()
        // Live type is encoded as "1" for landscape (cb_live) and "2" otherwise, the same codes
        // loadPreInfo reads.
        params["liveType"] = if (cb_live.isChecked) "1" else "2"

        val url = if (type == LiveSettingType.START_LIVE) {//开始直播
            "anchor/immediate-live"
        } else {//开始预展或修改直播预告
            // The time is sent as a decimal string of seconds, for example "90".
            params["startTime"] = "" + liveTime
            "preview/save-preview"
        }

        RetrofitUtil.post(this, url, params, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel?) {
                if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 528, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (result != null && result.code == 0) {
                    // On success, START_LIVE opens the seller live screen, PRE_LIVE opens the
                    // preview detail for the current user's uri, and EDIT_LIVE only sets RESULT_OK
                    // for the caller; every branch then finishes.
                    when (type) {
                        LiveSettingType.START_LIVE -> {//开始直播
                            SellerLiveActivity.startActivity(mContext)
                        }
                        LiveSettingType.PRE_LIVE -> {//开始预展
                            LivePreviewDetailActivity.startActivity(mContext, SettingsUtil.getUserUri())
                        }
                        LiveSettingType.EDIT_LIVE -> {//修改直播预告
                            setResult(Activity.RESULT_OK)
                        }
                    }

                    callFinish()
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            override fun onFailure(t: Throwable?) {
                if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 529, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 530, arrayOf(), Void.TYPE).isSupported) {
                    return
                }
                // Closes the loading dialog that the upload's onStart opened, whether the post
                // succeeded or failed.
                MyLoadingDialog.dismiss()
            }
        })

    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 507, arrayOf(View::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onClick(v)

        // Repeated taps in quick succession are dropped here so that a double tap cannot upload
        // and submit twice.
        if (ClickController.isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.llLiveTime -> {//选择直播时间
                hideKeyboard()
                // The safe call matters because the dialog is null in START_LIVE mode.
                liveTimeSelectDialog?.show()
            }
            R.id.flPic -> {//选择图片
                // Asks for one picture, so the callback reads only list[0] and shows it with
                // fitCenter.
                ImageChooseUtil(this@LiveSettingActivity).choosePic(1, object : ImageChooseUtil.ChooseImageCallback {
                    override fun chooseImage(list: ArrayList<String>) {
                        if (PatchProxy.proxy(arrayOf(list as Any), this, changeQuickRedirect, false, 524, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        picPath = list[0]
                        Glide.with(this@LiveSettingActivity)
                                .load(picPath)
                                .fitCenter()
                                .into(ivPic)
                    }
                })
            }
            R.id.tvDeal -> {
                WPTServiceAgreementActivity.start(this, "live")
            }
            R.id.iv_hint_type -> {//直播说明
                showLiveTypeSpecification()
            }
            R.id.btnStart -> {//提交
                // Checks run in order (title, then picture, then agreement), and the first failure
                // shows its message and stops.
                if (StringUtil.isEmpty(etTitle.text.toString())) {
                    ToastUtil.show("请填写直播主题")
                    return
                }
                if (StringUtil.isEmpty(picPath)) {
                    ToastUtil.show("请上传直播展示图")
                    return
                }
                //非修改逻辑
                if (type != LiveSettingType.EDIT_LIVE) {
                    if (!cbDeal.isChecked) {
                        ToastUtil.show("请阅读并同意《有匠直播协议》")
                        return
                    }
                }

                // The single picture is uploaded first, and the form is posted only from
                // onSuccess.
                val picList = ArrayList<String>().apply { add(picPath) }
                ImageUploader(picList, object : ImageUploader.OnImageUploadListener {
                    override fun onStart() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 525, arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        MyLoadingDialog.show(mContext)
                    }

                    override fun onFailed() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 526, arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        ToastUtil.show("图片上传失败")
                        // A failed upload closes the loading dialog here, because save and its
                        // onFinish never run in that case.
                        MyLoadingDialog.dismiss()
                    }

                    override fun onSuccess(listKey: ArrayList<String>, listUrl: ArrayList<String>) {
                        if (PatchProxy.proxy(arrayOf(listKey, listUrl), this, changeQuickRedirect, false, 527, arrayOf(ArrayList::class.java, ArrayList::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        // The first upload key, not its URL, is sent as the cover.
                        save(listKey[0])
                    }
                }).upload()
            }
        }
    }

    private fun showLiveTypeSpecification() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 508, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // The explanation text is cached in SettingsUtil; only an empty cache triggers a network
        // fetch, and every later tap reuses the stored text.
        if (TextUtils.isEmpty(SettingsUtil.getAgreementLiveType())) {
            loadProtocolDataAndShowDialog()
        } else {
            AgreemenWrapContentDialog(this@LiveSettingActivity, "直播类型说明", SettingsUtil.getAgreementLiveType()).show()
        }
    }

    private fun loadProtocolDataAndShowDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 509, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        RetrofitUtil.post(this, "app/get-protocol", null, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 522, arrayOf(BaseModel::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (result.code == 0) {
                    val data = result.data
                    // The liveTypeHorizontal text is stored before the dialog shows it, so later
                    // taps skip the request; when the code is nonzero, nothing is stored or shown.
                    SettingsUtil.setAgreementLiveType(data.asJsonObject.get("liveTypeHorizontal").asString)
                    AgreemenWrapContentDialog(this@LiveSettingActivity, "直播类型说明", SettingsUtil.getAgreementLiveType()).show()
                }
            }

            override fun onFailure(t: Throwable) {
                if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 523, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
            }

            override fun onFinish() {

            }
        })
    }
}
