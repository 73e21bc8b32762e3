/*
 * Caches the raw config JSON for each page, keyed by activity class name. initPageConfig asks
 * OctopusConfigFileManager for the page's config and stores the JSON when the callback responds.
 * getPageConfig returns that string, which stays null until the response arrives.
 */
package com.brabenor.wpt.octopus.request

import android.app.Activity
import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.wpt.octopus.listener.OctopusFileCallBack

object OctopusReqSinglePageConfig {
    /**
     * Keys are activity class names; a later response for the same page overwrites the earlier
     * JSON.
     */
    val pageConfigMap: MutableMap<String, String?> by lazy {
        LinkedHashMap()
    }

    fun initPageConfig(activity: Activity?) {
        activity?.apply {
            javaClass.name.let { pageName ->
                if (ObjectUtils.isEmpty(pageName)) return
                OctopusConfigFileManager.initSinglePageConfig(
                    pageName,
                    object : OctopusFileCallBack {
                        override fun onResponse(json: String?) {
                            pageConfigMap.put(pageName, json)
                        }

                        // Errors store nothing, so lookups for that page keep returning null.
                        override fun onError() {

                        }
                    })
            }
        }
    }

    /**
     * 获取指定page的配置信息，默认为null
     */
    fun getPageConfig(pageName: String?): String? {
        // A null or empty name returns null without reading the map.
        return if (ObjectUtils.isEmpty(pageName)) null else pageConfigMap.get(pageName)
    }
}
