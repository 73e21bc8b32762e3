/*
 * A bottom-anchored dialog for typing a live comment, which hands the text to `sendListener` from
 * one of three paths: the keyboard's send action, the send button, or a tap on a quick-reply chip.
 * The chips are built once, during init, from `SettingsUtil.getQuickReplyLive()`. A text watcher
 * only recolours the send button and shows a length toast. Every path calls `onSend` with just the
 * content and then dismisses.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.expandIf
import kotlinx.android.synthetic.main.dialog_live_chat_input.*

class LiveCommentDialog(context: Context) : BaseDialog(context, R.style.MyDialogStyle) {
    var sendListener: SendListener? = null

    interface SendListener {
        /**
         * Callers in this dialog never pass `key`, so it is always the empty default here.
         */
        fun onSend(content: String, key: String = "")
    }

    override fun show() {
        super.show()
        // Focus is requested only after `super.show()`, once the dialog is showing, so the input
        // can take the keyboard that `SOFT_INPUT_STATE_ALWAYS_VISIBLE` asks for.
        etInput.requestFocus()
    }

    init {
        setContentView(R.layout.dialog_live_chat_input)
        setCanceledOnTouchOutside(true)

        addQuickComment()
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as empty here, so `"   "` leaves the button in
                // `text3`.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    btnSend.setTextColor(context.resources.getColor(R.color.gold))
                    // This checks the untrimmed length, so the toast appears when the 35th
                    // character is typed and again on every later change while the length stays at
                    // 35 or more.
                    if (s.toString().length >= 35)
                        ToastUtil.show("最多可输入35字")
                } else {
                    btnSend.setTextColor(context.resources.getColor(R.color.text3))
                }
            }
        })

        // Only `IME_ACTION_SEND` is consumed; any other action returns false and keeps its default
        // handling.
        etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendListener?.onSend(etInput.text.toString())
                // The text is cleared before dismissing, so the next `show()` on this same
                // instance opens with an empty input.
                etInput.setText("")
                dismiss()
                return@setOnEditorActionListener true
            }
            false
        }

        btnSend.setOnClickListener {
            sendListener?.onSend(etInput.text.toString())
            etInput.setText("")
            dismiss()
        }
        // The window fills the width, sits at the bottom, wraps its content height, and has no
        // open/close animation; the edited attributes are written back so they take effect.
        window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let {
            it.windowAnimations = 0
            window!!.attributes = it
        }
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun addQuickComment() {
        val list = SettingsUtil.getQuickReplyLive()

        findViewById<LinearLayout>(R.id.llQuickComment).removeAllViews()
        llQuickComment.expandIf(!ListUtil.isEmpty(list))

        for (i in 0 until ListUtil.getSize(list)) {
            val tv = TextView(context)
            tv.setPadding(
                DpUtil.dp2px(7.5f),
                DpUtil.dp2px(2.5f),
                DpUtil.dp2px(7.5f),
                DpUtil.dp2px(2.5f)
            )
            tv.setTextSize(14f)
            tv.setTextColor(0xff666666.toInt())
            tv.setBackgroundResource(R.drawable.round_f5f5f5_bg_4dp_corner)
            tv.text = list!![i]
            // A chip sends its own text and dismisses, leaving whatever is in the input untouched.
            tv.setOnClickListener {
                sendListener?.onSend(list[i])
                dismiss()
            }

            llQuickComment.addView(tv)
        }
    }
}
