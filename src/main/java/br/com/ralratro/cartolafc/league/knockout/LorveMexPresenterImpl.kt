/*
 * Drives the knockout league screen by reacting to event-bus results on the main thread. Each
 * load-result handler copies that event's cache errors into the six error fields, pushes league
 * details into the view (cast to LorveMexActivity), tracks a screen view, and then calls
 * presentCacheErrors, which reports at most one error and resets the fields. Invitation,
 * participation and leave events only call requestMarketStatus, while market-status events hand
 * the new status back to lorveMexService.onMarketStatusChanged. Call register before events are
 * expected and unregister to stop them. Set invalidCachePresenter and advertisementRepository
 * before any handler or ad load runs.
 */
package br.com.ralratro.cartolafc.league.knockout

import android.view.View
import mvp.BasePresenter
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.athlete.scored.repository.http.ScoredRepositoryHttpImpl
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl
import br.com.ralratro.cartolafc.market.repository.service.MarketCallback
import br.com.ralratro.cartolafc.market.repository.service.MarketStatusServiceImpl
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.team.repository.service.TeamServiceImpl
import br.com.ralratro.cartolafc.common.Bus
import bus.EventBusProvider
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.ui.theme.dialog.knockout.KnockoutEndedDialogViewModel
import app.error2.ErrorPresenter
import app.league.events2.LorveMexEmptyEvent
import app.league.events2.LeagueLoadResult
import app.league.events2.AlleRelLoadState
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent
import app.league.events2.MarketStatusResult
import app.league.events2.PreRaffleLeagueEvent
import app.league.events2.ResponseMessageCount
import app.league.events2.ResponseMessageHolder
import app.league.events2.ResponseMessageResult
import app.league.events2.ResponseMessageState
import java.io.IOException
import league.LeaguePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.domain.LeagueService
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.TrackingEvent
import app.route.Route
import com.selvoro.cartolafc.tracker.Tracker

/**
 * Implements Bus.Bind so the screen can attach and detach this presenter together with the two
 * services it forwards registration to.
 */
class LorveMexPresenterImpl: BasePresenter(), Bus.Bind {

    /**
     * Every handler casts this to LorveMexActivity, so any other LorveMexView implementation fails
     * with ClassCastException. A null view skips the UI work, but tracking and error reporting
     * still happen.
     */
    var view: LorveMexView? = null

    /**
     * Built on first access with HTTP repositories, a team service and the shared event bus. The
     * first access throws IllegalStateException if AppDatabase.instance has not been initialised
     * by then.
     */
    val lorveMexService: LeaguePresenter? by lazy {
        LeaguePresenter().apply {
            leagueRepository = LeagueRepositoryHttpImpl()
            scoredRepository = ScoredRepositoryHttpImpl()
            teamService = TeamServiceImpl()
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            database.teamDao()
            eventBus = EventBusProvider.getInstance()
        }
    }

    val leagueService: LeagueService? by lazy {
        LeagueServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    }

    /**
     * Only used to start a market status update, from requestMarketStatus and showLoadingState.
     */
    private val marketStatusService: MarketCallback? by lazy {
        MarketStatusServiceImpl()
    }

    lateinit var invalidCachePresenter: ErrorPresenter

    private val analytics: Tracker by lazy { Tracker.Factory.create() }

    /**
     * Lazily creates the shared MarketState singleton when none exists yet and returns it.
     * createKnockoutEndedDialog reads its isProTeam flag to choose the league limit.
     */
    private val elravex by lazy {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance
    }

    lateinit var advertisementRepository: AdvertisementRepository

    /**
     * Cache errors from the latest events, kept until presentCacheErrors picks one and clears them
     * all. The market handlers set marketCacheError without presenting it, so it waits for the
     * next load handler, where it takes priority.
     */
    private var leagueCacheError: IOException? = null
    private var teamCacheError: IOException? = null
    private var marketCacheError: IOException? = null
    private var scoreCacheError: IOException? = null
    private var raffleCacheError: IOException? = null
    private var postRaffleCacheError: IOException? = null

    /**
     * Registers this presenter on the bus and then both services, so subscriber methods receive
     * events only between register and unregister.
     */
    override fun register() {
        busProvider.bus.register(this)
        lorveMexService?.register()
        leagueService?.register()
    }

