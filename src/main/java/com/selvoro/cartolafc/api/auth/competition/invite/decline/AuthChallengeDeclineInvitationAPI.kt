/*
 * Declines a competition invite by id with a DELETE to the path that accepting sends PUT to,
 * passing the token in the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.competition.invite.decline

import com.selvoro.cartolafc.api.DefaultResponseModel
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path

interface AuthChallengeDeclineInvitationAPI {

    @DELETE("/auth/competicoes/convites/{id}")
    fun declineInvite(
        @Header("Authorization") token: String,
        @Path("id") inviteId: Int
    ): Call<DefaultResponseModel>
}
