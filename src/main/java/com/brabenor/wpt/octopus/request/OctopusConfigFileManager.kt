/*
 * Keeps a local copy of remote JSON configuration in step with a CDN. compareConfigHash takes a
 * server map, saves its domain and, when the index path differs from the last one handled,
 * downloads that index. degradeMatch picks one version file from the index, and that file maps
 * page names to addresses; it is held in configAddressMap. The "octopus-visit" file then goes to
 * OctopusReqAllPageConfig, and single page files are fetched when asked for. Each page has its own
 * folder holding one file named by the MD5 of its address, so a matching name means the cache is
 * current.
 */
package com.brabenor.wpt.octopus.request

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.brabenor.wpt.octopus.base.OctopusReportSDK
import com.brabenor.wpt.octopus.listener.OctopusFileCallBack
import com.brabenor.wpt.octopus.utils.FileUtil
import com.brabenor.wpt.octopus.utils.GsonUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import java.text.DecimalFormat
import okhttp3.Call

/**
 * Public constant with the same value as the private preference file name below.
 */
const val OCTOPUS_CONFIG_FILE = "octopus_config_file"

object OctopusConfigFileManager {
    private const val SP_CONFIG_FILE = "octopus_config_file"
    private const val SP_COMPLETE_CONFIG_FILE_NAME = "sp_complete_config_file_name"
    private const val SP_CONFIG_FILE_DOMAIN = "sp_config_file_domain"
    private const val FOLDER_ALL_PAGE_ADDRESS = "all_page_address"
    private const val OCTOPUS_VISIT = "octopus-visit"
    /**
     * Read from preferences when the object is first used, so a domain saved on an earlier run
     * still works. While it is empty, every download method returns at once.
     */
    private var cdnDomain = SPUtils.getInstance(SP_CONFIG_FILE).getString(SP_CONFIG_FILE_DOMAIN, "")
    /**
     * Page name to address map taken from the current version file. It stays null until that file
     * is parsed or read from disk, and clearAllConfig sets it back to null.
     */
    private var configAddressMap: Map<String, String>? = null

    /**
     * 对比配置文件的hash值
     *
     * 当相同时，说明有缓存，则不进行请求
     */
    fun compareConfigHash(newConfigMap: Map<String, Any>?) {
        if (ObjectUtils.isEmpty(newConfigMap)) {
            return
        }
        // Maps whose "key" differs from the configured app key, or that have no key, are ignored.
        val key = OctopusReportSDK.config.appConfigFileKey
        val cdn = newConfigMap?.get("key")
        if (key != cdn) {
            return
        }
        // The safe cast gives null when "val" is not a map, and the empty check then stops
        // processing.
        val values = newConfigMap?.get("val") as? Map<String, Any>
        if (ObjectUtils.isEmpty(values)) {
            return
        }
        // A non-empty domain replaces the stored one and is persisted. If none is sent, the domain
        // saved earlier stays in use.
        val domain = values!!["domain"] as String?
        if (ObjectUtils.isNotEmpty(domain)) {
            cdnDomain = domain!!
            SPUtils.getInstance(SP_CONFIG_FILE).put(SP_CONFIG_FILE_DOMAIN, domain)
        }
        if (ObjectUtils.isEmpty(cdnDomain)) {
            return
        }
        // This name is written only after the index file has been parsed (see onResponse below). A
        // download or parse failure therefore lets the same path be tried again on the next call.
        val spCompleteFileName =
            SPUtils.getInstance(SP_CONFIG_FILE).getString(SP_COMPLETE_CONFIG_FILE_NAME, "")
        val completeFileName =
            values["path"] as String? ?: return
        if (spCompleteFileName == completeFileName) {
            return
        }
        downloadCurPlatformConfigFile(completeFileName)
    }

