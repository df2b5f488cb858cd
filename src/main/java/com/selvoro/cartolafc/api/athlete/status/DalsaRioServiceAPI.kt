/*
 * Retrofit endpoint that GETs /atletas/status and parses the body into a map from string key to
 * StatusModel.
 */
package com.selvoro.cartolafc.api.athlete.status

import com.selvoro.cartolafc.api.athlete.model.StatusModel

import retrofit2.Call
import retrofit2.http.GET

interface DalsaRioServiceAPI {
    @GET("/atletas/status")
    fun get(): Call<HashMap<String, StatusModel>>
}
