package com.brabenor.youjiang.a_part4.activity

import com.tencent.smtt.sdk.WebViewClient

/**
 * Web view client of the report body. The body is loaded as inline HTML and its images open
 * through the JavaScript handler, so the default handling is all it needs: links load inside the
 * view.
 */
class ReportDetailWebViewClient : WebViewClient()
