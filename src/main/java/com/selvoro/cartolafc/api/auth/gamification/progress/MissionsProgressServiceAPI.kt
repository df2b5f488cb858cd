/*
 * Retrofit GET call for mission progress; the response nests challenge progress entries in a
 * two-level string-keyed map.
 */
package com.selvoro.cartolafc.api.auth.gamification.progress

import com.selvoro.cartolafc.api.auth.gamification.progress.model.GetMissionsProgressResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface MissionsProgressServiceAPI {
    @GET("/auth/gamificacao/missoes/progressos")
    fun get(@Header("Authorization") token: String): Call<GetMissionsProgressResponseModel>
}
