/*
 * Wraps text in a SpannableString and applies every given span across its whole length, from 0 to
 * text.length.
 */
package com.brabenor.youjiang.ext

import android.text.SpannableString
import android.text.Spanned

object AnyExtensions {

    @JvmStatic
    fun quickBuildSpan(text: CharSequence, vararg spans: Any): CharSequence {
        val target = SpannableString(text);
        spans.forEach {
            target.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return target;
    }
}
