/*
 * Groups a team with its athlete and substitute lists, captain, scheme, financial and scoring
 * totals, round and rankings into one immutable response.
 */
package athlete

import com.selvoro.cartolafc.lineup.repository.TeamRankings
import com.selvoro.cartolafc.team.team.Team

data class LineUpResponse(
    val team: Team?,
    val athletes: List<Athlete>,
    val substitutes: List<Athlete>,
    val captainId: Int?,
    val patrimony: Double,
    val schemeId: Int,
    val score: Double?,
    val totalScore: Double,
    val teamValue: Double,
    val currentRound: Int,
    val patrimonyVariance: Double,
    val scoreVariance: Double,
    val lordeTiaCount: Int,
    val lorveMexCount: Int,
    val rankings: TeamRankings
)
