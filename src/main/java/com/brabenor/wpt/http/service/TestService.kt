/*
 * Retrofit API with one suspend GET that fetches a page of artisans.
 */
package com.brabenor.wpt.http.service

import com.brabenor.youjiang.model.AlessandroList

import retrofit2.http.GET
import retrofit2.http.Query

interface TestService {
	@GET("artisan/new-list")
    suspend fun getArtisanList(@Query("page")page:Int):AlessandroList;
}
