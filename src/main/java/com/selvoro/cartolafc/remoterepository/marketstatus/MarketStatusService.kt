/*
 * Retrofit interface for the market status GET endpoint, returning the decoded body as a Deferred.
 */
package com.selvoro.cartolafc.remoterepository.marketstatus

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface MarketStatusService {

    @GET("/mercado/status")
    fun getMarketStatus(): Deferred<MarketStatusVO>

}
