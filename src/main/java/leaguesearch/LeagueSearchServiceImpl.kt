package leaguesearch

import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl
import org.greenrobot.eventbus.EventBus

/**
 * Hands the search to the league repository, which posts a LeagueInviteState on the shared bus
 * where the search presenter listens; this service has no handlers of its own to register.
 */
class LeagueSearchServiceImpl : LeagueSearchService {
    lateinit var bus: EventBus
    lateinit var repository: LeagueRepositoryHttpImpl
    var marketState: MarketState? = null

    override fun register() {
    }

    override fun unregister() {
    }

    override fun search(query: String) {
        // The same origin the presenter reports search failures with.
        repository.searchLeague(query, 10040)
    }
}
