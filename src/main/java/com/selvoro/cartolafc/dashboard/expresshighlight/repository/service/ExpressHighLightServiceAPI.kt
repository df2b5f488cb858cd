/*
 * Retrofit definition of the GET request to /destaques, returning the raw highlight list as a
 * Call.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository.service

import express.highlight.ExpressHighlightList
import retrofit2.Call
import retrofit2.http.GET

internal interface ExpressHighLightServiceAPI {

    @GET("/destaques")
    fun get(): Call<ExpressHighlightList>
}
