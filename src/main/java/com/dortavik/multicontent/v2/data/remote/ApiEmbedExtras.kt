/*
 * Retrofit call to an oEmbed endpoint that returns an EmbedResponse for a post URL.
 */
package com.dortavik.multicontent.v2.data.remote

import com.dortavik.multicontent.data.entity.EmbedResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiEmbedExtras {

    @GET("/oembed")
    fun getPost(@Query(value = "url", encoded = true) url: String): Call<EmbedResponse>
}
