/*
 * Retrofit interface for one authenticated GET request whose JSON body Gson parses into a map from
 * integer keys to athlete models.
 */
package com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue

import com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.model.MasterCatAthleteModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthMasterCatAthletesServiceAPI {

    @GET("/auth/gatomestre/atletas")
    fun get(@Header("Authorization") token : String) : Call<HashMap<Int, MasterCatAthleteModel>>

}
