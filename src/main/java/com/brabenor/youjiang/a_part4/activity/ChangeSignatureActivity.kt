/*
 * Lets the user edit either an organization introduction or a personal one, with the mode fixed by
 * two boolean intent extras. initData asks the view model to fetch the current text, and the
 * introduction observer fills the field. That observer also sets the shared isReviewing flag,
 * rebuilds the hints and turns editing on or off. save() checks the review state and the text
 * before handing it to the view model, whose saveSuccess and saveError events show dialogs,
 * refetch the text, or cache it and close. The second launch overload first fetches approval
 * status from the server to work out both flags.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.ChangeSignatureViewModel
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityChangeSignatureBinding
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.ChangeSignature

/**
 *    desc   :设置个人、机构介绍
 */
class ChangeSignatureActivity : BaseActivity<ActivityChangeSignatureBinding, ChangeSignatureViewModel>() {

    /**
     * Read from the "isOrg" extra in initView, so it is final before initData runs; it picks the
     * title, the fetch call and the hint wording, and it takes precedence over isArtisan
     * everywhere.
     */
    var isOrg = false
    var isArtisan = false // 是否匠人认证通过
    /**
     * Written only by the introduction observer, so it stays false until the first fetch result
     * arrives; until then neither save nor the click toast is blocked.
     */
    private var isReviewing = false // 是否在审核中
    private var isRecommend = false // 是否推荐

