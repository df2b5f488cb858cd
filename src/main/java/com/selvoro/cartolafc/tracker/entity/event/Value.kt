/*
 * Maps tracker event keys to value strings: some are fixed literals, others hold the "%d" integer
 * format specifier.
 */
package com.selvoro.cartolafc.tracker.entity.event

enum class Value(val value: String) {
    TALDAVIA_TAB_VALUE("1"),
    TALDAVIA_CREATE_VALUE("%d"),
    TALDAVIA_DETAILS_VALUE("%d"),
    TALDAVIA_SHARE_VALUE("%d"),
    TALDAVIA_PARTICIPATE_VALUE("%d"),
    TORNEZO_CHAMPIONSHIP_TAB_VALUE("%d"),
    TORNEZO_GAMES_TAB_VALUE("%d"),
    TORNEZO_GAMES_WINNING_CHOICE("%d"),
    TORNEZO_TAB_VALUE("0"),
    USER_VALSAVIO_CREATE_VALUE("0")
}
