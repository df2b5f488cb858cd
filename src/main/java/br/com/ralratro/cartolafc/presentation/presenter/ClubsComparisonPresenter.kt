/*
 * Runs a clubs comparison screen through event-bus round trips. recoverMarketStatus shows progress
 * and queries market status. A market-open or market-closed event then makes the view request
 * athletes by match. The service answers with a ClubsComparisonEvent, which fills both sides and
 * clears the loading indicators, or with a ClubsComparisonEmptyEvent, which shows the empty state
 * and hides the content. recoverMatches tags its request with the refresh origin. The resulting
 * MatchInfoRecoveredEvent stores the updated match and queries market status again with that same
 * origin. attachView must come first, and no handler fires until register is called.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.domain.ClubsComparisonService
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.ClubsComparisonEmptyEvent
import br.com.ralratro.cartolafc.model.event.ClubsComparisonEvent
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent
import br.com.ralratro.cartolafc.model.event.MatchInfoRecoveredEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.ClubsComparisonView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClubsComparisonPresenter : BasePresenterImpl() {
    private lateinit var view: ClubsComparisonView
    /**
     * Fetched through getInstance_ when the presenter is constructed, so its application instance
     * must already be available.
     */
    private val marketStatusServiceImpl = MarketStatusServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    /**
     * A new instance for each presenter; register and unregister pair its subscription with this
     * presenter's.
     */
    private val clubsComparisonService = ClubsComparisonService()

    fun attachView(view: ClubsComparisonView) {
        this.view = view
        this.view.setupToolbar()
        this.view.setupViewPager()
        this.view.setupSwipeRefreshLayout()
    }

    fun register() {
        bus.service.register(this)
        clubsComparisonService.register()
    }

    fun unregister() {
        bus.service.unregister(this)
        clubsComparisonService.unregister()
    }

    fun recoverMatches(matchInfoVO: MatchInfoVO) {
        clubsComparisonService.recoverMatches(matchInfoVO,
            BaseErrorEvent.CLUBS_COMPARISON_REFRESH
        )
    }

    fun recoverMarketStatus() {
        // Clears any earlier empty or error state before showing progress, so a retry starts from
        // a plain loading screen.
        view.hideEmptyState()
        view.hideErrorView()
        view.showProgress()
        marketStatusServiceImpl.recoverMarketStatus(BaseErrorEvent.CLUBS_COMPARISON)
    }

    fun recoverAthletesByMatch(houseAthletesList: List<AthleteVO>, visitingAthletesList: List<AthleteVO>,
                               matchInfoVO: MatchInfoVO, round: Int, @BaseErrorEvent.Origin origin: Int) {
        clubsComparisonService.recoverAthletesByMatch(houseAthletesList, visitingAthletesList, matchInfoVO, round, origin)
    }

    /**
     * Open and closed markets both lead to the same athlete request; this handler and the next do
     * not differ.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketOpen(event: MarketOpenEvent) {
        view.recoverAthletesByMatch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketClosed(event: MarketClosedEvent) {
        view.recoverAthletesByMatch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchInfoRecoveredEvent(event: MatchInfoRecoveredEvent) {
        view.storeMatchInfo(event.updatedMatchInfoVO)
        // Sets the view's refresh origin before the market status query, which uses the refresh
        // origin too.
        view.setupRefreshOrigin()
        marketStatusServiceImpl.recoverMarketStatus(BaseErrorEvent.CLUBS_COMPARISON_REFRESH)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClubsComparisonEvent(event: ClubsComparisonEvent) {
        view.insertAllMatchData(event.houseAthletesList, event.visitingAthletesList, event.totalPointsHouse,
            event.totalPointsVisiting, event.pairClub)
        view.enableRefresh()
        view.hideErrorView()
        view.hideProgress()
        view.hideLoadingDialog()
        view.hideSwipeRefreshLayout()
        view.manageExhibitionMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClubsComparisonEmptyEvent(event: ClubsComparisonEmptyEvent) {
        view.showEmptyState()
        view.enableRefresh()
        view.hideProgress()
        view.hideLoadingDialog()
        view.hideSwipeRefreshLayout()
        view.hideContentData()
        view.lockAppBarLayout()
    }
}
