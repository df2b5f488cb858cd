/*
 * Retrofit interface for the athlete valuation endpoint.
 */
package com.selvoro.cartolafc.api.auth.athlete.valuation

import com.selvoro.cartolafc.api.auth.athlete.valuation.model.GetAthleteValuationResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthAthleteValuationServiceAPI {

    /**
     * The caller passes the whole Authorization header value. The request runs only when the
     * returned Call is executed or enqueued.
     */
    @GET("/auth/atletas/valorizacao")
    fun get(
            @Header("Authorization") token: String
    ): Call<GetAthleteValuationResponseModel>
}
