/*
 * Names twenty-one trophy patterns: seven shapes (boots, chalice, circle, plate, trophy, ball,
 * player) repeated for gold, silver and bronze. Ordinals therefore run in color blocks of seven.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model

enum class TrophyPattern {
    GOLDEN_BOOTS,
    GOLDEN_CHALICE,
    GOLDEN_CIRCLE,
    GOLDEN_PLATE,
    GOLDEN_TROPHY,
    GOLDEN_BALL,
    GOLDEN_PLAYER,
    SILVER_BOOTS,
    SILVER_CHALICE,
    SILVER_CIRCLE,
    SILVER_PLATE,
    SILVER_TROPHY,
    SILVER_BALL,
    SILVER_PLAYER,
    BRONZE_BOOTS,
    BRONZE_CHALICE,
    BRONZE_CIRCLE,
    BRONZE_PLATE,
    BRONZE_TROPHY,
    BRONZE_BALL,
    BRONZE_PLAYER
}
