/*
 * Bottom dialog for entering an order note. Tapping confirm hides the keyboard, hands the trimmed
 * text to the callback registered through writeNote and dismisses, while back only hides the
 * keyboard and dismisses. A text watcher keeps confirm enabled just for non-blank input and keeps
 * the character counter current.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.ext.dpToPixel

class OrderWriteNoteDialog(val activity: Activity) : BottomBaseDialog(activity) {
    /**
     * Stays null until writeNote is called, so until then confirm just closes the dialog.
     */
    private var callbackNote: ((String) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dialog_order_write_note

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            KeyboardUtil.hide(context, findViewById<EditText>(R.id.etWriteNode))
            dismiss()
        }
        findViewById<TextView>(R.id.tvWriteNode).setOnClickListener {
            KeyboardUtil.hide(context, findViewById<EditText>(R.id.etWriteNode))
            callbackNote?.invoke(findViewById<EditText>(R.id.etWriteNode).text.trim().toString())
            dismiss()
        }

        // Enable submit only for non-blank notes and show the character count
        findViewById<EditText>(R.id.etWriteNode).addTextChangedListener {
            after {
                findViewById<TextView>(R.id.tvWriteNode).isEnabled = ObjectUtils.isNotEmpty(it.toString().trim())
                // Counts the untrimmed text, so "ab " shows 3/500.
                findViewById<TextView>(R.id.tvWriteNumber).text = "${it.length}/500"
            }
        }
    }

    fun writeNote(callback: (String) -> Unit) {
        callbackNote = callback
    }

    /**
     * Clearing fires the text watcher, which disables confirm and resets the counter to 0/500.
     */
    fun clearNote() {
        findViewById<EditText>(R.id.etWriteNode).setText("")
    }

    override fun show() {
        super.show()
        // The 511dp height is applied only in portrait, and only after super.show() has run.
        if (isVerticalScreen()) {
            window.attributes.run {
                height = 511.dpToPixel()
                window.attributes = this
            }
        }
    }
}
