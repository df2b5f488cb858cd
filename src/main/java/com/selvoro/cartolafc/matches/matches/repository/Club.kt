/*
 * Holds one club's data inside a Match, including its crest and recent results.
 */
package com.selvoro.cartolafc.matches.matches.repository

data class Club(
    val id: Int,
    val name: String,
    val abbreviation: String,
    val position: Int,
    val crest: Crest,
    val fantasyName: String,
    val lastFiveResults: List<Result>,
    val score: Int?,
)
