/*
 * Retrofit call that reads an authenticated league summary endpoint and decodes a single
 * GetTemplateLordeTiaRespondeModel object rather than a list.
 */
package com.selvoro.cartolafc.api.auth.overview.lordetia

import com.selvoro.cartolafc.api.auth.overview.lordetia.model.GetTemplateLordeTiaRespondeModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface TemplateLordeTiaOverviewServiceAPI {

    @GET("/auth/resumo/liga")
    fun get(
            @Header("Authorization") token: String
    ) : Call<GetTemplateLordeTiaRespondeModel>
}
