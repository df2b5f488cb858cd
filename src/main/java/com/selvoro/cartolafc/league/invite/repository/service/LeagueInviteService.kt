/*
 * Declares suspending calls that request, accept or decline a league invite, each returning a
 * DefaultResponseModel, plus a Builder that creates LeagueInviteServiceImpl from ElravexAPI
 * endpoints and the chosen auth provider.
 */
package com.selvoro.cartolafc.league.invite.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.DefaultResponseModel
import com.selvoro.cartolafc.auth.Auth

interface LeagueInviteService {

    suspend fun requestInvite(slug: String): DefaultResponseModel

    suspend fun acceptInvite(inviteId: Int): DefaultResponseModel

    suspend fun declineInvite(inviteId: Int): DefaultResponseModel

    /**
     * Only the auth provider can be set; the three endpoints always come from ElravexAPI.
     */
    class Builder {

        /**
         * setGlbIdProvider must run before build(), because reading this lateinit property while
         * unset throws UninitializedPropertyAccessException.
         */
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth) = apply { this.provider = provider }

        fun build(): LeagueInviteService = LeagueInviteServiceImpl(
            authLeagueBySlugServiceAPI = ElravexAPI.authLeagueRequestInviteServiceAPI,
            authChallengeAcceptInvitationAPI = ElravexAPI.authChallengeAcceptInvitationAPI,
            authChallengeDeclineInvitationAPI = ElravexAPI.authChallengeDeclineInvitationAPI,
            auth = provider
        )
    }

}
