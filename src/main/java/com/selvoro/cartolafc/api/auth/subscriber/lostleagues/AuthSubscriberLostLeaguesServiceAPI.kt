/*
 * Retrofit endpoint that fetches the signed-in subscriber's lost leagues as a JSON array, decoded
 * into a list of league models.
 */
package com.selvoro.cartolafc.api.auth.subscriber.lostleagues

import com.selvoro.cartolafc.api.auth.subscriber.lostleagues.model.AuthSubscriberLostLeaguesResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthSubscriberLostLeaguesServiceAPI {

	@GET("/auth/assinante/ligas-perdidas")
	fun get(
		@Header("Authorization") token: String,
	): Call<List<AuthSubscriberLostLeaguesResponseModel>>
}
