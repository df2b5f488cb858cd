/*
 * A ViewModel that loads a team's profile screen. It reads the cached lineup and checks whether
 * the requested team is the signed-in user's own. For the user's team it fetches rankings, ad
 * config, market status and patrimony reset, plus the closed-market lineup while the market is
 * open. For any other team it fetches that team's round lineup, friends, rankings, ad config and
 * market status. Everything reaches the presenters in one presentData call, and then at most one
 * error from the failed sources is shown.
 */
package com.selvoro.cartolafc.profile.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.competitions.model.MarketStatus
import app.friends.Friend
import advertisement.AdvertisementSource
import app.error2.ErrorPresenter
import lineup.dto.PatrimonyReset
import lineup.presenter.LineupAnalytics
import lineup.presenter.LineupMatchContract
import lineup.presenter.TeamSelectionContract
import br.com.ralratro.cartolafc.repository.disk.NotificationRepositoryDiskImpl
import ui.progress.VisibilityController

internal class ProfileController(
    private val lineUpRepository: LineUpRepositoryImpl,
    private val closedMarketRepository: LineUpClosedMarket,
    private val friendRepository: FriendRepositoryImpl,
    private val rankingRepository: RankingRepositoryImpl,
    private val profilePresenter: LineupMatchContract,
    private val analytics: LineupAnalytics,
    private val loadingView: VisibilityController,
    private val errorPresenter: ErrorPresenter,
    private val advertisementRepository: AdvertisementRepositoryImpl,
    private val advertisementManager: AdvertisementSource,
    private val lineUpStore: TeamSelectionContract,
    private val marketStatusRepository: MarketStatusRepository,
    private val patrimonyResetRepository: PatrimonyResetRepository
) : ViewModel() {

    /**
     * Built here rather than injected; presentData reads its unread-notification count on each
     * call and passes it to lineUpStore as the round.
     */
    private val roundProvider = NotificationRepositoryDiskImpl()

    // The body updates the presenters (LiveData) on the main thread; the repositories run their
    // requests on IO.
    fun fetchItems(teamId: Int) = launchInScope {
        // Showing the loader and clearing any earlier error first means a retry never leaves an
        // old error on screen.
        loadingView.show()
        errorPresenter.hideError()
        try {
            tryFetchItems(teamId)
        } catch (ioException: IOException) {
            errorPresenter.presentError(ioException)
        } finally {
            loadingView.hide()
        }
    }

    private suspend fun tryFetchItems(teamId: Int) {
        val cacheData = lineUpRepository.getLineUp()
        // A null cached team gives null == teamId, which is false, so it takes the other-team
        // path. Example: cached id 42 with teamId 42 goes to fetchUserItems; teamId 7 goes to
        // fetchNotUserItems.
        if (cacheData.data.team?.id == teamId) {
            fetchUserItems(cacheData)
        } else {
            fetchNotUserItems(cacheData, teamId)
        }
    }

    private suspend fun fetchNotUserItems(cacheData: CachedData<LineUpOutput>, teamId: Int) {
        // All five requests start before the first await, so they run at the same time and the
        // wait lasts as long as the slowest one; the await order only sets which result is read
        // first.
        val teamLineUp = viewModelScope.async(Dispatchers.IO) { lineUpRepository.getLineUpForRound(teamId) }
        val friends = viewModelScope.async(Dispatchers.IO) { friendRepository.getElravexFriends() }
        val rankings = viewModelScope.async(Dispatchers.IO) { rankingRepository.fetchRankings() }
        val ad = viewModelScope.async(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_perfil_dynamic") }
        val market = viewModelScope.async(Dispatchers.IO) { marketStatusRepository.getFullStatus() }
        val teamLineUpData = teamLineUp.await()
        val adConfig = ad.await()
        val rankingData = rankings.await()
        val marketData = market.await()
        val friendData = friends.await()
        // Data is shown before errors are checked, so results that came back with an exception
        // still appear. The error list order sets priority, starting with the team's lineup; the
        // ad config has no exception and is never reported.
        presentData(
            lineUp = cacheData.data,
            teamData = teamLineUpData.data,
            adsConfig = adConfig,
            rankings = rankingData.data,
            marketStatus = marketData.data,
            friends = friendData.data
        )
        // Only the first cache error is shown
        listOfNotNull(
            teamLineUpData.exception,
            friendData.exception,
            rankingData.exception,
            marketData.exception
        )
            .firstOrNull()
            ?.let { errorPresenter.presentInvalidCacheError(it) }
    }

    /**
     * The user's lineup is the cached one, so it is not fetched again, and friends are not loaded
     * (presentData's default empty list is used).
     */
    private suspend fun fetchUserItems(cacheData: CachedData<LineUpOutput>) {
        val rankings = viewModelScope.async(Dispatchers.IO) { rankingRepository.fetchRankings() }
        val ad = viewModelScope.async(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_perfil_dynamic") }
        val market = viewModelScope.async(Dispatchers.IO) { marketStatusRepository.getFullStatus() }
        val reset = viewModelScope.async(Dispatchers.IO) { patrimonyResetRepository.fetch() }
        // Market status is awaited first because the closed-market request depends on it; that
        // request is not wrapped in async, so it runs on this coroutine after the status arrives.
        val marketData =  market.await()
        // For any status other than OPEN the result is null, so both its data and its exception
        // drop out below.
        val closedMarketData = if (marketData.data.status.status == StatusEnum.OPEN) {
            closedMarketRepository.getLineUp()
        } else {
            null
        }
        val adConfig = ad.await()
        val rankingData = rankings.await()
        val resetData = reset.await()
        // lineUp and teamData are the same cached object here.
        presentData(
            lineUp = cacheData.data,
            closedMarket = closedMarketData?.data,
            teamData = cacheData.data,
            adsConfig = adConfig,
            rankings = rankingData.data,
            marketStatus = marketData.data,
            reset = resetData.data
        )
        // Only the first cache error is shown
        listOfNotNull(
            cacheData.exception,
            closedMarketData?.exception,
            rankingData.exception,
            marketData.exception,
            resetData.exception
        ).firstOrNull()?.let {
            // Unlike the other-team path, the cached lineup's own exception is included here and
            // checked first.
            errorPresenter.presentInvalidCacheError(it)
        }
    }

    private fun presentData(
        lineUp: LineUpOutput,
        closedMarket: LineUpClosedMarketOutput? = null,
        teamData: LineUpOutput,
        adsConfig: AdvertisementConfig?,
        rankings: List<Ranking>,
        marketStatus: MarketStatus,
        friends: List<Friend> = listOf(),
        reset: PatrimonyReset? = null
    ) {
        val team = lineUp.team
        // With no team, isPro is true; this flag is passed to updateAdvertisement with the ad
        // config.
        val isPro = team?.isPro ?: true
        advertisementManager.updateAdvertisement(adsConfig, isPro)
        val round = roundProvider.recoverLastNotificationUnreadCount()
        // The selection store is updated before the profile presenter, and analytics are tracked
        // last, after both have the data.
        lineUpStore.updateSelection(team, teamData, round)
        val status = marketStatus.status.status
        // The status comes from the nested marketStatus.status.status, and the round count comes
        // from currentRound, not from roundProvider.
        profilePresenter.updateLineup(
            team = team,
            lineUp = teamData,
            closedMarket = closedMarket,
            rankings = rankings,
            roundCount = marketStatus.currentRound,
            status = status,
            patrimonyReset = reset
        )
        analytics.trackProfile(team, teamData)
    }

    /**
     * A mutable holder whose fields all start as null and are never checked, so any reader must
     * handle ones that were never assigned.
     */
    class Dependencies {
        var settings: LineupMatchContract? = null
        var tracker: LineupAnalytics? = null
        var loadingView: VisibilityController? = null
        var errorPresenter: ErrorPresenter? = null
        var adsManager: AdvertisementSource? = null
        var lineUpStore: TeamSelectionContract? = null
        var authManager: Auth? = null
        var context: Context? = null
    }
}
