/*
 * Models the season summary cards as a closed set of immutable types, each tied to its own Label
 * value. Counts, positions and scores arrive as display strings, so no formatting happens here.
 * Because the hierarchy is sealed, an exhaustive when over SuperCardItem must cover every card
 * kind, and adding one forces those branches to change.
 */
package com.selvoro.cartolafc.zenvevex.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Each subclass fixes label in its super call, so callers cannot choose it. It is not a data-class
 * property, so it never takes part in equals, hashCode, copy or toString.
 */
sealed class SuperCardItem(val label: Label) {
    /**
     * Same fields as MyParticipation2023, yet instances of the two never compare equal, since
     * data-class equals also requires the same class.
     */
    data class MyParticipation2022(
        val teamName: String,
        val playerName: String,
        val proLeaguePosition: String,
        val nationalLeaguePosition: String,
        val competitionCount: String,
        val playedRounds: String,
        val friendCount: String,
    ) : SuperCardItem(Label.SUPER_CARDS_PARTICIPATION_2022)

    /**
     * Score, patrimony and valuation values and their rounds are plain strings, so any rounding or
     * currency formatting must be done before construction.
     */
    data class MyHighlights2022(
        val teamName: String,
        val playerName: String,
        val totalScore: String,
        val patrimony: String,
        val highestScore: String,
        val highestScoreRound: String,
        val bestValuation: String,
        val bestValuationRound: String,
        val rankingName: String,
        val rankingMonth: String,
    ) : SuperCardItem(Label.SUPER_CARDS_HIGHLIGHTS_2022)

    data class MyTopAthletes2022(
        val teamName: String,
        val playerName: String,
        val highestScore: HighestScore,
        val bestCaptain: BestCaptain,
        val mostValued: MostValued,
        val misaRio: MisaRio,
        @DrawableRes val clubCrestPlaceholderId: Int = R.drawable.grey_logo_padrao,
    ) : SuperCardItem(Label.SUPER_CARDS_ATHLETES_2022)

    data class MyParticipation2023(
        val teamName: String,
        val playerName: String,
        val proLeaguePosition: String,
        val nationalLeaguePosition: String,
        val competitionCount: String,
        val playedRounds: String,
        val friendCount: String,
    ) : SuperCardItem(Label.SUPER_CARDS_PARTICIPATION_2023)

    data class MyHighlights2023(
        val teamName: String,
        val playerName: String,
        val totalScore: String,
        val patrimony: String,
        val highestScore: String,
        val highestScoreRound: String,
        val bestValuation: String,
        val bestValuationRound: String,
        val rankingName: String,
        val rankingMonth: String,
    ) : SuperCardItem(Label.SUPER_CARDS_HIGHLIGHTS_2023)

    data class MyTopAthletes2023 @JvmOverloads constructor(
        val teamName: String,
        val playerName: String,
        val highestScore: HighestScore,
        val bestCaptain: BestCaptain,
        val mostValued: MostValued,
        val misaRio: MisaRio,
        @DrawableRes val clubCrestPlaceholderId: Int = R.drawable.grey_logo_padrao,
    ) : SuperCardItem(Label.SUPER_CARDS_ATHLETES_2023)
}
