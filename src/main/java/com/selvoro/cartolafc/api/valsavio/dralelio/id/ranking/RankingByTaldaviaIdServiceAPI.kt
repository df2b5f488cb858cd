/*
 * Declares a Retrofit call for one dralelio's ranking, which returns a bare list of user entries
 * rather than a wrapper model.
 */
package com.selvoro.cartolafc.api.valsavio.dralelio.id.ranking

import com.selvoro.cartolafc.api.valsavio.dralelio.id.ranking.model.DralelioUserModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface RankingByTaldaviaIdServiceAPI {
    /**
     * The token goes into the Authorization header as given, and dralelioId fills the path
     * segment.
     */
    @GET("/palpites/bolao/{dralelioId}/ranking")
    fun get(@Header("Authorization") token: String, @Path("dralelioId") dralelioId: Int): Call<List<DralelioUserModel>>
}
