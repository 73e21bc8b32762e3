/*
 * Loads images into an ImageView from a URL or a resource id by handing the view to GlideLoader,
 * with variants for rounded corners, circles and a default image. Every function first asks
 * PatchProxy whether it handles the call and returns at once if so; otherwise it makes a single
 * GlideLoader call.
 */
package com.brabenor.youjiang.ext

import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.util.GlideLoader

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 加载图片
 */
fun ImageView.loadUrl(url: String) {
    // The argument array, the matching class array and the return type describe this call to
    // PatchProxy; a supported result means the call was handled and the body is skipped.
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url
            ),
            null,
            changeQuickRedirect,
            true,
            5671,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // Uses the ImageView's own context, so callers need not supply one.
    GlideLoader.loadImage(context, url, this)
}

/**
 * 加载图片
 */
fun ImageView.loadRes(res: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                res
            ),
            null,
            changeQuickRedirect,
            true,
            5672,
            arrayOf<Class<*>>(
                ImageView::class.java,
                Integer.TYPE
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // Same as loadUrl, but selects the GlideLoader overload that takes an Int resource id.
    GlideLoader.loadImage(context, res, this)
}

/**
 * 加载图片
 */
fun ImageView.loadConnerImageNoCatch(url: String, conner: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url,
                conner
            ),
            null,
            changeQuickRedirect,
            true,
            5673,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java,
                Integer.TYPE
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // Only this rounded variant converts the corner size from dp to pixels with dpToPixel; for
    // example, 8 on a density-2 screen becomes 16.
    GlideLoader.loadImageConnerNoCatch(url, this, conner.dpToPixel())
}

/**
 * 加载图片
 */
fun ImageView.loadConner(url: String, conner: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url,
                conner
            ),
            null,
            changeQuickRedirect,
            true,
            5674,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java,
                Integer.TYPE
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // Here conner is passed on as given, without the dpToPixel step that loadConnerImageNoCatch
    // applies.
    GlideLoader.loadImageConner(url, this, conner)
}

/**
 * 加载图片
 */
fun ImageView.loadCircleImage(url: String) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url
            ),
            null,
            changeQuickRedirect,
            true,
            5675,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // The one-argument form forwards -1 in the default-resource position; the two-argument
    // overload below forwards the caller's value instead.
    GlideLoader.loadImageCircle(this, url, -1)
}

/**
 * 加载图片
 */
fun ImageView.loadCircleImage(url: String, defaultRes: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url,
                defaultRes
            ),
            null,
            changeQuickRedirect,
            true,
            5676,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java,
                Integer.TYPE
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    GlideLoader.loadImageCircle(this, url, defaultRes)
}

/**
 * 加载图片 指定默认图
 */
fun ImageView.loadUrlDefault(url: String, defaultRes: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                url,
                defaultRes
            ),
            null,
            changeQuickRedirect,
            true,
            5677,
            arrayOf<Class<*>>(
                ImageView::class.java,
                String::class.java,
                Integer.TYPE
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    // defaultRes goes to the four-argument loadImage overload, while plain loadUrl uses the
    // three-argument one.
    GlideLoader.loadImage(context, url, this, defaultRes)
}
