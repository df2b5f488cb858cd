/*
 * Declares one Retrofit GET for the authenticated user's score list, sending the token unchanged
 * as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.valsavio.score.user

import com.selvoro.cartolafc.api.auth.valsavio.score.user.model.GetTornezoScoreResponseBodyModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthTornezoScoreServiceAPI {

    @GET("/auth/palpites/pontuacao/usuario")
    fun get(
        @Header("Authorization") token: String
    ): Call<GetTornezoScoreResponseBodyModel>

}
