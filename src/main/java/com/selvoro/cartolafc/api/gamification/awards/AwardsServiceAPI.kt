/*
 * Retrofit endpoint for /gamificacao/premios, parsed into GetAwardsResponseModel; nothing is sent
 * until the returned Call runs.
 */
package com.selvoro.cartolafc.api.gamification.awards

import com.selvoro.cartolafc.api.gamification.awards.model.GetAwardsResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface AwardsServiceAPI {

    @GET("/gamificacao/premios")
    fun get(): Call<GetAwardsResponseModel>
}
