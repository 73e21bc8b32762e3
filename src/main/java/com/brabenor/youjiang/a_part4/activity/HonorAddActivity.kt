/*
 * Collects honor certificate images and submits them. An ImageChooseView fills the shared listImg,
 * and a list callback enables the submit button while the list has items. Submitting uploads the
 * images, joins the returned keys and posts them to cert/add; on success the user moves to
 * HonorVerifyActivity and this screen closes. The progress dialog is shown when the upload starts
 * and stays open across the upload and the save request, closing on upload failure or when the
 * save request finishes. isOrg is fixed once in init and chooses both the hint text and whether
 * the request carries a type.
 */
package com.brabenor.youjiang.a_part4.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.ImageUploader
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_view.ImageChooseView
import com.brabenor.youjiang.b_view.MyProgressDialog

class HonorAddActivity : BaseActivity(), View.OnClickListener {
    private lateinit var dialog: MyProgressDialog
    /** Organisation status 3 or 4 */
    private var isOrg = false

    /**
     * This is the backing list handed to ImageChooseView. Its insert and remove notifications
     * drive the submit button's clickability and background.
     */
    private var listImg: ObservableArrayList<String?> = ObservableArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor_add)
        title = "添加荣誉"
        init()
    }

    private fun init() {
        // The status is read once at start, so a status change while this screen is open alters
        // neither the hint nor the submitted type.
        isOrg =
            (SettingsUtil.getOrgStatus() == 3 ||
                    SettingsUtil.getOrgStatus() == 4)

        dialog = MyProgressDialog(this).apply {
            hideProgress()
        }

        if (isOrg) {
            findViewById<TextView>(R.id.tvInfo2).text = "可以上传的荣誉包含：社会组织等级、荣誉证书等"
        } else {
            findViewById<TextView>(R.id.tvInfo2).text =
                "可以上传的荣誉包含：赛事获奖、荣誉称号、非遗传承、技能职称、收藏参展、聘书、会员证等。"
        }

        findViewById<ImageChooseView>(R.id.viewChoose).init(listImg)

        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvService).setOnClickListener(this)
        // This must come after setOnClickListener, because Android's setOnClickListener makes a
        // view clickable again. Reversing the order would leave submit active with no images.
        findViewById<Button>(R.id.btnSubmit).isClickable = false

        listImg.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String?>>() {
            override fun onChanged(sender: ObservableList<String?>) {}
            override fun onItemRangeChanged(
                sender: ObservableList<String?>,
                positionStart: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableList<String?>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Any insertion enables submit, because the list cannot be empty right after one.
                findViewById<Button>(R.id.btnSubmit).isClickable = true
                findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.round_gold_bg_4dp_corner)
            }

            override fun onItemRangeMoved(
                sender: ObservableList<String?>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<String?>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Removals re-check emptiness. Removing one of two images leaves one, so submit
                // stays enabled; removing the only image disables it and sets the grey background.
                // Replacements and onChanged notifications leave the button as it is.
                if (ListUtil.isEmpty(listImg)) {
                    findViewById<Button>(R.id.btnSubmit).isClickable = false
                    findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.round_c8c8c8_bg_4dp_corner)
                } else {
                    findViewById<Button>(R.id.btnSubmit).isClickable = true
                    findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.round_gold_bg_4dp_corner)
                }
            }

        })
    }


    /**
     * 上传图片
     */
    private fun uploadImage() {
        // The current images are copied into a new list, so the uploader gets the list's contents
        // as they stand when submit is pressed.
        val list = ArrayList<String?>()
        val size: Int = listImg.size
        for (i in 0 until size) {
            list.add(listImg[i])
        }

        ImageUploader(list, object : ImageUploader.OnImageUploadListener {
            // The dialog shown in onStart stays open here, and saveHonor's onFinish dismisses it.
            override fun onSuccess(listKey: ArrayList<String>, listUrl: ArrayList<String>) {
                saveHonor(listKey)
            }

            override fun onFailed() {
                dialog.dismiss()
                ToastUtil.show("上传失败")
            }

            override fun onStart() {
                dialog.show()
            }
        }).upload()
    }

    /**
     * 保存荣誉
     * @param listKey
     */
    private fun saveHonor(listKey: ArrayList<String>) {
        val param = HashMap<String, String>()
        // All uploaded keys travel in one certificateImage value, joined with a comma separator.
        val keys = ListUtil.splice2String(",", listKey)
        param["certificateImage"] = keys
        // Only organisations send type 2, and for everyone else the type field is left out of the
        // request.
        if (isOrg) {
            param["type"] = "2"
        }
        RetrofitUtil.post(
            "cert/add", param,
            object : OnNetworkCallback() {
                override fun onFailure(msg: String, code: Int) {
                    ToastUtil.show(msg)
                }

                override fun onResponse(data: JsonElement) {
                    ToastUtil.show("提交成功")
                    // The verify screen is started before callFinish closes this one.
                    startActivity(Intent(mContext, HonorVerifyActivity::class.java))
                    callFinish()
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

            }
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view matches no branch, so the click does nothing beyond super.onClick.
        when (v?.id) {
            R.id.btnSubmit -> {
                uploadImage()
            }
            R.id.tvService -> {
                JumpPageUtil.startServiceIM(this)
            }
        }
    }
}
