/*
 * Retrofit service that GETs /pos-rodada/destaques and parses the body as GetMineLiaResponse.
 */
package com.selvoro.cartolafc.api.minelia

import retrofit2.Call
import retrofit2.http.GET

interface MineLiaServiceAPI {

    @GET("/pos-rodada/destaques")
    fun get(): Call<GetMineLiaResponse>

}
