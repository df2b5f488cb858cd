/*
 * Retrofit interface that fetches the user's subscription status as a UserProModel, authorized by
 * the token header.
 */
package com.selvoro.cartolafc.api.logged.team.validatepro

import com.selvoro.cartolafc.api.logged.team.validatepro.model.UserProModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface ValidateUserProServiceAPI {

    @GET("/logged/time/validar-pro")
    fun get(@Header("Authorization") token: String): Call<UserProModel>
}