    override fun unregister() {
        busProvider.bus.unregister(this)
        lorveMexService?.unregister()
        leagueService?.unregister()
    }

    /**
     * The event's marketError is stored in scoreCacheError, not marketCacheError, so it ranks
     * below league and team errors in presentCacheErrors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChampionLeagueEvent(event: AlleRelLoadState) {
        this.leagueCacheError = event.detailsError
        this.teamCacheError = event.teamError
        this.scoreCacheError = event.marketError

        val details = event.details
        val leagueVO = details.leagueVO
        val hasOwnTeamInChampionLeague = event.flag
        val teamVO = event.myTeam
        val myLeagues = event.myLeagues
        val marketStatusVO = event.marketStatus
        // Passes false as eliminatedFromLorveMex, so any dialog built here uses the league-ended
        // title and the winner image. event.flag goes in as isAnInvitation.
        var knockoutEndedDialog: KnockoutEndedDialogViewModel? = createKnockoutEndedDialog(
            myLeagues, marketStatusVO, details, false, hasOwnTeamInChampionLeague, teamVO
        )

        // The local copy gives a stable non-null value for the smart cast, even if view is
        // reassigned during the block.
        val displayedView = view
        if (displayedView != null) {
            (displayedView as LorveMexActivity).run {
                this.leagueDetails = details
                updateSettingsMenu(details.ownerTeamVO)
                updateLeagueInfo(leagueVO.status, leagueVO.inviteStatus)
                // Each raffled team replaces the activity's current one only when the event
                // supplies it. Otherwise the previous value is kept before showRaffledTeams runs.
                event.firstTeam?.let { this.firstTeam = it }
                event.secondTeam?.let { this.secondTeam = it }
                event.thirdTeam?.let { this.thirdTeam = it }
                showRaffledTeams()
                trackWelredorPage()
                knockoutEndedDialog?.let { showEndedDialog(it) }
            }
        }

        analytics.track(TrackingEvent.ScreenView(Route.LorveMex(leagueVO.leagueId).path))

        presentCacheErrors()
    }

    /**
     * Same three-error mapping as the other pre-raffle paths. This path shows the league content
     * directly and never builds an ended dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreRaffleLeagueEvent(event: PreRaffleLeagueEvent) {
        this.leagueCacheError = event.myLeaguesInvalidCacheException
        this.teamCacheError = event.leagueInvitationInvalidCacheException
        this.scoreCacheError = event.leagueInvalidCaheException

        val details = event.leagueDetailsVO
        val leagueVO = details.leagueVO
        view?.run {
            with(this as LorveMexActivity) {
                leagueDetails = details
                updateSettingsMenu(details.ownerTeamVO)
                updateLeagueInfo(leagueVO.status, leagueVO.inviteStatus)
                showLeagueContent(leagueVO)
                trackWelredorPage()
            }
        }
        analytics.track(TrackingEvent.ScreenView(Route.LorveMex(leagueVO.leagueId).path))

        presentCacheErrors()
    }

    /**
     * The only handler that fills all five load error fields. The league-details field receives
     * the details error, and the raffle fields receive the team and my-leagues errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRaffleLeagueEvent(event: LeagueLoadResult) {
        this.leagueCacheError = event.detailsError
        this.teamCacheError = event.leaguesError
        this.scoreCacheError = event.marketError
        this.raffleCacheError = event.teamError
        this.postRaffleCacheError = event.myLeaguesError

        val details = event.details
        val leagueVO = details.leagueVO
        val hasOwnTeamInChampionLeague = event.flag
        val teamVO = event.myTeam
        val myLeagues = event.myLeagues
        val marketStatusVO = event.marketStatus
        // Passes true as eliminatedFromLorveMex, so a dialog from this path uses the eliminated
        // title, text and loser image.
        var knockoutEndedDialogViewModel: KnockoutEndedDialogViewModel? = createKnockoutEndedDialog(
            myLeagues, marketStatusVO, details, true, hasOwnTeamInChampionLeague, teamVO
        )

        view?.run {
            (this as LorveMexActivity).run {
                leagueDetails = details
                updateSettingsMenu(details.ownerTeamVO)
                updateLeagueInfo(leagueVO.status, leagueVO.inviteStatus)
                hideProgress()
                teamsGroup.visibility = View.GONE
                setupSectionsPager()
                swipeRefresh.isRefreshing = false
                dismissLoadingDialogDeprecated()
                hideErrorView()
                emptyView.visibility = View.GONE
                rosterGroup.visibility = View.VISIBLE
                hideFixtureGroups()
                // leagueDetails was assigned from details a few lines earlier, so the non-null
                // assertion holds here. The pager opens at the page stored in currentItem.
                onPageSelected(leagueDetails!!.currentItem)
                trackWelredorPage()
                knockoutEndedDialogViewModel?.let { showEndedDialog(it) }
            }
        }

        presentCacheErrors()

        analytics.track(TrackingEvent.ScreenView(Route.LorveMex(leagueVO.leagueId).path))
    }

    /**
     * Hides the teams, roster and fixtures groups and shows emptyView. It still sets up the pager
     * and stops the refresh indicator so the screen leaves its loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLorveMexEmptyEvent(event: LorveMexEmptyEvent) {
        this.leagueCacheError = event.myLeaguesInvalidCacheException
        this.teamCacheError = event.leagueInvitationInvalidCacheException
        this.scoreCacheError = event.leagueInvalidCacheException

        view?.let {
            with(it as LorveMexActivity) {
                teamsGroup.visibility = View.GONE
                rosterGroup.visibility = View.GONE
                hideProgress()
                fixturesGroup.visibility = View.GONE
                dismissLoadingDialogDeprecated()
                setupSectionsPager()
                swipeRefresh.isRefreshing = false
                emptyView.visibility = View.VISIBLE
            }

        }
        presentCacheErrors()
    }

    /**
     * This handler and the four that follow refresh the market status after a membership change
     * rather than updating the UI themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationEvent(event: ResponseMessageState) {
        requestMarketStatus()
    }

    /**
     * Stores the status on the activity and feeds it back to lorveMexService with the activity's
     * slug. The slug must be non-null or the assertion throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketOpen(event: MarketStatusResult) {
        this.marketCacheError = event.error
        view?.let {
            with(it as LorveMexActivity) {
                val status = event.marketStatus
                marketStatus = status
                presenter.lorveMexService?.onMarketStatusChanged(slug!!, status, myTeam)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketClosed(event: MarketClosedEvent) {
        this.marketCacheError = event.invalidCacheException
        view?.let {
            val status = event.marketStatusVO
            with(it as LorveMexActivity) {
                marketStatus = status
                presenter.lorveMexService?.onMarketStatusChanged(slug!!, status, myTeam)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationEvent(event: ResponseMessageHolder) {
        requestMarketStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParticipationConfirmed(event: ResponseMessageCount) {
        requestMarketStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveLeagueSuccessfulEvent(event: LeaveLeagueSuccessfulEvent) {
        requestMarketStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestForParticipationSent(result: ResponseMessageResult) {
        requestMarketStatus()
    }

    /**
     * Returns a dialog only when three conditions hold: the user has a free knockout slot, the
     * user's team is in details.teamVOList, and isAnInvitation is exactly false. A null
     * isAnInvitation yields no dialog.
     */
    fun createKnockoutEndedDialog(
        myLeagues: MyLeaguesVO?,
        marketStatusVO: MarketStatusVO?,
        details: LeagueDetailsVO,
        eliminatedFromLorveMex: Boolean,
        isAnInvitation: Boolean?,
        teamVO: MyTeamVO?
    ): KnockoutEndedDialogViewModel? {
        var knockoutEndedDialog: KnockoutEndedDialogViewModel? = null
        // Without a market status, maxLeagues is null and is treated as 0, so no slot is free and
        // the result is null.
        val maxLeagues = if (elravex.isProTeam) marketStatusVO?.maxKnockoutLeaguesPro
        else marketStatusVO?.maxKnockoutLeaguesFree

        val leagueVO = details.leagueVO
        // Counts only knockout leagues that are neither finished nor eliminated. A null list
        // counts as 0.
        val numberOfActiveAndFinishedLeagues = myLeagues?.leagueVOList?.asSequence()
            ?.filter { it.isKnockout && !it.isFinished && !it.isEliminatedTeam }
            ?.count() ?: 0
        // Example: pro limit 5 with 2 such leagues gives 2 < 5, so a slot is free and
        // availableLeagues is 3. With 5 leagues, no slot is free and no dialog is built.
        val haveSpaceForNewLorveMex = numberOfActiveAndFinishedLeagues < (maxLeagues ?: 0)
        // Short-circuits, so the team lookup in details.teamVOList only runs when a slot is free.
        // A missing team or teamVO gives false.
        val hasOwnTeamInSelectedLeague = haveSpaceForNewLorveMex &&
                (teamVO?.teamVO?.let { teamVO ->
                    details.teamVOList.find { it.teamId == teamVO.teamId }
                        ?.let { true }
                } ?: false)
        val availableLeagues = (maxLeagues ?: 0) - numberOfActiveAndFinishedLeagues

        if (hasOwnTeamInSelectedLeague && isAnInvitation == false) {
            // The non-eliminated title asserts leagueVO.name is non-null and uppercases it into
            // the text.
            val title = if (eliminatedFromLorveMex) {
                "VOC\u00ca FOI ELIMINADO"
            } else {
                "A LIGA ${leagueVO.name!!.uppercase()} ACABOU"
            }
            val description = "Voc\u00ea possui $availableLeagues ligas dispon\u00edveis"
            val leagueSlug = leagueVO.slug
            val titleDescription = if (eliminatedFromLorveMex) {
                "Voc\u00ea foi eliminado na liga Mata-Mata do Elravex. Crie uma nova liga e continue jogando."
            } else {
                "Crie uma nova liga e continue jogando com seus amigos."
            }
            val imageSRC = if (eliminatedFromLorveMex) {
                R.drawable.ic_elravex_guy_loser
            } else {
                R.drawable.ic_elravex_guy_winner
            }
            knockoutEndedDialog = KnockoutEndedDialogViewModel(
                title,
                description,
                leagueSlug,
                titleDescription,
                eliminatedFromLorveMex,
                imageSRC
            )
        }

        return knockoutEndedDialog
    }

