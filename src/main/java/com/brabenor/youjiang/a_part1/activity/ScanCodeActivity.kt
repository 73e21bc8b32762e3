/*
 * Hosts a camera-based code scanner inside a framed box and sends the first decoded value on to
 * one of three places. onCreate asks for camera permission, then waits for the box view's layout
 * before building the RemoteView, so the scan area matches the box on screen. The activity's
 * lifecycle callbacks forward to that view once it exists, and a gallery button lets the same view
 * decode an image picked from storage. A decoded value goes back to the caller in delivery mode,
 * to JumpPageUtil for links on the app's host, or to ScanResultActivity for anything else.
 */
package com.brabenor.youjiang.a_part1.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.brabenor.permissionmaster.PermissionMaster
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener
import com.brabenor.permissionmaster.model.MultiplePermissionsReport
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.view.ScanCodeBoxView
import com.brabenor.youjiang.b_util.JumpPageUtil
import java.util.regex.Pattern

/**
 * 扫码页面
 */
class ScanCodeActivity : BaseActivity() {
    /**
     * Posts the delayed failure toast, and its queue is cleared when a result arrives or the page
     * pauses.
     */
    private val handler: Handler = Handler()
    /**
     * Stays null until camera permission is granted and layout has run, so every use below is
     * null-safe.
     */
    private var remoteView: RemoteView? = null
    /**
     * Holds the "fromPage" extra, where -1 means the caller gave no source and only FROM_DELIVERY
     * changes behaviour.
     */
    private var fromPage = -1
    /**
     * Set once and never reset, so if the callback fires again for later frames, the page still
     * navigates and finishes only once.
     */
    private var isResultHandled = false

    companion object {
        /**
         * 来自运送页面，扫码结果直接返回
         */
        const val FROM_DELIVERY = 1000

        /**
         * 启动 不关心返回结果
         *
         * @param from 来源页面
         */
        @JvmStatic
        fun startActivity(context: Context, from: Int = -1) {
            val i = Intent(context, ScanCodeActivity::class.java)
            i.putExtra("fromPage", from)
            context.startActivity(i)
        }

        /**
         * 启动 关心返回结果
         *
         * @param from 来源页面
         */
        @JvmStatic
        fun startActivityForResult(context: Activity, requestCode: Int, from: Int = -1) {
            val i = Intent(context, ScanCodeActivity::class.java)
            i.putExtra("fromPage", from)
            context.startActivityForResult(i, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code)
        fromPage = intent.getIntExtra("fromPage", -1)
        initView()
        PermissionMaster.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        val viewScanArea = findViewById<ScanCodeBoxView>(R.id.viewScanRect)
                        // Posting defers the read of the box's position until after layout,
                        // because before that getGlobalVisibleRect would give an empty rectangle.
                        viewScanArea.post {
                            initScanView(savedInstanceState)
                        }
                    } else {
                        ToastUtil.show("请允许相机权限")
                        // The page cannot scan without the camera, so it closes instead of showing
                        // an empty preview.
                        callFinish()
                    }
                }
            }).check()
    }

    /**
     * 设置沉浸状态栏
     */
    override fun setStatusBar() {
        StatusBarColorUtil.setTranslucentForImageView(this, 0x50000000, findViewById(R.id.commonBarBack))
    }

    private fun initView() {
        val tvGallery = findViewById<TextView>(R.id.tvGallery)
        tvGallery.setOnClickListener {
            PermissionMaster.withActivity(this@ScanCodeActivity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // Before the scan view exists, as after a camera denial, granting
                            // storage here does nothing.
                            remoteView?.selectPictureFromLocalFile()
                        } else {
                            ToastUtil.show("请允许访问相册权限")
                        }
                    }
                }).check()
        }
    }

    fun initScanView(savedInstanceState: Bundle?) {
        val viewScanRect = findViewById<ScanCodeBoxView>(R.id.viewScanRect)

        // 1.获取扫描框在屏幕坐标系下的位置
        val location = Rect()
        viewScanRect.getGlobalVisibleRect(location)

        // 2.创建RemoteView实例并初始化
        // RemoteView本质上是一个Android View, 所以RemoteView和普通的Android view在使用时候并无差异
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(location).setFormat(0)
                .setIsCustomView(true).build()

        remoteView?.setOnResultCallback(object : OnResultCallback {
            override fun onResult(results: Array<HmsScan>?) {
                // Only the first non-empty value of the first code is used, and later callbacks
                // are ignored once it has been handled.
                if (!isResultHandled && results != null && results.isNotEmpty() && results[0] != null && !TextUtils.isEmpty(results[0].originalValue)) {
                    isResultHandled = true
                    handler.removeCallbacksAndMessages(null)
                    val result: String = results[0].originalValue
                    LogUtil.d("扫描结果", result)

                    // 运送扫码核验
                    if (fromPage == FROM_DELIVERY) {
                        val intent = Intent()
                        intent.putExtra("result", result)
                        setResult(Activity.RESULT_OK, intent)
                        callFinish()
                        return
                    }

                    var isNDJump = false
                    val pattern = Pattern.compile("://(.*)/")
                    val matcher = pattern.matcher(result)
                    if (matcher.find()) {
                        val host: String? = Uri.parse(result).host
                        // Accepts the exact host or any subdomain, and the leading dot keeps a
                        // host such as "xapp.example" from matching.
                        if (host != null && (host == "app.example" || host.endsWith(".app.example"))) {
                            isNDJump = true
                            JumpPageUtil.jumpPage(this@ScanCodeActivity, result)
                        }
                    }
                    if (!isNDJump) {
                        val intent = Intent(this@ScanCodeActivity, ScanResultActivity::class.java)
                        intent.putExtra("result", result)
                        startActivity(intent)
                    }
                    // Runs after either branch, so the scanner never stays open beneath the page
                    // it opened.
                    callFinish()
                }
            }
        })

        // 3.将生命周期同步给RemoteView
        remoteView?.onCreate(savedInstanceState)

        // 4.为了在扫码界面能够显示RemoteView，需要将RemoteView添加到当前Activity的视图中
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.flHolder).addView(remoteView, params)

        // Permission and layout callbacks can arrive after the page has started closing, and
        // starting the camera then would leave it running.
        if (!isFinishing && !isDestroyed) {
            // Both calls are made here because the activity's own onStart and onResume ran before
            // remoteView existed.
            remoteView?.onStart()
            remoteView?.onResume()
        }

        // Only shows a toast after 30 seconds and leaves the page open, and once the page pauses
        // the toast is not posted again.
        handler.postDelayed({
            ToastUtil.show("二维码识别失败")
        }, 30000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 手动接收从相册返回的扫码结果
        remoteView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // 手动控制相机生命周期
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // 手动控制相机生命周期
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 手动控制相机生命周期
        remoteView?.onPause()

        // This keeps the failure toast from appearing over another page.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 手动控制相机生命周期
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // 手动控制相机生命周期
        remoteView?.onStop()
    }
}
