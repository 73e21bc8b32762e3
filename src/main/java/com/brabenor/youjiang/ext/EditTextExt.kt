/*
 * Hides the soft keyboard for an EditText through the system InputMethodManager, after first
 * letting PatchProxy handle the call.
 */
package com.brabenor.youjiang.ext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 隐藏软键盘
 */
fun EditText.hideSoftKeyboard() {
    // When PatchProxy's result is supported, the function returns without touching the keyboard.
    if (PatchProxy.proxy(
            arrayOf(
                this
            ),
            null,
            changeQuickRedirect,
            true,
            5666,
            arrayOf<Class<*>>(EditText::class.java),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.hideSoftInputFromWindow(windowToken, 0)
}