    /**
     * getAdConfig runs on the caller's coroutine context, and only the view changes are switched
     * to Dispatchers.Main. A null config leaves adLayout untouched.
     */
    suspend fun loadKnockoutAdvertisement(view: LorveMexView) {
        val adConfig = advertisementRepository.getAdConfig("publicidade_liga_mata_mata_dynamic")
        if (adConfig != null) {
            withContext(Dispatchers.Main) {
                val advertisementViewModel = AdvertisementViewModel.AdvertisementViewModelBuilder()
                    .apply { config = adConfig }
                    .build()
                (view as LorveMexActivity).run {
                    adLayout.visibility = View.VISIBLE
                    // configure binds the view model and requests the ad.
                    adLayout.configure(advertisementViewModel)
                }
            }
        }
    }

    /**
     * Starts a market status update through marketStatusService with a fixed argument. Nothing
     * happens when the service reference is null.
     */
    fun requestMarketStatus() {
        marketStatusService?.onMarketUpdate(10060)
    }

    // Presents the first pending cache error, then clears all of them.
    fun presentCacheErrors() {
        // Priority order is market, league, team, score, raffle, then post-raffle, so only the
        // first non-null error reaches invalidCachePresenter.
        val cacheError = marketCacheError
            ?: leagueCacheError
            ?: teamCacheError
            ?: scoreCacheError
            ?: raffleCacheError
            ?: postRaffleCacheError
        cacheError?.let {
            invalidCachePresenter.presentInvalidCacheError(it)
        }
        // All fields are cleared even when nothing was presented, so an error never carries over
        // into a later event.
        teamCacheError = null
        leagueCacheError = null
        marketCacheError = null
        scoreCacheError = null
        raffleCacheError = null
        postRaffleCacheError = null
    }

    /**
     * Hides the fixtures, teams and roster groups, emptyView and the error view, then shows
     * progress. After that it requests the market status, whose handlers pass the status on to
     * lorveMexService.
     */
    fun showLoadingState() {
        view?.run {
            (this as LorveMexActivity).also {
                it.fixturesGroup.visibility = View.GONE
                it.teamsGroup.visibility = View.GONE
                it.rosterGroup.visibility = View.GONE
                // Calling hideProgress immediately before showProgress resets any progress
                // indicator already on screen before it is shown again.
                it.hideProgress()
                it.emptyView.visibility = View.GONE
                it.hideErrorView()
                it.showProgress()
            }
        }

        marketStatusService?.onMarketUpdate(10060)
    }
}
