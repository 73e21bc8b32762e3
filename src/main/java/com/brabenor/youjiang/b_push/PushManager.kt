/*
 * Wraps the push SDK's account binding, unbinding and token lookup behind one object, always
 * passing the application instance as the context. Bind and unbind finish asynchronously, and
 * their callbacks only log the outcome under the receiver's log tag, so callers get nothing back
 * and a failure is not retried.
 */
package com.brabenor.youjiang.b_push

import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.youjiang.base.YJApplication
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager

/**
 * 信鸽推送管理：登录后绑定账号，退出登录时解绑，上报时读取设备token
 */
object PushManager {

    /**
     * 绑定账号（登录成功后调用）
     */
    fun bindAccount(account: String?) {
        XGPushManager.bindAccount(YJApplication.getInstance(), account, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                // The callback's data value is logged as the token.
                LogUtil.d(PushReceiver.LOG_TAG, "bindAccount() -> 绑定成功，account:$account，token:$data")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtil.d(PushReceiver.LOG_TAG, "bindAccount() -> 绑定失败，errCode:$errCode，msg:$msg")
            }
        })
    }

    /**
     * 解绑账号（退出登录时调用）
     */
    fun delAccount(account: String?) {
        // As with binding, the result exists only in the callback and is only logged.
        XGPushManager.delAccount(YJApplication.getInstance(), account, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtil.d(PushReceiver.LOG_TAG, "delAccount() -> 解绑成功，account:$account")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtil.d(PushReceiver.LOG_TAG, "delAccount() -> 解绑失败，errCode:$errCode，msg:$msg")
            }
        })
    }

    /**
     * 设备推送token，未注册时为null
     */
    fun getToken(): String? {
        return XGPushManager.getToken(YJApplication.getInstance())
    }
}
