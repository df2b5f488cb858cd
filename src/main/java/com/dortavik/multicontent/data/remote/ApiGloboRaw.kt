/*
 * Retrofit service that fetches a GloboPost. Because encoded = true, url is inserted unescaped, so
 * any slashes in it remain path separators.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.GloboPost

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiGloboRaw {
    @GET("/globo/raw/{url}")
    suspend fun getPostAsync(@Path(value = "url", encoded = true) url: String): GloboPost
}
