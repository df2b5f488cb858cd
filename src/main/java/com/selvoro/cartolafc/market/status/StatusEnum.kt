/*
 * Lists the six market states that Status and MarketStatus carry.
 */
package com.selvoro.cartolafc.market.status

enum class StatusEnum {
    OPEN, CLOSED, IN_UPDATE, MAINTENANCE, RELEASED_FOR_TESTING, GAME_OVER
}
