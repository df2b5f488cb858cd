/*
 * Contract for the profile header presenter: a single update call takes the team, the loaded
 * lineup, the closed-market partials, rankings, round count, market status and patrimony reset,
 * and two LiveData carry what it derives.
 */
package lineup.presenter

import androidx.lifecycle.MutableLiveData
import app.round.RoundViewModel2
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.team.team.Team
import lineup.dto.PatrimonyReset
import team.viewmodel.HeaderViewModel

/**
 * The profile header: ProfileController hands it the loaded lineup, ProfileActivity observes
 * the header and the round tabs.
 */
internal interface LineupMatchContract {
    /**
     * MutableLiveData rather than LiveData, so whoever holds the contract can set values on it
     * directly.
     */
    val matchDetails: MutableLiveData<HeaderViewModel>
    val roundItems: MutableLiveData<List<RoundViewModel2>>

    /**
     * Team, closedMarket and patrimonyReset may be null, so implementations must handle their
     * absence.
     */
    fun updateLineup(
        team: Team?,
        lineUp: LineUpOutput,
        closedMarket: LineUpClosedMarketOutput?,
        rankings: List<Ranking>,
        roundCount: Int,
        status: StatusEnum,
        patrimonyReset: PatrimonyReset?
    )
}
