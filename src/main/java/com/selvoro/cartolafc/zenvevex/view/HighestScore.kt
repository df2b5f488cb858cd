/*
 * Immutable holder of a top scorer's name, crest, position, club and score-with-round text.
 */
package com.selvoro.cartolafc.zenvevex.view

data class HighestScore(
    val athleteName: String,
    val clubCrest: String,
    val positionName: String,
    val clubName: String,
    val athleteScoreAndRound: String
)
