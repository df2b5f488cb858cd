/*
 * Immutable holder of a best-captain card's crest, athlete, score and round text.
 */
package com.selvoro.cartolafc.zenvevex.view

data class BestCaptain(
    val clubCrest: String,
    val clubCrestDescription: String,
    val athleteName: String,
    val score: String,
    val round: String
)
