/*
 * Holds one athlete's count for each scout category, with Moshi binding each field to a short JSON
 * key kept as a constant in the companion object. The keys are compile-time strings, so the @Json
 * annotations can use them as arguments.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

/**
 * Every count defaults to 0, so the class can be built with only the categories that occurred;
 * some field names differ from their constant names, for example toughDefense is bound through
 * DEFENSE.
 */
data class ScoutVO(
        @Json(name = GOAL)
        val goal: Int = 0,
        @Json(name = ASSISTANCE)
        val assistance: Int = 0,
        @Json(name = CROSSBAR_FINALIZING)
        val crossbarFinalizing: Int = 0,
        @Json(name = DEFEND_FINALIZING)
        val defendedFinalizing: Int = 0,
        @Json(name = WRONG_FINALIZING)
        val wrongFinalizing: Int = 0,
        @Json(name = SUFFERED_FOUL)
        val sufferedFoul: Int = 0,
        @Json(name = MISSED_PENALTY)
        val missedPenalty: Int = 0,
        @Json(name = CLUB_VICTORY)
        val clubVictory: Int = 0,
        @Json(name = IMPEDIMENT)
        val impediment: Int = 0,
        @Json(name = SUFFERED_PENALTY)
        val sufferedPenalty: Int = 0,
        @Json(name = GOAL_DIFFERENCE)
        val goalDifference: Int = 0,
        @Json(name = PENALTY_DEFENDED)
        val penaltyDefended: Int = 0,
        @Json(name = DEFENSE)
        val toughDefense: Int = 0,
        @Json(name = STEAL)
        val steal: Int = 0,
        @Json(name = OWN_GOAL)
        val ownGoal: Int = 0,
        @Json(name = RED_CARD)
        val redCard: Int = 0,
        @Json(name = YELLOW_CARD)
        val yellowCard: Int = 0,
        @Json(name = SUFFERED_GOAL)
        val sufferedGoal: Int = 0,
        @Json(name = MISCONDUCT)
        val misconduct: Int = 0,
        @Json(name = COMMITED_PENALTY)
        val commitedPenalty: Int = 0,
        @Json(name = MISPLACED_PASS)
        val misplacedPass: Int = 0
) {
    /**
     * These must be const val because annotation arguments have to be compile-time constants, and
     * each key must stay unique so that no two fields bind to the same JSON name.
     */
    companion object {
        const val GOAL = "G"
        const val ASSISTANCE = "A"
        const val CROSSBAR_FINALIZING = "FT"
        const val DEFEND_FINALIZING = "FD"
        const val WRONG_FINALIZING = "FF"
        const val SUFFERED_FOUL = "FS"
        const val MISSED_PENALTY = "PP"
        const val CLUB_VICTORY = "V"
        const val IMPEDIMENT = "I"
        const val SUFFERED_PENALTY = "PS"
        const val GOAL_DIFFERENCE = "SG"
        const val PENALTY_DEFENDED = "DP"
        const val DEFENSE = "DE"
        const val STEAL = "DS"
        const val OWN_GOAL = "GC"
        const val RED_CARD = "CV"
        const val YELLOW_CARD = "CA"
        const val SUFFERED_GOAL = "GS"
        const val MISCONDUCT = "FC"
        const val COMMITED_PENALTY = "PC"
        const val MISPLACED_PASS = "PI"
    }
}
