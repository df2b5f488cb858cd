/*
 * Bundles what a lineup shows once the market is closed: scored starters, substitutes, price,
 * tactic, positions, captain id, score, team, substitutions, ranking and valuations. Because it is
 * a data class, equals, hashCode and copy use all twelve fields, including ranking.
 */
package com.selvoro.cartolafc.lineup.closedmarket

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.team.team.Team
import substitution.Substitution
import tactics.Tactic

/**
 * team, ranking, valuations and totalValuation are nullable, so a consumer must handle their
 * absence.
 */
data class LineUpClosedMarketOutput(
    val athletesWithScore: List<Athlete>,
    val substitutes: List<Athlete>,
    val price: Double,
    val tactic: Tactic,
    val positions: List<Position>,
    val captainId: Int,
    val score: Float,
    val team: Team?,
    val substitutions: List<Substitution>,
    val ranking: Ranking?,
    val valuations: Map<Int, Double>?,
    val totalValuation: Double?
) {

    // Starts on a new line and leaves the ranking out
    override fun toString(): String {
        return "\nLineUpClosedMarketOutput(athletesWithScore=$athletesWithScore, substitutes=$substitutes, " +
            "price=$price, tactic=$tactic, positions=$positions, captainId=$captainId, score=$score, " +
            "team=$team, substitutions=$substitutions, valuations=$valuations, totalValuation=$totalValuation)"
    }
}
