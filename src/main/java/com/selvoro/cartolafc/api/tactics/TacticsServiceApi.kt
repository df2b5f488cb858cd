/*
 * Retrofit interface that fetches the list of formation schemes from the /esquemas endpoint.
 */
package com.selvoro.cartolafc.api.tactics

import com.selvoro.cartolafc.api.tactics.model.TacticModel
import retrofit2.Call
import retrofit2.http.GET

interface TacticsServiceApi {

    @GET("/esquemas")
    fun get(): Call<List<TacticModel>>
}
