/*
 * League data carried inside an invitation. creationDate is the only nullable field and is kept as
 * a raw string, so callers must handle it being null and parse it themselves.
 */
package com.selvoro.cartolafc.league.invitation

import com.selvoro.cartolafc.league.Privacy

data class LeagueFromInvitation(
    val id: Int,
    val teamCount: Int,
    val remainingVacancies: Int,
    val description: String,
    val name: String,
    val slug: String,
    val imageUrl: String,
    val privacy: Privacy,
    val creationDate: String?,
    val isKnockOut: Boolean,
    val isWithoutCaptain: Boolean
)
