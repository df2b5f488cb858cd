/*
 * Turns the numeric market status code from the API into a StatusEnum.
 */
package com.selvoro.cartolafc.market.status.service

import com.selvoro.cartolafc.market.status.StatusEnum

object MarketStatusEnumMapper {

    /**
     * Codes 1 to 6 map in order. Null or any other number, such as 0 or 7, falls back to
     * MAINTENANCE.
     */
    fun from(status: Int?) =
        when (status) {
            1 -> StatusEnum.OPEN
            2 -> StatusEnum.CLOSED
            3 -> StatusEnum.IN_UPDATE
            4 -> StatusEnum.MAINTENANCE
            5 -> StatusEnum.RELEASED_FOR_TESTING
            6 -> StatusEnum.GAME_OVER
            else -> StatusEnum.MAINTENANCE
        }
}