    override fun initView() {
        super.initView()
        this.isOrg = intent.getBooleanExtra("isOrg", false)
        this.isArtisan = intent.getBooleanExtra("isArtisan", false)

        findViewById<TextView>(R.id.tvTitle).text = if (this.isOrg) "设置机构介绍" else "设置个人介绍"
        findViewById<Button>(R.id.btnRight).textSize = 16f
        findViewById<Button>(R.id.btnRight).setTextColor(ContextCompat.getColor(this, R.color.text1))
        findViewById<Button>(R.id.btnRight).text = "保存"
        findViewById<Button>(R.id.btnRight).visibility = View.VISIBLE
        // The title bar's right button is reused as the save action.
        findViewById<Button>(R.id.btnRight).setOnClickListener { save() }

        binding.etSignature.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Rewritten after every edit, e.g. typing 12 characters shows "12/500".
                binding.tvNum.text = "${s?.length}/500"
            }
        })
        // This only shows a toast during review; the field is actually locked by the focusability
        // that the introduction observer sets.
        binding.etSignature.setOnClickListener {
            if (isOrg && isReviewing) {
                ToastUtil.show("当前机构介绍正在审核中 不可进行编辑")
            } else if (!isOrg && isReviewing) {
                ToastUtil.show("当前个人介绍正在审核中 不可进行编辑")
            }
        }
    }

    /**
     * The review check runs first, so nothing is sent while a submission is pending. After that,
     * only org mode rejects empty text, so an empty personal introduction is sent to the view
     * model as "".
     */
    private fun save() {
        if (isOrg && isReviewing) {
            ToastUtil.show("当前机构介绍正在审核中 不可进行编辑")
            return
        } else if (!isOrg && isReviewing) {
            ToastUtil.show("当前个人介绍正在审核中 不可进行编辑")
            return
        }
        // Because of the trim, an org introduction made only of spaces counts as empty and is
        // refused.
        val signature = binding.etSignature.text.toString().trim()
        if (isOrg && TextUtils.isEmpty(signature)) {
            ToastUtil.show("请填写机构介绍!")
        } else {
            viewModel.saveSignature(isOrg, signature)
        }
    }

    /**
     * Also called from the success dialogs after an org or artisan save, so the new review state
     * is fetched again rather than guessed locally.
     */
    override fun initData() {
        if (isOrg) {
            viewModel.getOrgIntroduction(this)
        } else {
            viewModel.getCraftsmanIntroduction(this)
        }
    }

    private fun setupSignature(signature: String?) {
        binding.etSignature.setText(signature)
    }

    /**
     * Three branches, with org checked before artisan. In plain personal mode the red dot is
     * hidden and both hint lines are cleared. Reads isReviewing, so it has to run after the
     * observer has updated that flag.
     */
    private fun initHint() {
        if (isOrg) {
            findViewById<EditText>(R.id.etSignature).hint = "您还没有填写机构介绍，快来补充吧~"
            if (isReviewing) {
                findViewById<TextView>(R.id.tvRedHint).text = "当前机构介绍正在审核中，暂时不能修改。官方将于3个工作日内完成审核。"
                findViewById<ImageView>(R.id.ivRedDot).expandIf(true)
            } else {
                findViewById<TextView>(R.id.tvRedHint).text = "1.请填写机构简介、发展历程等。\n2.勿填写营销信息，如联系电话等。\n3.保存后会自动提交审核，官方审核通过后才可在主页显示。"
                findViewById<ImageView>(R.id.ivRedDot).expandIf(true)
            }
            findViewById<TextView>(R.id.tvGreyHint).text = ""
        } else if (isArtisan) {
            findViewById<EditText>(R.id.etSignature).hint = "请填写一段个人经历介绍一下自己吧～包括自己的【年龄】、【从艺时长】、【艺术风格】、【擅长题材】等等。"
            if (isReviewing) {
                findViewById<TextView>(R.id.tvRedHint).text = "审核中，官方将于 3 个工作日内完成审核"
                findViewById<ImageView>(R.id.ivRedDot).expandIf(true)
                findViewById<TextView>(R.id.tvGreyHint).text = ""
            } else {
                findViewById<TextView>(R.id.tvRedHint).text = "此处请勿填写个人奖项及荣誉以及与个人介绍无关的内容。"
                findViewById<ImageView>(R.id.ivRedDot).expandIf(true)
                findViewById<TextView>(R.id.tvGreyHint).text = "如有奖项荣誉需展示，请在“添加我的荣誉”里上传荣誉图片，审核通过后将展示在您的“荣誉”里。"
            }
        } else {
            findViewById<EditText>(R.id.etSignature).hint = "填写个人介绍更容易获得别人关注哦"
            findViewById<TextView>(R.id.tvRedHint).text = ""
            findViewById<ImageView>(R.id.ivRedDot).expandIf(false)
            findViewById<TextView>(R.id.tvGreyHint).text = ""
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The error string itself becomes the dialog title; the single button only closes the
        // dialog.
        viewModel.uc.saveError.observe(this, Observer<String> { t ->
            CommonAlertDialog.Builder(this).setTitle(t)
                .setRightButton("知道了")
                .build().show()
        })
        // Org and artisan saves stay on this screen and refetch after the dialog is confirmed.
        // Only plain personal saves cache the text locally and close.
        viewModel.uc.saveSuccess.observe(this, Observer<String> { signature ->
            if (isOrg) {
                CommonAlertDialog.Builder(this)
                    .setTitle("已提交至官方审核 审核通过后方可生效")
                    .setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog?, view: View?) {
                            initData()
                            dialog?.dismiss()
                        }
                    }).build().show()
            } else if (isArtisan) {
                CommonAlertDialog.Builder(this)
                    .setTitle("由于您已是认证匠人，编辑后的个人介绍，需官方审核通过后方可生效")
                    .setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog?, view: View?) {
                            initData()
                            dialog?.dismiss()
                        }
                    }).build().show()
            } else {
                // The locally cached signature is updated from the saved text only in plain
                // personal mode.
                SettingsUtil.setSignature(signature)
                ToastUtil.show("保存成功")
                callFinish()
            }
        })
        // Applies one fetch result: it selects the text field and review flag for the mode,
        // updates the cache, fills the field, then redraws the hints and locks or unlocks editing.
        viewModel.uc.introduction.observe(this, Observer<ChangeSignature> { obj ->
            var introduction: String? = ""
            if (isOrg) {
                // Org mode reads the review flag and text from the org fields. If isArtisan is
                // also set, the artisan block below is skipped, so the org introduction and its
                // review state are kept.
                this.isReviewing = obj.reviewing == 1
                introduction = obj.introduction
            } else if (isArtisan) {
                introduction = obj.signature
                this.isReviewing = obj.isVerifyingIntro == 1
                this.isRecommend = obj.isRecommend == 1
            }
            // Plain personal mode reads the same signature field as artisan mode but leaves the
            // review and recommend flags untouched.
            if (!isOrg && !isArtisan) {
                introduction = obj.signature
            }
            // The cache is written only when nothing is under review, so the stored signature does
            // not change while a submission is pending.
            if (!this.isReviewing) {
                SettingsUtil.setSignature(introduction)
            }
            setupSignature(introduction)
            initHint()
            // Removing focusability keeps the keyboard from editing during review, while clicks
            // still reach the listener that shows the toast.
            findViewById<EditText>(R.id.etSignature).isFocusable = !this.isReviewing
            findViewById<EditText>(R.id.etSignature).isFocusableInTouchMode = !this.isReviewing
        })
    }


    /**
     * Supplies the layout that backs the binding used throughout.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_signature
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, isOrg: Boolean, isArtisan: Boolean) {
            val intent = Intent(context, ChangeSignatureActivity::class.java)
            intent.putExtra("isOrg", isOrg)
            intent.putExtra("isArtisan", isArtisan)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) {
            // Fetches the approval status and caches both values before building the intent.
            // orgStatus 3 or 4 gives isOrg true, and approveStatus 3 gives isArtisan true. For
            // example, orgStatus 4 with approveStatus 3 sets both flags, and the screen then
            // behaves as org mode.
            RetrofitUtil.post(
                "approve/get-status", null, null,
                object : OnNetworkCallback() {
                    override fun onResponse(data: JsonElement) {
                        val approveStatus = data.asJsonObject.get("approveStatus").asInt
                        val orgStatus = data.asJsonObject.get("orgStatus").asInt
                        SettingsUtil.setApproveStatus(approveStatus)
                        SettingsUtil.setOrgStatus(orgStatus)
                        val intent = Intent(context, ChangeSignatureActivity::class.java)
                        intent.putExtra("isOrg", orgStatus == 3 || orgStatus == 4)
                        intent.putExtra("isArtisan", approveStatus == 3)
                        context.startActivity(intent)
                    }

                    // On failure only the message is shown, and the screen is not opened.
                    override fun onFailure(msg: String, code: Int) {
                        ToastUtil.show(msg)
                    }
                })
        }
    }
}
