/*
 * Builds the view model for one team row of a round-robin league match, taking identity fields
 * from homeTeam and score data from either matchTeam or the closed-market lineup output. When the
 * status is CLOSED and the closed-market flag is on, both the score text and its colour come from
 * lineUpClosedMarketOutput. In every other case the score comes from matchTeam and the colour
 * stays dark gray.
 */
package app.sort

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatchTeam
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team
import roundrobin.league.RoundRobinLeagueMatchTeamViewModel

object RoundRobinMatchItemMapper {

    @JvmStatic
    @JvmName("toRoundRobinItem")
    internal fun toRoundRobinItem(
        closedMarketIsEnabled: Boolean,
        hideScore: Boolean,
        homeTeam: Team,
        statusEnum: StatusEnum?,
        matchTeam: RoundRobinLeagueMatchTeam,
        lineUpClosedMarketOutput: LineUpClosedMarketOutput?
    ): RoundRobinLeagueMatchTeamViewModel {
        // Score is null only when hidden; a missing value in the chosen source goes through orDash
        // instead of staying null.
        val score =
            if (hideScore) null
            else if (statusEnum == StatusEnum.CLOSED && closedMarketIsEnabled)
                lineUpClosedMarketOutput?.score?.formatFloat().orDash()
            else
                matchTeam.score?.formatDecimal().orDash()

        val scoreColor: Int =
            if (statusEnum == StatusEnum.CLOSED && closedMarketIsEnabled)
                (lineUpClosedMarketOutput?.score?.toDouble())?.run {
                    // Colour follows the sign of the score: 12.5 gives yellow, 0.0 gives light
                    // gray and -3.0 gives the error colour. A missing closed-market score falls
                    // back to dark gray.
                    when {
                        this > 0 -> R.color.textYellow
                        this == 0.0 -> R.color.textLightGray
                        else -> R.color.errorLight
                    }
                }
                    ?: R.color.textDarkGray
            else
                R.color.textDarkGray

        // Null or 0 shows nothing and 1 shows one point. Any other value, including 2 or a
        // negative, shows three points.
        val pointsWonText: String? = when (matchTeam.pointsWon) {
            null, 0 -> null
            1 -> "+ 1 Pt"
            else -> "+ 3 Pts"
        }

        return RoundRobinLeagueMatchTeamViewModel(
            id = homeTeam.id,
            isPro = homeTeam.isPro,
            teamName = homeTeam.name,
            playerName = homeTeam.playerName,
            photoUrl = homeTeam.playerPhoto,
            crestUrl = homeTeam.crestPng,
            score = score,
            scoreColorResId = scoreColor,
            pointsWon = pointsWonText
        )
    }
}
