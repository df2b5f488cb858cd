/*
 * Retrofit declaration of GET /campeonatos, returning an unexecuted Call that
 * ExpressContestServiceImpl runs through its suspend extension.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service

import com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service.model.ExpressContestListModel
import retrofit2.Call
import retrofit2.http.GET

internal interface ExpressContestServiceAPI {

    @GET("/campeonatos")
    fun get(): Call<ExpressContestListModel>
}
