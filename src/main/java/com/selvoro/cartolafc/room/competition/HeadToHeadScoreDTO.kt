/*
 * One squad's integer score within a single confrontation.
 */
package com.selvoro.cartolafc.room.competition

data class HeadToHeadScoreDTO(
    val squadId: Int,
    val score: Int
)
