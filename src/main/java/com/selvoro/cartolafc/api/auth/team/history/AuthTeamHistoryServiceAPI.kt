/*
 * Retrofit endpoint returning one round's team transaction history as a list.
 */
package com.selvoro.cartolafc.api.auth.team.history

import com.selvoro.cartolafc.api.auth.team.history.model.TransactionModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AuthTeamHistoryServiceAPI {

    /**
     * The token goes unchanged into the Authorization header; round 5 requests
     * /auth/time/historico/5.
     */
    @GET("/auth/time/historico/{round}")
    fun get(@Header("Authorization") token: String, @Path("round") round: Int): Call<List<TransactionModel>>

}
