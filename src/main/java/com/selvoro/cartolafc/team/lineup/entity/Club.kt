/*
 * A club with crest URLs, a numeric position and a fantasy name.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class Club(
    val id: Int,
    val name: String,
    val abbreviation: String,
    val position: Int,
    val crests: Crests,
    val fantasyName: String
)
