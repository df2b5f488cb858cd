/*
 * Drives a league search screen: searchLeague clears the view's title, error and empty states and
 * passes the query to a lazily built search service, whose results come back as event-bus events
 * to the @Subscribe handlers here. register must run before a search so that both this presenter
 * and the service receive those events, and unregister detaches both. When results arrive, an IO
 * coroutine compares the user's round-robin league count with the pro or free limit from the
 * market status, then fills the adapter on the main thread. Invite, decline and participate
 * actions run repository calls in IO coroutines, and the ResponseMessage handlers flag the view
 * for reload and re-run the search with the event's text.
 */
package br.com.ralratro.cartolafc.league.search

import android.view.View
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import br.com.ralratro.cartolafc.base.repository.service.ErrorHandler
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl
import br.com.ralratro.cartolafc.model.entities.LeagueSearch
import br.com.ralratro.cartolafc.common.Bus
import bus.EventBusProvider
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import app.error2.ErrorPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.league.events2.EmptyLeagueState
import app.league.events2.LeagueInviteState
import app.league.events2.ResponseMessageCount
import app.league.events2.ResponseMessageHolder
import app.league.events2.ResponseMessageResult
import app.league.events2.ResponseMessageState
import leaguesearch.LeagueSearchService
import leaguesearch.LeagueSearchServiceImpl
import app.competitions.model.MarketStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.BasePresenter
import java.io.IOException

internal class LeagueSearchPresenterImpl : BasePresenter(), Bus.Bind {

    /**
     * Must be assigned before any search, action or event handler runs, since almost every method
     * here touches the view.
     */
    lateinit var view: LeagueSearchActivity
    lateinit var roundRobinMyLeaguesRepository : MyRoundRobinLeaguesRepository
    lateinit var roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepository
    lateinit var roundRobinLeagueParticipateRepository: RoundRobinLeagueParticipateRepository
    lateinit var cacheErrorPresenter: ErrorPresenter


    /**
     * Built on first access, which is usually register, so the service exists before any search is
     * sent.
     */
    val leagueSearchService by lazy {
        createLeagueSearchService()
    }

    private val requestErrorService by lazy{
        createErrorHandler()
    }

    private val marketStatusRepository by lazy{
        createMarketStatusRepository()
    }

    private fun createMarketStatusRepository() : MarketStatusRepository =
        MarketStatusRepository.getInstance()

    /**
     * Gives the service the shared bus that this presenter also listens on, and the shared
     * MarketState, creating it if none exists yet, so that onSearchLeagueRecovered reads the same
     * pro-team flag.
     */
    private fun createLeagueSearchService(): LeagueSearchService {
        val service = LeagueSearchServiceImpl()
        service.bus = EventBusProvider.getInstance().bus
        service.repository = LeagueRepositoryHttpImpl()
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        service.marketState = MarketState.instance
        return service
    }

    private fun createErrorHandler(): ErrorHandler {
        return ErrorHandler()
    }

    /**
     * Both parts are needed: this object receives the result events, and the service handles its
     * own subscriptions on the same bus.
     */
    override fun register() {
        busProvider.bus.register(this)
        leagueSearchService.register()
    }

    override fun unregister() {
        busProvider.bus.unregister(this)
        leagueSearchService.unregister()
    }

