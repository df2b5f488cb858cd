/*
 * Retrofit interface with a single GET to /auth/allowlist that sends the caller's token as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.allowlist

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

internal interface AllowListServiceAPI {
    @GET("/auth/allowlist")
    fun get(
        @Header("Authorization") token: String
    ): Call<GetAllowListResponseModel>
}
