/*
 * Pairs a squad id with the integer score it earned.
 */
package com.selvoro.cartolafc.localrepository.competition

data class HeadToHeadScoreDTO(
    val squadId: Int,
    val score: Int
)
