/*
 * Retrofit endpoint that PUTs two sponsor ids with the Authorization token; its Unit result
 * carries no response data.
 */
package com.selvoro.cartolafc.api.auth.team.sponsors

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface AuthTeamSponsorsServiceAPI {
    @PUT("/auth/time/patrocinadores")
    fun updateSponsors(@Header("Authorization") token: String,
                       @Body sponsors: SponsorsModel): Call<Unit>
}
