/*
 * Declares a Retrofit POST endpoint that sends a participation request, passing the given token
 * unchanged as the Authorization header and the model as a JSON body.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.model.AuthDralelioParticipatePostModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthDralelioParticipateServiceAPI {
    /**
     * The Call<Unit> return type means no response body is mapped to a model.
     */
    @POST("/auth/palpites/bolao/participar")
    fun post(
        @Header(value = "Authorization") token: String,
        @Body body: AuthDralelioParticipatePostModel
    ): Call<Unit>
}
