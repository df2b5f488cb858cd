/*
 * Holds one competition invitation as a Serializable value; only the last four properties have
 * defaults, so callers must supply the first five.
 */
package br.com.ralratro.cartolafc.model.entities

import com.selvoro.cartolafc.entities.CompetitionType
import java.io.Serializable

class CompetitionInviteVO(
    val inviteId: Int,
    val competitionId: Int,
    val competitionName: String?,
    val competitionType: CompetitionType,
    val senderTeamName: String?,
    val leagueImageUrl: String? = null,
    val isOpponent: Boolean? = null,
    val privacy: String? = null,
    val withoutCaptain: Boolean = false
) : Serializable
