/*
 * Declares Retrofit GET calls for fetching a socket token and for refreshing one, which sends the
 * current token as a query parameter. Both calls suspend, return a SocketTokenBean, and default
 * their full URL to Constant.getBaseUrl() plus a fixed path.
 */
package com.brabenor.wpt.lib.socket.service

import com.brabenor.wpt.lib.socket.bean.SocketTokenBean
import com.brabenor.yjlibrary.Constant

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DurationImService {
    /**
     *  获取WebSocketToken
     */
    @GET
    suspend fun getWebSocketToken(@Url url:String = Constant.getBaseUrl() + "index/n-socket-token"): SocketTokenBean

    /**
     * 刷新Socket token
     */
    @GET
    suspend fun refreshToken(@Url url:String = Constant.getBaseUrl() + "index/refresh-token", @Query("token") token: String): SocketTokenBean
}
