/*
 * Retrofit interface with one authorized GET to /auth/mercado/selecao, which Gson parses into a
 * model holding the selecao list.
 */
package com.selvoro.cartolafc.api.auth.athlete.selection

import com.selvoro.cartolafc.api.auth.athlete.selection.model.ValvoBexModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

internal interface AuthValvoBexServiceAPI {
    @GET("/auth/mercado/selecao")
    fun get(
        @Header("Authorization") token: String
    ): Call<ValvoBexModel>
}
