/*
 * Holds the display text for each market status and for the app platform, read through each
 * constant's value field.
 */
package com.selvoro.cartolafc.tracker.entity.property

enum class Value(val value: String) {
    MARKET_CLOSED("mercado fechado"),
    MARKET_IN_UPDATE("mercado em atualização"),
    MARKET_UNDER_MAINTENANCE("mercado em manutenção"),
    MARKET_OPEN("mercado aberto"),
    MARKET_GAME_OVER("fim de temporada"),
    MARKET_RELEASED_FOR_TESTING("fim de temporada"),
    PLATFORM_APP("app")
}
