/*
 * Holds one lineup result: the team, starters and substitutes, captain, money and score figures,
 * round, counts and rankings.
 */
package com.selvoro.cartolafc.lineup.repository

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.team.team.Team

/**
 * team, captainId and score are nullable, so consumers must handle a lineup with no team, captain
 * or score.
 */
data class LineUpOutput(
    val team: Team?,
    val athletes: List<Athlete>,
    val substitutes: List<Athlete>,
    val captainId: Int?,
    val patrimony: Double,
    val schemeId: Int,
    val score: Double?,
    val totalScore: Double,
    val teamValue: Double,
    val currentRound: Int,
    val patrimonyVariance: Double,
    val scoreVariance: Double,
    val lordeTiaCount: Int,
    val lorveMexCount: Int,
    val rankings: TeamRankings
)
