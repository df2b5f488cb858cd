/*
 * Pairs a market status value with a closing time and answers status questions by comparing it
 * with StatusEnum constants.
 */
package com.selvoro.cartolafc.market.status

data class Status(
    val enum: StatusEnum,
    val closingTime: Long
) {

    fun isOpen(): Boolean {
        return enum == StatusEnum.OPEN
    }

    fun isClosed(): Boolean {
        return enum == StatusEnum.CLOSED
    }

    fun isGameOver(): Boolean {
        return enum == StatusEnum.GAME_OVER
    }

    /**
     * Three different values count as maintenance here: MAINTENANCE, IN_UPDATE and
     * RELEASED_FOR_TESTING.
     */
    fun isInMaintenance(): Boolean {
        return enum == StatusEnum.MAINTENANCE || enum == StatusEnum.IN_UPDATE || enum == StatusEnum.RELEASED_FOR_TESTING
    }
}
