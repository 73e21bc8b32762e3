/*
 * Resizes the header WebView to the full screen width and to a given page height converted to
 * pixels.
 */
package com.brabenor.youjiang.a_part4.activity

import com.tencent.smtt.sdk.WebView
import com.brabenor.youjiang.R

class ReportDetailResizeRunnable(private val handler: ReportDetailActivity.JavascriptHandler, private val height: Float) : Runnable {
    override fun run() {
        val layoutParams = handler.activity.headerView.findViewById<WebView>(R.id.webView).layoutParams
        layoutParams.width = handler.activity.resources.displayMetrics.widthPixels
        // The height is multiplied by screen density, so 500 at density 3.0 gives 1500 pixels.
        // toInt drops any fraction.
        layoutParams.height = (height * handler.activity.resources.displayMetrics.density).toInt()
        handler.activity.headerView.findViewById<WebView>(R.id.webView).layoutParams = layoutParams
    }
}
