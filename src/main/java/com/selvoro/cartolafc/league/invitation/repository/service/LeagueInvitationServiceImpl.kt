/*
 * Fetches the current user's sent and received league invitations: get calls the API with the
 * user's glbId, awaits the response through the imported suspend extension, then maps both lists
 * through LeagueInvitationMapper into AllLeagueInvitations.
 */
package com.selvoro.cartolafc.league.invitation.repository.service

import com.selvoro.cartolafc.api.auth.invitation.AuthLeagueInvitationServiceAPI
import com.selvoro.cartolafc.api.auth.invitation.model.GetAuthLeagueInvitationResponseModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.selvoro.cartolafc.league.invitation.repository.service.mapper.LeagueInvitationMapper
import com.selvoro.cartolafc.retrofit.suspend

class LeagueInvitationServiceImpl(
    private val serviceApi: AuthLeagueInvitationServiceAPI,
    private val auth: Auth
) : LeagueInvitationService {

    override suspend fun get(): AllLeagueInvitations = getFromService().mapToEntity()

    private suspend fun getFromService(): GetAuthLeagueInvitationResponseModel =
        serviceApi.get(getGlbId()).suspend()

    /**
     * A null list in the response becomes an empty list, so neither list in the result is null;
     * for example, two sent and a null received list give sizes 2 and 0.
     */
    private fun GetAuthLeagueInvitationResponseModel.mapToEntity() =
        AllLeagueInvitations(
            sentInvitations?.map { LeagueInvitationMapper.from(it) } ?: emptyList(),
            receivedInvitations?.map { LeagueInvitationMapper.from(it) } ?: emptyList()
        )

    // An empty id is sent when the user is not logged in
    private fun getGlbId(): String = try {
        auth.glbId
    } catch (e: NotLoggedException) {
        ""
    }
}
