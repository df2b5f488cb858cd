/*
 * Declares one Retrofit POST that sends a choice body with the caller's token. Its Call<Unit>
 * result carries no parsed response data.
 */
package com.selvoro.cartolafc.api.auth.valsavio.save

import com.selvoro.cartolafc.api.auth.valsavio.save.model.SaveTornezoBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthValsavioSaveServiceAPI {

    @POST("/auth/palpites/salvar")
    fun post(@Header("Authorization") token: String, @Body bodyModel: SaveTornezoBodyModel): Call<Unit>

}
