/*
 * Retrofit endpoint that posts a lineup with the caller's Authorization token, returning the raw
 * response body unparsed.
 */
package com.selvoro.cartolafc.api.auth.team.save

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthTeamSaveServiceApi {
    @POST("/auth/time/salvar")
    fun post(@Header("Authorization") token: String,
             @Body lineUp: AuthTeamSavePostModel): Call<ResponseBody>
}
