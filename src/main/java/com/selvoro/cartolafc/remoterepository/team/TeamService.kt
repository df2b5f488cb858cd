/*
 * Retrofit endpoints to fetch, search and update teams; the leading slashes resolve paths from the
 * base URL's host root.
 */
package com.selvoro.cartolafc.remoterepository.team

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamService {

    @GET("/time/id/{team_id}")
    fun getTeam(@Path("team_id") teamId: Int): Call<TeamVO>

    @GET("/times")
    fun searchTeam(@Query("q") query: String): Call<List<TeamInfoVO>>

   @GET("/auth/amigos")
    fun getFacebookTeams(): Call<FacebookTeamsVO>

   /**
    * Sends the team info as the body and returns the raw response.
    */
   @PUT("/auth/time")
    fun update(@Body info: TeamInfoVO): Call<ResponseBody>
}
