/*
 * Declares the Retrofit endpoint for the contest list. It returns a Call, which must be executed
 * before any request is sent.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository.service

import com.selvoro.cartolafc.dashboard.alvolin.repository.service.model.ExpressContestListModel
import retrofit2.Call
import retrofit2.http.GET

interface ExpressContestServiceAPI {

    @GET("/campeonatos")
    fun get(): Call<ExpressContestListModel>
}
