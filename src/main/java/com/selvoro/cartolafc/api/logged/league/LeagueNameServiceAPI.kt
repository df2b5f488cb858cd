/*
 * Retrofit interface for an authorized GET that checks a league name passed as the search query.
 */
package com.selvoro.cartolafc.api.logged.league

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LeagueNameServiceAPI {

    @GET("/logged/liga/")
    fun validateName(
        @Query("search") query: String?,
        @Header("Authorization") token: String
    ): Call<Unit>
}
