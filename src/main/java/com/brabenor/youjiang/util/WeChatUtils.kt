/*
 * Opens a WeChat mini program page from the app, using the shared WeChat API held by
 * YJApplication.
 */
package com.brabenor.youjiang.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.base.YJApplication

/**
 * @Description: 微信工具类
 */
object WeChatUtils {
    @JvmStatic
    fun jumpToWPTMiniProgram() {
        // Static method, so the proxy gets null as receiver and true as the static flag.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 8554, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        // Without the client there is nothing to launch, so a toast tells the user and no request
        // is sent.
        if (!YJApplication.wxApi.isWXAppInstalled) {
            ToastUtil.show("您未安装微信客户端")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_000000000000" // 填小程序原始id
        req.path = "pages/shop/shopstandard/index?uri=SHOP_URI_PLACEHOLDER"  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0 // 正式版
        YJApplication.wxApi.sendReq(req)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
