/*
 * Declares a Retrofit call that fetches a list of tips from an authenticated endpoint, passing the
 * token unchanged as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.mastercat.tips

import com.selvoro.cartolafc.api.auth.mastercat.tips.model.MasterCatTipModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthSelvoVelServiceAPI {

    @GET("/auth/gatomestre/dicas")
    fun get(
            @Header("Authorization") token: String
    ): Call<List<MasterCatTipModel>>
}
