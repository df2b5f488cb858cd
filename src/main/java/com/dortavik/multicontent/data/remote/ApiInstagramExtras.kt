/*
 * Retrofit oEmbed lookup. The url query value is sent without further encoding, and the returned
 * Call still has to be executed or enqueued by the caller.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.EmbedResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInstagramExtras {
    @GET("/oembed")
    fun getPost(@Query(value = "url", encoded = true) url: String): Call<EmbedResponse>
}
