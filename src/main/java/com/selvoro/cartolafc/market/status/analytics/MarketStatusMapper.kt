/*
 * Translates each market status into the one analytics property value that describes it.
 */
package com.selvoro.cartolafc.market.status.analytics

import com.selvoro.cartolafc.market.status.StatusEnum
import com.selvoro.cartolafc.tracker.entity.property.Value

object MarketStatusMapper {

    fun mapValue(status: StatusEnum): Value {
        // The when has no else branch, so adding a StatusEnum entry stops this from compiling
        // until a value is mapped for it.
        return when (status) {
            StatusEnum.OPEN -> Value.MARKET_OPEN
            StatusEnum.CLOSED -> Value.MARKET_CLOSED
            StatusEnum.IN_UPDATE -> Value.MARKET_IN_UPDATE
            StatusEnum.MAINTENANCE -> Value.MARKET_UNDER_MAINTENANCE
            StatusEnum.RELEASED_FOR_TESTING -> Value.MARKET_RELEASED_FOR_TESTING
            StatusEnum.GAME_OVER -> Value.MARKET_GAME_OVER
        }
    }
}
