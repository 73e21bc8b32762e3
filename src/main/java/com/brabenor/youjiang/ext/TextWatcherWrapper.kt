package com.brabenor.youjiang.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * TextWatcher set up with lambdas: before / on / after match beforeTextChanged /
 * onTextChanged / afterTextChanged; parts not set do nothing.
 */
class TextWatcherWrapper : TextWatcher {

    private var beforeBlock: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null
    private var onBlock: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null
    private var afterBlock: ((s: Editable) -> Unit)? = null

    fun before(block: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
        beforeBlock = block
    }

    fun on(block: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        onBlock = block
    }

    fun after(block: (s: Editable) -> Unit) {
        afterBlock = block
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeBlock?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onBlock?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        afterBlock?.invoke(s)
    }
}

/**
 * Adds a TextWatcherWrapper set up by init, e.g. `addTextChangedListener { on { s, _, _, _ -> } }`.
 */
fun TextView.addTextChangedListener(init: TextWatcherWrapper.() -> Unit) {
    addTextChangedListener(TextWatcherWrapper().apply(init))
}

/**
 * Calls block with the new text after every change.
 */
fun TextView.onTextChanged(block: (CharSequence) -> Unit) {
    addTextChangedListener(TextWatcherWrapper().apply { on { s, _, _, _ -> block(s) } })
}
