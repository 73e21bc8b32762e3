/*
 * Asks the loaded page to report its body height back through window.handler.resize.
 */
package com.brabenor.youjiang.a_part4.activity

import com.tencent.smtt.sdk.WebView

class ResetWebViewHeightRunnable(private val view: WebView): Runnable {
    override fun run() {
        view.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)")
    }
}
