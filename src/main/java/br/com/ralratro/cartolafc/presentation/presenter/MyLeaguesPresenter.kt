/*
 * Drives a leagues screen by chaining service requests through an event bus. A market event of
 * either kind asks for the user's team. The team result asks for reactivatable leagues, a
 * head-to-head invites event asks for leagues and invites, and that result asks for challenge
 * disputes. Filled or empty leagues events are then rendered on the view. Earlier events are kept
 * in fields so that, after rendering, one invalid-cache error they carry can be shown. attachView
 * and setErrorPresenter must run before events arrive, since both targets are lateinit.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.domain.LeagueService
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_
import br.com.ralratro.cartolafc.domain.MarketStatusService
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_
import br.com.ralratro.cartolafc.domain.MyLeaguesService
import br.com.ralratro.cartolafc.domain.MyLeaguesServiceImpl
import br.com.ralratro.cartolafc.domain.TeamService
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.event.HeadToHeadInvitesEvent
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent
import br.com.ralratro.cartolafc.model.event.MyLeaguesAndMyInvitesEvent
import br.com.ralratro.cartolafc.model.event.ReactivatedLeagueEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent
import br.com.ralratro.cartolafc.model.event.RemoveReactivateLeagueEvent
import br.com.ralratro.cartolafc.presentation.ui.fragment.MyLeaguesView

import java.io.IOException

import com.selvoro.cartolafc.error.presenter.ErrorPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLeaguesPresenter : BasePresenterImpl(), Bus.Bind {
    /**
     * Every render handler uses this, so an event handled before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: MyLeaguesView
    /**
     * Read only by handleInvalidCacheMessage, which runs at the end of both render handlers, so it
     * must be set before either event arrives.
     */
    private lateinit var errorPresenter: ErrorPresenter
    private lateinit var teamService: TeamService
    private lateinit var marketStatusService: MarketStatusService
    private lateinit var leaguesService: LeagueService
    private lateinit var myLeaguesService: MyLeaguesService

    /**
     * Events from earlier steps, kept only for the invalid-cache exceptions they carry; each is
     * nulled once its exception is shown.
     */
    private var recoveredTeamEvent: RecoveredMyTeamEvent? = null
    private var myLeaguesAndMyInvitesEvent: MyLeaguesAndMyInvitesEvent? = null
    private var recoveredMyLeaguesEvent: RecoveredMyLeaguesEvent? = null
    private var recoveredMyLeaguesEmptyEvent: RecoveredMyLeaguesEmptyEvent? = null
    /**
     * Replaced on every head-to-head invites event, even with null, and checked last.
     */
    private var challengeInvitationInvalidCacheException: IOException? = null

    init {
        // A new MyLeaguesServiceImpl is built for each presenter, while the other three services
        // come from getInstance_; all get the application instance.
        myLeaguesService = MyLeaguesServiceImpl(ElravexApplication_.getInstance())
        leaguesService = LeagueServiceImpl_.getInstance_(ElravexApplication_.getInstance())
        marketStatusService = MarketStatusServiceImpl_.getInstance_(ElravexApplication_.getInstance())
        teamService = TeamServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    }

    fun attachView(view: MyLeaguesView) {
        this.view = view
        // The list is set up on attach, before any data event can insert items.
        view.setupRecyclerView()
    }

    override fun register() {
        // The isRegistered check makes a repeated register call a no-op, so the three services are
        // not registered twice.
        if (!bus.service.isRegistered(this)) {
            bus.service.register(this)
            myLeaguesService.register()
            teamService.register()
            leaguesService.register()
        }
    }

    override fun unregister() {
        bus.service.unregister(this)
        myLeaguesService.unregister()
        teamService.unregister()
        leaguesService.unregister()
    }

    fun refreshMarketStatus() {
        marketStatusService.recoverMarketStatus(MY_LEAGUES_REQUEST_ID)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketOpen(event: MarketOpenEvent) {
        // Open or closed, the same team request follows, so market state does not branch the flow
        // here.
        teamService.recoverMyTeam(MY_LEAGUES_REQUEST_ID)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketClosed(event: MarketClosedEvent) {
        teamService.recoverMyTeam(MY_LEAGUES_REQUEST_ID)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyTeamEvent(event: RecoveredMyTeamEvent) {
        // The event is kept for its myTeamInvalidCacheException, which is reported only after
        // leagues are rendered.
        myLeaguesService.recoverReactivateLeagues(MY_LEAGUES_REACTIVATE_REQUEST_ID)
        recoveredTeamEvent = event
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHeadToHeadInvitesEvent(event: HeadToHeadInvitesEvent) {
        challengeInvitationInvalidCacheException = event.challengeInvitationInvalidCacheException
        // Forwards both lists from the invites event to the leagues service under the shared
        // request ID.
        leaguesService.recoverMyLeaguesAndMyInvites(event.headToHeadInviteList, event.reactivateLeaguesList, MY_LEAGUES_REQUEST_ID)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyLeaguesAndMyInvitesEvent(event: MyLeaguesAndMyInvitesEvent) {
        // All four parts of the combined event are passed on unchanged; the event is kept for its
        // two invalid-cache exceptions.
        myLeaguesService.recoverChallengeDisputes(event.myLeaguesVO,
                event.leagueInviteVO,
                event.headToHeadInviteVOList,
                event.leagueVOListReactivate,
                MY_LEAGUES_REQUEST_ID)
        myLeaguesAndMyInvitesEvent = event
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyLeaguesEvent(event: RecoveredMyLeaguesEvent) {
        // Stored before rendering so handleInvalidCacheMessage at the end can see its exception.
        recoveredMyLeaguesEvent = event
        view.setAdInfo(event.adInfo)
        view.insertAllItems(event.leagueVOList)
        // Competition invites are stored on the view only when the event carries a list.
        event.competitionInvitesList?.let { competitionInvitesList ->
            view.competitionsInviteStorage(competitionInvitesList)
        }

        view.manageDeepLinkRedirection()
        view.hideLoadingDialog()
        view.hideSwipeRefreshLayout()
        view.hideErrorView()
        view.hideProgress()
        view.showRecyclerView()

        // Runs after the list is visible, so the error appears over the loaded screen.
        handleInvalidCacheMessage()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyLeaguesEmptyEvent(event: RecoveredMyLeaguesEmptyEvent) {
        // The empty path hides the list and shows the empty state; unlike the filled path,
        // deep-link redirection runs last.
        recoveredMyLeaguesEmptyEvent = event
        view.hideSwipeRefreshLayout()
        view.hideLoadingDialog()
        view.hideErrorView()
        view.hideProgress()
        view.hideRecyclerView()
        view.showEmptyState()
        view.manageDeepLinkRedirection()

        handleInvalidCacheMessage()
    }

    fun reactivateLeague(slug: String, isWithoutCaptain: Boolean) {
        view.showDialogReactivatingLeague()
        // A ReactivatedLeagueEvent, handled below, reloads the reactivatable leagues.
        myLeaguesService.reactivateLeague(slug, MY_LEAGUES_REACTIVATE_ID, isWithoutCaptain)
    }

    fun removeReactivate(slug: String) {
        view.showDialogLeagueReactivated()
        myLeaguesService.removeReactivate(slug, MY_LEAGUES_REMOVED_REACTIVATE_ID)
    }

    fun recoverMyLeagues() {
        // Uses the overload with only a request ID, without the invite lists that
        // onHeadToHeadInvitesEvent passes.
        leaguesService.recoverMyLeaguesAndMyInvites(MY_LEAGUES_REQUEST_ID)
    }

    fun recoverMyTeam() {
        teamService.recoverMyTeam(MY_LEAGUES_REQUEST_ID)
    }

    fun recoverMarketStatus() {
        // Resets the screen to a loading state before restarting the chain from the market status.
        view.hideEmptyState()
        view.hideErrorView()
        view.hideRecyclerView()
        view.showProgress()

        refreshMarketStatus()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemovedLeagueEvent(event: RemoveReactivateLeagueEvent) {
        // Removing and reactivating a league both end in the same reload, under the reactivate
        // request ID.
        myLeaguesService.recoverReactivateLeagues(MY_LEAGUES_REACTIVATE_REQUEST_ID)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReactivatedLeagueEvent(event: ReactivatedLeagueEvent) {
        myLeaguesService.recoverReactivateLeagues(MY_LEAGUES_REACTIVATE_REQUEST_ID)
    }

    // Presents only the first pending invalid-cache error, then clears its source
    private fun handleInvalidCacheMessage() {
        // Example: if the team event and the recovered-leagues event both hold exceptions, the
        // first render shows the team one and nulls recoveredTeamEvent. The next render shows the
        // leagues one.
        recoveredTeamEvent?.myTeamInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            recoveredTeamEvent = null
            return
        }

        // Nulling myLeaguesAndMyInvitesEvent here also drops its
        // leagueInvitationInvalidCacheException, so that one is never shown when both are set.
        myLeaguesAndMyInvitesEvent?.myLeaguesInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            myLeaguesAndMyInvitesEvent = null
            return
        }

        myLeaguesAndMyInvitesEvent?.leagueInvitationInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            myLeaguesAndMyInvitesEvent = null
            return
        }

        recoveredMyLeaguesEvent?.myLeaguesInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            recoveredMyLeaguesEvent = null
            return
        }

        recoveredMyLeaguesEmptyEvent?.myLeaguesEmptyStateInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            recoveredMyLeaguesEmptyEvent = null
            return
        }

        // Checked last, so it is shown only when every earlier source is null or has no exception.
        challengeInvitationInvalidCacheException?.let {
            errorPresenter.presentInvalidCacheError(it)
            challengeInvitationInvalidCacheException = null
        }
    }

    fun setErrorPresenter(errorPresenter: ErrorPresenter) {
        this.errorPresenter = errorPresenter
    }

    companion object {
        /**
         * Request IDs passed to the services; the market, team, leagues and disputes requests
         * share this one, while the reactivation requests use the three below.
         */
        private const val MY_LEAGUES_REQUEST_ID = 10010
        private const val MY_LEAGUES_REACTIVATE_REQUEST_ID = 10030
        private const val MY_LEAGUES_REACTIVATE_ID = 10031
        private const val MY_LEAGUES_REMOVED_REACTIVATE_ID = 10032
    }

}
