/*
 * Searches teams by text sent as the q query parameter, and returns the results using the friend
 * model type.
 */
package com.selvoro.cartolafc.api.teams

import com.selvoro.cartolafc.api.auth.social.followed.model.FriendModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchTeamsServiceAPI {

    @GET(value = "/times")
    fun get(@Query(value = "q") query: String): Call<List<FriendModel>>
}
