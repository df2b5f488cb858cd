/*
 * Converts invitation API models into domain invitations, filling each missing field with a
 * default so the domain objects need no null checks apart from the dates and the Facebook id.
 */
package com.selvoro.cartolafc.league.invitation.repository.service.mapper

import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationLeagueModel
import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationModel
import com.selvoro.cartolafc.api.auth.invitation.model.LeagueInvitationTeamModel
import com.selvoro.cartolafc.league.invitation.LeagueFromInvitation
import com.selvoro.cartolafc.league.invitation.LeagueInvitation
import com.selvoro.cartolafc.league.invitation.TeamFromInvitation
import com.selvoro.cartolafc.league.mapper.LeagueMapper

object LeagueInvitationMapper {

    fun from(invitation: LeagueInvitationModel) = LeagueInvitation(
        invitation.messageId ?: 0,
        invitation.date,
        invitation.name.orEmpty(),
        mapLeague(invitation.league),
        mapTeam(invitation.team)
    )

    /**
     * A null team yields a TeamFromInvitation with id 0, empty strings and a null Facebook id
     * rather than failing.
     */
    private fun mapTeam(team: LeagueInvitationTeamModel?) = TeamFromInvitation(
        team?.id ?: 0,
        team?.name.orEmpty(),
        team?.playerName.orEmpty(),
        team?.slug.orEmpty(),
        team?.facebookId,
        team?.crestPngUrl.orEmpty(),
        team?.crestSvgUrl.orEmpty(),
        team?.profilePhotoUrl.orEmpty()
    )

    /**
     * Numbers default to 0 and the knockout and captain flags default to false. Privacy, even when
     * null, is passed to LeagueMapper.mapPrivacy, and creationDate passes through unchanged.
     */
    private fun mapLeague(league: LeagueInvitationLeagueModel?) = LeagueFromInvitation(
        league?.id ?: 0,
        league?.teamCount ?: 0,
        league?.remainingVacancies ?: 0,
        league?.description.orEmpty(),
        league?.name.orEmpty(),
        league?.slug.orEmpty(),
        league?.imageUrl.orEmpty(),
        LeagueMapper.mapPrivacy(league?.privacy),
        league?.creationDate,
        league?.isKnockout ?: false,
        league?.isWithoutCaptain ?: false
    )
}
