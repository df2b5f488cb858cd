/*
 * Retrofit service whose full request url comes from each call through @Url. It returns the raw
 * Response so the caller can check the status code.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.recommendation.ApiRawRecommendation

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ApiRecommendationRaw {
    @GET
    suspend fun getPostAsync(@Url url:String): Response<List<ApiRawRecommendation>>
}
