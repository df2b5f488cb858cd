/*
 * Holds market state for a round and season, plus numeric limits split into free and pro tiers for
 * leagues, knockouts, challenges, favorites and round-robin leagues; as a Kotlin data class it
 * only stores values and generates equality and copy.
 */
package app.competitions.model

/**
 * The raffle field is nullable apart from canShowRaffle, so readers must check both; copy and
 * equality cover all thirty constructor fields.
 */
data class MarketStatus(
    val currentRound: Int,
    val status: Status2,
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
    val raffle: Raffle?,
    val maxLeagueFree: Int,
    val maxLeaguePro: Int,
    val maxKnockoutFree: Int,
    val maxKnockoutCreatingFree: Int,
    val maxKnockoutPro: Int,
    val maxChallengeFree: Int,
    val maxChallengePro: Int,
    val maxChallengeCreatingFree: Int,
    val maxChallengeCreatingPro: Int,
    val isPostRanking: Boolean,
    val isMastercatTrialEnabled: Boolean,
    val maxFavoriteFree: Int,
    val maxFavoritePro: Int,
    val maxRoundRobinLeagueFreeCreation: Int,
    val maxRoundRobinLeagueFreeParticipation: Int,
    val maxRoundRobinLeagueProCreation: Int,
    val maxRoundRobinLeagueProParticipation: Int,
)
