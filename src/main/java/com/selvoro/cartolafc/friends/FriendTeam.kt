/*
 * Immutable entry pairing a friend's name and photo with their team.
 */
package com.selvoro.cartolafc.friends

data class FriendTeam(
    val id: Int,
    val friendName: String,
    val friendPhoto: String,
    val teamName: String,
    val teamCrest: String,
    val isPro: Boolean
)
