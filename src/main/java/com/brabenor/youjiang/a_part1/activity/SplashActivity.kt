/*
 * Runs the app's launch screen. It asks for phone-state and storage permissions, then fetches
 * startup configuration and either shows a timed ad or moves on to MainActivity. Control flows
 * from onCreate to reqAppPermission to loadInitData, and onActivityResult resumes that path when
 * the user returns from the settings dialog. loadInitData stores server settings through
 * SettingsUtil and starts loadDealData or loadCityList only when a stored version differs or
 * cached data is missing; neither request holds back navigation. The countdown subscription in
 * disposable is shared by showAd, the skip and ad clicks, and onDestroy, so each early exit
 * disposes it first.
 */
package com.brabenor.youjiang.a_part1.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.permissionmaster.PermissionMaster
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener
import com.brabenor.permissionmaster.model.MultiplePermissionsReport
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.model.InitInfoBean
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.MainActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.CityListHelper
import com.brabenor.youjiang.b_util.JumpPageUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@UnSupportSlidingBack
class SplashActivity : BaseActivity() {
    /**
     * Countdown subscription created by showAd. It is null until an ad is shown, and it is
     * disposed on skip, on ad click and in onDestroy so its completion cannot open MainActivity a
     * second time or after this screen is gone.
     */
    var disposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy.proxy reports isSupported, the ChangeQuickRedirect has handled the call
        // and the rest of the method is skipped. The same guard opens each method and callback
        // below.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1850,
                        arrayOf(Bundle::class.java), Void.TYPE).isSupported) return
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The system sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when a launch only brought an existing
        // task forward, so this extra splash closes instead of repeating the startup flow.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        } else {
            reqAppPermission()
        }
    }

    /**
     * Requests READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE together; startup continues only when
     * both are granted.
     */
    private fun reqAppPermission() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1851,
                        arrayOf(), Void.TYPE).isSupported) return
        PermissionMaster.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (PatchProxy.proxy(arrayOf(report), this, changeQuickRedirect, false, 1870,
                                        arrayOf(MultiplePermissionsReport::class.java), Void.TYPE).isSupported) return
                        // A partial grant counts as a refusal: if either permission is missing,
                        // the user is sent to the settings dialog instead of loading data.
                        if (report.areAllPermissionsGranted()) {
                            loadInitData()
                        } else {
                            // Request code 200 is the value onActivityResult matches when the user
                            // comes back from settings; the click listener given here closes the
                            // splash.
                            PermissionMaster.openSettingDialog(this@SplashActivity, 200, DialogInterface.OnClickListener { di, i ->
                                if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 1871,
                                                arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE).isSupported)
                                    return@OnClickListener
                                finish()
                            })
                        }
                    }
                }).check()
    }

    /**
     * Handles the return from the settings screen opened with request code 200. Both permissions
     * are checked again, and the splash then either proceeds to loadInitData or closes; other
     * request codes only reach super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 1852,
                        arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE).isSupported) return
        super.onActivityResult(requestCode, resultCode, data)
        // 是否请求了重新设置权限
        if (requestCode == 200) {
            if (PermissionMaster.checkPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadInitData()
            } else {
                finish()
            }
        }
    }

    /**
     * 读取初始化数据
     */
    internal fun loadInitData() {
        // Posts to app/init with no parameters. In this method, navigation onward happens only
        // inside onResponse.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1853,
                        arrayOf(), Void.TYPE).isSupported) return
        RetrofitUtil.post("app/init", null, object : OnNetworkCallback() {
            override fun onResponse(json: JsonElement) {
                if (PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 1868,
                                arrayOf(JsonElement::class.java), Void.TYPE).isSupported) return
                // The JsonElement is turned back into text and parsed into InitInfoBean, whose
                // nested config, urls, yjSwitch and quickReply objects are read below.
                val bean = Gson().fromJson(json.toString(), InitInfoBean::class.java)
                //协议列表
                if (bean.config.protocolVersion != SettingsUtil.getProtocolVersion() || StringUtil.isEmpty(SettingsUtil.getAgreementTrade())) {
                    loadDealData(bean.config.protocolVersion)
                }
                //地区列表
                if (bean.config.regionVersion != SettingsUtil.getRegionVersion() || CityListHelper.isEmpty()) {
                    loadCityList(bean.config.regionVersion)
                }
                //客服热线
                SettingsUtil.setServicePhone(bean.servicePhone)
                //抽奖地址
                SettingsUtil.setLotteryAddress(bean.urls.lottery)
                //提成地址
                SettingsUtil.setCommissionAddress(bean.urls.commission)
                //充值地址
                SettingsUtil.setRechrgeAddress(bean.urls.recharge)
                //提现地址
                SettingsUtil.setWithdrawAddress(bean.urls.withdraw)
                //银行卡地址
                SettingsUtil.setBankCardAddress(bean.urls.bankCardList)
                //安全设置
                SettingsUtil.setPayManageAddress(bean.urls.paySafe)
                //抽奖开关
                SettingsUtil.setLotterySwitch(bean.yjSwitch.isOpenLottery)
                //音乐列表
                SettingsUtil.setMusicList(bean.musicTheme)
                //音乐风格
                SettingsUtil.setMusicType(bean.musicCategory)
                //帮助中心链接
                SettingsUtil.setHelpCenterUrl(bean.helpCenterUrl)

                //存储快捷回复
                SettingsUtil.setQuickReplyComment(bean.quickReply.emoji)
                SettingsUtil.setQuickReplyLive(bean.quickReply.liveWords)
                //是否打开一键登录
                SettingsUtil.setOpenOneKeyLogin(bean.yjSwitch.isOneClickOn == 1)

                //开屏广告
                if (bean.openScreenAd != null && !StringUtil.isEmpty(bean.openScreenAd.image)) {
                    showAd(bean.openScreenAd.image, bean.openScreenAd.url)
                } else {
                    Handler().postDelayed({
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1869,
                                        arrayOf(), Void.TYPE).isSupported) return@postDelayed
                        jumpMainActivity()
                    }, 500)
                }
            }
        })
    }

    /**
     * Starts the image load, reveals the ad container and runs a countdown whose end opens
     * MainActivity. The countdown does not wait for the image to finish loading.
     */
    internal fun showAd(img: String, url: String) {
        if (PatchProxy.proxy(arrayOf(img, url), this, changeQuickRedirect, false, 1854,
                        arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) return
        downloadAdImg(img, url)
        findViewById<RelativeLayout>(R.id.rlAd).visibility = View.VISIBLE
        val duration = 3L
        // intervalRange(0, 4, 0, 1 s) emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds, so tvTime
        // reads 3秒, 2秒, 1秒, 0秒, and completion follows the last value at about 3 seconds.
        // observeOn keeps the text updates and navigation on the main thread.
        disposable = Observable.intervalRange(0, duration + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1872,
                                    arrayOf(java.lang.Long::class.java), Void.TYPE).isSupported)
                        return@doOnNext
                    findViewById<TextView>(R.id.tvTime).text = "${duration - it}秒"
                }
                .doOnComplete {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1873,
                                    arrayOf(), Void.TYPE).isSupported) return@doOnComplete
                    jumpMainActivity()
                }
                .subscribe()
        // Disposing before jumping stops doOnComplete from opening MainActivity again after this
        // click has already done so.
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1874,
                            arrayOf(View::class.java), Void.TYPE).isSupported) return@setOnClickListener
            OctopusASMEventPicker.trackViewOnClick(it)
            disposable?.dispose()
            jumpMainActivity()
        }
    }

    /**
     * Finishing right after startActivity removes the splash from the back stack, so Back from
     * MainActivity does not return here.
     */
    internal fun jumpMainActivity() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1855,
                        arrayOf(), Void.TYPE).isSupported) return
        startActivity(Intent(mContext, MainActivity::class.java))
        finish()
    }
    private fun downloadAdImg(img: String, url: String) {
        if (PatchProxy.proxy(arrayOf(img, url), this, changeQuickRedirect, false, 1856,
                        arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) return
        // DATA caches the downloaded source bytes on disk, so a later load of the same image URL
        // can be served from the disk cache.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        GlideLoader.loadImage(this, img, findViewById(R.id.ivAd), object : RequestListener<Drawable> {
            // Returning false leaves Glide's default failure handling in place. The ad container
            // stays visible and the countdown keeps running.
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                val result = PatchProxy.proxy(arrayOf(e, model, target, (if (isFirstResource) 1 else 0).toByte()), this, changeQuickRedirect, false, 1862,
                        arrayOf(GlideException::class.java, Any::class.java, Target::class.java, java.lang.Boolean.TYPE), java.lang.Boolean.TYPE)
                if (result.isSupported)
                    return result.result as Boolean
                return false
            }

            // The ad becomes clickable only after its image is ready and only when url is
            // non-empty. Returning false lets Glide still place the drawable into the target view.
            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                val result = PatchProxy.proxy(arrayOf(resource, model, target, dataSource, (if (isFirstResource) 1 else 0).toByte()), this, changeQuickRedirect, false, 1863,
                        arrayOf(Drawable::class.java, Any::class.java, Target::class.java, DataSource::class.java, java.lang.Boolean.TYPE), java.lang.Boolean.TYPE)
                if (result.isSupported)
                    return result.result as Boolean
                if (!StringUtil.isEmpty(url)) {
                    findViewById<ImageView>(R.id.ivAd).setOnClickListener {
                        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1864,
                                        arrayOf(View::class.java), Void.TYPE).isSupported) return@setOnClickListener
                        OctopusASMEventPicker.trackViewOnClick(it)
                        // Click order: the countdown is disposed so it cannot navigate again,
                        // MainActivity is started and the splash finished, and then url is handed
                        // to JumpPageUtil with mContext.
                        disposable?.dispose()
                        jumpMainActivity()
                        JumpPageUtil.jumpByUrl(mContext, url)
                    }
                }
                return false
            }
        }, options)
    }

    /**
     * 载入协议数据
     */
    internal fun loadDealData(version: String) {
        // Fetches every agreement text in one request and stores each through its own setter. The
        // version passed in comes from app/init and is saved with the texts, so the comparison in
        // loadInitData skips this request on later launches.
        if (PatchProxy.proxy(arrayOf(version), this, changeQuickRedirect, false, 1857,
                        arrayOf(String::class.java), Void.TYPE).isSupported) return
        RetrofitUtil.post("app/get-protocol", null, object : OnNetworkCallback() {
            override fun onResponse(json: JsonElement) {
                if (PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 1867,
                                arrayOf(JsonElement::class.java), Void.TYPE).isSupported) return
                // Each value is read with get(key).asString, so each key is expected to hold a
                // JSON string in the response object.
                val agreements = json.asJsonObject
                // 用户交易协议
                SettingsUtil.setAgreementTrade(agreements.get("trade").asString)
                // 创作者交易协议
                SettingsUtil.setAgreementArtisan(agreements.get("artisan").asString)
                // 用户注册协议
                SettingsUtil.setAgreementRegister(agreements.get("register").asString)
                // 平台隐私协议
                SettingsUtil.setAgreementSecret(agreements.get("secret").asString)
                // 创作者直播协议
                SettingsUtil.setAgreementLive(agreements.get("live").asString)
                // 创作者拍卖协议
                SettingsUtil.setAgreementAuction(agreements.get("auction").asString)
                // 直播类型（横竖屏）协议
                SettingsUtil.setAgreementLiveType(agreements.get("liveTypeHorizontal").asString)
                // 协议版本
                SettingsUtil.setProtocolVersion(version)
                //安卓投诉举报用户协约
                SettingsUtil.setAgreementGuidelines(agreements.get("noticeAndroid").asString)
            }
        })
    }

    /**
     * 载入地区数据
     */
    internal fun loadCityList(version: String) {
        // Fetches the region data and stores it through CityListHelper. The version is saved only
        // after save returns, so a save that throws leaves the old version, and the next launch's
        // comparison in loadInitData requests the regions again.
        if (PatchProxy.proxy(arrayOf(version), this, changeQuickRedirect, false, 1858,
                        arrayOf(String::class.java), Void.TYPE).isSupported) return
        RetrofitUtil.post("address/get-region", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 1865,
                                arrayOf(JsonElement::class.java), Void.TYPE).isSupported) return
                // Serializing and saving the region data runs on a separate thread rather than
                // inside the network callback.
                object : Thread() {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1866,
                                        arrayOf(), Void.TYPE).isSupported) return
                        super.run()
                        // Only the region member of the response is kept, stored as its JSON text.
                        val json = data.asJsonObject.get("region").toString()
                        CityListHelper.save(json)
                        SettingsUtil.setRegionVersion(version)
                    }
                }.start()
            }
        })
    }

    /**
     * Disposing here stops a still-running countdown from calling jumpMainActivity on a destroyed
     * activity.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1859,
                        arrayOf(), Void.TYPE).isSupported) return
        super.onDestroy()
        disposable?.dispose()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
