package app.roundrobin3

import androidx.lifecycle.MutableLiveData
import app.competitions.model.MarketStatus
import com.selvoro.cartolafc.dialog.roundrobin.endleague.RoundRobinEndLeagueViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RoundRobinLeagueDetailListener
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.team.team.Team

/**
 * Holds the ended-league dialog's content: the league's name and how many round-robin leagues the
 * user has. The controller calls it only for an ended league whose dialog was not seen yet.
 */
class RoundRobinEndLeagueChecker : RoundRobinLeagueDetailListener {

    val endedDialogState = MutableLiveData<RoundRobinEndLeagueViewModel>()

    override fun onDetailLoaded(
        detail: RoundRobinLeagueDetail,
        team: Team,
        marketStatus: MarketStatus,
        leagues: List<RoundRobinLeague>
    ) {
        endedDialogState.value = RoundRobinEndLeagueViewModel(leagues.size, detail.name)
    }
}
