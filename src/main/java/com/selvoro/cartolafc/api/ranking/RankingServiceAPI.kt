package com.selvoro.cartolafc.api.ranking

import com.selvoro.cartolafc.api.ranking.model.RankingModel
import retrofit2.Call
import retrofit2.http.GET

interface RankingServiceAPI {

    /**
     * The response is a JSON array, one RankingModel per element.
     */
    @GET("/rankings")
    fun get(): Call<List<RankingModel>>

}
