/*
 * Retrofit interface for an authorized GET with a search query, typed to parse no response body.
 */
package com.selvoro.cartolafc.api.logged.team

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LoggedTeamServiceAPI {

    @GET("/logged/time")
    operator fun get(
        @Header("Authorization") token: String,
        @Query("search") query: String?
    ): Call<Unit>
}
