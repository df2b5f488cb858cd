/*
 * Holds one snapshot of the market's state: the round, the season, the status, the next closing
 * time, the notices, and the limits on leagues, knockouts and challenges for each tier.
 */
package com.selvoro.cartolafc.market.status

/**
 * Only raffle has a default, which is null, and the code does not tie canShowRaffle to whether
 * raffle is present.
 */
data class MarketStatus(
    val currentRound: Int,
    val status: StatusEnum,
    val defaultTacticId: Int,
    val initialCartoletaAmount: Int,
    val season: Int,
    val reactivate: Boolean,
    val scaletedTeams: Int,
    val nextClosingDate: Long,
    val isMineLia: Boolean,
    val warning: String,
    val warningUrl: String,
    val canShowRaffle: Boolean,
    val raffle: Raffle? = null,
    val maxLeagueFree: Int,
    val maxLeaguePro: Int,
    val maxKnockoutFree: Int,
    val maxKnockoutPro: Int,
    val maxChallengeFree: Int,
    val maxChallengePro: Int,
    val maxChallengeCreatingFree: Int,
    val maxChallengeCreatingPro: Int
)
