/*
 * Holds one recently created league after the service has mapped it. Only ownerTeamId may be null,
 * and text fields that are missing arrive as empty strings.
 */
package com.selvoro.cartolafc.league.lastcreated.repository.model

import com.selvoro.cartolafc.league.Privacy
import java.io.Serializable

data class LastCreatedLeague(
    val id: Int,
    val ownerTeamId: Int?,
    val name: String,
    val slug: String,
    val privacy: Privacy,
    val leagueType: LastCreatedLeagueType,
    val imageUrl: String,
    val isWithoutCaptain: Boolean,
    val creationDate: String,
) : Serializable
