/*
 * Drives a sponsored league screen by turning user actions into service requests and turning event
 * bus replies back into view updates. Loading starts with recoverMarketStatus, which resets the
 * screen to a progress state and asks for the market status. The open or closed market event
 * stores that status in the view and has the view ask for the league, which reaches recoverLeague.
 * The league data comes back as one of three event types, each filling the view and hiding the
 * loading indicators, or as an empty event that shows the empty state. attachView must run before
 * anything else, and register must run before any request.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.LeagueService
import br.com.ralratro.cartolafc.domain.MarketStatusService
import br.com.ralratro.cartolafc.domain.SponsorLeagueService
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.RankingVO
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent
import br.com.ralratro.cartolafc.model.event.RecoveredCaptainLeagueEvent
import br.com.ralratro.cartolafc.model.event.RecoveredEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoveredLeagueByOrderEvent
import br.com.ralratro.cartolafc.model.event.RecoveredSponsorLeagueEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.SponsorLeagueView
import com.selvoro.cartolafc.error.presenter.ErrorPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SponsorLeaguePresenterImpl : BasePresenterImpl(), SponsorLeaguePresenter {

    /**
     * Each lateinit service must be assigned before register or any request; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var leagueService: LeagueService

    lateinit var marketStatusService: MarketStatusService

    lateinit var sponsorService: SponsorLeagueService

    private lateinit var errorPresenter: ErrorPresenter

    private lateinit var view: SponsorLeagueView

    /**
     * Stores the view and runs its setup calls; every other method here dereferences view, so this
     * must run first.
     */
    override fun attachView(view: SponsorLeagueView) {
        this.view = view
        this.view.setupToolbar()
        this.view.setupRecyclerView()
        this.view.setupSpinner()
        this.view.setupSwipeRefreshLayout()
    }

    override fun register() {
        bus.service.register(this)
        leagueService.register()
        sponsorService.register()
    }

    override fun unregister() {
        bus.service.unregister(this)
        leagueService.unregister()
        sponsorService.unregister()
    }

    private fun setRegulationView() {
        view.setRegulation()
    }

    /**
     * Hides every content, indicator, empty and error view and shows progress before requesting,
     * so the spinner stays alone on screen until one of the event handlers replaces it.
     */
    override fun recoverMarketStatus() {
        view.hideContentData()
        view.hideLimitLeagueIndicator()
        view.hideHighlightsData()
        view.hideCircleIndicator()
        view.hideEmptyState()
        view.hideErrorView()
        view.showProgress()
        marketStatusService.recoverMarketStatus(10020)
    }

    /**
     * Skips the reset done by recoverMarketStatus, so the current content stays visible while the
     * status reloads.
     */
    override fun refreshMarketStatus() {
        marketStatusService.recoverMarketStatus(10020)
    }

    override fun recoverLeague(slug: String) {
        sponsorService.recoverLeague(slug, 10020)
    }

    /**
     * Shows a loading dialog and disables the spinner while the reordered ranking is pending. The
     * by-order and sponsor league handlers hide the dialog and enable the spinner again.
     */
    override fun updateRanking(slug: String, @RankingVO.Type order: String, orderPosition: Int, marketStatusVO: MarketStatusVO?) {
        view.showLoadingDialog()
        view.disableClickSpinner()
        sponsorService.recoverLeagueByOrder(slug, order, orderPosition, marketStatusVO, 10020)
    }

    override fun acceptAgeOfMajorityCondition(leagueId: Int) {
        leagueService.acceptAgeOfMajorityCondition(leagueId)
    }

    /**
     * Both market events are handled the same way: the status is kept in the view, and the view
     * then asks for the league, continuing the load chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onLoadMarketOpen(event: MarketOpenEvent) {
        view.marketStatusStorage(event.marketStatusVO)
        view.recoverLeague()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onLoadMarketClosed(event: MarketClosedEvent) {
        view.marketStatusStorage(event.marketStatusVO)
        view.recoverLeague()
    }

    /**
     * For an empty result, hides the progress and pull-to-refresh indicators and all content
     * before showing the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onLoadRecoveredEmptyEvent(event: RecoveredEmptyEvent) {
        view.hideProgress()
        view.hideSwipeRefreshLayout()
        view.hideContentData()
        view.hideLimitLeagueIndicator()
        view.hideHighlightsData()
        view.hideCircleIndicator()
        view.showEmptyState()
    }

    /**
     * Hands all league data to the view first, then hides the indicators and error views and shows
     * the content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadRecoveredLeagueByOrderEvent(event: RecoveredLeagueByOrderEvent) {
        val data = event.leagueDetailsVO
        val league = data.leagueVO

        view.playerLeagueType(event.playerLeagueType)
        view.leagueDetailsStorage(event.leagueDetailsVO)
        view.manageLimitLeagueIndicator()
        view.manageLeagueInfo(league.status)
        view.setupDefaultRanking()
        view.insertAllItems(data.teamVOList)
        view.insertAllRanking(event.rankingLeagueVOList)
        view.insertAllHighlights(data.editorialVO)

        view.hideEmptyState()
        view.hideErrorView()
        view.hideSwipeRefreshLayout()
        view.hideLoadingDialog()
        view.enableClickSpinner()
        view.hideProgress()
        view.showContentData()
        view.sendPageView()
        view.shouldShowDialogAgeOfMajority(event.shouldShowOptIn())

        // League 71 is tracked as the pro league and shows its regulation
        if (league.leagueId != 71) {
            tracking.sendScreen("#!/ligas-elravex/patrocinada/", league.slug)
        } else {
            tracking.sendScreen("#!/ligas-elravex/liga-pro")
            setRegulationView()
        }
    }

    /**
     * Does the same as the by-order handler, and also moves the spinner to
     * event.selectedRankingPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onRecoveredSponsorLeagueEvent(event: RecoveredSponsorLeagueEvent) {
        val data = event.leagueDetailsVO
        val league = data.leagueVO

        view.playerLeagueType(event.playerLeagueType)
        view.leagueDetailsStorage(event.leagueDetailsVO)
        view.manageLimitLeagueIndicator()
        view.manageLeagueInfo(league.status)
        view.setupDefaultRanking()
        view.updateSpinnerPosition(event.selectedRankingPosition)
        view.insertAllItems(data.teamVOList)
        view.insertAllRanking(event.rankingLeagueVOList)
        view.insertAllHighlights(data.editorialVO)

        view.hideEmptyState()
        view.hideErrorView()
        view.hideSwipeRefreshLayout()
        view.hideLoadingDialog()
        view.enableClickSpinner()
        view.hideProgress()
        view.showContentData()
        view.sendPageView()
        view.shouldShowDialogAgeOfMajority(event.shouldShowOptIn)

        // Uses the same branch as the by-order handler: league 71 gets the pro league screen name
        // and the regulation view, and every other league is tracked with its slug.
        if (league.leagueId != 71) {
            tracking.sendScreen("#!/ligas-elravex/patrocinada/", league.slug)
        } else {
            tracking.sendScreen("#!/ligas-elravex/liga-pro")
            setRegulationView()
        }
    }

    /**
     * For a captain league, passes the fixed type 3030 instead of one from the event and sets up
     * the captain ranking. It inserts no ranking list and does not enable the spinner again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onRecoveredCaptainLeagueEvent(event: RecoveredCaptainLeagueEvent) {
        val data = event.leagueDetailsVO
        val league = data.leagueVO

        view.playerLeagueType(3030)
        view.leagueDetailsStorage(event.leagueDetailsVO)
        view.manageLimitLeagueIndicator()
        view.manageLeagueInfo(league.status)
        view.setupCaptainRanking()
        view.insertAllItems(data.teamVOList)
        view.insertAllHighlights(data.editorialVO)

        view.hideEmptyState()
        view.hideErrorView()
        view.hideSwipeRefreshLayout()
        view.hideLoadingDialog()
        view.hideProgress()
        view.showContentData()
        view.sendPageView()
        view.shouldShowDialogAgeOfMajority(event.shouldShowOptIn())

        // Always tracked under the sponsored path with the slug; there is no branch for league 71
        // here.
        tracking.sendScreen("#!/ligas-elravex/patrocinada/", league.slug)
    }

    override fun setErrorPresenter(errorPresenter: ErrorPresenter) {
        this.errorPresenter = errorPresenter
    }
}
