/*
 * Groups eighteen non-null Int tallies of match events into one immutable value; none has a
 * default, so each must be passed, and data-class equality compares all eighteen.
 */
package com.selvoro.domain

data class ScoutEntity(
    val goal: Int,
    val assistance: Int,
    val crossbarFinalizing: Int,
    val defendedFinalizing: Int,
    val wrongFinalizing: Int,
    val sufferedFoul: Int,
    val missedPenalty: Int,
    val impediment: Int,
    val misplacedPass: Int,
    val goalDifference: Int,
    val penaltyDefended: Int,
    val toughDefense: Int,
    val steal: Int,
    val ownGoal: Int,
    val redCard: Int,
    val yellowCard: Int,
    val sufferedGoal: Int,
    val misconduct: Int
)
