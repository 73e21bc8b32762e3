/*
 * Lets the user edit their nickname and save it through ChangeNicknameViewModel. The title bar's
 * right button calls checkEditable. When the view model emits uc.changeNickname, a confirmation
 * dialog opens, and confirming it passes the field text to saveNickname. When uc.saveSuccess
 * fires, the screen shows a toast and closes. A text watcher keeps the character counter and the
 * button's enabled look in step with the field.
 */
package com.brabenor.youjiang.a_part4.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.ChangeNicknameViewModel
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.databinding.ActivityChangeNicknameBinding
import kotlinx.android.synthetic.main.activity_change_nickname.*

class ChangeNicknameActivity : BaseActivity<ActivityChangeNicknameBinding, ChangeNicknameViewModel>() {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        tvTitle.text = "设置昵称"
        btnRight.textSize = 16f
        btnRight.setTextColor(ContextCompat.getColor(this, R.color.text1))
        btnRight.text = "保存"
        btnRight.visibility = View.VISIBLE
        // The confirmation dialog opens only when the view model answers by emitting
        // uc.changeNickname, not directly from this click.
        btnRight.setOnClickListener { v: View? -> viewModel.checkEditable() }
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length over a fixed 8, so a two-character name
                // reads "2/8".
                binding.tvNum.text = editable?.length.toString() + "/8"
                // Empty text greys the save button and makes it unclickable, so an empty nickname
                // cannot be submitted from here.
                if (editable?.length!! > 0) {
                    btnRight.setTextColor(ContextCompat.getColor(this@ChangeNicknameActivity, R.color.text1))
                    btnRight.isClickable = true
                } else {
                    btnRight.setTextColor(ContextCompat.getColor(this@ChangeNicknameActivity, R.color.text3))
                    btnRight.isClickable = false
                }
            }
        })
        // The watcher is registered before this prefill, so the stored nickname immediately sets
        // the counter and the button state.
        binding.etNickname.setText(SettingsUtil.getNickname())
        binding.etNickname.setSelection(binding.etNickname.text.toString().length) //设置光标在最后
        binding.etNickname.requestFocus()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each changeNickname event builds and shows a new dialog.
        viewModel.uc.changeNickname.observe(this, Observer<Void?> { showEditDialog() })
        viewModel.uc.saveSuccess.observe(this, Observer<Void?> {
            ToastUtil.show("保存成功")
            // The screen closes only after the view model reports a successful save.
            callFinish()
        })
    }

    //修改昵称,展示提示框
    private fun showEditDialog() {
        CommonAlertDialog.Builder(this)
                .setTitle("昵称一周只能修改一次，确定要修改吗？")
                .setLeftButton("取消")
                .setRightButton("确定") { dialog, view ->
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    // The nickname is read from the field at the moment the user confirms.
                    viewModel.saveNickname(binding.etNickname.text.toString())
                }.build().show()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_nickname
    }

}
