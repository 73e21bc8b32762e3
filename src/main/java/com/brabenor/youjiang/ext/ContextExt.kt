package com.brabenor.youjiang.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat

fun Context.getCompactDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.getCompactColor(resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * A short toast.
 */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * This many dp in pixels (rounded), e.g. 54.dp.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The input method manager of this context.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
