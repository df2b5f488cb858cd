/*
 * Drives the dashboard screen by chaining service calls through event-bus handlers: a market
 * status result (open or closed) leads to team recovery, then sponsors, clubs, reports, matches,
 * the warn check and finally the scored data. Each handler starts the next service call, and the
 * final dashboard or empty event fills the view. The view, services and error presenter are held
 * in lateinit fields, so they must be set and register() called before any recovery starts. The
 * recovered team event is the only state kept between handlers; it carries a possible
 * invalid-cache error that is shown once the dashboard settles.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.domain.DashboardService
import br.com.ralratro.cartolafc.domain.MarketStatusService
import br.com.ralratro.cartolafc.domain.TeamService
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.event.DashboardEmptyEvent
import br.com.ralratro.cartolafc.model.event.DashboardInfoRecoveredEvent
import br.com.ralratro.cartolafc.model.event.IsAbleToWarnRecoveredEvent
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent
import br.com.ralratro.cartolafc.model.event.RecoverAbleToWarnEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent
import br.com.ralratro.cartolafc.model.event.RecoverReportsEvent
import br.com.ralratro.cartolafc.model.event.RecoverSponsorsListEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent
import br.com.ralratro.cartolafc.model.event.SavedIsAbleToWarnEvent
import br.com.ralratro.cartolafc.presentation.ui.fragment.DashboardView

import com.selvoro.cartolafc.error.presenter.ErrorPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DashboardPresenterImpl: BasePresenterImpl(), DashboardPresenter {

    /**
     * These service fields are assigned from outside; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elravex: Elravex

    lateinit var marketStatusService: MarketStatusService

    lateinit var teamService: TeamService

    lateinit var dashboardService: DashboardService

    // View
    private lateinit var view: DashboardView

    /**
     * Set through setErrorPresenter; it is only read when the recovered team event carries an
     * invalid-cache exception.
     */
    private lateinit var errorPresenter: ErrorPresenter

    /**
     * Kept from team recovery until a dashboard or empty result consumes it.
     */
    private var recoveredTeamEvent: RecoveredMyTeamEvent? = null

    // Attach view
    override fun attachView(dashboardView: DashboardView) {
        // Must run before any bus event arrives, since every handler touches the lateinit view.
        this.view = dashboardView
        this.view.setupRecyclerView()
        this.view.setupSwipeRefreshLayout()

        tracking.sendScreen("/#!/home")
    }

    override fun register() {
        // The presenter and both services register together, and unregister mirrors this, so no
        // event in the chain is delivered while only part of it is listening.
        bus.service.register(this)
        dashboardService.register()
        teamService.register()
    }

    override fun unregister() {
        bus.service.unregister(this)
        dashboardService.unregister()
        teamService.unregister()
    }

    /**
     * API - Begin
     */

    // Recover MarketStatus
    override fun recoverMarketStatus() {
        marketStatusService.recoverMarketStatus(10210)
    }

    /**
     * Clears every content and status view and shows progress before restarting the whole chain
     * from market status.
     */
    override fun retryMarketStatus() {
        view.hideContentData()
        view.hideEmptyState()
        view.hideErrorView()
        view.hideRecyclerView()
        view.hideMarketStatus()
        view.showProgress()

        recoverMarketStatus()
    }

    // Recover MyTeam
    override fun recoverMyTeam() {
        teamService.recoverMyTeam(10210)
    }

    override fun recoverScored(
            isAbleToWarn: Boolean,
            reportList: ArrayList<ReportVO>,
            matchInfoVOList: ArrayList<MatchInfoVO>) {
        // The loading dialog is hidden again by the warn-check or dashboard result handlers.
        view.showLoadingDialog()
        dashboardService.recoverScored(isAbleToWarn, reportList, matchInfoVOList, 10210)
    }

    override fun saveWarnToMountTeam() {
        view.showLoadingDialog()
        // Its SavedIsAbleToWarnEvent leads back to recoverMarketStatus, so saving reloads the full
        // dashboard.
        dashboardService.saveWarnToMountTeam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLoadMarketOpen(event: MarketOpenEvent) {
        // Open and closed markets both continue with the same team recovery.
        recoverMyTeam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLoadMarketClosed(event: MarketClosedEvent) {
        recoverMyTeam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyTeamEvent(event: RecoveredMyTeamEvent) {
        dashboardService.recoverSponsors(10210)
        // The event is stored for handleInvalidCacheMessage, which runs after the dashboard or
        // empty result.
        recoveredTeamEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverSponsorsListEvent(event: RecoverSponsorsListEvent) {
        teamService.recoverClubs(10210)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverRecoverAllClubsEvent(event: RecoverAllClubsEvent) {
        dashboardService.recoverReports(10210)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverReportsEvent(event: RecoverReportsEvent) {
        // Reports from the previous step travel with the matches request so later steps receive
        // both lists.
        dashboardService.recoverMatches(event.reportList, 10210)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAbleToWarnEvent(event: RecoverAbleToWarnEvent) {
        view.hideLoadingDialog()
        dashboardService.isAbleToWarn(event.reportsList, event.matchInfoVOList, event.origin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIsAbleToWarnRecoveredEvent(event: IsAbleToWarnRecoveredEvent) {
        // The flag, both lists and origin are passed through unchanged from the warn check.
        dashboardService.recoverScored(event.isAbleToWarn, event.reportsList, event.matchInfoVOList, event.origin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSavedIsAbleToWarnEvent(event: SavedIsAbleToWarnEvent) {
        this.recoverMarketStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardInfoRecoveredEvent(event: DashboardInfoRecoveredEvent) {
        // Transient views are hidden first, the data is handed to the view, and only then are the
        // list, content and market status shown.
        view.hideProgress()
        view.hideEmptyState()
        view.hideErrorView()
        view.hideSwipeRefreshLayout()
        view.hideLoadingDialog()

        view.matchesStorage(event.matchInfoVOList)
        view.manageDeepLinkRedirection()

        // Market and team data come from elravex rather than the event, while prices come from the
        // event.
        view.fillMarketStatus(elravex.marketStatusVO, elravex.myTeamVO, event.safePrice, event.teamPrice)
        view.insertAllItems(event.dashboardItemList)
        view.reportListStorage(event.reportList)
        view.isAbleToWarnStorage(event.isAbleToWarn)
        view.showRecyclerView()
        view.showContentData()
        view.showMarketStatus()
        view.sendUserInfoEvent()

        view.checkNews()

        // Runs after the content is visible, so the invalid-cache error appears over the filled
        // dashboard.
        handleInvalidCacheMessage()
        checkUserRegulation()
    }

    private fun checkUserRegulation() {
        view.checkUserRegulation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEmptyEvent(event: DashboardEmptyEvent) {
        view.hideProgress()
        view.hideErrorView()
        view.hideLoadingDialog()
        view.manageDeepLinkRedirection()
        view.showEmptyState()
        view.showMarketStatus()

        handleInvalidCacheMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllClubsEmptyEvent(event: RecoverAllClubsEmptyEvent) {
        // An empty club list still continues to reports, so the chain does not stop at this step.
        dashboardService.recoverReports(10210)
    }

    /**
     * API - End
     */

    // Shows the invalid cache error of the last recovered team once, then forgets the event
    private fun handleInvalidCacheMessage() {
        recoveredTeamEvent?.let {
            val ex = it.getMyTeamInvalidCacheException()
            ex?.let {
                errorPresenter.presentInvalidCacheError(it)
            }
            // Cleared even when there is no exception, so a later result without a new team
            // recovery shows nothing.
            recoveredTeamEvent = null
        }
    }

    override fun setErrorPresenter(errorPresenter: ErrorPresenter) {
        this.errorPresenter = errorPresenter
    }
}
