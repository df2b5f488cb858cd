/*
 * Retrofit endpoint for the authenticated content list; the token is sent as given in the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.content

import com.selvoro.cartolafc.api.auth.content.model.ContentModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface ContentServiceAPI {

    @GET("/auth/conteudo")
    fun get(@Header("Authorization") token: String): Call<List<ContentModel>>

}