    /**
     * Clears the leftover screen states first; results arrive later and asynchronously as
     * LeagueInviteState or EmptyLeagueState.
     */
    fun searchLeague(query: String) {
        view.hideTitleText()
        view.hideErrorView()
        view.hideEmptyGroup()
        leagueSearchService.search(query)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLeagueRecovered(event: LeagueInviteState) {
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            try{

                var participation = 0

                // Only IOException is caught below, so this cast fails with an uncaught
                // ClassCastException if the data is not a MarketStatus.
                val marketStatus = marketStatusRepository.getFullStatus().data as MarketStatus

                if (MarketState.instance == null) {
                    MarketState.instance = MarketState()
                }
                // The pro limit applies only when the shared state marks the team as pro;
                // otherwise the free limit is used.
                val roundRobinParticipationLimit = if (MarketState.instance!!.isProTeam)
                    marketStatus.maxRoundRobinLeagueProParticipation
                else marketStatus.maxRoundRobinLeagueFreeParticipation

                val roundRobinLeagues = roundRobinMyLeaguesRepository.getMyLeagues()

                // The participation count is the number of round-robin leagues the user already
                // has.
                participation = (roundRobinLeagues.data as Collection<*>).size

                // With a limit of 5, a count of 4 leaves joining open, while 5 or more sets the
                // limit flag, because the test uses >=.
                val isLeagueLimitReached = participation >= roundRobinParticipationLimit

                // Every view change below has to run on the main thread, so the work switches back
                // from IO here.
                withContext(Dispatchers.Main){
                    view.roundRobinOnLimit = isLeagueLimitReached
                    view.adapter.isOnLimit = isLeagueLimitReached
                    view.hideLoadingDialog()
                    view.hideTitleText()
                    view.hideEmptyGroup()
                    view.hideProgressBar()
                    view.hideErrorView()
                    view.recyclerView.visibility = View.VISIBLE
                    // Keeps the raw results on the view; the cast requires the list to be an
                    // ArrayList.
                    view.lastResults = event.searchResults as ArrayList<LeagueSearch>
                    view.adapter.clear()
                    view.adapter.addAll(event.searchResults)

                    // Only one cache error is shown, and an invite error takes precedence over a
                    // leagues error.
                    if (event.inviteError != null) {
                        cacheErrorPresenter.presentInvalidCacheError(event.inviteError!!)
                    } else if (event.leaguesError != null) {
                        cacheErrorPresenter.presentInvalidCacheError(event.leaguesError!!)
                    }

                }
            } catch(e: IOException){
                // An IOException from either repository call skips all of the view updates above,
                // so the list stays as it was.
                requestErrorService.handleThrowable(e, 10040)
            }
        }


    }

    fun requestInviteRoundRobin() {
        view.displayLoadingDialog()

        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            view.hideLoadingDialog()
        }
    }

    /**
     * The dialog is hidden in finally, whether the decline succeeds or throws an IOException.
     */
    fun declineInviteRoundRobin(messageId: Int) {
        view.displayLoadingDialog()

        AuthCoroutineScope.createScope(Dispatchers.IO).launch {

            try {
                roundRobinLeagueInviteRepository.declineInvite(messageId)
            } catch (e: IOException) {
                requestErrorService.handleThrowable(e, 10044)
            } finally {
                view.hideLoadingDialog()
            }

        }
    }

    fun acceptInviteRoundRobin(messageId: Int) {
        view.displayLoadingDialog()

        AuthCoroutineScope.createScope(Dispatchers.IO).launch {

            try {
                roundRobinLeagueInviteRepository.acceptInvite(messageId)
            } catch (e: IOException) {
                requestErrorService.handleThrowable(e, 10043)
            } finally {
                view.hideLoadingDialog()
            }
        }
    }

    /**
     * On success the search is re-run with the same query on the main thread, so the list shows
     * the new participation.
     */
    fun participateRoundRobin(slug: String, query: String) {
        view.displayLoadingDialog()

        AuthCoroutineScope.createScope(Dispatchers.IO).launch {

            try {
                roundRobinLeagueParticipateRepository.participate(slug)

                withContext(Dispatchers.Main) {
                    searchLeague(query)
                }
            } catch (e: IOException) {
                requestErrorService.handleThrowable(e, 10041)
            } finally {
                view.hideLoadingDialog()
            }

        }
    }

    /**
     * The state object itself is never read; its arrival alone shows the title text and hides the
     * result list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLeagueEmpty(state: EmptyLeagueState?) {
        view.apply {
            titleText.visibility = View.VISIBLE
            hideLoadingDialog()
            hideEmptyGroup()
            hideProgressBar()
            hideErrorView()
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Marks the view for reload and searches again with the event text, skipping the search when
     * the text is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParticipationConfirmed(result: ResponseMessageCount) {
        view.apply {
            needsReload = true
            result.text?.let { searchLeague(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestForParticipationSent(resultEvent: ResponseMessageResult) {
        view.apply{
            needsReload = true
            resultEvent.message?.let { searchLeague(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationSuccessful(resultEvent: ResponseMessageState) {
        view.apply{
            needsReload = true
            resultEvent.message?.let { searchLeague(it) }
        }
    }

    /**
     * Follows the same pattern as the other response handlers: it flags a reload and re-runs the
     * search only if a message is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationSuccessfulEvent(resultEvent: ResponseMessageHolder) {
        view.apply{
            needsReload = true
            resultEvent.message?.let { searchLeague(it) }
        }
    }
}
