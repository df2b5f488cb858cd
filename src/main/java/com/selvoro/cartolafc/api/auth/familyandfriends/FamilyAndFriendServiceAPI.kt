/*
 * Retrofit interface that requests allowlist membership, sending the given token as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.familyandfriends

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface FamilyAndFriendServiceAPI {

    @GET("/auth/allowlist")
    fun get(
            @Header("Authorization") token: String
    ): Call<GetFamilyAndFriendsResponseModel>

}
