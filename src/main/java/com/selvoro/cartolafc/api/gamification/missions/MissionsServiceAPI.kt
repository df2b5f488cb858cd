/*
 * Fetches the gamification missions with a plain GET that sends no token and no parameters.
 */
package com.selvoro.cartolafc.api.gamification.missions

import com.selvoro.cartolafc.api.gamification.missions.model.GetMissionsResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface MissionsServiceAPI {

    @GET("/gamificacao/missoes")
    fun get(): Call<GetMissionsResponseModel>
}
