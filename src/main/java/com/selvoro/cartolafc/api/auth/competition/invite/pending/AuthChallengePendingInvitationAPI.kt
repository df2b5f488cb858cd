/*
 * Lists the user's pending competition invites, sending the token as the Authorization header;
 * each invite's id is what accept and decline take.
 */
package com.selvoro.cartolafc.api.auth.competition.invite.pending

import com.selvoro.cartolafc.api.auth.competition.invite.pending.model.ChallengeInvitationModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthChallengePendingInvitationAPI {

    @GET("/auth/competicoes/convites")
    fun get(@Header("Authorization") token: String): Call<List<ChallengeInvitationModel>>
}
