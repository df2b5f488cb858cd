package podiumstate

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RankingListener
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team
import roundrobin.podium.RoundRobinLeaguePodiumPlaceViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/**
 * Holds the podium of an ended round-robin league: the three best ranked teams. It is null while
 * the league runs, or when the ranking has fewer than three teams that are among the members.
 */
class PodiumStateHolder : RankingListener {

    val podiumState = MutableLiveData<RoundRobinLeaguePodiumViewModel?>()

    override fun onRankingLoaded(teams: List<Team>?, ranking: List<RankingTeam>?, hasEnded: Boolean) {
        val places = ranking.orEmpty().sortedBy { it.ranking }.mapNotNull { rankingTeam ->
            teams?.firstOrNull { it.id == rankingTeam.teamId }?.let {
                RoundRobinLeaguePodiumPlaceViewModel(it.id, it.name, it.playerName, it.isPro, it.crestPng, it.playerPhoto)
            }
        }
        podiumState.value = if (hasEnded && places.size >= 3) {
            RoundRobinLeaguePodiumViewModel(places[0], places[1], places[2])
        } else {
            null
        }
    }
}
