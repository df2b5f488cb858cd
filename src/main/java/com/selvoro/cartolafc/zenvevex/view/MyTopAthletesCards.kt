/*
 * Models the recap carousel as a sealed hierarchy, so a when over MyTopAthletesCards can cover
 * every card kind with no else branch. Each value is a String ready to show, so numbers and
 * positions must be formatted before these objects are built. CardsData groups four per-card
 * records that are declared after the sealed class and are not themselves carousel cards.
 */
package com.selvoro.cartolafc.zenvevex.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.zenvevex.R

/**
 * The 2024 season recap's cards, as the hub's super cards carousel and the 2024 card layouts read
 * them: each subtype is one card kind of the carousel.
 */
sealed class MyTopAthletesCards {
    /**
     * Positions and counts are kept as text, so a value such as an overall position reaches the
     * card exactly as it was formatted.
     */
    data class ZenvevexParticipationData(
        val teamName: String,
        val managerName: String,
        val overallPosition: String,
        val bestPosition: String,
        val numbersOfCompetitions: String,
        val roundsPlayed: String,
        val friendsCount: String,
    ) : MyTopAthletesCards()

    data class SupercardMyHighlights(
        val teamName: String,
        val userName: String,
        val totalPoints: String,
        val totalPatrimony: String,
        val bestScore: String,
        val bestScoreRound: String,
        val bestValorization: String,
        val bestValuationRound: String,
        val monthlyLevel: String,
        val bestMonth: String,
    ) : MyTopAthletesCards()

    /**
     * The four nested cards always come together, so building a CardsData needs data for every one
     * of them.
     */
    data class CardsData(
        val squadName: String,
        val clubName: String,
        val playerOfTheSeasonCard: SupercardAthlete,
        val bestCaptainCard: BestCaptainCard,
        val mostValuedCard: MostValuedCard,
        val mostStartedCard: MostStartedCard,
        @DrawableRes val accentColor: Int = R.drawable.grey_logo_padrao,
    ) : MyTopAthletesCards()
}

/**
 * performanceMetrics is one preformatted text, not separate numbers, so the card cannot re-sort or
 * recompute it.
 */
data class SupercardAthlete(
    val playerName: String,
    val playerImage: String,
    val playerPosition: String,
    val playerClub: String,
    val performanceMetrics: String,
)

data class BestCaptainCard(
    val captainImage: String,
    val captainClubShield: String,
    val captainClubName: String,
    val scoreValue: String,
    val scoreDescription: String,
)

data class MostValuedCard(
    val athleteImage: String,
    val athleteClubShield: String,
    val athleteClubName: String,
    val playerAppreciation: String,
    val appreciationPeriod: String,
)

data class MostStartedCard(
    val playerImage: String,
    val playerClubShield: String,
    val playerName: String,
    val mostStartedCount: String,
)
