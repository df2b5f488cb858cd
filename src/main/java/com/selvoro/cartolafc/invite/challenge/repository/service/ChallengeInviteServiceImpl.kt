/*
 * Wraps the pending, accept and decline invitation APIs behind ChallengeService. Each call builds
 * a header token from the current user's access token, then awaits the Retrofit call through the
 * suspend extension. Fetching maps nullable models into ChallengeInvite values with default
 * fields. Accepting turns a ConflictException into ChallengeLimitReachedException, while declining
 * lets every error through unchanged.
 */
package com.selvoro.cartolafc.invite.challenge.repository.service

import app.challenge.ChallengeInvite
import com.selvoro.cartolafc.api.auth.competition.invite.accept.AuthChallengeAcceptInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.decline.AuthChallengeDeclineInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.pending.AuthChallengePendingInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.pending.model.ChallengeInvitationModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import java.io.IOException

class ChallengeInviteServiceImpl(
    val pendingInvitationApi: AuthChallengePendingInvitationAPI,
    val authProvider: Auth,
    val acceptInvitationApi: AuthChallengeAcceptInvitationAPI,
    val declineInvitationApi: AuthChallengeDeclineInvitationAPI
) : ChallengeService {

    @Throws(IOException::class)
    override suspend fun fetchChallenges(): List<ChallengeInvite> {
        // The token is rebuilt on every request from whatever user the auth provider reports at
        // call time.
        val response = pendingInvitationApi.get(
            token = loadToken()
        ).suspend<List<ChallengeInvitationModel>>()

        // Missing fields become 0, an empty string or false instead of failing; for example, a
        // model with a null message gives an empty challengeName and senderName and an isOpponent
        // of false.
        return response.map { model ->
            ChallengeInvite(
                id = model.id ?: 0,
                challengeId = model.challengeId ?: 0,
                challengeName = model.message?.challengeName ?: "",
                senderId = model.senderId ?: 0,
                senderName = model.message?.senderName ?: "",
                receiverId = model.receiverId ?: 0,
                isOpponent = model.message?.isOpponent ?: false
            )
        }
    }

    /**
     * The access token is passed through ElravexHeader.buildToken before being sent as the token
     * parameter.
     */
    suspend fun loadToken(): String {
        return ElravexHeader.buildToken(
            authProvider.getCurrentUser().accessToken
        )
    }

    @Throws(IOException::class, ChallengeLimitReachedException::class)
    override suspend fun acceptChallenge(inviteId: Int) {
        // Only ConflictException is translated; IOException and other ElravexException types reach
        // the caller as thrown.
        try {
            acceptInvitationApi
                .acceptInvite(token = loadToken(), inviteId = inviteId)
                .suspend()
        } catch (exception: ElravexException.ConflictException) {
            // A conflict from the server means no more challenges can be accepted
            throw ChallengeLimitReachedException()
        }
    }

    /**
     * Unlike acceptChallenge, no failure is translated here.
     */
    override suspend fun declineChallenge(inviteId: Int) {
        declineInvitationApi
            .declineInvite(token = loadToken(), inviteId = inviteId)
            .suspend()
    }
}
