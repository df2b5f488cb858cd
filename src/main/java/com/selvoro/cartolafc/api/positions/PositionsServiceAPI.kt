/*
 * Retrofit service parsing the /posicoes JSON object into a map from string keys to PositionModel.
 */
package com.selvoro.cartolafc.api.positions

import com.selvoro.cartolafc.api.positions.model.PositionModel
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET

interface PositionsServiceAPI {

    @GET("/posicoes")
    fun get(): Call<HashMap<String, PositionModel>>

}
