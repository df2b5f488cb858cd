/*
 * Retrofit interface that sends a GET to /destaques and parses the body as
 * ExpressHighLightListModel.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service

import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service.model.ExpressHighLightListModel
import retrofit2.Call
import retrofit2.http.GET

interface ExpressHighLightServiceAPI {

    @GET("/destaques")
    fun get(): Call<ExpressHighLightListModel>
}
