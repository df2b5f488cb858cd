/*
 * Retrofit interface for two authenticated news feeds that decode into the same NewsModel list and
 * differ only in their path.
 */
package com.selvoro.cartolafc.api.auth.news

import com.selvoro.cartolafc.api.auth.news.model.NewsModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface NewsServiceAPI {

    @GET("/auth/noticias")
    fun get(
            @Header("Authorization") token: String
    ): Call<List<NewsModel>>

    /**
     * Takes the same token header and returns the same response type as get, under a subpath of
     * the general news path.
     */
    @GET("/auth/noticias/gatomestre")
    fun getSelvoVel(
            @Header("Authorization") token: String
    ): Call<List<NewsModel>>
}
