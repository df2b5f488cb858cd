/*
 * Declares a Retrofit GET that fetches the subscriber's pendencies and passes the token unchanged
 * as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.subscriber.pendencies

import com.selvoro.cartolafc.api.auth.subscriber.pendencies.model.AuthSubscriberPendenciesResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthSubscriberPendenciesServiceAPI {

    /**
     * Nothing is sent until the caller executes or enqueues the returned Call.
     */
    @GET("/auth/assinante/pendencias")
    fun get(@Header("Authorization") token: String): Call<AuthSubscriberPendenciesResponseModel>
}
