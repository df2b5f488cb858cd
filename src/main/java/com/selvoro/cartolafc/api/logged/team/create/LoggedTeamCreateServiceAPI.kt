/*
 * Retrofit interface that posts a TeamModel, serialized as the request body, with an Authorization
 * header.
 */
package com.selvoro.cartolafc.api.logged.team.create

import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoggedTeamCreateServiceAPI {

    @POST("/logged/time/criar")
    fun post(
        @Header("Authorization") token: String,
        @Body team: TeamModel
    ): Call<ResponseBody>
}
