/*
 * Turns two closed-market lineups into one ComparisonState and publishes it through a LiveData
 * that the view observes. showClosedMarket builds a team summary and a status block for each side
 * through the companion helpers, and hide clears the state to null.
 */
package app.matchup

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonView
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.team.team.Team
import comparison.ComparisonState
import comparison.RankingBadge
import comparison.StatusViewModel
import comparison.TeamSummary
import substitution.Substitution
import tactics.Tactic

/**
 * The only state is the LiveData, which holds the last published comparison or null after hide.
 */
class RoundComparisonPresenter : ComparisonView {

    /**
     * Assigning value goes through LiveData's setValue, so both showClosedMarket and hide must run
     * on the main thread.
     */
    private val liveData = MutableLiveData<ComparisonState?>()

    companion object {

        // Builds the score block for one side; the market status decides whether it also shows a
        // participation count.
        private fun buildStatusItem(
                status: StatusEnum,
                athletesVM: List<Athlete>,
                score: Float,
                substitutions: List<Substitution>
        ): StatusViewModel {
            val liveScore = score.formatFloat().orLongDash()
            // Positive scores use text_3, exactly zero uses text_2 and negative scores use text_1.
            val scoreColor: Int = when {
                score > 0.0f -> R.color.text_3
                score == 0.0f -> R.color.text_2
                else -> R.color.text_1
            }
            // When the status is OPEN only the score and color are shown; any other status adds a
            // participated/total count.
            return when (status) {
                StatusEnum.OPEN -> StatusViewModel.ScoreStatus(liveScore, scoreColor)
                else -> {
                    // Participants are the athletes with a non-null score plus every substitution.
                    // For example, 12 athletes with 9 scored and 2 substitutions give "11/12".
                    val scoredCount = athletesVM.count { it.score != null }
                    val participatedCount = scoredCount + substitutions.size
                    val totalCount = athletesVM.size
                    val playersOut = "$participatedCount/$totalCount"
                    StatusViewModel.CountStatus(liveScore, scoreColor, playersOut)
                }
            }
        }

        // A missing team yields empty strings for the URLs and name and 0 for the id; a missing
        // ranking leaves rankingData null.
        private fun buildTeamItem(team: Team?, tactic: Tactic, ranking: Ranking?): TeamSummary {
            return TeamSummary(
                    crestUrl = team?.crest?.pngUrl ?: "",
                    historyUrl = team?.profilePhotoUrl ?: "",
                    teamId = team?.id ?: 0,
                    teamName = team?.name ?: "",
                    formation = tactic.name,
                    rankingData = ranking?.let {
                        // A null icon becomes 0 as the laurel resource.
                        RankingBadge(
                                laurels = it.iconResId ?: 0,
                                laurelsColor = it.laurelsColor,
                                contentDescriptionResId = it.accessibilityName
                        )
                    })
        }
    }

    /**
     * Returns the mutable LiveData itself, not a read-only view of it.
     */
    override fun getStateObservable(): MutableLiveData<ComparisonState?> {
        return liveData
    }

    override fun showClosedMarket(
            round: Int,
            firstLineUp: LineUpClosedMarketOutput,
            secondLineUp: LineUpClosedMarketOutput,
            status: StatusEnum
    ) {
        // Both sides share the same market status, so they always take the same status branch.
        liveData.value = ComparisonState(
                roundTitle = "Rodada $round",
                teamOne = buildTeamItem(
                        firstLineUp.team,
                        firstLineUp.tactic,
                        firstLineUp.ranking
                ),
                teamTwo = buildTeamItem(
                        secondLineUp.team,
                        secondLineUp.tactic,
                        secondLineUp.ranking
                ),
                statusOne = buildStatusItem(
                        status,
                        firstLineUp.athletesWithScore,
                        firstLineUp.score,
                        firstLineUp.substitutions
                ),
                statusTwo = buildStatusItem(
                        status,
                        secondLineUp.athletesWithScore,
                        secondLineUp.score,
                        secondLineUp.substitutions
                )
        )
    }

    /**
     * Publishing null signals observers that there is no comparison to show.
     */
    override fun hide() {
        liveData.value = null
    }
}
