/*
 * Turns a loaded lineup, plus the given team, rankings, market figures and donation data, into two
 * observable states: a header and a list of rounds. updateLineup first resolves three ranking ids
 * against the supplied rankings, then builds the team summary. The donation badge and the edit
 * button appear only when the given team and the lineup's team share an id, and that same check
 * marks every round entry. It publishes the header and then the rounds. Both values go through
 * setValue, so callers must be on the main thread.
 */
package lineup.presenter

import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import app.round.RoundViewModel2
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatRound
import com.selvoro.cartolafc.extensions.orDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.core.DateUtils
import lineup.dto.PatrimonyReset
import team.viewmodel.HeaderViewModel
import team.viewmodel.PatrimonyResetViewModel
import team.viewmodel.RankingViewModel
import team.viewmodel.TeamViewModel

internal class LineupMatchPresenter : LineupMatchContract {

    override val matchDetails = MutableLiveData<HeaderViewModel>()
    override val roundItems = MutableLiveData<List<RoundViewModel2>>()

    /**
     * Compares ids through safe calls, so two absent teams count as the same team, while one
     * absent side against a present id counts as different.
     */
    private fun isDifferentTeam(team: Team?, lineUp: LineUpOutput): Boolean {
        return team?.id != lineUp.team?.id
    }

    override fun updateLineup(
        team: Team?,
        lineUp: LineUpOutput,
        closedMarket: LineUpClosedMarketOutput?,
        rankings: List<Ranking>,
        roundCount: Int,
        status: StatusEnum,
        patrimonyReset: PatrimonyReset?
    ) {
        // Each lookup returns null when its id is not in rankings, and the first match wins if ids
        // repeat.
        val currentRanking = rankings.firstOrNull { it.id == lineUp.rankings.current.id }
        val previousRanking = rankings.firstOrNull { it.id == lineUp.rankings.previous.id }
        val bestRanking = rankings.firstOrNull { it.id == lineUp.rankings.bestRankingId }
        // The ranking block is built only when all three rankings were found; if any one is
        // missing, the header carries no ranking at all.
        val rankingViewModel = if (currentRanking != null && previousRanking != null && bestRanking != null) {
            // A ranking without an icon falls back to 0, the Android value for no resource.
            val iconRes = currentRanking.iconResId ?: 0
            RankingViewModel(
                    iconResId = iconRes,
                    color = currentRanking.color,
                    name = "Nível ${currentRanking.name}",
                    nameAccessibility = "Nível ${currentRanking.accessibilityName}",
                    previousRankingText = "Nível anterior: ${previousRanking.name}",
                    previousRankingTextAccessibility = "Nível anterior: ${previousRanking.accessibilityName}",
                    bestRankingText = "Melhor nível: ${bestRanking.name}",
                    bestRankingTextAccessibiility = "Melhor nível: ${bestRanking.accessibilityName}"
            )
        } else null
        // Computed once and reused for the donation badge, the edit button and every round entry,
        // so all three stay consistent.
        val isDifferent = isDifferentTeam(team, lineUp)
        val teamViewModel = TeamViewModel(
            shirtUrl = lineUp.team?.shirt?.pngUrl ?: "",
            crestUrl = lineUp.team?.crest?.pngUrl ?: "",
            name = lineUp.team?.name ?: "",
            teamId = lineUp.team?.id ?: 0,
            isPro = lineUp.team?.isPro ?: false,
            photoUrl = lineUp.team?.profilePhotoUrl ?: "",
            userName = lineUp.team?.playerName ?: "",
            since = "Cartoleiro desde: ${lineUp.team?.firstSeasonYear}",
            patrimonyText = "C$${lineUp.patrimony.formatDecimal().orDash()}",
            lastScoreText = lineUp.score?.formatDecimal().orDash(),
            totalScoreText = lineUp.totalScore.formatDecimal().orDash(),
            patrimonyReset = if (!isDifferent) {
                // Branch order matters: an allowed donation shows the primary action even when
                // past resets exist, and an absent or empty reset list hides the badge.
                when {
                    patrimonyReset?.allowed == true ->
                        PatrimonyResetViewModel.PatrimonyResetPrimary(
                            text = "Receber doação",
                            textAllCaps = true,
                            colorResId = R.color.primary
                        )
                    patrimonyReset?.resets.isNullOrEmpty() -> null
                    else -> {
                        // Only the first reset's date is shown, reformatted to day/month/two-digit
                        // year; if reformatting yields an empty string, the label ends with
                        // nothing after the prefix.
                        val date =
                            DateUtils.reformatDate(patrimonyReset?.resets?.first()?.date.orEmpty(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yy").takeIf { it.isNotEmpty() }
                        PatrimonyResetViewModel.PatrimonyResetSecondary(
                                text = "Doado em ${date.orEmpty()}",
                                textAllCaps = false,
                                colorResId = R.color.text_label_gray
                        )
                    }
                }
            } else null,
            teamValuationText = closedMarket?.totalValuation?.let { "${if (it < 0) "- " else ""}C$${it.formatDecimal().orDash()}"},
            teamValuationColorResId = closedMarket?.totalValuation.getTeamAmountValuationColorResId()
        )
        // Editing is offered only when the lineup belongs to the given team.
        matchDetails.setValue(HeaderViewModel(rankingViewModel, teamViewModel, showEditButton = !isDifferent))
        // A closed or finished market counts the current round, while any other status leaves it
        // out: with roundCount 5, CLOSED gives rounds 1..5 and other statuses give 1..4. A count
        // of 0, or 1 under other statuses, gives an empty list.
        val endRound = if (status == StatusEnum.CLOSED || status == StatusEnum.GAME_OVER) roundCount else roundCount - 1
        roundItems.setValue((1..endRound).map { RoundViewModel2(it, it.formatRound(), !isDifferent, team?.isPro) })
    }

    /**
     * Sorts total valuation into four colors: null gives the default, above zero positive, exactly
     * 0.0 neutral, and anything else negative.
     */
    @ColorRes
    private fun Double?.getTeamAmountValuationColorResId() =
        when {
            this == null -> R.color.stats_default_color
            this > 0 -> R.color.stats_positive_color
            this == 0.0 -> R.color.stats_neutral_color
            else -> R.color.stats_negative_color
        }
}
