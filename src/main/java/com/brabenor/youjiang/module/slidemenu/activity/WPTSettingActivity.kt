/*
 * Shows the settings page, where two switches sync a pair of privacy rules with the server and
 * other rows open related screens, run an update check, clear caches or log out. onCreate builds
 * the listeners first and then fetches the saved rules to set the switches. Each switch toggle
 * posts a single rule back. Cache clearing runs on a worker thread, which then messages mHandler
 * so the size label is reset on the main thread. onResume refreshes the update tip, and onDestroy
 * shuts down the shared download manager.
 */
package com.brabenor.youjiang.module.slidemenu.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.AccountSafeActivity
import com.brabenor.youjiang.a_part4.activity.MyAddressActivity
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.b_util.UpdateManager
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.base.BaseData
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.module.update.FileDownloadManager
import com.brabenor.youjiang.net.RequestConfig
import com.brabenor.youjiang.net.YJHttpManager
import com.brabenor.youjiang.net.YJHttpResult
import com.brabenor.youjiang.tools.GetCacheSizeUtil
import com.brabenor.youjiang.util.data.ReqJsonParse

import org.json.JSONObject

class WPTSettingActivity : BaseActivity() {

    /**
     * Message code shared by the cache-deletion thread, which sends it, and mHandler, which checks
     * for it.
     */
    private val msgDelCache = 0X100

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may touch views. After clearing, it sets the label to
     * "0.0B" instead of measuring the folders again.
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgDelCache) {
                ToastUtil.show("缓存清理成功")
                findViewById<TextView>(R.id.tvCacheSize).text = "0.0B"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        title = "设置"
        // initView runs before reqGetRule, so the switch listeners are already attached when the
        // fetched values arrive. Setting isChecked fires a listener only when the state changes,
        // and that listener then posts the same value back through reqSetRule.
        initView()
        //获取个人规则设置
        reqGetRule()
        NotifyManager.getInstance().refresh()
    }

    /**
     * The tip flag is read again each time the page returns to the foreground, not once in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        // 获得设置页面(Settings Notify)的红点提示
        val notifyState = NotifyManager.getInstance()
        if (notifyState.getSettingsNotify()) {
            findViewById<TextView>(R.id.tvUpdateTip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvUpdateTip).visibility = View.GONE
        }
    }

    private fun initView() {
        findViewById<Switch>(R.id.switchComment).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                LogUtil.e("switchComment：$isChecked")
                // The server takes rule values as the strings "1" and "0", not as booleans.
                val value = if (isChecked) "1" else "0"
                reqSetRule("strangeComment", value)
            }

        })
        findViewById<Switch>(R.id.switchMsg).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                LogUtil.e("switchMsg：$isChecked")
                val value = if (isChecked) "1" else "0"
                reqSetRule("strangePriMsg", value)
            }
        })
        findViewById<TextView>(R.id.tvAccountSafe).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llWorks).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAddress).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llClean).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llBackList).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAgreement).setOnClickListener(this)
        // The cache size is measured once, on the main thread, while the views are set up.
        findViewById<TextView>(R.id.tvCacheSize).text = getCacheSize()
        findViewById<LinearLayout>(R.id.llAbout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.llUpdate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLogout).setOnClickListener(this)
    }

    /**获取个人规则*/
    fun reqGetRule() {
        val bizParams = LinkedHashMap<String, String>()
        // The GET sends no parameters. A body whose "code" is "0" counts as success, and any other
        // code shows the server's "msg" as a toast.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_USER_GET_FORBID_RULE, bizParams, object : YJHttpManager.YJHttpCallback {
            override fun onHttpResponse(result: YJHttpResult) {
                val dataResult = result.getString()
                val json = JSONObject(dataResult)
                //data: {"strangeComment":true,"strangePriMsg":false}
                if (ReqJsonParse.jsonToStr(json, "code") == "0") {
                    val data = ReqJsonParse.jsonToJson(json, "data")
                    val strangeComment = ReqJsonParse.jsonToBoolean(data, "strangeComment")
                    val strangePriMsg = ReqJsonParse.jsonToBoolean(data, "strangePriMsg")
                    findViewById<Switch>(R.id.switchComment).isChecked = strangeComment
                    findViewById<Switch>(R.id.switchMsg).isChecked = strangePriMsg
                } else ToastUtil.show(ReqJsonParse.jsonToStr(json, "msg"))
            }
        })
    }
    /**设置个人规则*/
    fun reqSetRule(key: String, sign: String) {
        val bizParams = LinkedHashMap<String, String>()
        // Each request carries one rule. Turning switchMsg off, for example, sends
        // strangePriMsg=0.
        bizParams[key] = sign
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_USER_SET_FORBID_RULE, bizParams, object : YJHttpManager.YJHttpCallback {
            override fun onHttpResponse(result: YJHttpResult) {
                val dataResult = result.getString()
                val json = JSONObject(dataResult)
                // On success nothing is updated, because the switch already shows the new state.
                // On failure only a toast appears, and the switch keeps the value the user chose.
                if (ReqJsonParse.jsonToStr(json, "code") == "0") {
                    //修改成功
                } else {
                    ToastUtil.show(ReqJsonParse.jsonToStr(json, "msg"))
                }
            }
        })
    }

    override fun onClick(v: View) {
        // The base class handles the click first, and then the ids below are matched.
        super.onClick(v)
        when (v.id) {
            R.id.tvAccountSafe -> startActivity(Intent(this, AccountSafeActivity::class.java))
            R.id.llWorks -> startActivity(Intent(this, WPTWorksActivity::class.java))
            R.id.llAddress -> startActivity(Intent(this, MyAddressActivity::class.java))
            R.id.llClean -> delCacheSize()
            R.id.llBackList -> startActivity(Intent(this, WPTBlackListActivity::class.java))
            R.id.llAgreement -> startActivity(Intent(this, WPTAgreementListActivity::class.java))
            R.id.llAbout -> startActivity(Intent(this, WPTAboutActivity::class.java))
            // MANUAL_CHECK is the mode passed for a check the user started from this row.
            R.id.llUpdate -> UpdateManager.getInstance().checkUpdate(this, UpdateManager.MANUAL_CHECK)
            R.id.tvLogout -> {
                CommonAlertDialog.Builder(this)
                        .setTitle("确定退出登录吗？")
                        .setLeftButton("取消", object : CommonAlertDialog.OnClickListener {
                            override fun onClick(dialog: Dialog, view: View) = dialog.dismiss()
                        })
                        .setRightButton("退出登录", object : CommonAlertDialog.OnClickListener {
                            override fun onClick(dialog: Dialog, view: View) {
                                dialog.dismiss()
                                // The session is cleared before finish closes the page, and only
                                // after the user confirms with the right button.
                                YJLogin.logout()
                                finish()
                            }
                        })
                        .build()
                        .show()
            }
        }
    }

    private fun getCacheSize(): String {
        var cacheSize = "0.0B"
        try {
            // Adds up the byte lengths of the external cache, the internal cache and
            // BaseData.MUSICPATH. If externalCacheDir is null, .path throws, the catch handles it,
            // and the method returns "0.0B".
            var secsize = GetCacheSizeUtil.getDirLength(externalCacheDir.path)
            secsize += GetCacheSizeUtil.getDirLength(cacheDir.path) + GetCacheSizeUtil.getDirLength(BaseData.MUSICPATH)
            // byte2FitMemorySize turns the byte total into a readable size string. Otherwise the
            // "0.0B" default is kept.
            if (secsize != -1L) cacheSize = GetCacheSizeUtil.byte2FitMemorySize(secsize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cacheSize
    }

    private fun delCacheSize() {
        // File deletion runs off the main thread. The worker cannot update views, so it only sends
        // a message to mHandler. The contents of each folder are removed and the folders
        // themselves stay.
        Thread(Runnable {
            // externalCacheDir can be null, for example when external storage is unavailable, so
            // this path is skipped in that case.
            externalCacheDir?.let { FileUtils.deleteAllInDir(it.path) }
            FileUtils.deleteAllInDir(cacheDir.path)
            FileUtils.deleteAllInDir(BaseData.MUSICPATH)
            // obtainMessage takes a Message from the pool and sets mHandler as its target.
            val msg = mHandler.obtainMessage()
            msg.what = msgDelCache
            mHandler.sendMessage(msg)
        }).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销下载管理器的内容观察者
        FileDownloadManager.getInstance(mContext).unregisterContentObserver()
        // 关闭下载管理器
        FileDownloadManager.getInstance(mContext).close()
    }

}
