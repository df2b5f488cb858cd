/*
 * Retrofit calls that read, add and remove favorite athletes at one shared path, each sending the
 * token as the Authorization header. Adding and removing send the same single-id body and return
 * the raw response body.
 */
package com.selvoro.cartolafc.api.auth.athlete.favorites

import com.selvoro.cartolafc.api.auth.athlete.favorites.model.AuthFavoriteAthleteBodyModel
import com.selvoro.cartolafc.api.auth.athlete.favorites.model.GetAuthFavoriteAthletesResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthFavoriteAthletesServiceAPI {
    @GET("/auth/atletas/favoritos")
    fun get(
        @Header("Authorization") token: String
    ): Call<GetAuthFavoriteAthletesResponseModel>

    @POST("/auth/atletas/favoritos")
    fun post(
        @Header("Authorization") token: String,
        @Body body: AuthFavoriteAthleteBodyModel
    ): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "/auth/atletas/favoritos", hasBody = true)
    fun delete(
        @Header("Authorization") token: String,
        @Body body: AuthFavoriteAthleteBodyModel
    ): Call<ResponseBody>
}
