/*
 * Fetches, accepts and declines round-robin league invitations through the invitations API and
 * maps the responses to the repository's invite models. Each call builds an authorization header
 * from the current user's access token. Missing response fields become zero or empty text, and a
 * conflict on accept becomes a league-limit exception.
 */
package com.selvoro.cartolafc.invite.roundrobinleague.repository.service

import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueInvitationsServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueFromInvite
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeaguePrivacyFromInvite
import com.selvoro.cartolafc.invite.roundrobinleague.repository.TeamFromRoundRobinLeagueInvite
import java.util.Locale

internal class RoundRobinLeagueInviteServiceImpl internal constructor(
    private val authProvider: Auth,
    private val invitationsApi: RoundRobinLeagueInvitationsServiceAPI
) : RoundRobinInviteService {
    override suspend fun fetchRoundRobinInvites(): List<RoundRobinLeagueInvite> =
        invitationsApi.get(fetchToken()).suspend().map {
            RoundRobinLeagueInvite(
                messageId = it.id ?: 0,
                name = it.sender?.playerName.orEmpty(),
                league = RoundRobinLeagueFromInvite(
                    id = it.competition?.id ?: 0,
                    name = it.competition?.name.orEmpty(),
                    // The path comes as "/slug"; the slug is the path without its slashes.
                    slug = it.competition?.path?.replace("/", "").orEmpty(),
                    imageUrl = it.competition?.assetUrl.orEmpty(),
                    privacy = when (it.competition?.privacy?.uppercase(Locale.getDefault())) {
                        "A" -> RoundRobinLeaguePrivacyFromInvite.OPENED
                        "M" -> RoundRobinLeaguePrivacyFromInvite.MODERATED
                        else -> RoundRobinLeaguePrivacyFromInvite.CLOSED
                    }
                ),

                team = TeamFromRoundRobinLeagueInvite(
                    name = it.sender?.teamName.orEmpty(),
                    playerName = it.sender?.playerName.orEmpty()
                )
            )
        }

    /**
     * The header is built at call time rather than stored, so each request uses whatever token the
     * current user holds then.
     */
    private suspend fun fetchToken() = ElravexHeader.buildToken(authProvider.getCurrentUser().accessToken)

    override suspend fun acceptRoundRobinInvite(id: Int) {
        runCatching {
            invitationsApi.accept(fetchToken(), id).suspend()
        }.getOrElse {
            // A conflict on accept is reported as the league limit being reached, keeping the
            // server's message; any other failure is rethrown unchanged.
            if (it is ElravexException.ConflictException) {
                throw RoundRobinLeagueLimitReachedException(it.errorMessage)
            } else {
                throw it
            }
        }
    }

    override suspend fun declineRoundRobinInvite(id: Int) {
        invitationsApi.decline(fetchToken(), id).suspend()
    }
}
