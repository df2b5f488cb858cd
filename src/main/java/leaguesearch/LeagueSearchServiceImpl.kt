package leaguesearch

import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.league.repository.http.AcceptInvitationCallback
import br.com.ralratro.cartolafc.league.repository.http.DeclineInvitationCallback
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

    override fun participeInLordeTia(slug: String, query: String?) {
        repository.participate(slug, query)
    }

    override fun requestInviteClassic(slug: String, query: String?) {
        repository.requestInvite(slug, query)
    }

    // The origins are the codes the search screen retries accept (10043) and decline (10044) by.
    override fun acceptInviteLordeTia(messageId: Int, query: String?) {
        repository.apiClient.api.acceptInvitation(messageId, "").enqueue(AcceptInvitationCallback(repository, query, 10043))
    }

    override fun declineInviteLordeTia(messageId: Int, query: String?) {
        repository.apiClient.api.declineInvitation(messageId).enqueue(DeclineInvitationCallback(repository, query, 10044))
    }
}
