/*
 * Implements the invite service by sending each request to its endpoint together with the current
 * user's glbId. The suspend extension then turns the returned call into a suspending result.
 * requestInvite sends a league slug through getFromService, while acceptInvite and declineInvite
 * send a numeric invite id.
 */
package com.selvoro.cartolafc.league.invite.repository.service

import com.selvoro.cartolafc.api.DefaultResponseModel
import com.selvoro.cartolafc.api.auth.competition.invite.accept.AuthChallengeAcceptInvitationAPI
import com.selvoro.cartolafc.api.auth.competition.invite.decline.AuthChallengeDeclineInvitationAPI
import com.selvoro.cartolafc.api.auth.league.slug.AuthLeagueBySlugServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.retrofit.suspend

class LeagueInviteServiceImpl internal constructor(
    private val authLeagueBySlugServiceAPI: AuthLeagueBySlugServiceAPI,
    private val authChallengeAcceptInvitationAPI: AuthChallengeAcceptInvitationAPI,
    private val authChallengeDeclineInvitationAPI: AuthChallengeDeclineInvitationAPI,
    private val auth: Auth
) : LeagueInviteService {

    override suspend fun requestInvite(slug: String): DefaultResponseModel {
        return getFromService(slug)
    }

    override suspend fun acceptInvite(inviteId: Int): DefaultResponseModel {
        return authChallengeAcceptInvitationAPI.acceptInvite(glbId, inviteId).suspend()
    }

    override suspend fun declineInvite(inviteId: Int): DefaultResponseModel {
        return authChallengeDeclineInvitationAPI.declineInvite(glbId, inviteId)
            .suspend()
    }

    private suspend fun getFromService(slug: String): DefaultResponseModel {
        return authLeagueBySlugServiceAPI.requestInvite(glbId, slug).suspend()
    }

    /**
     * The value is read from auth on every access rather than stored, so each request uses
     * whatever glbId the provider holds when it is made.
     */
    private val glbId: String
        get() {
            return auth.glbId
        }

}
