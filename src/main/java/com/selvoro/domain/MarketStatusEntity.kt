/*
 * Carries one snapshot of market status: the current round, a numeric status code, league limits
 * for free and pro tiers, and optional raffle data in rafflePro, which may be null.
 */
package com.selvoro.domain

data class MarketStatusEntity(
    val rafflePro: RaffleProEntity?,
    val currentRound: Int,
    val maxClassicLeaguesFree: Int,
    val maxClassicLeaguesPro: Int,
    val maxKnockoutLeaguesFree: Int,
    val marketStatus: Int,
    val maxKnockoutLeaguesPro: Int,
    val mineLia: Boolean,
    val scaledTeams: Int,
    val seasonYear: Int,
    val closedTimeStamp: Int,
    val reactivate: Boolean,
    val canShowRafflePro: Boolean,
    val warning: String
)
