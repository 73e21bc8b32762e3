/*
 * Int extensions for unit conversion, cents-to-yuan money values, color lookup, compact count
 * formatting and layout inflation. The dp and sp conversions read the display metrics of
 * Resources.getSystem() rather than any app Context, and loadConnerImageNoCatch relies on
 * dpToPixel. Most functions first consult PatchProxy and return its result when supported; the
 * top-level dpToPixel(dp) and the inline toView do not.
 */
package com.brabenor.youjiang.ext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 将dp转换为与之相等的px
 */
fun Int.dpToPixel(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5678,
        arrayOf<Class<*>>(Integer.TYPE),
        Integer.TYPE
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
    return (Resources.getSystem().displayMetrics.density * this).toInt()
}

/**
 * Same conversion as [Int.dpToPixel], for callers that pass the dp value as an argument.
 */
@JvmName("dpToPixelOf")
fun dpToPixel(dp: Int): Int = dp.dpToPixel()

/**
 * 将dp转换为与之相等的px
 */
fun Int.getDp(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5679,
        arrayOf<Class<*>>(Integer.TYPE),
        Integer.TYPE
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // Adding 0.5 before truncation rounds to the nearest pixel, so 10 dp at density 2.75 gives 28
    // here versus 27 from dpToPixel.
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * 将sp转换为与之相等的px
 */
fun Int.spToPixel(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5680,
        arrayOf<Class<*>>(Integer.TYPE),
        Integer.TYPE
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // scaledDensity includes the user's font-size setting, so the result follows the system text
    // scale; fractions are truncated.
    return (Resources.getSystem().displayMetrics.scaledDensity * this).toInt()
}

/**
 * 分转元
 */
fun Int.fen2YUan(): Double {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5681,
        arrayOf<Class<*>>(Integer.TYPE),
        java.lang.Double.TYPE
    )
    if (result.isSupported) {
        return result.result as Double
    }
    // Dividing by 100 always yields a terminating decimal, so divide needs no rounding mode and is
    // exact for any Int: 1999 becomes 19.99 before conversion to Double.
    return BigDecimal.valueOf(this.toLong()).divide(
        BigDecimal(100)).toDouble()
}

/**
 * 获取ColorRes的ColorInt
 */
fun @receiver:ColorRes Int.colorInt(context: Context): Int {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this,
            context
        ),
        null,
        changeQuickRedirect,
        true,
        5682,
        arrayOf<Class<*>>(
            Integer.TYPE,
            Context::class.java
        ),
        Integer.TYPE
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // The receiver must be a color resource id, as @ColorRes marks; an unknown id throws
    // Resources.NotFoundException.
    return ContextCompat.getColor(
        context,
        this
    )
}

/**
 * 大于等于一万时以w为单位显示，保留一位小数（向下取）
 */
fun Int.format(): String {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5683,
        arrayOf<Class<*>>(Integer.TYPE),
        String::class.java
    )
    if (result.isSupported) {
        return result.result as String
    }
    // Example: 12345 / 10000 = 1.2345, cut down to 1.2w; 19999 gives 1.9w, not 2.0w. Values below
    // 10000, negatives included, print as plain integers.
    return if (this >= 10000) {
        val df = DecimalFormat("0.0")
        df.roundingMode = RoundingMode.DOWN
        val num: Double = (this.toDouble() / 10000)
        "${df.format(num)}w"
    } else {
        this.toString()
    }
}

/**
 * 将布局id加载为View，未指定root且context为Activity时以decorView为父布局
 */
inline fun <reified T : View> Int.toView(context: Context, root: ViewGroup? = null, attachToRoot: Boolean = false): T {
    // With no root and an Activity context, the window's decor view becomes the parent, so the
    // layout params from the XML root are kept.
    val parent: ViewGroup? = if (root == null && context is Activity) {
        val vp = context.window.decorView as ViewGroup
        vp
    } else {
        root
    }
    // When parent is null, attachToRoot has no effect and the root element's layout_ attributes
    // are dropped.
    val view: View = LayoutInflater.from(context).inflate(this, parent, attachToRoot)
    // With attachToRoot true, inflate returns the parent rather than the new view, so the new view
    // is taken as the parent's last child.
    return (if (attachToRoot && parent != null) parent.getChildAt(parent.childCount - 1) else view) as T
}
