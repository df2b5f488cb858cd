/*
 * Drives ClubsComparisonView from EventBus events delivered on the main thread, moving it between
 * loading, content, empty and error states. Match-info results show the match and request a market
 * status update, and market results show the download prompt. The comparison result renders
 * athletes, averages, score and videos. IO errors carried by these events are parked in three
 * fields and only presented after a comparison is shown, one per event in a fixed priority. Both
 * the comparison and the empty result also load an advertisement on an IO coroutine and hand it to
 * the view on the main thread; view and errorPresenter must be set before any event arrives.
 */
package br.com.ralratro.cartolafc.club.comparison

import app.error2.ErrorPresenter
import app.league.events2.AthletePairsState
import app.league.events2.ClubsComparisonEmptyEvent
import app.league.events2.MarketStatusResult
import app.league.events2.MatchInfoResult
import presenter.BasePresenter
import br.com.ralratro.cartolafc.club.comparison.repository.service.ClubsComparisonService
import br.com.ralratro.cartolafc.market.repository.service.MarketStatusServiceImpl
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.videos.clubscomparison.view.ClubsComparisonVideoViewModel
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClubsComparisonPresenter : BasePresenter() {

    lateinit var errorPresenter: ErrorPresenter

    lateinit var view: ClubsComparisonView

    /**
     * Pending cache errors, kept until a comparison event presents them; each is reset to null
     * once presented.
     */
    private var closedMarketCacheError: IOException? = null
    private var clubsComparisonError: IOException? = null
    private var matchInfoError: IOException? = null

    private val marketStatusService = MarketStatusServiceImpl()
    private val clubsComparisonService = ClubsComparisonService()

    /**
     * With no repository no ad config is fetched; matchInfo supplies the match and championship
     * ids attached to the ad.
     */
    var adRepository: AdvertisementRepository? = null
    var adLoaded: Boolean? = null
    var matchInfo: MatchInfoVO? = null

    /**
     * Returns the launched Job. When adLoaded is true or adRepository is null, adConfig is null
     * and the view still receives a null view model.
     */
    fun loadAd() = GlobalScope.launch(Dispatchers.IO) {

        val adConfig = if (adLoaded == true) null else adRepository?.getAdConfig("publicidade_comparacao_clubes_dynamic")
        val viewModel = adConfig?.let {
            AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
                config = it
                matchId = matchInfo?.match?.matchId
                leagueId = matchInfo?.match?.championshipIdentifier
            }.build()
        }

        // The view is only touched after switching back to the main dispatcher.
        withContext(Dispatchers.Main) {
            view.showAdvertisement(viewModel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClubsComparisonEvent(event: AthletePairsState) {
        event?.let {
            // The error is stored rather than shown here so it is presented after the content
            // becomes visible.
            event.error?.let { error ->
                clubsComparisonError = error
            }

            // Video durations are in milliseconds: 125000 ms gives 2 whole minutes and 125 − 120 =
            // 5 seconds, formatted as 2m05s. A null video list is passed on as null.
            event.rootAthletes.let { atl ->
                view.showComparison(
                    atl,
                    event.averageAthletes,
                    event.matchScore,
                    event.matchInfo,
                    event.pairedAthletes,
                    event.videos?.map { vdo ->
                        ClubsComparisonVideoViewModel(
                                vdo.id,
                                // duration shown as minutes and remaining seconds
                                String.format("%dm%02ds",
                                        TimeUnit.MILLISECONDS.toMinutes(vdo.duration),
                                        TimeUnit.MILLISECONDS.toSeconds(vdo.duration) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(vdo.duration))
                                ),
                                vdo.imageUrl,
                                vdo.title
                        )
                    }?.toMutableList()
                )
            }

            // Puts the view in its loaded state; onComparisonShown runs last, after every
            // visibility change.
            view.showContent()
            view.hideMessage()
            view.showRetry()
            view.hideLoading()
            view.hideProgress()
            view.hideDownloadPrompt()
            view.onComparisonShown()

            // only the first pending cache error is presented
            clubsComparisonError?.let {
                // Each let ends in an assignment and so yields Unit, which stops the elvis chain
                // at the first non-null error. The order is comparison, then market, then match
                // info, and the others stay stored for a later comparison event.
                errorPresenter.presentInvalidCacheError(it)
                clubsComparisonError = null
            } ?: closedMarketCacheError?.let {
                errorPresenter.presentInvalidCacheError(it)
                closedMarketCacheError = null
            } ?: matchInfoError?.let {
                errorPresenter.presentInvalidCacheError(it)
                matchInfoError = null
            }
        }

        // An ad is requested after every comparison event, and loadAd itself skips the fetch once
        // adLoaded is true.
        loadAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClubsComparisonEmptyEvent(event: ClubsComparisonEmptyEvent) {
        // No pending errors are presented here, so they wait for the next comparison event.
        view.showNoData()
        view.showContent()
        view.hideLoading()
        view.hideProgress()
        view.hideDownloadPrompt()
        view.showEmptyView()
        loadAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketOpen(event: MarketStatusResult) {
        view.showDownloadPrompt()

        // Shares its slot with the closed-market event, so the most recent market error replaces
        // an earlier one.
        event?.error?.let {
            closedMarketCacheError = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketClosed(event: MarketClosedEvent) {
        view.showDownloadPrompt()

        // A null exception leaves any pending error in place instead of clearing it.
        if (event.invalidCacheException != null) {
            closedMarketCacheError = event.invalidCacheException
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchInfoRecoveredEvent(event: MatchInfoResult) {
        view.showMatchInfo(event.match)
        view.showProgress()

        // This error is presented only if no comparison or market error is pending when a
        // comparison event arrives.
        event?.error?.let {
            matchInfoError = it
        }

        marketStatusService.onMarketUpdate(10281)
    }

    /**
     * Returns the view to its loading state and requests a market update with a different code
     * from onMatchInfoRecoveredEvent.
     */
    fun resetViewState() {
        view.refreshData()
        view.showRetry()
        view.hideMessage()
        view.showLoading()

        marketStatusService.onMarketUpdate(10280)
    }
}
