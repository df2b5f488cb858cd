/*
 * Retrofit endpoint that fetches sponsors from /patrocinadores as a map from JSON keys to
 * editorial entries.
 */
package com.selvoro.cartolafc.api.sponsors

import com.selvoro.cartolafc.api.sponsors.model.EditorialModel
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET

interface SponsorsServiceAPI {

    @GET("/patrocinadores")
    fun get(): Call<HashMap<String, EditorialModel>>

}
