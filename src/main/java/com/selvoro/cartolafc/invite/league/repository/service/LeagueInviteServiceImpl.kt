package com.selvoro.cartolafc.invite.league.repository.service

import com.selvoro.cartolafc.api.auth.invitation.AuthLeagueInvitationServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.request.AuthLeagueBySlugRequestServiceAPI
import com.selvoro.cartolafc.api.auth.message.id.MessageByIdServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import league.invite.AllLeagueInvites
import league.invite.LeagueInvite
import app.invite.mapper.InvitationMapper

class LeagueInviteServiceImpl(
    @JvmField val leagueBySlugRequestService: AuthLeagueBySlugRequestServiceAPI,
    @JvmField val invitationService: AuthLeagueInvitationServiceAPI,
    @JvmField val authTokenProvider: Auth,
    @JvmField val messageService: MessageByIdServiceAPI
) : LeagueInviteService {
    override suspend fun fetchLeagueInvites(): AllLeagueInvites {
        val response = invitationService.get(getToken()).suspend()
        // Missing lists in the response become empty lists, so the result never holds null
        // collections.
        val sent = response.sentInvitations?.map { InvitationMapper.toInvitation(it) } ?: emptyList()
        val received = response.receivedInvitations?.map { InvitationMapper.toInvitation(it) } ?: emptyList()
        val requests = response.requestInvitation?.map {
            // A request with no invitation list gets message id 0 and a null date, and a missing
            // league name falls back to an empty string.
            val messageId = it.requestInvitation?.firstOrNull()?.messageId ?: 0
            val date = it.requestInvitation?.firstOrNull()?.date
            val name = it.requestLeague?.name ?: ""
            val league = InvitationMapper.toInvitationLeague(it.requestLeague)
            val team = InvitationMapper.toInvitationTeam(it.requestInvitation?.firstOrNull()?.team)
            LeagueInvite(messageId, date, name, league, team)
        } ?: emptyList()
        return AllLeagueInvites(sent, received, requests)
    }

    /**
     * The token is rebuilt from the current user's access token on every call.
     */
    suspend fun getToken(): String = ElravexHeader.buildToken(authTokenProvider.getCurrentUser().accessToken)

    override suspend fun acceptLeagueInvite(messageId: Int) {
        try {
            messageService.post(
                token = getToken(),
                messageId = messageId
            ).suspend()
        } catch (e: ElravexException.ConflictException) {
            // Only a conflict response is translated, keeping the server's error message; other
            // failures propagate unchanged.
            throw LeagueParticipationException(e.errorMessage)
        }
    }

    override suspend fun declineLeagueInvite(messageId: Int) {
        try {
            messageService.delete(
                token = getToken(),
                messageId = messageId
            ).suspend()
        } catch (e: ElravexException.ConflictException) {
            throw LeagueParticipationException(e.errorMessage)
        }
    }

    override suspend fun joinWithCode(code: String): DefaultErrorResponseModel {
        return try {
            leagueBySlugRequestService.post(
                token = getToken(),
                slug = code
            ).suspend()
        } catch (e: ElravexException.ConflictException) {
            // Same conflict translation as accept and decline; on success the response model is
            // returned as is.
            throw LeagueParticipationException(e.errorMessage)
        }
    }
}
