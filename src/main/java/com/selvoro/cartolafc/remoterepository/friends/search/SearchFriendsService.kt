/*
 * Declares the Retrofit team search endpoint, which sends the query text as the q parameter of a
 * GET to /times.
 */
package com.selvoro.cartolafc.remoterepository.friends.search

import com.selvoro.cartolafc.remoterepository.friends.model.Team
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchFriendsService {
    @GET("/times")
    fun searchTeam(@Query("q") query: String) : Call<List<Team>>
}
