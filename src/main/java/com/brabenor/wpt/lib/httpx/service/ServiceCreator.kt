/*
 * Lazily builds one shared Retrofit from the companion's base URL, interceptor lists and 30-second
 * timeouts, and builds a task-center Retrofit from it. init must run before the first create or
 * clone call, because each lazy reads the URLs and lists only once. Later init calls leave built
 * instances unchanged. The clone methods give callers their own copies or builders, so the shared
 * instances stay as built.
 */
package com.brabenor.wpt.lib.httpx.service

import com.brabenor.wpt.lib.httpx.retrofit.ResponseCallAdapterFactory
import com.brabenor.wpt.lib.httpx.retrofit.WPTConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ServiceCreator private constructor() {

    companion object {

        /**
         * All four timeouts are 30L * 1000 = 30,000 ms, passed with TimeUnit.MILLISECONDS.
         */
        private const val CALL_TIME_OUT = 30L * 1000
        private const val CONNECT_TIME_OUT = 30L * 1000
        private const val READ_TIME_OUT = 30L * 1000
        private const val WRITE_TIME_OUT = 30L * 1000

        @JvmStatic
        internal var baseUrl: String = "https://api.service.example"
            private set

        @JvmStatic
        internal var taskCenterBaseUrl: String = "https://task-center-srv.service.example"
            private set

        /**
         * Each interceptor is added to the OkHttp client in list order when retrofit is first
         * built.
         */
        @JvmStatic
        internal val interceptors = ArrayList<Interceptor>()

        @JvmStatic
        internal val networkInterceptors = ArrayList<Interceptor>()

        /**
         * Public, replaceable hook instance. The base ResponseInterceptor returns true from both
         * of its hooks.
         */
        @JvmStatic
        var interceptor = ResponseInterceptor()


        private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder().apply {
                interceptors.forEach {
                    addInterceptor(it)
                }
                networkInterceptors.forEach {
                    addNetworkInterceptor(it)
                }

                callTimeout(CALL_TIME_OUT, TimeUnit.MILLISECONDS)
                connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
            }.build().let { client ->
                Retrofit.Builder()
                    .client(client)
                    .addCallAdapterFactory(ResponseCallAdapterFactory.create())
                    .addConverterFactory(WPTConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build()
            }
        }

        fun cloneRetrofit(): Retrofit {
            // newBuilder().build() returns a separate Retrofit with the same settings, so callers
            // cannot change the shared one.
            return retrofit.newBuilder().build()
        }

        fun cloneRetrofitBuilder(): Retrofit.Builder {
            return retrofit.newBuilder()
        }

        @JvmStatic
        fun <T> create(clazz: Class<T>): T {
            return retrofit.create(clazz)
        }

        @JvmStatic
        fun <T> create(retrofit: Retrofit, clazz: Class<T>): T {
            return retrofit.create(clazz)
        }

        /**
         * Derived from retrofit, so it keeps the same client, call adapter and converter, and only
         * the base URL differs. The first access also forces the main retrofit to be built.
         */
        private val taskCenterRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            retrofit.newBuilder().apply {
                baseUrl(taskCenterBaseUrl)
            }.build()
        }

        fun cloneTaskCenterRetrofit(): Retrofit {
            return taskCenterRetrofit.newBuilder().build()
        }

        @JvmStatic
        fun <T> createTaskCenterService(clazz: Class<T>): T {
            return taskCenterRetrofit.create(clazz)
        }

        /**
         * Clears and refills the existing lists instead of replacing them, so the same list
         * objects stay referenced. This has effect only before the first lazy access.
         */
        @JvmStatic
        fun init(baseUrl: String, taskCenterBaseUrl: String, interceptors: List<Interceptor>, networkInterceptors: List<Interceptor>) {
            ServiceCreator.baseUrl = baseUrl
            ServiceCreator.taskCenterBaseUrl = taskCenterBaseUrl
            ServiceCreator.interceptors.clear()
            ServiceCreator.interceptors.addAll(interceptors)
            ServiceCreator.networkInterceptors.clear()
            ServiceCreator.networkInterceptors.addAll(networkInterceptors)
        }

    }

}
