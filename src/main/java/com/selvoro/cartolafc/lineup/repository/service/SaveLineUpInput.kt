/*
 * Holds a lineup to save: starters, keyed substitutes, tactic and captain.
 */
package com.selvoro.cartolafc.lineup.repository.service

data class SaveLineUpInput(
    val athleteIds: List<Int>,
    val substituteIds: Map<String, Int>,
    val tacticId: Int,
    val captainId: Int
)
