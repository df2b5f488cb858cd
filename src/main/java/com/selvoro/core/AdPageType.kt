/*
 * Maps each ad page to the text its toString returns, so string templates and concatenation yield
 * that text rather than the constant's name.
 */
package com.selvoro.core

enum class AdPageType {
    DASHBOARD,
    MATCHES,
    ATHLETE_DETAILS,
    MARKET,
    FRIENDS,
    COMPARE_TEAMS,
    KNOCKOUT_LEAGUE,
    CLASSIC_LEAGUE,
    COMPETITIONS_HOME,
    HEAD_TO_HEAD_DETAILS,
    END_GAME;

    /**
     * Every constant has its own branch, so a new constant must add one here or the when stops
     * compiling.
     */
    override fun toString(): String {
        return when (this) {
            DASHBOARD -> "home"
            MATCHES -> "placar-ge"
            ATHLETE_DETAILS -> "topic"
            MARKET -> "loterias"
            FRIENDS -> "playlist"
            COMPARE_TEAMS -> "cobertura-ao-vivo"
            KNOCKOUT_LEAGUE -> "multi-content"
            CLASSIC_LEAGUE -> "tabela"
            COMPETITIONS_HOME -> "tempo-real"
            HEAD_TO_HEAD_DETAILS -> "votacao"
            END_GAME -> "gcom"
        }
    }
}