    /**
     * Persistent storage for the per-version and per-page folders. It is null when the application
     * or its external directory is unavailable.
     */
    private fun getRootPath(): String? {
        return OctopusReportSDK.application?.getExternalFilesDir(null)?.absolutePath?.plus("/wpt-octopusConfigFile")
    }

    /**
     * Only the index file goes here, since it is read once and then only remembered by name in
     * preferences.
     */
    private fun getCachePath(): String? {
        return OctopusReportSDK.application?.externalCacheDir?.absolutePath?.plus("/wpt-octopusConfigFile")
    }

    /**
     * 下载 当前平台的完整配置文件
     *
     * @param completeFileName
     */
    private fun downloadCurPlatformConfigFile(completeFileName: String) {
        if (ObjectUtils.isEmpty(cdnDomain)) {
            return
        }
        // The domain and path are joined with no separator, so one of them must carry the slash.
        // The saved file is named by the MD5 hex of the path.
        OkHttpUtils.get().url(cdnDomain + completeFileName).build()
            .execute(object :
                FileCallBack(getCachePath(), EncryptUtils.encryptMD5ToString(completeFileName)) {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                }

                override fun onResponse(response: File?, id: Int) {
                    // Parsing and the follow-up download run on the SDK pool, not on the
                    // callback's thread.
                    OctopusReportSDK.threadPool.execute {
                        try {
                            Log.d("OctopusConfigFile","downloadAllVersionConfigFile-response-thread====>"+Thread.currentThread().name)
                            val result = FileUtil.readJsonFromFile(response)
                            val configAddressMap = GsonUtil.gsonToMap(result, String::class.java)
                            val jumpToVersion = degradeMatch(configAddressMap)
                            // That download is asynchronous, so the index name on the next line is
                            // recorded even if the version file later fails to download.
                            downloadCurVersionConfigFile(jumpToVersion)
                            SPUtils.getInstance(SP_CONFIG_FILE).put(SP_COMPLETE_CONFIG_FILE_NAME, completeFileName)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * 降级匹配
     *
     * @param configAddressMap 配置文件中的地址集合
     */
    private fun degradeMatch(configAddressMap: Map<String, String>?):String? {
        // An exact match on the app's version name wins. Otherwise the greatest version strictly
        // below the current one is used. For example, with the app at 1.5.0 and keys 1.2.0, 1.4.3
        // and 2.0.0, the file for 1.4.3 is chosen.
        try {
            if (configAddressMap == null){
                return null
            }
            // 获取当前的版本号
            val appVersionName = AppUtils.getAppVersionName()
            // 优先进行精确匹配
            if (configAddressMap.containsKey(appVersionName)){
                return configAddressMap[appVersionName]
            }
            // 未找到匹配的版本后降级匹配
            val versionMap = mutableMapOf<Long, String?>()
            val curVersionValue = formatVersion(appVersionName)
            // If no key is lower, this stays 0 and the lookup below gives null, which makes the
            // caller clear all config. A key that fails to parse throws and also gives null.
            var jumpToVersion = 0L;
            configAddressMap.keys.forEach {
                val version = formatVersion(it)
                if (version<curVersionValue){
                    if (version > jumpToVersion) {
                        jumpToVersion = version
                    }
                }
                versionMap[version] = configAddressMap[it]
            }
            val fileName = versionMap[jumpToVersion]
            return fileName
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each dot segment is padded to four digits and the results are joined. "1.12.3" becomes
     * "000100120003", which is 100120003. Versions compare in release order only when they have
     * the same number of segments and every segment is below 10000. A non-numeric segment throws
     * NumberFormatException, and five or more segments overflow Long.
     */
    private fun formatVersion(version: String): Long {
        val decimalFormat = DecimalFormat("0000")
        val split = version.split(".")
        val sb = StringBuffer()
        split.forEach {
            sb.append(decimalFormat.format(it.toInt()))
        }
        return sb.toString().toLong()
    }

    /**
     * 下载当前版本的配置文件
     *
     * @param completeFileName
     */
    private fun downloadCurVersionConfigFile(completeFileName: String?) {
        Log.d("OctopusConfigFile","downloadAllPageConfigFile-thread====>"+Thread.currentThread().name)
        if (ObjectUtils.isEmpty(cdnDomain)) {
            return
        }
        // Empty means no version matched, so all downloaded files and cached data are wiped.
        if (ObjectUtils.isEmpty(completeFileName)) {
            clearAllConfig()
            return
        }
        val curVersionFolderFileName = "${getRootPath()}/${FOLDER_ALL_PAGE_ADDRESS}/${EncryptUtils.encryptMD5ToString(completeFileName)}"
        // A file with this MD5 name already holds this address. The map is then not reloaded here;
        // getConfigAddressMap reads it from disk when needed.
        if (FileUtil.fileIsExist(curVersionFolderFileName)) {
            return
        }
        // 清空全部页面的地址
        FileUtil.clearFolder("${getRootPath()}/$FOLDER_ALL_PAGE_ADDRESS")
        // 进行文件下载
        OkHttpUtils.get().url(cdnDomain + completeFileName).build()
            .execute(object : FileCallBack("${getRootPath()}/$FOLDER_ALL_PAGE_ADDRESS", EncryptUtils.encryptMD5ToString(completeFileName)) {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                }

                override fun onResponse(response: File?, id: Int) {
                    OctopusReportSDK.threadPool.execute {
                        Log.d("OctopusConfigFile","downloadAllPageConfigFile-response-thread====>"+Thread.currentThread().name)
                        try {
                            val result = FileUtil.readJsonFromFile(response)
                            // The map is set before the next call so that call uses the new
                            // addresses instead of reading the old file from disk.
                            configAddressMap = GsonUtil.gsonToMap(result, String::class.java)
                            downloadAllPageConfigFile()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * 下载全局页面配置文件
     *
     */
    private fun downloadAllPageConfigFile() {
        if (ObjectUtils.isEmpty(cdnDomain)) {
            return
        }
        // It may be read lazily from the saved version file here.
        val configAddressMap = getConfigAddressMap()
        val octopusAddress = configAddressMap?.get(OCTOPUS_VISIT)
        if (ObjectUtils.isEmpty(octopusAddress)) {
            // 清空地址对应的文件
            FileUtil.clearFolder("${getRootPath()}/${OCTOPUS_VISIT}")
            // 被删除掉之后清空对应的缓存
            OctopusReqAllPageConfig.setConfigData(null)
            return
        }
        val curFolderFileName = "${getRootPath()}/${OCTOPUS_VISIT}/${EncryptUtils.encryptMD5ToString(octopusAddress)}"
        // Data is set only when a file is actually listed. If the folder is empty, nothing is set.
        if (FileUtil.fileIsExist(curFolderFileName)) {
            // 存在的话直接使用本地目录,因为本地目录只有一个文件，所以文件名无所谓
            val file = getConfigFile(OCTOPUS_VISIT)
            file?.let {
                val json = FileUtil.readJsonFromFile(it)
                OctopusReqAllPageConfig.setConfigData(json)
            }
            return
        }
        //清空全部页面的地址
        FileUtil.clearFolder("${getRootPath()}/${OCTOPUS_VISIT}")
        OkHttpUtils.get().url(cdnDomain + octopusAddress).build()
            .execute(object : FileCallBack("${getRootPath()}/${OCTOPUS_VISIT}", EncryptUtils.encryptMD5ToString(octopusAddress)) {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                }

                override fun onResponse(response: File?, id: Int) {
                    OctopusReportSDK.threadPool.execute {
                        try {
                            val result = FileUtil.readJsonFromFile(response)
                            OctopusReqAllPageConfig.setConfigData(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * 下载单页面的数据文件
     *
     * @param pageName
     */
    private fun downloadSinglePageConfigFile(pageName: String, callBack: OctopusFileCallBack) {
        // An empty domain or page name returns without calling the callback, so the caller gets no
        // reply at all.
        if (ObjectUtils.isEmpty(cdnDomain)) {
            return
        }
        if (ObjectUtils.isEmpty(pageName)) {
            return
        }
        val configAddressMap = getConfigAddressMap()
        val pageAddress = configAddressMap?.get(pageName)
        // A page with no address has its folder cleared and gets a null reply.
        if (ObjectUtils.isEmpty(pageAddress)) {
            // 清空对应的文件夹，再清空缓存
            FileUtil.clearFolder("${getRootPath()}/$pageName")
            callBack.onResponse(null)
            return
        }
        val curFolderFileName = "${getRootPath()}/$pageName/${EncryptUtils.encryptMD5ToString(pageAddress)}"
        if (FileUtil.fileIsExist(curFolderFileName)) {
            // 存在的话直接使用本地目录,因为本地目录只有一个文件，所以文件名无所谓
            val file = getConfigFile(pageName)
            // If no file is listed, the callback is not invoked.
            file?.let {
                val json = FileUtil.readJsonFromFile(it)
                callBack.onResponse(json)
            }
            return
        }
        // 清空当前页面的文件夹
        FileUtil.clearFolder("${getRootPath()}/$pageName")
        OkHttpUtils.get().url(cdnDomain + pageAddress).build()
            .execute(object : FileCallBack("${getRootPath()}/$pageName", EncryptUtils.encryptMD5ToString(pageAddress)) {
                // Download errors are only printed, and the callback is not called.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                }

                override fun onResponse(response: File?, id: Int) {
                    OctopusReportSDK.threadPool.execute {
                        try {
                            val result = FileUtil.readJsonFromFile(response)
                            callBack.onResponse(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * 获取对应页面的配置文件
     * 因为一个页面的文件夹下面只有一个文件，所以这个地方我们直接取下标为0的值
     *
     * @param pageName 页面名称
     * @return
     */
    private fun getConfigFile(pageName: String): File? {
        try {
            // listFiles gives null when the folder is missing, which returns null. An empty folder
            // throws on index 0, is caught, and also returns null.
            val file = File("${getRootPath()}/$pageName").listFiles()
            return file?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取配置文件中的地址集合
     *
     * @return
     */
    private fun getConfigAddressMap(): Map<String, String>? {
        // When the map is not loaded yet, the file is read on the calling thread (callers already
        // run on the pool), so this call returns the loaded map.
        if (configAddressMap == null) {
            // When reading fails, the field stays null, so the next call tries the disk again.
            try {
                val configFile = getConfigFile(FOLDER_ALL_PAGE_ADDRESS)
                val result = FileUtil.readJsonFromFile(configFile)
                configAddressMap = GsonUtil.gsonToMap(result, String::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return configAddressMap

    }

    /**
     * 初始化全部页面的数据
     *
     */
    internal fun initAllPageConfig() {
        // Runs on the pool because it may read files and start downloads.
        OctopusReportSDK.threadPool.execute {
            downloadAllPageConfigFile()
        }
    }

    /**
     * 初始化单页面的数据
     *
     * @param pageName
     * @param callBack
     */
    internal fun initSinglePageConfig(pageName: String, callBack: OctopusFileCallBack) {
        // An empty page name returns at once, before any work is queued, and the callback is never
        // called.
        if (ObjectUtils.isEmpty(pageName)) {
            return
        }
        OctopusReportSDK.threadPool.execute {
            downloadSinglePageConfigFile(pageName, callBack)
        }
    }

    /**
     * 清空所有的配置数据
     *
     */
    fun clearAllConfig() {
        // 清空所有已下载的配置文件
        FileUtil.clearFolder(getRootPath())
        // 清空缓存数据
        configAddressMap = null
        // The stored index name in preferences is not reset here, so an unchanged path is not
        // downloaded again after a clear.
        OctopusReqAllPageConfig.setConfigData(null)
    }

}
