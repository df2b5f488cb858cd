/*
 * Declares a Retrofit call that fetches clubs from /clubes as a HashMap with string keys.
 */
package com.selvoro.cartolafc.api.clubs

import com.selvoro.cartolafc.api.clubs.model.ClubModel

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET

interface AllClubsServiceAPI {

    @GET("/clubes")
    fun get(): Call<HashMap<String, ClubModel>>
}
