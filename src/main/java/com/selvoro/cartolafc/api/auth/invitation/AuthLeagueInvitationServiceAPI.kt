/*
 * Declares the Retrofit call that fetches league invitations for an authorized user.
 */
package com.selvoro.cartolafc.api.auth.invitation

import com.selvoro.cartolafc.api.auth.invitation.model.GetAuthLeagueInvitationResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthLeagueInvitationServiceAPI {

    /**
     * The Call sends nothing until executed or enqueued.
     */
    @GET("/auth/convites")
    fun get(@Header("Authorization") token: String): Call<GetAuthLeagueInvitationResponseModel>
}
