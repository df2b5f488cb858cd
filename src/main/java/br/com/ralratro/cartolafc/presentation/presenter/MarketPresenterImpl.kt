/*
 * Runs the athlete market screen: it drives a MarketView, passes load, filter, buy and sell
 * requests to MarketService and TeamService, and updates the view from results that arrive as
 * event-bus events handled on the main thread. register subscribes this presenter and both
 * services, and unregister undoes all three. Handlers act through the nullable marketView, so
 * events that arrive before attachView mostly change nothing. For non-pro users, an advertisement
 * parsed from remote config is either pinned to the view when it is attached, if sticky, or
 * inserted into the athlete list each time search results arrive.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.RemoteConfigImpl
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.domain.MarketService
import br.com.ralratro.cartolafc.domain.TeamService
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.FilterVO
import br.com.ralratro.cartolafc.model.entities.MatchesVO
import br.com.ralratro.cartolafc.model.event.BuyPlayerSuccessEvent
import br.com.ralratro.cartolafc.model.event.BuyingAthleteErrorEvent
import br.com.ralratro.cartolafc.model.event.FilterOrSortEmptyEvent
import br.com.ralratro.cartolafc.model.event.MarketAthleteIsEmpty
import br.com.ralratro.cartolafc.model.event.MarketAthleteRecoveredEvent
import br.com.ralratro.cartolafc.model.event.MarketErrorEvent
import br.com.ralratro.cartolafc.model.event.SearchAthleteEvent
import br.com.ralratro.cartolafc.model.event.SellPlayerSuccessEvent
import br.com.ralratro.cartolafc.model.event.SellingAthleteErrorEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketView

import com.selvoro.cartolafc.advertisement.StickyAdvertisement
import com.selvoro.cartolafc.advertisement.mapper.StickyAdvertisementMapper
import com.selvoro.core.RemoteConfig

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class MarketPresenterImpl : BasePresenterImpl(), MarketPresenter {
    var marketView: MarketView? = null
    /**
     * Source of the banner JSON read in fetchAdvertisement; it is a public var, so another
     * RemoteConfig can be assigned before attachView.
     */
    var remoteConfig: RemoteConfig = RemoteConfigImpl
    /**
     * Stays null for pro users and before attachView; its isSticky flag decides whether it is
     * pinned to the view or placed inside the list.
     */
    private var advertisement: StickyAdvertisement? = null
    /**
     * These lateinit services must be assigned before register, attachView or any handler that
     * reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var elravex: Elravex
    lateinit var marketService: MarketService
    lateinit var teamService: TeamService

    override fun sendScreen() {
        tracking.sendScreen("#!/escalacao-e-mercado/mercado")
    }

    override fun register() {
        bus.service.register(this)
        marketService.register()
        teamService.register()
    }

    override fun unregister() {
        bus.service.unregister(this)
        marketService.unregister()
        teamService.unregister()
    }

    override fun attachView(marketView: MarketView) {
        this.marketView = marketView
        marketView.setupToolbar()
        marketView.setupRecyclerView()
        marketView.setupSearchEditText()
        // The fetch must come before the setup, because the setup reads the field the fetch fills;
        // pro users skip both, so advertisement stays null and search results get no ad row.
        if (!elravex.isPro()) {
            fetchAdvertisement()
            setupStickyAdverstisement(marketView)
        }
    }

    private fun setupStickyAdverstisement(targetView: MarketView) {
        advertisement?.let { stickyAd ->
            if (stickyAd.isSticky) {
                targetView.setupStickyAd(stickyAd)
            }
        }
    }

    private fun fetchAdvertisement() {
        val remoteConfigJsonSticky = remoteConfig.athleteMarketBanner
        advertisement = StickyAdvertisementMapper.fromJson(remoteConfigJsonSticky)
    }

    override fun recoverMarket(athletePositionId: Int, matchesVO: MatchesVO?) {
        marketService.recoverMarket(athletePositionId, matchesVO, 10230)
    }

    override fun sellAthlete(marketAthleteList: List<AthleteVO>, indexSellPlayerMarket: Int, remainingPositions: ArrayList<Int>, boughtPlayers: HashMap<Any, Any>) {
        // The loading dialog shown here is hidden again by the sell success or selling error
        // handler.
        marketView?.showLoadingDialog()
        teamService.sellAthleteOnMarket(marketAthleteList, indexSellPlayerMarket, remainingPositions, boughtPlayers)
    }

    override fun buyAthlete(marketAthleteList: List<AthleteVO>, position: Int, remainingPositions: ArrayList<Int>, boughtPlayers: HashMap<Any, Any>) {
        // The buy success and buying error handlers close this dialog.
        marketView?.showLoadingDialog()
        teamService.buyAthleteOnMarket(marketAthleteList, position, remainingPositions, boughtPlayers)
    }

    override fun filterSortedAthletes(query: String?, sortId: Int, filterList: ArrayList<FilterVO>?, athletePositionId: Int, matchesVO: MatchesVO?) {
        // The list and empty state are hidden while results load; the search, empty and error
        // handlers below hide the progress again and show the outcome.
        marketView?.hideRecyclerView()
        marketView?.hideEmptyState()
        marketView?.showProgress()
        marketService.filterAthletes(query, sortId, filterList, athletePositionId, matchesVO)
    }

    //Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadBuyPlayerSuccessEvent(event : BuyPlayerSuccessEvent) {
        marketView?.hideLoadingDialog()
        marketView?.hideErrorView()
        marketView?.fillMarketStatus(elravex.getMarketStatusVO(), elravex.getMyTeamVO(), event.safeValue, event.teamPrice)
        marketView?.notifyAthletes()
        // A finished purchase sends the user to the line-up and returns, so the
        // remaining-positions toast is shown only while positions are still open.
        if (event.isFinishPurchase) {
            marketView!!.redirectToLineUp()
            return
        }
        marketView?.showToast(event.remainingPositions)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSellPlayerSuccessEvent(event : SellPlayerSuccessEvent) {
        marketView?.hideLoadingDialog()
        marketView?.hideErrorView()
        marketView?.fillMarketStatus(elravex.getMarketStatusVO(), elravex.getMyTeamVO(), event.safeValue, event.teamPrice)
        marketView?.notifyAthletes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketAthleteRecoveredEvent(event: MarketAthleteRecoveredEvent) {
        // After the status is refreshed, the view is asked to apply its current filter and sort,
        // which reaches filterSortedAthletes.
        marketView?.fillMarketStatus(elravex.getMarketStatusVO(), elravex.getMyTeamVO(), event.safePrice, event.teamPrice)
        marketView?.filterSortedAthletes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSearchAthleteEvent(event: SearchAthleteEvent) {
        // The event's list is copied so the ad placeholder is added only to this local list.
        val athleteList = ArrayList<AthleteVO>()
        athleteList.addAll(event.athleteList)


        advertisement?.let{ athleteAd: StickyAdvertisement ->
            if (!athleteAd.isSticky) {
                // A placeholder AthleteVO is inserted at the computed index so the list has a row
                // for the ad entity handed to the view.
                val adIndex = getAdIndex(athleteAd.position, athleteList.size)
                athleteList.add(adIndex, AthleteVO(6060))
                val adEntity = StickyAdvertisementMapper.toEntity(athleteAd)
                marketView?.setupAdInsideList(adEntity)
            }
        }
        updateAthletesList(athleteList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadFilterEmptyEvent(event: FilterOrSortEmptyEvent?) {
        marketView?.hideProgress()
        marketView?.hideLoadingDialog()
        marketView?.hideRecyclerView()
        marketView?.hideErrorView()
        marketView?.showMarketStatus()
        marketView?.showViewSearchFilterSort()
        marketView?.showEmptyState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketAthleteIsEmpty(event: MarketAthleteIsEmpty?) {
        marketView?.hideProgress()
        marketView?.hideLoadingDialog()
        marketView?.hideRecyclerView()
        marketView?.hideMarketStatus()
        marketView?.hideErrorView()
        marketView?.showViewSearchFilterSort()
        marketView?.showEmptyState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSellingAthleteErrorEvent(event: SellingAthleteErrorEvent?) {
        // Selling and buying errors leave the list as it was and only close the loading state and
        // show a message.
        marketView?.hideProgress()
        marketView?.hideErrorView()
        marketView?.hideLoadingDialog()
        marketView?.showSellingErrorMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyingAthleteErrorEvent(event: BuyingAthleteErrorEvent?) {
        marketView?.hideProgress()
        marketView?.hideErrorView()
        marketView?.hideLoadingDialog()
        marketView?.showBuyingErrorMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketErrorEvent(event: MarketErrorEvent?) {
        // A market load error hides the list and status and replaces them with the error view.
        marketView?.hideProgress()
        marketView?.hideLoadingDialog()
        marketView?.hideRecyclerView()
        marketView?.hideMarketStatus()
        marketView?.showErrorView()
        marketView?.setupErrorView(6000)
    }

    //Private

    private fun updateAthletesList(athleteVOList: List<AthleteVO>) {
        marketView?.hideProgress()
        marketView?.hideLoadingDialog()
        marketView?.hideEmptyState()
        marketView?.hideErrorView()
        marketView?.showRecyclerView()
        marketView?.insertAllItems(athleteVOList)
        marketView?.showMarketStatus()
        marketView?.showViewSearchFilterSort()
    }

    companion object {
        private const val DEFAULT_AD_POSITION = 1

        @JvmStatic
        fun getAdIndex(desiredAdPosition: Int?, sizeOfAthleteList: Int) = desiredAdPosition?.let {
            if (desiredAdPosition < sizeOfAthleteList) desiredAdPosition else sizeOfAthleteList
        } ?: DEFAULT_AD_POSITION
    }
}
