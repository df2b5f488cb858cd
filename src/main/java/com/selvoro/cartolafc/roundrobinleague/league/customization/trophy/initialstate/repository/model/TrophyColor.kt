/*
 * Names three trophy colors, declared in gold, silver, bronze order.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model

enum class TrophyColor {
    GOLD,
    SILVER,
    BRONZE
}
