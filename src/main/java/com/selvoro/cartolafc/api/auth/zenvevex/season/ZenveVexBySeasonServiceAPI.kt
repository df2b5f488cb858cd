package com.selvoro.cartolafc.api.auth.zenvevex.season

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * This covers a single season and returns one model rather than a keyed map. The leading slash
 * resolves against the host root.
 */
interface ZenveVexBySeasonServiceAPI {

    // HTTP: GET
    // Backend params:
    // - Path: "teamId" (required)
    // - Path: "season" (required)

    @GET("/zenvevex/time_id/{teamId}/{season}")
    fun get(
        @Path("teamId") teamId: Int,
        @Path("season") season: Int
    ): Call<GetZenveVexResponseModel>

}
