/*
 * Retrofit GET call for the friends endpoint; the caller passes the full Authorization header
 * value as is.
 */
package com.selvoro.cartolafc.api.auth.friends

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthFriendServiceAPI {
    @GET("/auth/amigos")
    fun get(@Header("Authorization") token: String): Call<GetAuthFriendResponseModel>
}
