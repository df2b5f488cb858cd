/*
 * Declares one authenticated Retrofit GET whose Call yields the cartolinhas reward count.
 */
package com.selvoro.cartolafc.api.auth.gamification.rewards

import com.selvoro.cartolafc.api.auth.gamification.rewards.model.GetRewardsResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface RewardsServiceAPI {

    /**
     * The token is sent unchanged as the Authorization header value.
     */
    @GET("/auth/gamificacao/cartolinhas")
    fun get(@Header("Authorization") token: String): Call<GetRewardsResponseModel>

}
