/*
 * Retrofit interface that fetches all line-ups of one league, whose id fills the path, as a map
 * from string keys to LineUpModel.
 */
package com.selvoro.cartolafc.api.league.id.lineup

import com.selvoro.cartolafc.api.league.id.lineup.model.LineUpModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LeagueByIdLineUpsServiceAPI {

    @GET("/liga/{league_id}/times")
    operator fun get(@Path("league_id") leagueId: Int, ): Call<HashMap<String, LineUpModel>>
}
