/*
 * Holds a league as carried by an invite: id, team and vacancy counts, texts, image, privacy
 * setting, optional creation date, and knockout and no-captain flags.
 */
package league.invite

import com.selvoro.cartolafc.invite.league.LeagueFromInvitePrivacy

data class LeagueFromInvite(
    val id: Int,
    val teamCount: Int,
    val remainingVacancies: Int,
    val description: String,
    val name: String,
    val slug: String,
    val imageUrl: String,
    val privacy: LeagueFromInvitePrivacy,
    val creationDate: String?,
    val isKnockOut: Boolean,
    val isWithoutCaptain: Boolean
)
