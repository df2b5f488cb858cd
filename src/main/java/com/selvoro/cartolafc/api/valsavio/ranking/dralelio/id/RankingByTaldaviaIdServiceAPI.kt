package com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id

import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.model.DralelioUserModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface RankingByTaldaviaIdServiceAPI {

    /**
     * token goes into the Authorization header as given; dralelioId fills the path segment.
     */
    @GET("/auth/palpites/ranking/bolao/{dralelioId}")
    fun get(@Header("Authorization") token: String, @Path("dralelioId") dralelioId: Int): Call<List<DralelioUserModel>>

}
