/*
 * Caches the city list as one JSON string under a single ACache key. save writes it, getCityData
 * reads it back, and isEmpty checks whether anything usable is stored.
 */
package com.brabenor.youjiang.b_util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.yjlibrary.util.ACache
import com.brabenor.yjlibrary.util.StringUtil

object CityListHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * The one key that every method uses; saving and reading both depend on it.
     */
    private var KEY_CITY = "city_list"
    /**
     * Fetched once, when the object is first used, and shared by all calls.
     */
    private val acache: ACache = ACache.get()

    fun isEmpty(): Boolean {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3983, arrayOf(), Boolean::class.java)
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return PatchProxyResult.result as Boolean
            }
        }
        // True for a missing entry as well as for an empty string, as StringUtil.isEmpty judges
        // them.
        return StringUtil.isEmpty(acache.getAsString(KEY_CITY))
    }

    /**
     * 保存城市数据
     * */
    fun save(json: String) {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(json), this, patchChangeQuickRedirect, false, 3984, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return
            }
        }
        // Overwrites any earlier list; the JSON is neither parsed nor checked here.
        acache.put(KEY_CITY, json)
    }

    /**
     * 从缓存获取城市数据
     * */
    fun getCityData(): String {
        var patchChangeQuickRedirect = changeQuickRedirect
        if (patchChangeQuickRedirect != null) {
            var PatchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchChangeQuickRedirect, false, 3985, arrayOf(), String::class.java)
            if (PatchProxyResult != null &&
                PatchProxyResult.isSupported
            ) {
                return PatchProxyResult.result as String
            }
        }
        // The non-null declared type makes Kotlin throw if the cache returns null, so call isEmpty
        // first when nothing may have been saved yet.
        var asString: String = acache.getAsString(KEY_CITY)
        return asString
    }
}
