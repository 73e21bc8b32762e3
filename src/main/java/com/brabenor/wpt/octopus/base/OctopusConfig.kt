/*
 * Holds the SDK's report server URL and mode flags, and derives the config file key from the app
 * package name. Dev mode is a persisted toggle kept in the "octopus_config_file" preferences, and
 * it only counts while the globally installed config has debugMode set.
 */
package com.brabenor.wpt.octopus.base

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.brabenor.wpt.octopus.request.OctopusConfigFileManager

class OctopusConfig(serverUrl: String?) {
    var reportServerUrl: String? = serverUrl

    var appConfigFileKey: String = "android_" + AppUtils.getAppPackageName()
        get() {
            // Computed on every read, e.g. "android_com.example.app_dev" in dev mode.
            return if (isDevMode()) {
                "android_" + AppUtils.getAppPackageName() + "_dev"
            } else {
                "android_" + AppUtils.getAppPackageName()
            }
        }

    var debugMode: Boolean = false
    var adminMode: Boolean = false

    fun isDevMode(): Boolean {
        // Reads the config installed in OctopusReportSDK, not this instance, so init must run
        // first.
        if (!OctopusReportSDK.config.debugMode) {
            return false
        }
        return SPUtils.getInstance("octopus_config_file")
            .getBoolean("octopus_is_dev", false)
    }

    fun changeDevMode() {
        // Flips the stored flag whatever debugMode is, then calls clearAllConfig.
        val isDevMode = SPUtils.getInstance("octopus_config_file")
            .getBoolean("octopus_is_dev", false)
        SPUtils.getInstance("octopus_config_file")
            .put("octopus_is_dev", !isDevMode)
        OctopusConfigFileManager.clearAllConfig()
    }
}
