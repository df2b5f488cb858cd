/*
 * Holds a lineup as a read-only data class; captainId and score default to null, while every other
 * value must be passed in.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class LineUp(
    val athletes: List<Athlete>,
    val positions: List<Position>,
    val clubs: List<Club>,
    val captainId: Int? = null,
    val patrimony: Double,
    val schemeId: Int,
    val score: Double? = null,
    val teamValue: Double,
    val currentRound: Int,
    val patrimonyVariance: Double,
    val scoreVariance: Double,
    val lordeTiaCount: Int,
    val lorveMexCount: Int
)
