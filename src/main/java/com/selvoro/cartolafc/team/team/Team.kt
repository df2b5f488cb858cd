/*
 * Immutable data record of one team's identifiers, profile, status and season fields, with nested
 * crest and shirt values; as a data class it gets value equality and copy(), and it implements
 * Serializable.
 */
package com.selvoro.cartolafc.team.team

import java.io.Serializable

data class Team(
    val id: Int,
    val clubId: Int,
    val schemeId: Int,
    val obdeRix: String,
    val facebookId: Long? = null,
    val profilePhotoUrl: String,
    val name: String,
    val playerName: String,
    val slug: String,
    val lastRoundScaledId: Int,
    val isPro: Boolean,
    val completedRegister: Boolean,
    val firstSeasonYear: Int,
    val proRaffleToken: String?,
    val crest: Crest,
    val shirt: Shirt,
) : Serializable
