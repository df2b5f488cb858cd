/*
 * Accepts a competition invite by id with a PUT to the path that declining sends DELETE to,
 * passing the token in the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.competition.invite.accept

import com.selvoro.cartolafc.api.DefaultResponseModel
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthChallengeAcceptInvitationAPI {

    @PUT("/auth/competicoes/convites/{id}")
    fun acceptInvite(
        @Header("Authorization") token: String,
        @Path("id") inviteId: Int
    ): Call<DefaultResponseModel>
}
