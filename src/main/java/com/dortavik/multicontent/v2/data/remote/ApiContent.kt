/*
 * Retrofit endpoints returning deferred Calls: a trending list from a caller-supplied full URL,
 * and a raw post by path.
 */
package com.dortavik.multicontent.v2.data.remote

import com.dortavik.multicontent.v2.data.entity.ApiRawPost
import com.dortavik.multicontent.v2.data.entity.Trending

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiContent {

    @GET
    fun getTrending(@Url url: String): Call<List<Trending>>

    @GET("/globo/raw/{url}")
    fun getContent(
        @Path(value = "url", encoded = true) url: String
    ): Call<ApiRawPost>
}
