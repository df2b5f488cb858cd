/*
 * Retrofit endpoint returning a Call that, once executed, parses the /mitos/temporada JSON array
 * into AceModel items.
 */
package com.selvoro.cartolafc.api.aces

import com.selvoro.cartolafc.api.aces.model.AceModel
import retrofit2.Call
import retrofit2.http.GET

interface AcesOfTheRoundServiceAPI {

    /**
     * Bring aces of the round.
     */
    @GET("/mitos/temporada")
    fun get(): Call<List<AceModel>>
}
