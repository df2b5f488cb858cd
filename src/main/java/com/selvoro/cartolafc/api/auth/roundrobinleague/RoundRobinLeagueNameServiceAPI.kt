/*
 * Retrofit interface that asks the server whether a round-robin league name is still available,
 * discarding any reply body as Unit.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague

import kotlin.Unit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RoundRobinLeagueNameServiceAPI {

    /**
     * A null name leaves the nome query parameter out of the URL.
     */
    @GET("/auth/competicoes/pontoscorridos/disponivel")
    fun validateName(
        @Query("nome") name: String?,
        @Header("Authorization") token: String
    ): Call<Unit>
}
