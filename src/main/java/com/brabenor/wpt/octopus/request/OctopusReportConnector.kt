/*
 * Each connector serializes its map and POSTs it synchronously through one OkHttpClient shared by
 * all instances; headers come from the static listener set by setHttpListener. Nothing is
 * returned: a missing URL or a null JSON result skips the send, and network or parsing errors are
 * printed and dropped.
 */
package com.brabenor.wpt.octopus.request

import com.brabenor.wpt.octopus.base.OctopusReportSDK
import com.brabenor.wpt.octopus.listener.OctopusHttpListener
import com.brabenor.wpt.octopus.utils.GsonUtil
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * Sends one report body as JSON (POST) to the report server of the SDK config, with the headers
 * of the http listener. Runs on the calling thread (the SDK pool). When the reply's data object
 * names a config file, it is handed to OctopusConfigFileManager.compareConfigHash.
 */
class OctopusReportConnector(private val reportData: HashMap<String, Any?>) {

    fun execute() {
        val url = OctopusReportSDK.config.reportServerUrl
        if (url.isNullOrEmpty()) {
            return
        }
        val json = GsonUtil.toJson(reportData) ?: return
        val builder = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, json))
        // header() replaces any earlier value for the same name; with no listener set, no extra
        // headers are added.
        httpListener?.initHeaderMap()?.forEach { (key, value) ->
            builder.header(key, value)
        }
        try {
            // use closes the response even when reading the body or handling the reply throws.
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body()?.string()
                if (response.isSuccessful && !body.isNullOrEmpty()) {
                    handleReply(body)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleReply(body: String) {
        val root = JsonParser().parse(body)
        if (!root.isJsonObject) {
            return
        }
        val data = root.asJsonObject.get("data")
        // Only a reply shaped like {"data":{"key":...}} reaches the config manager; other shapes
        // are ignored.
        if (data != null && data.isJsonObject && data.asJsonObject.has("key")) {
            @Suppress("UNCHECKED_CAST")
            val configMap = GsonUtil.gson.fromJson(data, Map::class.java) as Map<String, Any>
            OctopusConfigFileManager.compareConfigHash(configMap)
        }
    }

    companion object {
        private val JSON: MediaType = MediaType.get("application/json; charset=utf-8")

        private var httpListener: OctopusHttpListener? = null

        /**
         * Built on first use and then reused by every connector, with 15-second connect, read and
         * write timeouts.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()
        }

        @JvmStatic
        fun setHttpListener(listener: OctopusHttpListener) {
            httpListener = listener
        }
    }
}
