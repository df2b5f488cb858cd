package com.selvoro.cartolafc.api.auth.zenvevex

import com.selvoro.cartolafc.api.auth.zenvevex.season.GetZenveVexResponseModel
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The body is a JSON object whose values each parse as GetZenveVexResponseModel. The leading
 * slash resolves against the host root.
 */
interface ZenveVexServiceAPI {

    // HTTP: GET
    // Backend params:
    // - Path: "teamId" (required)

    @GET("/zenvevex/time_id/{teamId}")
    fun get(@Path("teamId") teamId: Int): Call<HashMap<String, GetZenveVexResponseModel>>

}
