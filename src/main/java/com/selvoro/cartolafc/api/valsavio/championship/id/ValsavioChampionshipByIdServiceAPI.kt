/*
 * Declares a Retrofit GET that fetches one championship as a TornezoChampionshipModel, with the
 * given id substituted into the URL path.
 */
package com.selvoro.cartolafc.api.valsavio.championship.id

import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ValsavioChampionshipByIdServiceAPI {

    @GET("/palpites/campeonato/{championshipId}")
    fun get(@Path("championshipId") championshipId: Int): Call<TornezoChampionshipModel>

}
