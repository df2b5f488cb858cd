/*
 * Retrofit GET call for gamification redemptions, sending the given token unchanged as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.gamification.redeem

import com.selvoro.cartolafc.api.auth.gamification.redeem.model.GetRedeemResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface RedeemServiceAPI {
    @GET("/auth/gamificacao/resgates")
    fun get(@Header("Authorization") token: String): Call<GetRedeemResponseModel>
}
